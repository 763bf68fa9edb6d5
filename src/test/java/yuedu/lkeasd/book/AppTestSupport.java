/*
 * Before each test this base restores every AdSettings static and clears TTAdSdk's init error.
 * After each test it stops the server that serve started. The remaining static helpers work on one
 * activity at a time. They pump the main looper, consume started intents in order and search the
 * view tree, so a test calls them in the order the screen acts.
 */
package yuedu.lkeasd.book;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;
import yuedu.lkeasd.book.ad.AdSettings;

/**
 * What the tests share: the app's static ad state reset, the config server, waiting on the main
 * looper, and the user's view of a screen.
 */
public abstract class AppTestSupport {
    private ConfigServer server;

    @Before
    public void resetAdState() {
        // AdSettings is static and outlives each test. Without this reset, a count or flag left by
        // one test would change when the next one shows ads.
        AdSettings.adClosed = false;
        AdSettings.vacation = 0;
        AdSettings.meizuValue = 10;
        AdSettings.baiduValue = 8;
        AdSettings.launchCount = 0;
        AdSettings.loadCount = 0;
        AdSettings.setHuawei("1");
        // splashCodeId has no setter, so it is reset by reflection.
        ReflectionHelpers.setStaticField(AdSettings.class, "splashCodeId", "887412586");
        TTAdSdk.initError = null;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Serves this data file's configs and points the app at them.
     */
    protected void serve(String json) throws Exception {
        // Stops a server left by an earlier serve call in the same test, so only one runs at a
        // time.
        stopServer();
        Path file = Files.createTempFile("config", ".json");
        // Single quotes become double quotes, so tests can write JSON in Java strings without
        // escaping. An apostrophe inside a value is turned into a quote too.
        Files.write(file, json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        server = new ConfigServer(0, file);
        System.setProperty("api.baseUrl", server.baseUrl());
    }

    /**
     * Runs the main looper's work until the condition holds (replies arrive from other threads).
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a 20 ms sleep plus a full idle give the condition about 10 seconds
        // before the helper throws.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Answers the platform's permission prompt that is on screen (a request made while another is
     * on screen is refused at once and shows none).
     */
    protected static void answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.IntentForResult prompt;
        // A prompt must already be pending. Each pass consumes one started-for-result intent, and
        // if none remain, the null prompt stops the test with an exception.
        do {
            prompt = shadowOf(activity).getNextStartedActivityForResult();
        } while (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(prompt.intent.getAction()));
        String[] permissions = prompt.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (allow) {
            grant(permissions);
        }
        int[] results = new int[permissions.length];
        // The result codes mirror the answer, so the activity's handler sees the same outcome that
        // checkSelfPermission reports.
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(prompt.requestCode, permissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next activity that was started, skipping the platform's permission prompts.
     */
    protected static Intent nextStarted(Activity activity) {
        Intent intent;
        do {
            // Intents with no component are the platform's prompts and are dropped. A null ends
            // the search when no intents are left.
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    protected static String nextStartedClass(Activity activity) {
        Intent intent = nextStarted(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitleView().getText().toString();
    }

    /**
     * The first shown view whose text is this text.
     */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
