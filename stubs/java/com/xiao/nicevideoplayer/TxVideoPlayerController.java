// Stand-in for the video player library's controller (not served): the title, the play state and a
// full screen control.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends LinearLayout {
    NiceVideoPlayer player;
    private final TextView title;
    private final TextView state;

    public TxVideoPlayerController(Context context) {
        super(context);
        setOrientation(VERTICAL);
        title = new TextView(context);
        state = new TextView(context);
        title.setTextColor(Color.WHITE);
        state.setTextColor(Color.WHITE);
        Button fullScreen = new Button(context);
        fullScreen.setText("全屏");
        // This control only enters full screen, unlike the library's control, which leaves full
        // screen when the player is already in it.
        fullScreen.setOnClickListener(view -> player.enterFullScreen());
        addView(title);
        addView(state);
        addView(fullScreen);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void setState(String text) {
        state.setText(text);
    }
}
