package yuedu.lkeasd.book.activty;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.lkeasd.book.R;

/**
 * Both views come from the bound layout. topBar uses R.id.topbar and webView uses R.id.webView,
 * which must be a WebView.
 */
public class PrivacyActivity_ViewBinding implements Unbinder {
    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {

        target.webView = c.c(source, R.id.webView, "field 'webView'", WebView.class);

        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }
}
