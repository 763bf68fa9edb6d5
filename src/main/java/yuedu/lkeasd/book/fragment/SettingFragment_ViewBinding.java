/*
 * Wires the three settings entries to SettingFragment.viewClick. Each view is looked up by id as
 * required, so a layout missing any of them fails while binding. Each listener is debounced before
 * it forwards the tapped view, and viewClick tells the entries apart by that view's id.
 */
package yuedu.lkeasd.book.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import yuedu.lkeasd.book.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        View view;
        // The description string names the handler in the error raised when this id is absent from
        // source.
        view = Utils.findRequiredView(source, R.id.qib_feedback, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_privacy_policy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_user_agreement, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
