// Stand-in for the video player library (not served): plays the url with android.media.MediaPlayer
// on a SurfaceView and hosts its controller.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    /**
     * The platform MediaPlayer engine.
     */
    public static final int TYPE_NATIVE = 222;

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private TxVideoPlayerController controller;
    private String url;
    private Map<String, String> headers;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface);
    }

    /**
     * This player has one engine, MediaPlayer, whatever the type.
     */
    public void setPlayerType(int type) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        removeView(this.controller);
        this.controller = controller;
        controller.player = this;
        addView(controller);
    }

    /**
     * Prepares the url and plays it once ready; a url that fails shows the error state.
     */
    public void start() {
        // The previous player is replaced without being released, unlike the library's manager,
        // which releases it first when another player starts.
        NiceVideoPlayerManager.instance().current = this;
        mediaPlayer.setOnPreparedListener(player -> {
            player.start();
            controller.setState("播放中");
        });
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            controller.setState("播放出错");
            return true;
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
            controller.setState("加载中");
        } catch (Exception e) {
            controller.setState("播放出错");
        }
    }

    public void enterFullScreen() {
        // Only the window's full screen flag is set, unlike the library, which also turns the
        // activity to landscape and moves the player over the whole content view.
        fullScreen = true;
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Whether the player is in full screen.
     */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Leaves full screen.
     */
    public void exitFullScreen() {
        fullScreen = false;
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    void release() {
        mediaPlayer.release();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mediaPlayer.setDisplay(null);
    }
}
