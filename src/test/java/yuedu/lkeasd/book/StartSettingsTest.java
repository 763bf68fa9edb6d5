/*
 * Checks the entry screen's storage permission step and the settings and document pages.
 * StartActivity moves on to LauncherActivity and finishes when storage is already granted;
 * otherwise it waits for the permission answer. The settings page opens feedback, or
 * PrivacyActivity with a type number. PrivacyActivity picks its title and asset page from that
 * type and calls a script in the page once loading ends. Feedback checks its text before
 * finishing.
 */
package yuedu.lkeasd.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import yuedu.lkeasd.book.activty.FeedbackActivity;
import yuedu.lkeasd.book.activty.LauncherActivity;
import yuedu.lkeasd.book.activty.PrivacyActivity;
import yuedu.lkeasd.book.activty.StartActivity;
import yuedu.lkeasd.book.fragment.SettingFragment;
import yuedu.lkeasd.book.fragment.Tab4Fragment;

@RunWith(RobolectricTestRunner.class)
public class StartSettingsTest extends AppTestSupport {

    @Test
    public void startGoesOnWhenStorageIsGrantedAndFinishesWhenDenied() {
        // Both storage permissions are granted before creation, so no request is made and the
        // launcher starts at once.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartActivity granted = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(LauncherActivity.class.getName(), nextStartedClass(granted));
        assertTrue(granted.isFinishing());
    }

    @Test
    public void startAsksAndFollowsTheAnswer() {
        StartActivity denied = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Without a grant the screen stays open, waiting for the answer; a refusal finishes it
        // without starting anything.
        assertFalse(denied.isFinishing());
        answerPermissions(denied, false);
        assertTrue(denied.isFinishing());
        assertNull(nextStarted(denied));

        StartActivity allowed = Robolectric.buildActivity(StartActivity.class).setup().get();
        answerPermissions(allowed, true);
        assertEquals(LauncherActivity.class.getName(), nextStartedClass(allowed));
    }

    @Test
    public void settingsEntriesOpenTheirScreensAndQuotesHasItsTitle() {
        MainActivity activity = MainScreenTest.startMain();
        // The quotes page sets its own top bar title, read from the QMUI top bar's title view.
        QMUITopBarLayout quotes = MainScreenTest.tab(activity, 3, Tab4Fragment.class).getView().findViewById(R.id.topbar);
        assertEquals("语录", quotes.getTopBar().getTitleView().getText().toString());
        MainScreenTest.tab(activity, 4, SettingFragment.class);
        activity.findViewById(R.id.qib_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FeedbackActivity.class.getName(), nextStartedClass(activity));
        int[] entries = {R.id.qib_privacy_policy, R.id.qib_user_agreement};
        // The privacy entry must send type 0 and the user agreement type 1, matching the loop
        // index.
        for (int type = 0; type < entries.length; type++) {
            activity.findViewById(entries[type]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = nextStarted(activity);
            assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("type", -1));
        }
    }

    @Test
    public void eachPageLoadsItsAssetAndGetsTheNames() throws Exception {
        String[] titles = {"隐私政策", "用户协议", "购买须知"};
        String[] pages = {"privacy_policy.html", "user_agreement.html", "vip.html"};
        for (int type = 0; type < pages.length; type++) {
            PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", type)).setup().get();
            assertEquals(titles[type], title(activity));
            WebView webView = activity.findViewById(R.id.webView);
            ShadowWebView page = shadowOf(webView);
            assertEquals("file:///android_asset/" + pages[type], page.getLastLoadedUrl());
            // Robolectric does not run the page, so the page-finished callback is fired by hand.
            // It must evaluate textModify with the app name.
            page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
            assertEquals("textModify('" + activity.getString(R.string.app_name) + "')", page.getLastEvaluatedJavascript());
            try (InputStream in = activity.getAssets().open(pages[type])) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // The asset must define the functions the screen calls, so the evaluated script
                // has a function to reach.
                assertTrue(html.contains("function setCompany(name)") && html.contains("function textModify(name)"));
            }
        }
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndAcceptsAFilledOne() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Submitting empty text only shows a toast and keeps the screen open.
        activity.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.text)).setText("好用");
        // With text filled in, the screen thanks the user and finishes.
        activity.findViewById(R.id.submit).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
