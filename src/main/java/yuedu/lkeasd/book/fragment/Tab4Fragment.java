/*
 * Sets the tab's top bar title and binds a RecyclerView that gets no adapter or layout manager
 * here. openPendingAction is empty, so a pending action requested through AdFragment leaves this
 * tab unchanged.
 */
package yuedu.lkeasd.book.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.lkeasd.book.R;
import yuedu.lkeasd.book.ad.AdFragment;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("语录");
    }

    @Override
    protected void openPendingAction() {
    }
}
