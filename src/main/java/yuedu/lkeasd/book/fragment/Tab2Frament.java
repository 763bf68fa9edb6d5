/*
 * Shows a book tab with one top pick from BookModel.getTop(), a three-column grid from getList1()
 * and a one-column list from getList2(). Tapping the top card or an item in either list stores
 * that book in selectedBook and then calls requestPendingAction from AdFragment. openPendingAction
 * posts a task to the top bar. That task opens ArticleDetailActivity for the stored book and
 * clears the field, so each stored selection is opened at most once.
 */
package yuedu.lkeasd.book.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import yuedu.lkeasd.book.R;
import yuedu.lkeasd.book.activty.ArticleDetailActivity;
import yuedu.lkeasd.book.ad.AdFragment;
import yuedu.lkeasd.book.adapter.BookAdapter;
import yuedu.lkeasd.book.decoration.GridSpacingItemDecoration;
import yuedu.lkeasd.book.entity.BookModel;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.img1)
    QMUIRadiusImageView2 img1;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.author1)
    TextView author1;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    /**
     * Set by loadTopBook and by every click handler. It is read and reset to null inside the task
     * that openPendingAction posts.
     */
    private BookModel selectedBook; // 记录待预览的Book

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("书籍");
        // The lists are built first, then loadTopBook fills the top card and stores the top book
        // in selectedBook.
        initBookList1();
        initBookList2();
        loadTopBook();
    }

    private void initBookList1() {
        BookAdapter bookAdapter1 = new BookAdapter(BookModel.getList1());
        list1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The first argument matches the layout manager's span count of 3. The two spacing values
        // are converted from dp to pixels for the screen's density.
        list1.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 30), QMUIDisplayHelper.dp2px(getContext(), 0)));
        list1.setAdapter(bookAdapter1);
        // The lambda uses the captured bookAdapter1 rather than the adapter argument, so getItem
        // reads this list's own data.
        bookAdapter1.setOnItemClickListener((adapter, view, position) -> {
            onList1ItemClick(bookAdapter1, adapter, view, position);
        });
    }

    private void initBookList2() {
        BookAdapter bookAdapter2 = new BookAdapter(BookModel.getList2());
        list2.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Single column to match GridLayoutManager(…, 1), with 20dp converted to pixels for both
        // spacing values.
        list2.addItemDecoration(new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 20), QMUIDisplayHelper.dp2px(getContext(), 20)));
        list2.setAdapter(bookAdapter2);
        bookAdapter2.setOnItemClickListener((adapter, view, position) -> {
            onList2ItemClick(bookAdapter2, adapter, view, position);
        });
    }

    private void loadTopBook() {
        // get(0) requires getTop() to hold at least one book. An empty list throws
        // IndexOutOfBoundsException here.
        selectedBook = BookModel.getTop().get(0);
        // Glide shows the launcher icon while the cover loads.
        Glide.with(getContext()).load(selectedBook.img).placeholder(R.mipmap.ic_launcher).into(img1);
        title1.setText(selectedBook.title);
        author1.setText(selectedBook.author);
    }

    private void onList1ItemClick(BookAdapter bookAdapter1, BaseQuickAdapter adapter, View view, int position) {
        // position indexes this adapter's own data, so the book comes from getList1().
        selectedBook = bookAdapter1.getItem(position);
        requestPendingAction();
    }

    private void onList2ItemClick(BookAdapter bookAdapter2, BaseQuickAdapter adapter, View view, int position) {
        selectedBook = bookAdapter2.getItem(position);
        requestPendingAction();
    }

    @OnClick({R.id.show1})
    public void onClick() {
        // 点击顶部推荐书籍
        selectedBook = BookModel.getTop().get(0);
        // The code re-reads the first top book rather than relying on loadTopBook's assignment,
        // because the posted task in openPendingAction may already have cleared it.
        requestPendingAction();
    }

    @Override
    protected void openPendingAction() {
        // The null check and the reset both run later, inside the Runnable posted to the top bar's
        // message queue.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedBook != null) {
                    ArticleDetailActivity.start(getContext(), selectedBook);
                }
                // The field is cleared even when it was already null, so a later run with no new
                // selection opens nothing.
                selectedBook = null;
            }
        });
    }
}
