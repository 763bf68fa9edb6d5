/*
 * Wires Tab2Frament's six view fields by finding each id in the inflated layout and casting it to
 * the field's type. It also gives the show1 view a debounced click listener that calls the
 * fragment's no-argument onClick. The quoted descriptions are used in the exception thrown when an
 * id is missing or the view has the wrong type.
 */
package yuedu.lkeasd.book.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.lkeasd.book.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", QMUIRadiusImageView2.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.author1 = Utils.findRequiredViewAsType(source, R.id.author1, "field 'author1'", TextView.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
        // show1 is looked up only to attach the listener and is not stored in any field.
        View view = Utils.findRequiredView(source, R.id.show1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
