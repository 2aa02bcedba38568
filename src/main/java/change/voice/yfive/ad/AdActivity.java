/*
 * Base activity that sends ad requests to AdManager according to the static settings in AdConfig
 * and turns ad-close events into a per-screen callback. It stays registered with the default
 * EventBus from onCreate to onDestroy, so both handlers receive events on the main thread.
 * showVideoAd records the requesting class in the shared curVideoClass. When an ADCloseEvent
 * arrives, a matching instance clears that field and runs adCloseCallBack. When ads are disabled
 * or throttled, the callback runs at once, so subclasses carry on as if an ad had closed.
 */
package change.voice.yfive.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import change.voice.yfive.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {
    /**
     * Epoch milliseconds of the last watched video; the off-work check compares against it, and at
     * 0 the gap is huge so the ad is shown.
     */
    public static long lastWatchVideo = 0;
    /**
     * 2 * 60 * 1000 = 120000 ms, the minimum gap between videos in off-work mode.
     */
    public static long WatchVideoDelay = 2 * 60 * 1000;
    protected boolean isShowDialog = false;
    public static boolean onlyOneVideo = true;
    public static String curVideoClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void showVideoAd() {
        if (AdConfig.adDisable) {
            adCloseCallBack();
            return;
        }
        // Set before calling the manager so adClose can match the event; AdFragment writes the
        // same static field, so the latest requester wins.
        curVideoClass = this.getClass().getName();
        if (AdConfig.vacation == AdConfig.VACATION_WORKING) {
            AdManager.getInstance().setActivity(this).showVideoAdOnce();
        } else if (AdConfig.vacation == AdConfig.VACATION_OFF_WORK) {
            // Example: last video 60000 ms ago gives 60000 < 120000, so no ad and the callback
            // runs immediately.
            if (System.currentTimeMillis() - lastWatchVideo < WatchVideoDelay) {
                adCloseCallBack();
            } else {
                AdManager.getInstance().setActivity(this).showVideoAdInterval();
            }
        } else {
            // Reached for VACATION_HOLIDAY and for any other vacation value.
            AdManager.getInstance().setActivity(this).showVideoAdEveryTime();
        }
    }

    private void loadDialogAd() {
        if (AdConfig.adDisable) {
            return;
        }
        isShowDialog = true;
        AdManager.getInstance().setActivity(this).loadDialogAdNew();
    }

    protected void loadVacationDialog() {
        // A dialog ad loads only when vacation is neither working nor off-work, such as holiday.
        if (!AdConfig.adDisable && AdConfig.vacation != AdConfig.VACATION_WORKING && AdConfig.vacation != AdConfig.VACATION_OFF_WORK) {
            isShowDialog = true;
            AdManager.getInstance().setActivity(this).loadDialogAdNew();
        }
    }

    private void showBannerAd(ViewGroup layout) {
        if (AdConfig.adDisable) {
            return;
        }
        AdManager.getInstance().setActivity(this).showBannerBottom(layout);
    }

    private void showMidBannerAd(ViewGroup layout) {
        if (AdConfig.adDisable) {
            return;
        }
        AdManager.getInstance().setActivity(this).showBannerMiddle(layout);
    }

    /**
     * The vacation dialog is requested first, then one bottom banner in each layout.
     */
    protected void showSecondPageAd_TwoBanner(ViewGroup layout1, ViewGroup layout2) {
        loadVacationDialog();
        showBannerAd(layout1);
        showBannerAd(layout2);
    }

    protected void showSecondPage_SmallBanner(ViewGroup layout) {
        loadVacationDialog();
        showBannerAd(layout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent adCloseEvent) {
        // The first matching subscriber nulls curVideoClass, so a second live instance of the same
        // class does not also run the callback.
        if (this.getClass().getName().equals(curVideoClass)) {
            curVideoClass = null;
            adCloseCallBack();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent adDialogCloseEvent) {
        if (isShowDialog) {
            isShowDialog = false;
        }
    }

    /**
     * Empty hook that subclasses override to continue after a video ad closes or is skipped.
     */
    protected void adCloseCallBack() {

    }
}
