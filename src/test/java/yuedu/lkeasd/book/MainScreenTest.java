/*
 * Checks the main screen's pager and the ad step that runs before a book opens. It also provides
 * the startMain and tab helpers the other test classes use to reach a page. startMain grants
 * camera and storage before the activity is built, so no permission prompt is pending, and then
 * drains the main looper. tab switches the pager and then finds the page's fragment among those
 * the fragment manager holds.
 */
package yuedu.lkeasd.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.hardware.Camera;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import yuedu.lkeasd.book.activty.ArticleDetailActivity;
import yuedu.lkeasd.book.ad.AdSettings;
import yuedu.lkeasd.book.fragment.Tab3Frament;
import yuedu.lkeasd.book.view.MagnifierView;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    static MainActivity startMain() {
        grant(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static <T extends Fragment> T tab(MainActivity activity, int position, Class<T> type) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // false skips smooth scrolling, so the page becomes current at once; the idle lets the
        // adapter attach the page's fragment.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Passing Fragment.class matches the first fragment of any kind, which callers use
            // just to change page.
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Reached when no attached fragment has the requested type.
        throw new AssertionError(type.getName());
    }

    @Test
    public void sixTabsAndTheCameraFollowsThePage() {
        MainActivity activity = startMain();
        ViewPager pager = activity.findViewById(R.id.pager);
        String[] titles = {"首页", "书籍", "放大镜", "语录", "设置", "测试"};
        assertEquals(titles.length, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }

        // Page 2 opens a camera and puts a MagnifierView first in fl_magnifier. Leaving the page
        // must release the camera and clear the field.
        Tab3Frament magnifier = tab(activity, 2, Tab3Frament.class);
        Camera camera = ReflectionHelpers.getField(magnifier, "camera");
        assertNotNull(camera);
        assertTrue(((ViewGroup) magnifier.getView().findViewById(R.id.fl_magnifier)).getChildAt(0) instanceof MagnifierView);

        tab(activity, 1, Fragment.class);
        assertTrue(shadowOf(camera).isReleased());
        assertNull(ReflectionHelpers.getField(magnifier, "camera"));
    }

    @Test
    public void adStepRunsTheActionAtOnceWhenAdsAreClosed() {
        // With ads closed, no dialog appears and the book opens straight away.
        AdSettings.adClosed = true;
        AdSettings.meizuValue = 1;
        MainActivity activity = startMain();
        tab(activity, 1, Fragment.class);
        activity.findViewById(R.id.show1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(ArticleDetailActivity.class.getName(), nextStartedClass(activity));
    }

    @Test
    public void adStepShowsTheInterstitialAtTheIntervalThenRunsTheAction() {
        AdSettings.meizuValue = 2;
        AdSettings.baiduValue = 3;
        MainActivity activity = startMain();
        tab(activity, 1, Fragment.class);
        // meizuValue 2 puts the first interstitial on tap 2, and baiduValue 3 puts the next ones
        // every third tap: 2, 5, 8. The array needs an entry for each interstitial the loop
        // reaches.
        int[] interstitialAt = {2, 5, 8};
        for (int tap = 1, next = 0; tap <= 8; tap++) {
            activity.findViewById(R.id.show1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (tap == interstitialAt[next]) {
                next++;
                assertTrue(dialog.isShowing());
                // While the dialog shows, the book screen is held back; closing it runs the
                // action.
                assertNull(nextStarted(activity));
                withText(dialog.getWindow().getDecorView(), "关闭").performClick();
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                assertTrue(dialog == null || !dialog.isShowing());
            }
            // Every tap opens the book in the end, with or without an interstitial.
            assertEquals(ArticleDetailActivity.class.getName(), nextStartedClass(activity));
        }
    }
}
