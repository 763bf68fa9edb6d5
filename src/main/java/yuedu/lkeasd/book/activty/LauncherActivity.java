/*
 * Runs the launch sequence. initData picks one of two form POSTs to the same config endpoint, and
 * the reply fills the static ad flags and numbers on AdSettings. proceedToNext then waits one
 * second and calls initAdSdk, which either opens MainActivity at once or starts analytics and the
 * ad SDK and shows a splash ad in the splash container. The ad error, timeout, skip, countdown end
 * and SDK init failure paths all go through startMainActivity. The config must be applied before
 * initAdSdk reads adClosed and before loadSplashAd reads vacation, which is why both come only
 * after a reply or after retries run out.
 */
package yuedu.lkeasd.book.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

import yuedu.lkeasd.book.MainActivity;
import yuedu.lkeasd.book.R;
import yuedu.lkeasd.book.ad.AdSdkManager;
import yuedu.lkeasd.book.ad.AdSettings;
import yuedu.lkeasd.book.base.BaseActivity;
import yuedu.lkeasd.book.entity.AdConfigModel;
import yuedu.lkeasd.book.entity.ApiConfig;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Created from the ad manager each time loadSplashAd runs and used for that one splash
     * request.
     */
    private TTAdNative splashAdNative;
    /**
     * Shared by requestConfig and requestAppConfig. Starting at 1, an error resends while the
     * count is 1 or 2 and moves on once it passes 2, so at most three requests are made: 1 to 2, 2
     * to 3, then 3 > 2 proceeds.
     */
    private int retryCount = 1;

    /**
     * Finishing here keeps the splash off the back stack, so leaving MainActivity does not return
     * to it.
     */
    private void startMainActivity() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * Sends AdSettings.getStatus() as the "key" form field and applies the reply to AdSettings.
     * RxLife.toMain delivers the callbacks on the main thread and binds the subscription to this
     * activity's lifecycle.
     */
    private void requestConfig() {
        RxHttp.postForm(ApiConfig.queryConfigByKey)
                .add("key", AdSettings.getStatus())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel adConfigModel) {
                // A non-success code, or a success with no obj map, only sets adClosed from
                // closeAd, where 1 means closed. vacation and the meizu and baidu values then keep
                // what they held before.
                if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> values = adConfigModel.getObj();
                    if (values != null) {
                        String status = values.get("status");
                        // The channel string resource is used as a map key. Status "0" with that
                        // entry equal to "1.1" closes ads before the huawei/vivo rule is looked
                        // at. For example, huawei with closeAd 0 and entry "1.1" ends closed under
                        // status "0" but open under status "1".
                        if ("0".equals(status) && "1.1".equalsIgnoreCase(values.get(getString(R.string.channel)))) {
                            AdSettings.adClosed = true;
                        } else {

                            String channel = getString(R.string.channel);
                            // 华为vivo动态决定
                            if (adConfigModel.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                // 华为/vivo渠道：由服务端决定，closeAd=1关闭广告
                                AdSettings.adClosed = adConfigModel.getCloseAd() == 1;
                            } else {
                                // 其余渠道或无服务端控制：渠道值为1.1时关闭广告
                                AdSettings.adClosed = "1.1".equalsIgnoreCase(values.get(getString(R.string.channel)));
                            }
                        }
                        // vacation is copied first so the switch can read it; status "0" then
                        // forces it back to 0.
                        AdSettings.vacation = adConfigModel.getVacation();
                        if("0".equals(status)){
                            AdSettings.vacation = 0;
                            AdSettings.meizuValue = 10;
                            AdSettings.baiduValue = 8;
                        }else{
                            // A vacation outside 0 to 2 matches no case, and meizuValue and
                            // baiduValue keep their earlier values.
                            switch (AdSettings.vacation){
                                case 0:
                                    AdSettings.meizuValue = 10;
                                    AdSettings.baiduValue = 8;
                                    break;
                                case 1:
                                    AdSettings.meizuValue = 3;
                                    AdSettings.baiduValue = 3;
                                    break;
                                case 2:
                                    AdSettings.meizuValue = 1;
                                    AdSettings.baiduValue = 1;
                                    break;
                            }
                        }
                        // A numeric "meizu" or "baidu" entry overrides what the status or switch
                        // chose. For example, vacation 1 with meizu "5" gives meizuValue 5 and
                        // baiduValue 3. A non-numeric entry only prints the exception and keeps
                        // the earlier value.
                        String meizu = values.get("meizu");
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AdSettings.meizuValue = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baidu = values.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdSettings.baiduValue = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {

                        AdSettings.adClosed = adConfigModel.getCloseAd() == 1;
                    }
                } else {

                    AdSettings.adClosed = adConfigModel.getCloseAd() == 1;
                }
                // Reached for a reply of any code, so an unsuccessful config still moves the
                // launch on.
                proceedToNext();
            }

            @Override
            public void onError(Throwable e) {
                // At 1 or 2 the same request is sent again. Past 2 the launch continues with
                // whatever AdSettings already holds.
                if (retryCount > 2) {
                    proceedToNext();
                } else {
                    retryCount++;
                    requestConfig();
                }
            }

            // Nothing is needed here, because onNext already called proceedToNext.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Called only from initAdSdk when ads are on, so the ad-free path never initialises analytics.
     * The channel string resource is passed as the channel, and page collection is set to
     * automatic.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdSettings.umengAppKey, this.getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdk() {
        if (!AdSettings.adClosed) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // If the SDK already reports success, the splash loads at once. Otherwise
            // AdSdkManager.initSdk runs first, and the splash loads from its success callback.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkManager.initSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // 初始化失败时关闭广告，直接进入主界面
                        AdSettings.adClosed = true;
                        startMainActivity();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }
        } else {
            // 广告关闭，直接进入主界面
            startMainActivity();
        }
    }

    /**
     * Requests one splash ad for AdSettings.getCodeId() with a 3000 ms load timeout, the last
     * argument of loadSplashAd. The download type is 1 when vacation is 0 and 0 for any other
     * vacation.
     */
    private void loadSplashAd() {
        splashAdNative = AdSdkManager.getAdManager().createAdNative(this);
        // 拉取广告代码
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getCodeId())
                .setImageAcceptedSize(1080, 1920)
                .setDownloadType(AdSettings.vacation == 0 ? 1 : 0)
                .build();
        splashAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String message) {
                Log.d("广告TAG", String.valueOf(message));
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // The ad view is shown only while the container is bound and the activity is not
                // finishing; otherwise the launch goes straight to MainActivity.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    // Clears any earlier view so only this ad's view sits in the container.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    if(AdSettings.adClosed){
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    startMainActivity();
                }
                // Skip and countdown end both leave for MainActivity; click and show are only
                // logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        startMainActivity();
                    }
                });

                // Only an ad whose getInteractionType() returns 4 gets the download listener
                // below.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {

                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }

            // Called when no ad arrives within the 3000 ms given to loadSplashAd.
            @Override
            public void onTimeout() {
                startMainActivity();
            }
        }, 3000);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    /**
     * Resets the two AdSettings counters to 0 on each fresh launch, then chooses the request.
     * requestConfig is used when the status is not "1" and a code id exists; otherwise
     * requestAppConfig is used. For example, status "1" always goes to requestAppConfig.
     */
    @Override
    protected void initData() {
        // 防止从后台切换至前台会产生重复启动
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // The return keeps the config request and ad flow from starting in an activity that is
            // already finishing.
            finish();
            return;
        }
        AdSettings.launchCount = 0;
        AdSettings.loadCount = 0;
        if (!"1".equals(AdSettings.getStatus()) && !TextUtils.isEmpty(AdSettings.getCodeId())) {
            requestConfig();
        } else {
            requestAppConfig();
        }

    }


    /**
     * Each finish call here, including the one in startMainActivity, drops the exit animation.
     * overridePendingTransition has to follow super.finish() to affect this transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only works before content is added to the window, so both window
        // calls come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaches any splash ad view from the container before the activity is destroyed.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

    /**
     * Follows the same flow as requestConfig, with three differences. It is keyed by the fixed
     * package string, it also stores appName and the per-store strings on AdSettings, and it has
     * no status "0" plus "1.1" check, so only the huawei/vivo rule and the channel entry decide
     * adClosed.
     */
    private void requestAppConfig() {
        RxHttp.postForm(ApiConfig.queryConfigByKey)
                .add("key", "yuedu.lkeasd.book")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> values = adConfigModel.getObj();
                            if (values != null) {
                                // Map.get returns null for an absent key, so these setters can
                                // receive null.
                                AdSettings.setAppName(values.get("appName"));
                                AdSettings.setHuawei(values.get("huawei"));
                                AdSettings.setVivo(values.get("vivo"));
                                AdSettings.setXiaomi(values.get("xiaomi"));
                                AdSettings.setOppo(values.get("oppo"));
                                AdSettings.setThree(values.get("three"));
                                String channel = getString(R.string.channel);
                                // 华为vivo动态决定
                                if (adConfigModel.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                    // 华为/vivo渠道：由服务端决定，closeAd=1关闭广告
                                    AdSettings.adClosed = adConfigModel.getCloseAd() == 1;
                                } else {
                                    // 其余渠道或无服务端控制：渠道值为1.1时关闭广告
                                    AdSettings.adClosed = "1.1".equalsIgnoreCase(values.get(getString(R.string.channel)));
                                }
                                AdSettings.vacation = adConfigModel.getVacation();
                                String status = values.get("status");
                                if ("0".equals(status)) {
                                    AdSettings.vacation = 0;
                                    AdSettings.meizuValue = 10;
                                    AdSettings.baiduValue = 8;
                                } else {
                                    switch (AdSettings.vacation) {
                                        case 0:
                                            AdSettings.meizuValue = 10;
                                            AdSettings.baiduValue = 8;
                                            break;
                                        case 1:
                                            // Here vacation 1 gives meizuValue 4 rather than the 3
                                            // set in requestConfig; baiduValue is 3 in both.
                                            AdSettings.meizuValue = 4;
                                            AdSettings.baiduValue = 3;
                                            break;
                                        case 2:
                                            AdSettings.meizuValue = 1;
                                            AdSettings.baiduValue = 1;
                                            break;
                                    }
                                }
                                String meizu = values.get("meizu");
                                if (!TextUtils.isEmpty(meizu)) {
                                    try {
                                        AdSettings.meizuValue = Integer.parseInt(meizu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String baidu = values.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        AdSettings.baiduValue = Integer.parseInt(baidu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {

                                AdSettings.adClosed = adConfigModel.getCloseAd() == 1;
                            }
                        } else {

                            AdSettings.adClosed = adConfigModel.getCloseAd() == 1;
                        }

                        // As in requestConfig, a reply of any code continues the launch.
                        proceedToNext();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (retryCount > 2) {
                            proceedToNext();
                        } else {
                            retryCount++;
                            requestAppConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The Handler is created on the main thread, where the config callbacks run, so initAdSdk runs
     * there one second later. This happens whether the config succeeded, failed or ran out of
     * retries.
     */
    private void proceedToNext() {
        // 广告ID为空时关闭广告
        if (TextUtils.isEmpty(AdSettings.getCodeId())) {
            AdSettings.adClosed = true;
        }
        new Handler().postDelayed(() -> initAdSdk(),1000);
    }

}
