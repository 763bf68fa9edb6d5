/*
 * Connects HomeFrament's view fields and its onClick handler to the views inside source. Each
 * field is looked up by id and cast to the expected type. Each of the five show-all views gets a
 * click listener that forwards the tapped view to target.onClick. Every lookup is required, so a
 * layout that lacks one of these ids fails here. In that case the description string, such as
 * "field 'topbar'", names what was missing.
 */
package yuedu.lkeasd.book.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.lkeasd.book.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
        // tv_size1 is bound to R.id.tv_size, not tv_size1, which matches the @BindView on that
        // field.
        target.tv_size1 = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size1'", TextView.class);
        target.tv_size2 = Utils.findRequiredViewAsType(source, R.id.tv_size2, "field 'tv_size2'", TextView.class);
        target.tv_size3 = Utils.findRequiredViewAsType(source, R.id.tv_size3, "field 'tv_size3'", TextView.class);
        target.tv_size4 = Utils.findRequiredViewAsType(source, R.id.tv_size4, "field 'tv_size4'", TextView.class);
        target.tv_size5 = Utils.findRequiredViewAsType(source, R.id.tv_size5, "field 'tv_size5'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", TextView.class);
        // view is reused for each show-all lookup in turn. Each listener captures target, not
        // view, so every one forwards to the same handler.
        View view;
        view = Utils.findRequiredView(source, R.id.showall1, "method 'onClick'");
        // DebouncingOnClickListener ignores taps that arrive in quick succession before it
        // re-enables itself, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.showall2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.showall3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.showall4, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.showall5, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
