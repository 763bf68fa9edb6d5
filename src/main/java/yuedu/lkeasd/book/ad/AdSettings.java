/*
 * Holds the app's ad state as mutable statics shared by every screen and fragment. AdFragment and
 * AdActivity read the flags and counters, BaseActivity sets the channel on each onCreate, and the
 * per-store strings have setters. getStatus picks among those strings by channel, and getCodeId
 * returns the one slot id that both the banner and the interstitial requests use.
 */
package yuedu.lkeasd.book.ad;

/**
 * Ad state of this run, written from the remote config by LauncherActivity. The per-store values
 * start at "1", which makes the first launch ask for the package-keyed config.
 */
public class AdSettings {
    public static final String umengAppKey = "5f504d52614d6d2592d86a39";
    private static String splashCodeId = "887412586";

    /**
     * When true, loadBanner returns at once and requestPendingAction never shows an interstitial.
     */
    public static boolean adClosed;
    public static int vacation;
    /**
     * Action counts before the first interstitial and between later ones. AdFragment uses
     * meizuValue while loadCount is zero.
     */
    public static int meizuValue = 10;
    public static int baiduValue = 8;
    /**
     * Actions since the last interstitial, and interstitials shown since the launch.
     */
    public static int launchCount;
    public static int loadCount;
    /**
     * This build's channel, R.string.channel.
     */
    public static String channel;

    private static String appName;
    private static String huawei = "1";
    private static String vivo = "1";
    private static String xiaomi = "1";
    private static String oppo = "1";
    private static String three = "1";

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String appName) {
        AdSettings.appName = appName;
    }

    public static void setHuawei(String huawei) {
        AdSettings.huawei = huawei;
    }

    public static void setVivo(String vivo) {
        AdSettings.vivo = vivo;
    }

    public static void setXiaomi(String xiaomi) {
        AdSettings.xiaomi = xiaomi;
    }

    public static void setOppo(String oppo) {
        AdSettings.oppo = oppo;
    }

    public static void setThree(String three) {
        AdSettings.three = three;
    }

    /**
     * The per-store value saved for this build's channel; any other channel reads "three".
     */
    public static String getStatus() {
        // Putting the literal first means a null channel, as before any BaseActivity has run
        // onCreate, falls through to three instead of throwing.
        if ("huawei".equals(channel)) {
            return huawei;
        } else if ("vivo".equals(channel)) {
            return vivo;
        } else if ("xiaomi".equals(channel)) {
            return xiaomi;
        } else if ("oppo".equals(channel)) {
            return oppo;
        }
        return three;
    }

    /**
     * The splash slot id.
     */
    public static String getCodeId() {
        return splashCodeId;
    }
}
