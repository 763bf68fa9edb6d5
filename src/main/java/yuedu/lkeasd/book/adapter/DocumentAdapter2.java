/*
 * Grid adapter that binds each DocumentModel to an icon and a title, using the item's type as an
 * index into icons.
 */
package yuedu.lkeasd.book.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import yuedu.lkeasd.book.R;
import yuedu.lkeasd.book.entity.DocumentModel;

/**
 * A tile per document: the icon of its kind (type 0 doc, 1 ppt, 2 pdf, 3 txt, 4 epub) and its name.
 */
public class DocumentAdapter2 extends BaseQuickAdapter<DocumentModel, BaseViewHolder> {
    private static final int[] icons = {R.mipmap.word_icon, R.mipmap.ppt_icon, R.mipmap.pdf_icon, R.mipmap.txt_icon, R.mipmap.epub_icon};

    public DocumentAdapter2(List<DocumentModel> data) {
        super(R.layout.item_document2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DocumentModel item) {
        // getType must stay within 0 to 4; any other value falls outside the icons array and
        // throws.
        holder.setImageResource(R.id.icon, icons[item.getType()]);
        holder.setText(R.id.title, item.getTitle());
    }
}
