package change.voice.yfive;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import change.voice.yfive.activty.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void start() {
        Robolectric.buildActivity(StartActivity.class).setup();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        System.out.println("DIALOG " + d);
    }
}
