/*
 * Binds Tab3Frament's views. topbar, fl_magnifier, seekbar and beishu are found by id and cast to
 * their field types. The three buttons are each found once, cast into their fields and given a
 * debounced listener that passes the tapped view to onClick(View), which lets openPendingAction
 * tell them apart by id.
 */
package yuedu.lkeasd.book.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.lkeasd.book.R;

public class Tab3Frament_ViewBinding implements Unbinder {

    public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.fl_magnifier = Utils.findRequiredViewAsType(source, R.id.fl_magnifier, "field 'fl_magnifier'", FrameLayout.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);

        // One lookup serves both the field and the method, so the description names both. It
        // appears in the exception if the id is missing.
        View diantongView = Utils.findRequiredView(source, R.id.diantong, "field 'diantong' and method 'onClick'");
        target.diantong = Utils.castView(diantongView, R.id.diantong, "field 'diantong'", QMUIAlphaImageButton.class);
        // ButterKnife's debouncing listener ignores further clicks until its posted reset runs, so
        // a double tap in the same frame reaches onClick once.
        diantongView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View dongjieView = Utils.findRequiredView(source, R.id.dongjie, "field 'dongjie' and method 'onClick'");
        target.dongjie = Utils.castView(dongjieView, R.id.dongjie, "field 'dongjie'", QMUIAlphaImageButton.class);
        dongjieView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View fanzhuanView = Utils.findRequiredView(source, R.id.fanzhuan, "field 'fanzhuan' and method 'onClick'");
        target.fanzhuan = Utils.castView(fanzhuanView, R.id.fanzhuan, "field 'fanzhuan'", QMUIAlphaImageButton.class);
        fanzhuanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.beishu = Utils.findRequiredViewAsType(source, R.id.beishu, "field 'beishu'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
