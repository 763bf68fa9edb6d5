/*
 * Opens a document screen through Companion.start, which packs the title and a file path into
 * Intent extras. initData reads both back, sets the title on the top bar and loads the path into a
 * WebView as a file URI.
 */
package yuedu.lkeasd.book.activty;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;

import yuedu.lkeasd.book.R;
import yuedu.lkeasd.book.base.BaseActivity;

/**
 * Shows a document file under its title. The reader is the platform WebView.
 */
public class TbsPrewActivity extends BaseActivity {
    /**
     * One shared holder, so callers reach start as TbsPrewActivity.Companion.start(...).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context, String title, String path) {
            Intent intent = new Intent(context, TbsPrewActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("path", path);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tbs_prew;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(getIntent().getStringExtra("title"));
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        WebView reader = findViewById(R.id.webView);
        reader.getSettings().setAllowFileAccess(true);
        reader.loadUrl(Uri.fromFile(new File(getIntent().getStringExtra("path"))).toString());
    }
}
