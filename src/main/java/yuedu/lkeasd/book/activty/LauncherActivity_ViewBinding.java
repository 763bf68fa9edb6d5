/*
 * Assigns the FrameLayout with id splash_container from the source view to the activity's field;
 * Butterknife's findRequiredViewAsType throws if it is absent, and unbind does nothing.
 */
package yuedu.lkeasd.book.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import yuedu.lkeasd.book.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {

        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
