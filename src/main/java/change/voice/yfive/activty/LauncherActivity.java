/*
 * Startup splash screen that fetches ad settings from the server, copies them into the static
 * fields of AdConfig and AdActivity, and then either shows a full-screen splash ad or goes
 * straight to MainActivity. init picks the request: initAdConfig when an app id other than "1" and
 * a splash code id are already set, otherwise queryAdMethod, which also fills in those ids. Both
 * requests retry on error through the shared loadCount counter, and both end in showMain. showMain
 * waits 500 ms, then starts the ad SDK and loadSplashAd if ads are enabled. Ad errors, timeouts,
 * skips and the end of the countdown all lead to goToMainActivity.
 */
package change.voice.yfive.activty;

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

import change.voice.yfive.MainActivity;
import change.voice.yfive.R;
import change.voice.yfive.ad.AdActivity;
import change.voice.yfive.ad.AdConfig;
import change.voice.yfive.ad.TTAdManagerHolder;
import change.voice.yfive.ad.UIUtils;
import change.voice.yfive.base.BaseActivity;
import change.voice.yfive.entity.AdConfigModel;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {
    /**
     * Holder that receives the SDK's splash view; it is assigned by LauncherActivity_ViewBinding
     * and set back to null on unbind, which is why later code checks it for null.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Timeout in milliseconds passed to loadSplashAd; when it runs out the SDK calls onTimeout,
     * which opens MainActivity.
     */
    private static final int AD_TIME_OUT = 3000;


    /**
     * Created anew on each loadSplashAd call from the SDK manager held by TTAdManagerHolder.
     */
    private TTAdNative mTTAdNative;

    /**
     * Retry counter shared by queryAdMethod and initAdConfig; it starts at 1 and is raised before
     * each retry, so the first failure makes it 2 and retries, the second makes it 3 and retries,
     * and the third sees 3 > 2 and falls through to showMain, giving at most three requests.
     */
    private int loadCount = 1;

    //为true时开屏广告高度缩小为屏幕的4/5
    private boolean mIsHalfSize = false;


    /**
     * The no-title feature and the fullscreen flag are set before super.onCreate because Android
     * requires requestWindowFeature to run before any content view is added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }


    /**
     * When the launcher intent only brings an existing task to the front, this new instance
     * finishes at once, so the config request and splash ad are not started a second time.
     */
    @Override
    protected void init() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        //初始化广告
        AdActivity.lastWatchVideo = 0;
        AdActivity.onlyOneVideo = true;
        // An app id already known (and not "1") plus a splash code id means only the per-app
        // config is fetched; otherwise the fixed-key query runs, which also sets those ids.
        if (!"1".equals(AdConfig.getAdAppId())
                && !TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            initAdConfig();
        } else {
            queryAdMethod();
        }
    }

    /**
     * Starts Umeng analytics with the channel from the string resources; only showMain calls it,
     * and only when ads are enabled.
     */
    private void initUmeng() {
        //友盟统计
        UMConfigure.init(this, AdConfig.UmengId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Passing zero for both animations after super.finish removes the exit transition, so the
     * splash disappears without an animation.
     */
    @Override
    public void finish() {
        super.finish();
        // 禁止Activity跳转动画
        overridePendingTransition(0, 0);
    }

    /**
     * Final step of both config requests. An empty splash code id forces adDisable, then after 500
     * ms on this thread's looper it either loads the splash ad or opens MainActivity. If the SDK
     * is already initialised the ad loads at once; otherwise TTAdManagerHolder.init runs first,
     * and a failed init also sets adDisable before moving on to MainActivity.
     */
    private void showMain() {
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) { //获取广告代码位为空 关闭广告
            AdConfig.adDisable = true;
        }
        new Handler().postDelayed(() -> {
            if (!AdConfig.adDisable) {
                initUmeng();
                Log.i("广告TAG", "开始初始化");
                //步骤1:初始化sdk
                if (TTAdSdk.isInitSuccess()) {
                    Log.i("广告TAG", "初始化成功1");
                    loadSplashAd();
                } else {
                    TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            Log.i("广告TAG", "初始化成功");
                            loadSplashAd();
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Log.i("广告TAG", "初始化失败");
                            AdConfig.adDisable = true;
                            goToMainActivity();
                        }
                    });
                }
            } else {
                goToMainActivity();
            }
        }, 500);
    }

    /**
     * Requests the config with the fixed key and, on code 200 with a map, copies the app id and
     * the splash, video, dialog, banner and 600x150 banner code ids from the keys shown. adDisable
     * then depends on closeAd: when it is -1, ads are off if this channel's map value equals "1.1"
     * ignoring case; otherwise the huawei and vivo channels follow closeAd == 1 and other channels
     * use the "1.1" rule. Without a map, or with any other code, only closeAd == 1 decides. Every
     * onNext ends in showMain.
     */
    private void queryAdMethod() {
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", "change.voice.yfive")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> stringMap = adConfigModel.getObj();
                            if (stringMap != null) {
                                AdConfig.setAdAppId(stringMap.get("appName"));
                                AdConfig.setSplashCodeId(stringMap.get("huawei"));
                                AdConfig.setVideoCodeId(stringMap.get("vivo"));
                                AdConfig.setDialogCodeId(stringMap.get("xiaomi"));
                                AdConfig.setBannerCodeId(stringMap.get("oppo"));
                                AdConfig.setBannerCodeId_600x150(stringMap.get("three"));
                                String channel = getString(R.string.channel);
                                if (adConfigModel.getCloseAd() == -1) {
                                    AdConfig.adDisable = "1.1".equalsIgnoreCase(stringMap.get(getString(R.string.channel)));
                                } else {
                                    if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                        AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                                    } else {
                                        AdConfig.adDisable = "1.1".equalsIgnoreCase(stringMap.get(getString(R.string.channel)));
                                    }
                                }
                                // Vacation starts from the model, a "status" of "0" replaces it
                                // with VACATION_WORKING, and a "meizu" value of "1" or "2" is
                                // applied last, so it overrides both.
                                AdConfig.vacation = adConfigModel.getVacation();
                                if ("0".equals(stringMap.get("status"))) {
                                    AdConfig.vacation = AdConfig.VACATION_WORKING;
                                }
                                String vacation = stringMap.get("meizu");
                                if ("1".equals(vacation)) {
                                    AdConfig.vacation = AdConfig.VACATION_OFF_WORK;
                                } else if ("2".equals(vacation)) {
                                    AdConfig.vacation = AdConfig.VACATION_HOLIDAY;
                                }
                                // The value is in minutes and is stored in milliseconds, for
                                // example "5" gives 5 * 60 * 1000 = 300000. A non-numeric value is
                                // logged and the previous delay stays.
                                String watchVideoDelay = stringMap.get("baidu");
                                if (!TextUtils.isEmpty(watchVideoDelay)) {
                                    try {
                                        int delay = Integer.parseInt(watchVideoDelay);
                                        AdActivity.WatchVideoDelay = delay * 60 * 1000;
                                    } catch (NumberFormatException exception) {
                                        exception.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    // Network or parse failure: the call repeats itself until loadCount passes 2,
                    // then continues without new settings.
                    @Override
                    public void onError(Throwable e) {
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            queryAdMethod();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as queryAdMethod but keyed by the stored app id, and it does not overwrite the
     * code ids. It adds one rule first: a "status" of "0" together with this channel's value "1.1"
     * turns ads off regardless of closeAd.
     */
    private void initAdConfig() {
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> stringMap = adConfigModel.getObj();
                            if (stringMap != null) {
                                String status = stringMap.get("status");
                                // Both conditions must hold; "status" alone does not disable ads
                                // here, although further down it still resets vacation to
                                // VACATION_WORKING.
                                if ("0".equals(status) && "1.1".equalsIgnoreCase(stringMap.get(getString(R.string.channel)))) {
                                    AdConfig.adDisable = true;
                                } else {
                                    String channel = getString(R.string.channel);
                                    if (adConfigModel.getCloseAd() == -1) {
                                        AdConfig.adDisable = "1.1".equalsIgnoreCase(stringMap.get(getString(R.string.channel)));
                                    } else {
                                        if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                                        } else {
                                            AdConfig.adDisable = "1.1".equalsIgnoreCase(stringMap.get(getString(R.string.channel)));
                                        }
                                    }
                                }
                                AdConfig.vacation = adConfigModel.getVacation();
                                if ("0".equals(status)) {
                                    AdConfig.vacation = AdConfig.VACATION_WORKING;
                                }
                                String vacation = stringMap.get("meizu");
                                if ("1".equals(vacation)) {
                                    AdConfig.vacation = AdConfig.VACATION_OFF_WORK;
                                } else if ("2".equals(vacation)) {
                                    AdConfig.vacation = AdConfig.VACATION_HOLIDAY;
                                }
                                String watchVideoDelay = stringMap.get("baidu");
                                if (!TextUtils.isEmpty(watchVideoDelay)) {
                                    try {
                                        int delay = Integer.parseInt(watchVideoDelay);
                                        AdActivity.WatchVideoDelay = delay * 60 * 1000;
                                    } catch (NumberFormatException exception) {
                                        exception.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            initAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载开屏广告
     */
    final void loadSplashAd() {

        // The screen width and height are read in both dp and px, because the express view size
        // below takes dp and the image size takes px.
        float widthDp = UIUtils.getScreenWidthDp(this);
        int widthPx = UIUtils.getScreenWidthInPx(this);

        int heightPx = UIUtils.getScreenHeight(this);
        float heightDp = UIUtils.px2dip(this, heightPx);

        // Half-size mode keeps 4/5 of the height, for example a 2000 px screen gives 1600 px, with
        // the dp value scaled the same way.
        if (mIsHalfSize) {
            heightDp = heightDp * 4 / 5;
            heightPx = (int) (heightPx * 4 / 5.0F);
        }

        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // The slot carries the splash code id from the config fetched earlier, so loadSplashAd has
        // to run after one of the config requests has completed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId()) //广告位id
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .setImageAcceptedSize(widthPx, heightPx)
                .build();
        //步骤3:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // A failed load logs the message and skips the ad.
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            // A null ad returns early without attaching anything or navigating. Otherwise the view
            // is shown only if the activity is not finishing and the container is still bound; if
            // not, the app moves on to MainActivity.
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                if (view != null && !LauncherActivity.this.isFinishing() && mSplashContainer != null) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // With ads flagged as disabled, the container and the ad view are made
                    // non-clickable and disabled, so the ad is displayed but cannot be interacted
                    // with.
                    if (AdConfig.adDisable) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMainActivity();
                }

                //设置SplashView的交互监听器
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
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMainActivity();
                    }
                });

                //如果是下载类型的广告，设置下载监听
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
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
        }, AD_TIME_OUT);

    }

    /**
     * mContext comes from BaseActivity; finishing right after the start removes the splash from
     * the back stack.
     */
    final void goToMainActivity() {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    /**
     * The ad view is detached from the container before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
