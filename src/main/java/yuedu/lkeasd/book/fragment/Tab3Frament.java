/*
 * Turns the camera preview into a magnifier. The first time the tab becomes visible, it asks for
 * camera permission, opens the camera, places a MagnifierView for it in fl_magnifier and sizes the
 * zoom seek bar to the camera's maximum zoom. The torch, freeze and rotate buttons only record the
 * tapped view and call requestPendingAction; openPendingAction then runs the matching action on
 * the top bar's message queue. OnpenCameraEvent messages reopen the camera and reset the controls
 * when pos is 2, and release it for any other pos.
 */
package yuedu.lkeasd.book.fragment;

import android.Manifest;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yuedu.lkeasd.book.R;
import yuedu.lkeasd.book.ad.AdFragment;
import yuedu.lkeasd.book.util.PermissionUtil;
import yuedu.lkeasd.book.entity.OnpenCameraEvent;
import yuedu.lkeasd.book.view.MagnifierView;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.fl_magnifier)
    FrameLayout fl_magnifier;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.diantong)
    QMUIAlphaImageButton diantong;
    @BindView(R.id.dongjie)
    QMUIAlphaImageButton dongjie;
    @BindView(R.id.fanzhuan)
    QMUIAlphaImageButton fanzhuan;
    @BindView(R.id.beishu)
    TextView beishu;

    private boolean flashOn = false; // 手电筒是否打开
    private boolean frozen = false;  // 屏幕是否冻结
    /**
     * Fetched once in startCameraPreview. Zoom, flash and rotation edits are made on this object
     * and pushed back with setParameters. It stays null until a camera opens, which toggleFlash
     * checks.
     */
    private Camera.Parameters cameraParameters;
    private int maxZoom = 0;
    /**
     * Cycles 90, 180, 270, 0 in openPendingAction. It starts at 90, and resetState restores 90.
     */
    private int rotation = 90;
    /**
     * The button tapped most recently, held until the posted task in openPendingAction handles it
     * and clears it.
     */
    private View clickedView;
    private Camera camera;              // 相机
    private MagnifierView magnifierView; // 放大镜视图
    /**
     * Makes setUserVisibleHint request the camera only on the first visible call. Later reopenings
     * come through getEvent.
     */
    private boolean cameraRequested = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("放大镜");
        // The listener is attached before any camera exists and ignores drags until one is open.
        setupZoomSeekBar();
    }

    private void requestCameraPermission() {
        PermissionUtil.requestPermission(getActivity(), new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                // The preview starts only from the permission callback's onGranted.
                startCameraPreview();
            }
        }, Manifest.permission.CAMERA);
    }

    private void startCameraPreview() {
        camera = openCameraDevice();
        if (camera != null) {
            magnifierView = new MagnifierView(getContext(), camera);
            // Clearing the frame first lets a reopened camera replace the earlier MagnifierView
            // instead of stacking a second one.
            fl_magnifier.removeAllViews();
            fl_magnifier.addView(magnifierView);

            cameraParameters = camera.getParameters();
            maxZoom = cameraParameters.getMaxZoom();
            // The bar's range becomes 0 to maxZoom; for example, a maxZoom of 30 gives progress
            // values 0 to 30.
            seekbar.setMax(maxZoom);
        }
    }

    private Camera openCameraDevice() {
        try {
            // Camera.open() with no argument opens the first back-facing camera. If it throws, the
            // trace is printed and the field's current value is returned unchanged.
            camera = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }

    private void setupZoomSeekBar() {
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (camera != null) {
                    // Zoom is applied only when the finger lifts. For example, releasing at
                    // progress 4 sets zoom index 4 and shows "4X", the raw progress rather than a
                    // computed ratio.
                    cameraParameters.setZoom(seekBar.getProgress());
                    camera.setParameters(cameraParameters);
                    beishu.setText(seekBar.getProgress() + "X");
                }
            }
        });
    }

    @OnClick({R.id.diantong, R.id.dongjie, R.id.fanzhuan})
    public void onClick(View view) {
        clickedView = view;
        // The tapped view is saved first so that the posted task can tell which button to handle.
        requestPendingAction();
    }

    @Override
    protected void openPendingAction() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    // The action is chosen by view id, because all three buttons share this
                    // handler.
                    switch (clickedView.getId()) {
                        case R.id.diantong:
                            toggleFlash();          // 切换手电筒
                            break;
                        case R.id.dongjie:
                            toggleFreeze();         // 切换冻结
                            break;
                        case R.id.fanzhuan:
                            rotation += 90;
                            // Example: 90 becomes 180, then 270, then 360, which is greater than
                            // 270 and wraps to 0, then 90 again.
                            if (rotation > 270) {
                                rotation = 0;
                            }
                            if (camera != null) {
                                // The same angle is set as the picture rotation parameter and as
                                // the preview's display orientation.
                                cameraParameters.setRotation(rotation);
                                camera.setDisplayOrientation(rotation);
                                camera.setParameters(cameraParameters);
                            }
                            break;
                    }
                }
                // Clearing after each run makes one tap trigger one action.
                clickedView = null;
            }
        });
    }

    private void toggleFreeze() {
        if (!frozen) {
            // 冻结
            dongjie.setSelected(true);
            frozen = true;
            // Freezing stops the preview, disables the torch and rotate buttons and hides the zoom
            // bar; the else branch reverses each step.
            if (camera != null) camera.stopPreview();
            diantong.setClickable(false);
            fanzhuan.setClickable(false);
            seekbar.setVisibility(View.GONE);
        } else {
            // 取消冻结
            dongjie.setSelected(false);
            frozen = false;
            if (camera != null) camera.startPreview();
            diantong.setClickable(true);
            fanzhuan.setClickable(true);
            seekbar.setVisibility(View.VISIBLE);
        }
    }

    private void toggleFlash() {
        if (!flashOn) {
            // 打开手电筒
            diantong.setSelected(true);
            flashOn = true;
            try {
                // With no camera opened yet, only the button's selected state and flashOn change.
                // The return sits inside try, so only the flash update is skipped.
                if (cameraParameters == null) return;
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(cameraParameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 关闭手电筒
            diantong.setSelected(false);
            flashOn = false;
            try {
                if (cameraParameters == null) return;
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(cameraParameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The camera is released on destroy so the device is not left held after the fragment goes
        // away.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Returns the flags, zoom label, button states and seek bar to their starting values; getEvent
     * calls it when it reopens the camera.
     */
    private void resetState() {
        flashOn = false;
        frozen = false;
        rotation = 90;
        beishu.setText("0X");

        dongjie.setSelected(false);
        diantong.setSelected(false);

        seekbar.setProgress(0);
        seekbar.setVisibility(View.VISIBLE);
        diantong.setClickable(true);
        fanzhuan.setClickable(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The cameraRequested guard keeps repeated visibility changes from requesting permission
        // again.
        if (isVisibleToUser && !cameraRequested) {
            cameraRequested = true;
            requestCameraPermission();
        }
    }

    //Subscribe：订阅事件,ThreadMode：线程模型为主线程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(OnpenCameraEvent event) {
        if (event.pos == 2) {
            // The camera is reopened only when it was released earlier; an already open camera is
            // left as is.
            if (camera == null) {
                requestCameraPermission();
                resetState();
            }
        } else {
            // Releasing on any other pos frees the camera for the rest of the app; a later pos of
            // 2 reopens it.
            if (camera != null) {
                camera.release();
                camera = null;
            }
        }
        Log.d("TAG", "getEvent: " + event.pos);
    }

}
