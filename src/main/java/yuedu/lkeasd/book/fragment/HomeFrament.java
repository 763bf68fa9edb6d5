/*
 * Shows how many documents of each kind exist on external storage. initData sets up two
 * four-column grids and requests all-files access. Once access is granted, a background thread
 * walks the storage tree once per extension and fills five list fields; updateCounts then runs on
 * the UI thread to set the count labels and give each grid at most four items. A tap on a grid
 * item or a show-all view only records the choice and calls showAd, and handleSelection later acts
 * on that stored choice and clears it.
 */
package yuedu.lkeasd.book.fragment;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import yuedu.lkeasd.book.R;
import yuedu.lkeasd.book.activty.MoreActivity;
import yuedu.lkeasd.book.activty.TbsPrewActivity;
import yuedu.lkeasd.book.ad.AdFragment;
import yuedu.lkeasd.book.adapter.DocumentAdapter2;
import yuedu.lkeasd.book.decoration.GridSpacingItemDecoration;
import yuedu.lkeasd.book.util.FileUtils;
import yuedu.lkeasd.book.entity.DocumentModel;

public class HomeFrament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    /**
     * The root that every scan starts from. initData sets it before the permission request, so it
     * is in place by the time the scan thread reads it.
     */
    private File storageRoot;

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.loading)
    TextView loading;
    /**
     * docAdapter feeds list1 and pptAdapter feeds list2. updateCounts gives each of them at most
     * four items.
     */
    private DocumentAdapter2 docAdapter, pptAdapter;
    /**
     * Scan results, one list per kind. initData creates the pdf, txt and epub lists, the setup
     * methods create the doc and ppt lists, and the scan thread appends to all five.
     */
    private List<DocumentModel> pptList, initialPptList, docList, txtList, epubList, pdfList;
    /**
     * selectedDocument and clickedView hold the last tap until handleSelection consumes it. If
     * both are set, clickedView takes priority.
     */
    private DocumentModel selectedDocument;
    private View clickedView;

    @BindView(R.id.tv_size)
    TextView tv_size1;
    @BindView(R.id.tv_size2)
    TextView tv_size2;
    @BindView(R.id.tv_size3)
    TextView tv_size3;
    @BindView(R.id.tv_size4)
    TextView tv_size4;
    @BindView(R.id.tv_size5)
    TextView tv_size5;

    /**
     * The name of the subdirectory being scanned, attached to every matching file found in it;
     * "" in the storage root.
     */
    private String folderName = "";

    /**
     * A depth-first walk that adds every file whose name ends with "." plus extension to epubList,
     * tagged with type and the current folderName. folderName is saved before descending into a
     * subdirectory and restored afterwards, so a file beside a nested folder gets its own folder's
     * name rather than the last one visited. Matching is case-sensitive: Book.EPUB is not picked
     * up.
     */
    private void scanEpub(File folder, String extension, int type) {
        // listFiles returns null for a path it cannot list, so such a folder is skipped instead of
        // throwing.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    String parentFolder = folderName;
                    folderName = FileUtils.getFolderName(file);
                    scanEpub(file, extension, type);
                    folderName = parentFolder;
                } else {
                    if (file.getName().endsWith("." + extension)) {
                        epubList.add(new DocumentModel(file.getName(), file.getPath(), type, folderName));
                    }
                }
            }
        }
    }

    /**
     * The same walk as scanEpub, adding matches to pptList. It is called once for ppt and once for
     * pptx. Because the check includes the dot, deck.pptx does not end with ".ppt", so no file is
     * added twice.
     */
    private void scanPpt(File folder, final String extension, int type) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    String parentFolder = folderName;
                    folderName = FileUtils.getFolderName(file);
                    scanPpt(file, extension, type);
                    folderName = parentFolder;
                } else {
                    if (file.getName().endsWith("." + extension)) {
                        pptList.add(new DocumentModel(file.getName(), file.getPath(), type, folderName));
                    }
                }
            }
        }
    }

    /**
     * The same recursive walk with folderName saved and restored, collecting matches into pdfList.
     */
    private void scanPdf(File folder, final String extension, int type) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    String parentFolder = folderName;
                    folderName = FileUtils.getFolderName(file);
                    scanPdf(file, extension, type);
                    folderName = parentFolder;
                } else {
                    if (file.getName().endsWith("." + extension)) {
                        pdfList.add(new DocumentModel(file.getName(), file.getPath(), type, folderName));
                    }
                }
            }
        }

    }

    /**
     * The same recursive walk, collecting matches into txtList.
     */
    private void scanTxt(File folder, final String extension, int type) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    String parentFolder = folderName;
                    folderName = FileUtils.getFolderName(file);
                    scanTxt(file, extension, type);
                    folderName = parentFolder;
                } else {
                    if (file.getName().endsWith("." + extension)) {
                        txtList.add(new DocumentModel(file.getName(), file.getPath(), type, folderName));
                    }
                }
            }
        }
    }

    /**
     * The same walk, collecting matches into docList. Like scanPpt, it runs separately for doc and
     * docx.
     */
    private void scanDoc(File folder, final String extension, int type) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    String parentFolder = folderName;
                    folderName = FileUtils.getFolderName(file);
                    scanDoc(file, extension, type);
                    folderName = parentFolder;
                } else {
                    if (file.getName().endsWith("." + extension)) {
                        docList.add(new DocumentModel(file.getName(), file.getPath(), type, folderName));
                    }
                }
            }
        }
    }

    /**
     * Creates a fresh pptList and binds list2 to a four-column grid. The decoration gets 4 plus
     * two 25dp values converted to pixels. This must run before the scan, which appends to
     * pptList.
     */
    private void setupPptList() {
        pptList = new ArrayList<>();
        pptAdapter = new DocumentAdapter2(initialPptList);
        list2.setLayoutManager(new GridLayoutManager(getContext(), 4));
        list2.addItemDecoration(new GridSpacingItemDecoration(4, QMUIDisplayHelper.dp2px(getContext(), 25), QMUIDisplayHelper.dp2px(getContext(), 25)));
        list2.setAdapter(pptAdapter);
        // A tap only records the item through onPptItemClick; the preview opens later, in
        // handleSelection.
        pptAdapter.setOnItemClickListener((adapter, view, position) -> {
            onPptItemClick(adapter, view, position);
        });
    }

    /**
     * Mirrors setupPptList for list1 and docList. The adapter starts with no data until
     * updateCounts calls setList.
     */
    private void setupDocList() {
        docList = new ArrayList<>();
        docAdapter = new DocumentAdapter2(null);
        list1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        list1.addItemDecoration(new GridSpacingItemDecoration(4, QMUIDisplayHelper.dp2px(getContext(), 25), QMUIDisplayHelper.dp2px(getContext(), 25)));
        list1.setAdapter(docAdapter);
        docAdapter.setOnItemClickListener((adapter, view, position) -> {
            onDocItemClick(adapter, view, position);
        });
    }

    /**
     * position indexes the adapter's current list, which holds at most the first four entries of
     * pptList.
     */
    private void onPptItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedDocument = pptAdapter.getItem(position);
        showAd();
    }

    private void onDocItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedDocument = docAdapter.getItem(position);
        showAd();
    }

    /**
     * Runs on the scan thread. Each call walks the whole tree from storageRoot again, for seven
     * walks in total. The type codes stored in each DocumentModel are epub 4, txt 3, pdf 2, ppt
     * and pptx 1, and doc and docx 0.
     */
    private void scanAllFiles() {
        scanEpub(storageRoot, "epub", 4);
        scanTxt(storageRoot, "txt", 3);
        scanPdf(storageRoot, "pdf", 2);
        scanPpt(storageRoot, "ppt", 1);
        scanPpt(storageRoot, "pptx", 1);
        scanDoc(storageRoot, "doc", 0);
        scanDoc(storageRoot, "docx", 0);
    }

    /**
     * Must run on the UI thread because it sets text and adapter data. Each label shows the full
     * count, but the doc and ppt grids get at most four items. For example, with 6 docs, tv_size1
     * reads 共6个文件 and docAdapter gets subList(0, 4), which is a view backed by docList, not a
     * copy. The pdf, txt and epub lists only update their labels.
     */
    private void updateCounts() {
        if (docList != null) {
            tv_size1.setText("共" + docList.size() + "个文件");
            if (docList.size() > 4) {
                docAdapter.setList(docList.subList(0, 4));
            } else {
                docAdapter.setList(docList);
            }
        } else {
            tv_size1.setText("共0个文件");
        }
        if (pptList != null) {
            tv_size2.setText("共" + pptList.size() + "个文件");
            if (pptList.size() > 4) {
                pptAdapter.setList(pptList.subList(0, 4));
            } else {
                pptAdapter.setList(pptList);
            }
        } else {
            tv_size2.setText("共0个文件");
        }
        if (pdfList != null) {
            tv_size3.setText("共" + pdfList.size() + "个文件");
            Log.d("TAG", "initPdf: ");
        } else {
            tv_size3.setText("共0个文件");
        }
        if (txtList != null) {
            tv_size4.setText("共" + txtList.size() + "个文件");
            Log.d("TAG", "txtList: " + txtList.size());
        } else {
            tv_size4.setText("共0个文件");
        }
        if (epubList != null) {
            tv_size5.setText("共" + epubList.size() + "个文件");
            Log.d("TAG", "epubList: " + epubList.size());
        } else {
            tv_size5.setText("共0个文件");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initData() {
        topbar.setTitle("首页");
        storageRoot = Environment.getExternalStorageDirectory();

        epubList = new ArrayList<>();
        txtList = new ArrayList<>();
        pdfList = new ArrayList<>();
        setupDocList();
        setupPptList();
        initPermiss();
    }

    private void initPermiss() {
        // Requests MANAGE_EXTERNAL_STORAGE. The scan starts only when the callback reports that
        // all requested permissions were granted. Otherwise a toast is shown, nothing is scanned
        // and the loading view stays visible.
        XXPermissions.with(getContext())
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean all) {
                if (all) {
                    // Scan storage off the main thread, then show the results on the UI thread
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            scanAllFiles();
                            // Nothing is shown if the fragment has left its activity by the time
                            // the scan finishes.
                            Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // This is the only place the loading view is hidden, and it
                                    // happens after the labels and grids are filled.
                                    updateCounts();
                                    loading.setVisibility(View.GONE);
                                }
                            });
                        }
                    }).start();
                } else {
                    Toast.makeText(getContext(), "未开启权限，不能访问本地文件", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    protected void handleSelection() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    switch (clickedView.getId()) {
                        case R.id.showall1:
                            if (docList != null && docList.size() > 4) {
                                MoreActivity.start(getContext(), 1);
                            } else {
                                showTip(topbar, "没有更多的文件可以查看");
                            }
                            break;
                        case R.id.showall2:
                            if (pptList != null && pptList.size() > 4) {
                                MoreActivity.start(getContext(), 2);
                            } else {
                                showTip(topbar, "没有更多的文件可以查看");
                            }
                            break;
                        case R.id.showall3:
                            if (pdfList != null && pdfList.size() > 0) {
                                MoreActivity.start(getContext(), 3);
                            } else {
                                showTip(topbar, "没有更多的文件可以查看");
                            }
                            break;
                        case R.id.showall4:
                            if (txtList != null && txtList.size() > 0) {
                                MoreActivity.start(getContext(), 4);
                            } else {
                                showTip(topbar, "没有更多的文件可以查看");
                            }
                            break;
                        case R.id.showall5:
                            if (epubList != null && epubList.size() > 0) {
                                MoreActivity.start(getContext(), 5);
                            } else {
                                showTip(topbar, "没有更多的文件可以查看");
                            }
                            break;
                    }
                } else if (selectedDocument != null) {
                    TbsPrewActivity.Companion.start(getContext(), selectedDocument.getTitle(), selectedDocument.getPath());
                }
                // Both fields are cleared on every path, so a later handleSelection does not act
                // on an old tap.
                selectedDocument = null;
                clickedView = null;
            }
        });
    }

    @OnClick({R.id.showall1, R.id.showall2, R.id.showall3, R.id.showall4, R.id.showall5})
    public void onClick(View view) {
        clickedView = view;
        showAd();
    }

}
