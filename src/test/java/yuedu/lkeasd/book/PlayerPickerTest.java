/*
 * Checks the video player screen and the multi-image picker on the last main page. The player test
 * registers media info for its URL with Robolectric's media player and starts SimplePlayer with
 * the title and with the URL in the "rawId" extra. It then follows the back key out of full screen
 * and then out of the screen. The picker test answers the started picker intent first with two
 * images and then with a cancel.
 */
package yuedu.lkeasd.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import yuedu.lkeasd.book.activty.SimplePlayer;
import yuedu.lkeasd.book.fragment.TestFragment;

@RunWith(RobolectricTestRunner.class)
public class PlayerPickerTest extends AppTestSupport {

    @Test
    public void playerShowsTheTitlePlaysAndBackLeavesFullScreenFirst() {
        String url = "https://video.example/lesson.mp4";
        // Robolectric's media player must know a data source before it can prepare it; this one
        // lasts 60000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), null),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent().putExtra("title", "几何题").putExtra("rawId", url);
        SimplePlayer activity = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("几何题", title(activity));
        NiceVideoPlayer player = activity.findViewById(R.id.video_player);
        // The title appears both as the screen title and in the player's own controls, and the
        // player shows its playing state.
        assertNotNull(withText(player, "几何题"));
        assertNotNull(withText(player, "播放中"));

        withText(player, "全屏").performClick();
        assertTrue(player.isFullScreen());
        // The first back only leaves full screen and keeps the screen open; the second one
        // finishes it.
        activity.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void severalImagesArePickedAndACancelShowsNothing() {
        MainActivity activity = MainScreenTest.startMain();
        // Page 5 holds the picker button, which starts the picker for a result rather than with a
        // plain start.
        MainScreenTest.tab(activity, 5, TestFragment.class).getView().findViewById(R.id.button2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Two images come back as ClipData items, as pickers return them when EXTRA_ALLOW_MULTIPLE
        // is set; the toast reports the item count.
        ClipData images = ClipData.newRawUri("", Uri.parse("content://media/images/1"));
        images.addItem(new ClipData.Item(Uri.parse("content://media/images/2")));
        Intent result = new Intent();
        result.setClipData(images);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, result);
        assertEquals("选择了2张图片", ShadowToast.getTextOfLatestToast());

        // Reset first, so a null toast proves that the cancel, which carries no data, showed
        // nothing.
        ShadowToast.reset();
        activity.findViewById(R.id.button2).performClick();
        pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
