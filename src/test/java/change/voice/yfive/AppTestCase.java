/*
 * Base for the Robolectric tests. Each test begins with ads disabled, the working vacation mode
 * and fresh video counters, and each screen it starts is built through a controller that is torn
 * down afterwards. Robolectric only records the intents that taps start; follow reads the next one
 * and builds that class with the same intent, so a test walks the app one screen at a time. The
 * looper helpers advance the paused main thread, which is how posted work and delayed ad callbacks
 * run.
 */
package change.voice.yfive;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import change.voice.yfive.ad.AdActivity;
import change.voice.yfive.ad.AdConfig;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Starts screens as the app does, follows the intents they start, and resets the ad settings
 * that live in statics between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Every controller started in the current test, kept for teardown in destroyScreens.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void resetAdSettings() {
        // The ad settings are statics, so without this reset one test's mode or spent video flag
        // would carry into the next.
        AdConfig.adDisable = true;
        AdConfig.vacation = AdConfig.VACATION_WORKING;
        AdConfig.setAdAppId("1");
        AdConfig.setSplashCodeId("");
        AdActivity.onlyOneVideo = true;
        AdActivity.lastWatchVideo = 0;
        // Two minutes in milliseconds: 2 × 60 × 1000 = 120000.
        AdActivity.WatchVideoDelay = 2 * 60 * 1000;
        AdActivity.curVideoClass = null;
    }

    /** Turns ads on with code ids for every kind of ad. */
    protected static void adsOn(int vacation) {
        AdConfig.adDisable = false;
        AdConfig.vacation = vacation;
        AdConfig.setVideoCodeId("video");
        AdConfig.setDialogCodeId("dialog");
        AdConfig.setBannerCodeId("banner");
        AdConfig.setBannerCodeId_600x150("banner600");
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : controllers) {
            // Screens already destroyed during the test are skipped.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown
        // before it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        System.out.println("screen: " + type.getSimpleName());
        // Runs the work posted on the main looper during startup before the test sees the screen.
        idle();
        return controller.get();
    }

    /** Opens the screen that the given context started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected Activity follow(Context from) {
        // getNextStartedActivity takes the intent off the queue, so a second follow opens the next
        // one; startedScreen only peeks and leaves it queued.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        try {
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String startedScreen(Context from) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // Keeps only the text after the last dot: .activty.VoiceChangeActivity gives
        // VoiceChangeActivity.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Lets the clock and the background threads run until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // A twenty-second real-time limit, so a condition that never holds fails the test instead
        // of hanging it.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.nanoTime() < deadline);
            // Each round advances the looper clock 100 ms and sleeps 10 ms of real time so
            // background threads can progress.
            idleFor(100);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks as a user does, letting the click's debounce and posted work run. */
    protected static void click(View view) {
        // performClick returns false when the view has no click listener, and that fails the test.
        assertTrue(view.performClick());
        idle();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof QMUIQQFaceView && text.contentEquals(((QMUIQQFaceView) view).getText())) {
            return true;
        }
        // Searches child groups depth first and returns on the first match.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static int resourceOf(Drawable drawable) {
        // Gives the resource id the drawable was created from, so tests compare images by id.
        return shadowOf(drawable).getCreatedFromResId();
    }
}
