/*
 * Wraps TTAdSdk statically. initSdk starts it with the fixed app id and the caller's callback, and
 * getAdManager returns the manager used for every ad request.
 */
package yuedu.lkeasd.book.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK and hands out its manager.
 */
public class AdSdkManager {
    private static final String appId = "5136497";

    public static void initSdk(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(appId, callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
