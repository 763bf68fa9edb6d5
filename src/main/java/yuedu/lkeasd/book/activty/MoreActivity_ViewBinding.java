package yuedu.lkeasd.book.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.lkeasd.book.R;

/**
 * View types in the bound layout must match the fields: topbar a QMUITopBarLayout, list a
 * RecyclerView and bannerView a FrameLayout.
 */
public class MoreActivity_ViewBinding implements Unbinder {
    public MoreActivity_ViewBinding(MoreActivity target, View source) {

        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);

        target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);

        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }
}
