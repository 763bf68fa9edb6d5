/*
 * Gates a fragment's action behind the shared ad counters in AdSettings. showAd forwards to
 * requestPendingAction, which either shows an interstitial and defers the action until it closes,
 * or runs the action at once. Either way the action goes through openPendingAction and then
 * handleSelection, which subclasses override.
 */
package yuedu.lkeasd.book.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;

import yuedu.lkeasd.book.base.BaseFragment;

/**
 * The ad step before a tab's action: showAd and requestPendingAction start it, openPendingAction
 * and handleSelection are the action it runs.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        requestPendingAction();
    }

    /**
     * Counts the action. With ads on, the first interstitial comes after meizuValue actions and the
     * next ones after every baiduValue actions; the action runs when it closes. Otherwise the action
     * runs at once.
     */
    protected void requestPendingAction() {
        AdSettings.launchCount++;
        // Worked example with the defaults 10 and 8: calls 1 to 9 run at once, call 10 shows the
        // first ad, and then calls 18, 26 and so on each show one.
        int interval = AdSettings.loadCount == 0 ? AdSettings.meizuValue : AdSettings.baiduValue;
        if (!AdSettings.adClosed && AdSettings.launchCount >= interval) {
            AdSettings.launchCount = 0;
            AdSettings.loadCount++;
            AdSdkManager.getAdManager().createAdNative(getActivity()).showInterstitialAd(
                    new AdSlot.Builder().setCodeId(AdSettings.getCodeId()).build(), this::openPendingAction);
        } else {
            openPendingAction();
        }
    }

    protected void openPendingAction() {
        handleSelection();
    }

    protected void handleSelection() {
    }

    protected void showTip(View view, String text) {
        showMessage(view, text);
    }
}
