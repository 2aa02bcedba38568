/*
 * Opens XianShiActivity from MainActivity for the first pack of DataModel.getDongmandata and
 * drives its play button against ShadowMediaPlayer. Each test sets how the pack's url behaves
 * before the page starts, then waits for the loading dialog to close before tapping.
 */
package change.voice.yfive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import change.voice.yfive.activty.XianShiActivity;
import change.voice.yfive.entity.DataModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

/**
 * A voice pack's page shows its title and cover and plays its audio, looping.
 */
public class VoicePackTest extends AppTestCase {

    @Test
    public void showsThePackAndPlaysAndPausesItsAudio() {
        DataModel pack = DataModel.getDongmandata().get(0);
        // Registers a 60000 ms duration for the pack's url so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(pack.url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        // The create listener captures the player the page builds, so its playing and looping
        // state can be read directly.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);

        MainActivity main = start(MainActivity.class);
        XianShiActivity.showDetail(main, pack);
        XianShiActivity page = (XianShiActivity) follow(main);
        assertEquals(pack.title, ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertTrue(((ImageView) page.findViewById(R.id.img)).getDrawable() != null);
        // Captured right after the page starts, while the loading dialog is still the latest one.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the audio to load", () -> !loading.isShowing());

        ImageView play = page.findViewById(R.id.imbofang);
        click(play);
        assertTrue(player[0].isPlaying());
        assertTrue(player[0].isLooping());
        assertEquals(R.mipmap.bofangbg1, resourceOf(play.getBackground()));
        // A second tap pauses playback and switches the background back to bofangbg2.
        click(play);
        assertFalse(player[0].isPlaying());
        assertEquals(R.mipmap.bofangbg2, resourceOf(play.getBackground()));
    }

    @Test
    public void aPackWhoseAudioFailsToLoadSaysSoAndIgnoresTaps() {
        DataModel pack = DataModel.getDongmandata().get(0);
        // Setting this url as a data source throws the IOException, so loading fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(pack.url), new IOException("unreachable"));
        MainActivity main = start(MainActivity.class);
        XianShiActivity.showDetail(main, pack);
        XianShiActivity page = (XianShiActivity) follow(main);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the audio to fail", () -> !loading.isShowing());
        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加载失败"));
        ImageView play = page.findViewById(R.id.imbofang);
        // After the failure a tap leaves the button at bofangbg2, so playback does not start.
        click(play);
        assertEquals(R.mipmap.bofangbg2, resourceOf(play.getBackground()));
    }
}
