/*
 * Taps MainActivity's buttons with ads on in each vacation mode and checks whether a video, shown
 * as a dialog here, stands in front of the next screen. tapShowsVideo treats a tap that starts no
 * screen at once as a video. It then lets the video's play time pass, requires the voice-changer
 * screen to be started, and opens it. The fragment tests use a small AdFragment subclass that
 * counts its close callbacks.
 */
package change.voice.yfive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import change.voice.yfive.activty.DuoLaActivity;
import change.voice.yfive.activty.SettingActivity;
import change.voice.yfive.ad.AdActivity;
import change.voice.yfive.ad.AdConfig;
import change.voice.yfive.ad.AdFragment;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The video gate before every home action, per vacation mode, the dialog ad of the
 * holiday mode, the banners, and the same gate in a fragment.
 */
public class AdGateTest extends AppTestCase {

    /**
     * Only a dialog that is still showing counts, since the latest one may already be dismissed.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps the voice-changer button and says whether a video stood in front of the action. */
    private boolean tapShowsVideo(MainActivity main) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(main.findViewById(R.id.ivbiansheng));
        idle();
        // If the screen starts right away, no video was in front; a pending video holds back the
        // start until it closes.
        boolean video = startedScreen(main) == null;
        if (video) {
            // A new dialog must have appeared for the video, so an older dialog still showing does
            // not pass.
            assertNotSame(before, shownDialog());
            idleFor(TTFullScreenVideoAd.PLAY_MILLIS);
            assertNull(shownDialog());
        }
        assertEquals("VoiceChangeActivity", startedScreen(main));
        follow(main);
        return video;
    }

    @Test
    public void workingModeShowsOneVideoPerLaunch() {
        adsOn(AdConfig.VACATION_WORKING);
        MainActivity main = start(MainActivity.class);
        assertTrue(tapShowsVideo(main));
        // The first video spends the per-launch flag, so the second tap goes straight through.
        assertFalse(AdActivity.onlyOneVideo);
        assertFalse(tapShowsVideo(main));
    }

    @Test
    public void offWorkModeWaitsOutTheCooldownBetweenVideos() {
        adsOn(AdConfig.VACATION_OFF_WORK);
        // Moves the last video just past the cooldown, so the first tap is due a video.
        AdActivity.lastWatchVideo = System.currentTimeMillis() - AdActivity.WatchVideoDelay - 1;
        MainActivity main = start(MainActivity.class);
        assertTrue(tapShowsVideo(main));
        assertNotEquals(0, AdActivity.lastWatchVideo);
        assertFalse(tapShowsVideo(main));
        // Moving the stamp back one more cooldown makes the next tap due again without waiting in
        // real time.
        AdActivity.lastWatchVideo -= AdActivity.WatchVideoDelay;
        assertTrue(tapShowsVideo(main));
    }

    @Test
    public void holidayModeShowsAVideoEveryTimeAndADialogAdOnSecondPages() {
        adsOn(AdConfig.VACATION_HOLIDAY);
        MainActivity main = start(MainActivity.class);
        // Home is a second page too: its dialog ad shows first, and closes by itself.
        assertTrue(shownDialog() != null);
        idleFor(TTNativeExpressAd.DIALOG_MILLIS);
        assertTrue(tapShowsVideo(main));
        assertTrue(tapShowsVideo(main));

        SettingActivity settings = start(SettingActivity.class);
        Dialog dialogAd = shownDialog();
        assertTrue(dialogAd != null);
        // Clicking the dialog ad's first content child must dismiss it while the settings screen
        // stays open.
        click(((ViewGroup) dialogAd.findViewById(android.R.id.content)).getChildAt(0));
        assertNull(shownDialog());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void aVideoThatCannotLoadStillLetsTheActionRun() {
        adsOn(AdConfig.VACATION_HOLIDAY);
        MainActivity main = start(MainActivity.class);
        idleFor(TTNativeExpressAd.DIALOG_MILLIS);
        assertTrue(tapShowsVideo(main));
        // An empty video code id makes the next load fail, yet the tap must still open the avatar
        // screen.
        AdConfig.setVideoCodeId("");
        click(main.findViewById(R.id.ivtouxiang));
        assertEquals("TouXiangActivity", startedScreen(main));
    }

    @Test
    public void bannersFillBothBannerViews() {
        adsOn(AdConfig.VACATION_WORKING);
        MainActivity main = start(MainActivity.class);
        // Each banner frame holds exactly one child, so each banner was added once and not
        // stacked.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bannerView2)).getChildCount());
    }

    public static class GatedFragment extends AdFragment {
        int closes;

        @Override
        protected int getLayoutId() {
            return R.layout.home1_cell;
        }

        @Override
        protected void init() {
        }

        @Override
        protected void fragmentAdClose() {
            closes++;
        }

        void tap() {
            showVideoAd();
        }
    }

    @Test
    public void aFragmentGoesThroughTheSameGate() {
        adsOn(AdConfig.VACATION_HOLIDAY);
        DuoLaActivity host = start(DuoLaActivity.class);
        GatedFragment fragment = new GatedFragment();
        // commitNow attaches the fragment at once, so tap can run without idling first.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.tap();
        idle();
        // No close yet: the video stays up until its dialog content is clicked.
        assertEquals(0, fragment.closes);
        View video = shownDialog().findViewById(android.R.id.content);
        click(((ViewGroup) video).getChildAt(0));
        assertEquals(1, fragment.closes);

        // With ads disabled, the gate closes at once without idling and leaves no current video
        // class.
        AdConfig.adDisable = true;
        fragment.tap();
        assertEquals(2, fragment.closes);
        assertSame(null, AdActivity.curVideoClass);
    }

    @Test
    public void aFragmentsSecondSpinnerLeavesNoneBehind() {
        DuoLaActivity host = start(DuoLaActivity.class);
        GatedFragment fragment = new GatedFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // A second showLoading must replace the first spinner rather than stack on it, so after
        // one hideLoading neither is showing.
        fragment.showLoading("加载中...");
        Dialog first = ShadowDialog.getLatestDialog();
        fragment.showLoading("加载中...");
        fragment.hideLoading();
        assertFalse(first.isShowing());
        assertNull(shownDialog());
    }
}
