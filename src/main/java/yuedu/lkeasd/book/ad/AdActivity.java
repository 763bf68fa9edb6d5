/*
 * Base for screens that carry a banner. A subclass passes its container, and loadBanner asks the
 * ad SDK for a banner with the code id from AdSettings and swaps it in when the callback delivers
 * it.
 */
package yuedu.lkeasd.book.ad;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;

import yuedu.lkeasd.book.base.BaseActivity;

/**
 * A screen that shows a banner ad.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * With ads on, the banner replaces the container's views; with ads closed it stays empty.
     */
    protected void loadBanner(ViewGroup container) {
        if (AdSettings.adClosed) {
            return;
        }
        AdSdkManager.getAdManager().createAdNative(this).loadBannerAd(new AdSlot.Builder().setCodeId(AdSettings.getCodeId()).build(), bannerView -> {
            container.removeAllViews();
            container.addView(bannerView);
        });
    }
}
