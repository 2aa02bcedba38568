/*
 * Fragment counterpart of AdActivity: it applies the same AdConfig rules but gives AdManager its
 * host activity. It shares AdActivity's static curVideoClass, lastWatchVideo and WatchVideoDelay,
 * so throttling and close matching are common to activities and fragments. It is registered on
 * EventBus from onCreate to onDestroy. When an ADCloseEvent names this fragment's class,
 * fragmentAdClose runs. Unlike AdActivity, its dialog flag is private to this class.
 */
package change.voice.yfive.ad;

import android.os.Bundle;

import change.voice.yfive.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {
    private boolean isShowDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void showVideoAd() {
        if (AdConfig.adDisable) {
            fragmentAdClose();
            return;
        }
        // Stores the fragment's class name, so an activity's adClose will not match this request.
        AdActivity.curVideoClass = this.getClass().getName();
        if (AdConfig.vacation == AdConfig.VACATION_WORKING) {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            AdManager.getInstance().setActivity(requireActivity()).showVideoAdOnce();
        } else if (AdConfig.vacation == AdConfig.VACATION_OFF_WORK) {
            // Uses the shared timestamp, so a video watched from any screen starts the same 120000
            // ms wait.
            if (System.currentTimeMillis() - AdActivity.lastWatchVideo < AdActivity.WatchVideoDelay) {
                fragmentAdClose();
            } else {
                AdManager.getInstance().setActivity(requireActivity()).showVideoAdInterval();
            }
        } else {
            AdManager.getInstance().setActivity(requireActivity()).showVideoAdEveryTime();
        }
    }

    private void loadDialogAd() {
        if (AdConfig.adDisable) {
            return;
        }
        isShowDialog = true;
        AdManager.getInstance().setActivity(getActivity()).loadDialogAdNew();
    }

    protected void loadVacationDialog() {
        // Same rule as AdActivity: the dialog loads only outside working and off-work modes.
        if (!AdConfig.adDisable && AdConfig.vacation != AdConfig.VACATION_WORKING && AdConfig.vacation != AdConfig.VACATION_OFF_WORK) {
            isShowDialog = true;
            AdManager.getInstance().setActivity(getActivity()).loadDialogAdNew();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent adCloseEvent) {
        // Clearing the shared field makes this the only handler for this close event.
        if (this.getClass().getName().equals(AdActivity.curVideoClass)) {
            AdActivity.curVideoClass = null;
            fragmentAdClose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent adDialogCloseEvent) {
        if (isShowDialog) {
            isShowDialog = false;
        }
    }

    /**
     * Empty hook that subclasses override to resume after a video ad closes or is skipped.
     */
    protected void fragmentAdClose() {

    }
}
