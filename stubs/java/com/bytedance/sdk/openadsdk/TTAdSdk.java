// Stand-in for the ad SDK (not rebuilt, no network): init succeeds unless a test sets initError.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    /**
     * Set only by a test: init then fails with this message.
     */
    public static String initError;
    private static boolean initSuccess;
    private static final TTAdManager manager = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * The app id is ignored here, while the SDK identifies the app by it.
     */
    public static void init(String appId, InitCallback callback) {
        initSuccess = initError == null;
        if (initSuccess) {
            callback.success();
        } else {
            callback.fail(4000, initError);
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess && initError == null;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
