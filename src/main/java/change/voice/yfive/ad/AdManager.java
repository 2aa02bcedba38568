/*
 * Keeps one process-wide ad helper that loads ads through the SDK for the activity setActivity
 * stored last, and reports their end on the EventBus. Video requests go through showVideo, which
 * uses a preloaded video from videoAd when one is kept and otherwise loads and shows at once. A
 * show request that cannot show (load error, no screen, or a finishing screen) still posts
 * ADCloseEvent so the waiting screen can go on. Dialog and banner ads are rendered first and only
 * attached in onRenderSuccess.
 */
package change.voice.yfive.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Loads and shows the ads of the screen last given to setActivity. A video always ends in an
 * ADCloseEvent (closed, skipped, or none to show) and a dialog ad in an ADDialogCloseEvent.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    /**
     * Must be set before any load, because the ad native, the show target and the banner width are
     * all taken from it.
     */
    private Activity activity;
    /**
     * A preloaded video waiting for the next show; showVideo clears it before use, so the same ad
     * object is not shown twice.
     */
    private TTFullScreenVideoAd videoAd;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Loads a full-screen video; with show false it is only kept for the next show.
     */
    public void loadFullVideoAd(boolean show) {
        loadFullVideoAd(show, false);
    }

    /** Shows a video only for the first request of this launch; later requests go on at once. */
    public void showVideoAdOnce() {
        // The flag is static on AdActivity, so it is spent for the whole process: the first call
        // shows a video, and every later call only posts the close event so the caller goes on.
        if (AdActivity.onlyOneVideo) {
            AdActivity.onlyOneVideo = false;
            showVideo(false);
        } else {
            EventBus.getDefault().post(new ADCloseEvent());
        }
    }

    /** Shows a video and starts the cooldown when it closes. */
    public void showVideoAdInterval() {
        showVideo(true);
    }

    public void showVideoAdEveryTime() {
        showVideo(false);
    }

    /**
     * interval is carried through the load and the show to onAdClose, where it decides whether the
     * cooldown time is stamped.
     */
    private void showVideo(boolean interval) {
        if (videoAd != null) {
            TTFullScreenVideoAd ad = videoAd;
            videoAd = null;
            show(ad, interval);
        } else {
            loadFullVideoAd(true, interval);
        }
    }

    /**
     * A new ad native is made from the current activity for each load. With show true, a load
     * error still posts ADCloseEvent so the caller is released; with show false, an error is
     * silent and videoAd is left as it was.
     */
    private void loadFullVideoAd(boolean show, boolean interval) {
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getVideoCodeId()).build();
        TTAdManagerHolder.get().createAdNative(activity).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (show) {
                    EventBus.getDefault().post(new ADCloseEvent());
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (show) {
                    show(ad, interval);
                } else {
                    videoAd = ad;
                }
            }
        });
    }

    private void show(TTFullScreenVideoAd ad, boolean interval) {
        // Checked at show time rather than load time, because the load is asynchronous and the
        // screen may have closed in the meantime.
        if (activity == null || activity.isFinishing()) {
            EventBus.getDefault().post(new ADCloseEvent());
            return;
        }
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onAdClose() {
                // Only the interval path stamps the close time, so once and every-time videos do
                // not start the cooldown.
                if (interval) {
                    AdActivity.lastWatchVideo = System.currentTimeMillis();
                }
                EventBus.getDefault().post(new ADCloseEvent());
            }
        });
        ad.showFullScreenVideoAd(activity);
    }

    /** Loads a dialog ad and shows it over the current screen. */
    public void loadDialogAdNew() {
        // Captured now so the callbacks show on the screen that asked, even if setActivity is
        // called again before the ad renders.
        Activity target = activity;
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getDialogCodeId())
                .setExpressViewAcceptedSize(300, 300).build();
        TTAdManagerHolder.get().createAdNative(target).loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                EventBus.getDefault().post(new ADDialogCloseEvent());
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new ExpressListener() {
                    @Override
                    public void onAdDismiss() {
                        EventBus.getDefault().post(new ADDialogCloseEvent());
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        EventBus.getDefault().post(new ADDialogCloseEvent());
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // A render that finishes after the screen began closing posts the close
                        // event instead of showing, so the caller is not left waiting.
                        if (target.isFinishing()) {
                            EventBus.getDefault().post(new ADDialogCloseEvent());
                        } else {
                            ad.showInteractionExpressAd(target);
                        }
                    }
                });
                ad.render();
            }
        });
    }

    public void showBannerBottom(ViewGroup layout) {
        loadBanner(layout, AdConfig.getBannerCodeId(), 60);
    }

    public void showBannerMiddle(ViewGroup layout) {
        loadBanner(layout, AdConfig.getBannerCodeId_600x150(), 150);
    }

    /**
     * The slot is the screen width in dp by the given height in dp: 60 at the bottom, 150 in the
     * middle. A failed load or render leaves the layout as it was.
     */
    private void loadBanner(ViewGroup layout, String codeId, float heightDp) {
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(activity), heightDp).build();
        TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new ExpressListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Cleared first so that loading into the same layout again replaces the
                        // old banner instead of adding a second one.
                        layout.removeAllViews();
                        layout.addView(view);
                    }
                });
                ad.render();
            }
        });
    }

    /** An express ad's callbacks that only matter where they are overridden. */
    private abstract static class ExpressListener implements TTNativeExpressAd.AdInteractionListener {
        @Override
        public void onAdClicked(View view, int type) {
        }

        @Override
        public void onAdShow(View view, int type) {
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
        }

        @Override
        public void onAdDismiss() {
        }
    }
}
