/*
 * Single-layout list adapter for DocumentModel. The constructor passes no data, so items are added
 * later.
 */
package yuedu.lkeasd.book.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import yuedu.lkeasd.book.R;
import yuedu.lkeasd.book.entity.DocumentModel;

/**
 * One row per document: its name and the folder it was found in.
 */
public class DocumentAdapter extends BaseQuickAdapter<DocumentModel, BaseViewHolder> {

    public DocumentAdapter() {
        super(R.layout.item_document);
    }

    @Override
    protected void convert(BaseViewHolder holder, DocumentModel item) {
        holder.setText(R.id.title, item.getTitle());
        // The folder view is filled from getDate, so whatever that field holds is what shows as
        // the folder.
        holder.setText(R.id.folder, item.getDate());
    }
}
