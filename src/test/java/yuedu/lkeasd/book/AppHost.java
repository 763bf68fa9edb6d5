/*
 * run alternates two phases per screen. First it polls, answering permission requests and
 * advancing looper time until the screen starts another activity; then it prints the screen. It
 * stops after ten screens or at the first screen that starts nothing within its polling budget.
 * texts recurses through the decor view, so nested layouts print flat at one indent.
 */
package yuedu.lkeasd.book;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * Runs the app in its host, Robolectric: starts the manifest's launcher activity, follows each
 * activity that is started, answers a permission prompt as a user who allows it, idles the main
 * looper and prints each screen's class, title and visible texts. Start it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = start(intent);
        for (int step = 0; step < 10 && activity != null; step++) {
            Intent next = null;
            // Each tick sleeps 50 ms and idles 100 ms of looper time. A screen therefore gets
            // about 10 seconds of real time and 20 of looper time to start the next one.
            for (int tick = 0; tick < 200 && next == null; tick++) {
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                // Answers only while the first permission is still denied, so a request granted on
                // an earlier tick is not answered again.
                if (request != null && activity.checkSelfPermission(request.requestedPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                    // A fresh int array is all zeros, which equals PERMISSION_GRANTED, so every
                    // permission reports as granted.
                    int[] results = new int[request.requestedPermissions.length];
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                }
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    next = null; // the platform's permission prompt, answered above
                }
            }
            print(activity);
            activity = next == null ? null : start(next);
        }
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        // Needs an explicit intent. The class named by its component is loaded by name, and
        // asSubclass throws if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, post-create, resume and visible, so initData has run by the
        // time start returns.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"" + (activity.isFinishing() ? " (finished)" : ""));
        texts(activity.getWindow().getDecorView(), "   ");
    }

    private void texts(View view, String indent) {
        // Hidden views and view groups lying wholly off screen are skipped together with all their
        // children.
        if (view.getVisibility() != View.VISIBLE || view instanceof ViewGroup && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // A QMUIQQFaceView's text is read through its own getText, so such views print too.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (text != null && text.length() > 0) {
            System.out.println(indent + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
