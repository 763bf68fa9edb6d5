/*
 * Lists documents of one kind found anywhere under external storage, and opens the tapped one in
 * TbsPrewActivity by title and path. The "type" extra chooses the extensions. A background thread
 * clears the shared documents list, walks the storage tree recursively, then hands the list to the
 * adapter on the UI thread. During the walk, currentFolder carries the name of the directory being
 * scanned into each DocumentModel.
 */
package yuedu.lkeasd.book.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import yuedu.lkeasd.book.R;
import yuedu.lkeasd.book.ad.AdActivity;
import yuedu.lkeasd.book.adapter.DocumentAdapter;
import yuedu.lkeasd.book.entity.DocumentModel;
import yuedu.lkeasd.book.util.FileUtils;

public class MoreActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private DocumentAdapter adapter;
    /**
     * The "type" extra read in initData; scanByType maps it to the extensions to search.
     */
    private int docType;
    private File rootDir;
    /**
     * Filled by the background scan and then given to the adapter as its list.
     */
    private List<DocumentModel> documents;

    /**
     * The name of the directory being scanned, stored with every file matched in it; "" in the
     * storage root.
     */
    private String currentFolder = "";

    /**
     * Walks depth first and adds each file whose name ends with "." plus ext. The match is
     * case-sensitive, so "A.PDF" is skipped for "pdf". Since "a.docx" does not end with ".doc",
     * the doc and docx passes never add the same file twice.
     */
    private void scanDocuments(File directory, String ext, int type) {
        File[] files = directory.listFiles();
        // listFiles returns null for an unreadable path, and that directory is then skipped.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Saving and restoring around the recursive call means that, after a subfolder
                    // is done, the remaining files are labelled with the parent's name again.
                    String parentFolder = currentFolder;
                    currentFolder = FileUtils.getFolderName(file);
                    scanDocuments(file, ext, type);
                    currentFolder = parentFolder;
                } else if (file.getName().endsWith("." + ext)) {
                    documents.add(new DocumentModel(file.getName(), file.getPath(), type, currentFolder));
                }
            }
        }
    }

    private void initList() {
        rootDir = Environment.getExternalStorageDirectory();
        documents = new ArrayList<>();
        adapter = new DocumentAdapter();
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Walking all of external storage is slow, so it runs off the main thread; the adapter
        // gets the list only on the UI thread after the scan ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                documents.clear();
                scanByType();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setList(documents);
                    }
                });
            }
        }).start();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DocumentModel item = this.adapter.getItem(position);
        TbsPrewActivity.Companion.start(activity, item.getTitle(), item.getPath());
    }

    private void scanByType() {
        // docType 1 scans doc/docx stored as type 0, 2 scans ppt/pptx as 1, 3 scans pdf as 2, 4
        // scans txt as 3 and 5 scans epub as 4. Any other value scans nothing and leaves the list
        // empty.
        switch (docType) {
            case 1:
                scanDocuments(rootDir, "doc", 0);
                scanDocuments(rootDir, "docx", 0);
                break;
            case 2:
                scanDocuments(rootDir, "ppt", 1);
                scanDocuments(rootDir, "pptx", 1);
                break;
            case 3:
                scanDocuments(rootDir, "pdf", 2);
                break;
            case 4:
                scanDocuments(rootDir, "txt", 3);
                break;
            case 5:
                scanDocuments(rootDir, "epub", 4);
                break;
        }
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initData() {
        // A missing "type" extra defaults to 1, the doc/docx scan.
        docType = getIntent().getIntExtra("type", 1);
        topbar.setTitle("文件查看");
        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));

        initList();
        loadBanner(bannerView);
    }
}
