/*
 * Binds BookModel items to one of two row layouts, chosen by each item's getItemType. Every item
 * loads its cover through Glide, showing the launcher icon until the cover arrives, and sets its
 * title.
 */
package yuedu.lkeasd.book.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import yuedu.lkeasd.book.R;
import yuedu.lkeasd.book.entity.BookModel;

/**
 * Type 1 is a cover and title tile, type 2 a row with cover, title, author, description and score.
 */
public class BookAdapter extends BaseMultiItemQuickAdapter<BookModel, BaseViewHolder> {

    public BookAdapter(List<BookModel> data) {
        super(data);
        addItemType(1, R.layout.item_book1);
        addItemType(2, R.layout.item_book2);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, item.title);
        // Only the type 2 layout has author, description and score views, so type 1 items skip
        // these calls.
        if (item.getItemType() == 2) {
            holder.setText(R.id.author, item.author);
            holder.setText(R.id.desc, item.desString);
            holder.setText(R.id.count, item.count);
        }
    }
}
