// Stand-in for the ad SDK's loader (not rebuilt, no network): every ad is a plain placeholder view,
// delivered on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TTAdNative {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    public interface BannerAdListener {
        void onBannerAdLoad(View bannerView);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The slot and the timeout are ignored and a placeholder is always delivered, so onError and
     * onTimeout never run, unlike the SDK, which loads over the network and reports failures and
     * timeouts.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        handler.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        handler.post(() -> listener.onBannerAdLoad(placeholder(context, "广告")));
    }

    /**
     * Shows a placeholder in a dialog with a close control; onClose runs once it is closed.
     */
    public void showInterstitialAd(AdSlot slot, Runnable onClose) {
        Dialog dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(placeholder(context, "插屏广告"), new LinearLayout.LayoutParams(600, 400));
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(view -> dialog.dismiss());
        content.addView(close);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }

    static TextView placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        view.setMinHeight(150);
        return view;
    }
}
