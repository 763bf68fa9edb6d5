/*
 * Checks LauncherActivity's start-up. It fetches an ad config over HTTP and stores the results in
 * AdSettings. Then it either puts a splash ad view into splash_container or starts MainActivity.
 * serve() supplies the config body, and PACKAGE_CONFIG builds one keyed by the package name.
 * launch() waits until one of the two outcomes has happened, and the assertions then read
 * AdSettings, the splash container's children and the started intent.
 */
package yuedu.lkeasd.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import yuedu.lkeasd.book.activty.LauncherActivity;
import yuedu.lkeasd.book.ad.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestSupport {
    /**
     * Filled in order with vacation, closeAd, and then the huawei, meizu and baidu strings inside
     * obj.
     */
    private static final String PACKAGE_CONFIG = "{'yuedu.lkeasd.book': {'code': 200, 'vacation': %d, 'closeAd': %d,"
            + " 'obj': {'appName': 'A', 'status': '1', 'huawei': '%s', 'meizu': '%s', 'baidu': '%s'}}}";

    /**
     * Starts the splash as StartActivity does and runs it until it shows the splash ad or starts
     * another screen.
     */
    private LauncherActivity launch() throws InterruptedException {
        // Drains intents left by earlier launches in the same test, so the check below sees only
        // what this launch starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // started by an earlier launch
        }
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The config arrives on another thread, so each round sleeps 20 ms of real time and
        // advances the looper clock by 50 ms. After 500 rounds, about 10 s, it returns whatever
        // state was reached.
        for (int i = 0; i < 500 && splash(activity).getChildCount() == 0 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return activity;
    }

    private ViewGroup splash(LauncherActivity activity) {
        return activity.findViewById(R.id.splash_container);
    }

    @Test
    public void packageKeyedConfigThenSplashSkipOpensMain() throws Exception {
        serve(String.format(PACKAGE_CONFIG, 2, -1, "2", "6", ""));
        LauncherActivity activity = launch();

        // The app name comes from obj and getStatus reports "2". Meizu takes 6, a baidu entry with
        // no value gives 1, and closeAd -1 leaves ads on.
        assertEquals("A", AdSettings.getAppName());
        assertEquals("2", AdSettings.getStatus());
        assertEquals(6, AdSettings.meizuValue);
        assertEquals(1, AdSettings.baiduValue);
        assertFalse(AdSettings.adClosed);
        withText(splash(activity), "跳过").performClick();
        assertEquals(MainActivity.class.getName(), nextStartedClass(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashTimeOverOpensMain() throws Exception {
        serve(String.format(PACKAGE_CONFIG, 0, -1, "2", "", ""));
        LauncherActivity activity = launch();
        // With vacation 0 the splash is still shown, and main opens only after 3000 ms of looper
        // time.
        assertEquals(1, splash(activity).getChildCount());
        assertNull(nextStartedClass(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(MainActivity.class.getName(), nextStartedClass(activity));
    }

    @Test
    public void statusKeyedZeroWithChannelEntryClosesAds() throws Exception {
        AdSettings.setHuawei("5");
        // The body is keyed by "5", the value just passed to setHuawei, instead of the package
        // name. Status "0" closes ads and gives vacation 0 with presets 10 and 8.
        serve("{'5': {'code': 200, 'vacation': 2, 'closeAd': 0, 'obj': {'status': '0', 'huawei': '1.1'}}}");
        LauncherActivity activity = launch();
        assertTrue(AdSettings.adClosed);
        assertEquals(0, AdSettings.vacation);
        assertEquals(10, AdSettings.meizuValue);
        assertEquals(8, AdSettings.baiduValue);
        assertEquals(MainActivity.class.getName(), nextStartedClass(activity));
        assertEquals(0, splash(activity).getChildCount());
    }

    @Test
    public void huaweiChannelFollowsCloseAdUnlessUnset() throws Exception {
        // closeAd 1 closes ads. After setHuawei("1"), closeAd 0 opens them, and -1, the unset
        // value, closes them.
        serve(String.format(PACKAGE_CONFIG, 0, 1, "2", "", ""));
        launch();
        assertTrue(AdSettings.adClosed);
        AdSettings.setHuawei("1");
        serve(String.format(PACKAGE_CONFIG, 0, 0, "1.1", "", ""));
        launch();
        assertFalse(AdSettings.adClosed);
        AdSettings.setHuawei("1");
        serve(String.format(PACKAGE_CONFIG, 0, -1, "1.1", "", ""));
        launch();
        assertTrue(AdSettings.adClosed);
    }

    @Test
    public void vacationPresetsAndOverrides() throws Exception {
        // vacation 1 with no meizu or baidu values gives 4 and 3.
        serve(String.format(PACKAGE_CONFIG, 1, -1, "7", "", ""));
        launch();
        assertEquals(4, AdSettings.meizuValue);
        assertEquals(3, AdSettings.baiduValue);
        // a later launch asks for the status-keyed config
        serve("{'7': {'code': 200, 'vacation': 1, 'closeAd': -1, 'obj': {'status': '7', 'baidu': 'abc'}}}");
        launch();
        // A status-keyed body with vacation 1 gives 3 and 3, so "abc" does not change baidu.
        // Vacation 2 then takes meizu 9 from the body, and baidu "x" yields 1.
        assertEquals(3, AdSettings.meizuValue);
        assertEquals(3, AdSettings.baiduValue);
        serve("{'7': {'code': 200, 'vacation': 2, 'closeAd': -1, 'obj': {'status': '7', 'meizu': '9', 'baidu': 'x'}}}");
        launch();
        assertEquals(9, AdSettings.meizuValue);
        assertEquals(1, AdSettings.baiduValue);
    }

    @Test
    public void threeFailedAttemptsThenGoesOn() throws Exception {
        AtomicInteger attempts = new AtomicInteger();
        // Port 0 picks a free port. Every request is counted and answered with 500 and no body.
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", exchange -> {
            attempts.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        broken.start();
        // Points the app's API base URL at the broken server.
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + broken.getAddress().getPort() + "/m/");
        try {
            LauncherActivity activity = launch();
            // Exactly three requests are made, and the launch then goes on to the splash anyway.
            assertEquals(3, attempts.get());
            assertEquals(1, splash(activity).getChildCount());
        } finally {
            broken.stop(0);
        }
    }

    @Test
    public void emptyCodeIdClosesAds() throws Exception {
        // Set through reflection; without a splash code id, ads close and main opens.
        ReflectionHelpers.setStaticField(AdSettings.class, "splashCodeId", "");
        serve(String.format(PACKAGE_CONFIG, 0, 0, "2", "", ""));
        LauncherActivity activity = launch();
        assertTrue(AdSettings.adClosed);
        assertEquals(MainActivity.class.getName(), nextStartedClass(activity));
    }

    @Test
    public void sdkInitFailureGoesToMain() throws Exception {
        // Setting initError makes the ad SDK's init fail. The launcher must then close ads and go
        // to main without a splash view.
        TTAdSdk.initError = "no network";
        serve(String.format(PACKAGE_CONFIG, 0, -1, "2", "", ""));
        LauncherActivity activity = launch();
        assertTrue(AdSettings.adClosed);
        assertEquals(MainActivity.class.getName(), nextStartedClass(activity));
        assertEquals(0, splash(activity).getChildCount());
    }
}
