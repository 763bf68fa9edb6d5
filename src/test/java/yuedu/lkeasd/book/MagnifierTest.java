/*
 * Checks the magnifier tab's camera handling. open() grants storage, switches to page 2 and
 * answers the pending permission request with allow. After that the fragment holds a camera in its
 * private camera field, which is read by reflection. Tests then fire the preview surface's
 * callbacks themselves, click the torch, freeze and rotate buttons, drive the zoom bar and post
 * camera events on the default EventBus, checking the shadow camera after each step.
 */
package yuedu.lkeasd.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import yuedu.lkeasd.book.entity.OnpenCameraEvent;
import yuedu.lkeasd.book.fragment.Tab3Frament;

@RunWith(RobolectricTestRunner.class)
public class MagnifierTest extends AppTestSupport {
    private Tab3Frament magnifier;
    private View page;

    /**
     * Opens the magnifier tab; the user allows the camera.
     */
    private Camera open() {
        // Only storage is granted in advance, so the camera permission is requested and answered
        // by the user step below.
        grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        magnifier = MainScreenTest.tab(activity, 2, Tab3Frament.class);
        answerPermissions(activity, true);
        page = magnifier.getView();
        return camera();
    }

    private Camera camera() {
        // Read again on every call because camera events replace the instance.
        return ReflectionHelpers.getField(magnifier, "camera");
    }

    /**
     * The preview surface comes up, as the platform does once the view is shown.
     */
    private void showSurface() {
        SurfaceView view = (SurfaceView) ((ViewGroup) page.findViewById(R.id.fl_magnifier)).getChildAt(0);
        // Robolectric never creates the surface, so every registered callback gets surfaceCreated
        // here; the preview starts only after this.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        // Runs whatever the click posted before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void previewStartsAndZoomSetsTheCamera() {
        Camera camera = open();
        showSurface();
        assertTrue(shadowOf(camera).isPreviewing());
        // A display orientation of 90 degrees is set when the preview starts.
        assertEquals(90, shadowOf(camera).getDisplayOrientation());

        SeekBar bar = page.findViewById(R.id.seekbar);
        bar.setMax(30); // Robolectric's camera reports no zoom range
        bar.setProgress(5);
        // Zoom is applied when tracking stops, not on each progress change. Progress 5 shows as
        // "5X" and becomes camera zoom 5.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals("5X", ((TextView) page.findViewById(R.id.beishu)).getText().toString());
        assertEquals(5, camera.getParameters().getZoom());
    }

    @Test
    public void flashFreezeAndRotate() {
        Camera camera = open();
        showSurface();
        // Each click toggles the flash between torch and off.
        click(R.id.diantong);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        click(R.id.diantong);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

        // Freezing stops the preview and disables torch, rotate and zoom until the second click
        // brings them back.
        click(R.id.dongjie);
        assertFalse(shadowOf(camera).isPreviewing());
        assertFalse(page.findViewById(R.id.diantong).isClickable());
        assertFalse(page.findViewById(R.id.fanzhuan).isClickable());
        assertEquals(View.GONE, page.findViewById(R.id.seekbar).getVisibility());
        click(R.id.dongjie);
        assertTrue(shadowOf(camera).isPreviewing());
        assertTrue(page.findViewById(R.id.fanzhuan).isClickable());
        assertEquals(View.VISIBLE, page.findViewById(R.id.seekbar).getVisibility());

        // Starting from 90, each rotate click adds 90 and wraps at 360, giving 180, 270, 0 and
        // then 90 again.
        for (int angle : new int[]{180, 270, 0, 90}) {
            click(R.id.fanzhuan);
            assertEquals(angle, shadowOf(camera).getDisplayOrientation());
        }
    }

    @Test
    public void cameraEventsReleaseAndReopen() {
        Camera camera = open();
        // Frozen first, so the checks after reopening show that a reopen also clears the frozen
        // state.
        click(R.id.dongjie);
        // Event 0 releases the current camera. Event 2 opens a fresh one, resets the zoom label to
        // "0X" and re-enables the buttons.
        EventBus.getDefault().post(new OnpenCameraEvent(0));
        assertTrue(shadowOf(camera).isReleased());
        EventBus.getDefault().post(new OnpenCameraEvent(2));
        assertNotSame(camera, camera());
        assertFalse(shadowOf(camera()).isReleased());
        assertEquals("0X", ((TextView) page.findViewById(R.id.beishu)).getText().toString());
        assertTrue(page.findViewById(R.id.diantong).isClickable());
        assertTrue(page.findViewById(R.id.fanzhuan).isClickable());
    }
}
