/*
 * Exercises VoiceChangeActivity against Robolectric's audio shadows: a stub AudioRecord source
 * feeds a tone, and an AudioTrack listener counts playback writes. One button starts and stops
 * recording. The results are read back as .wav files from App.getContext().getAudioPath(), and
 * their 44-byte header and 16-bit samples are checked directly. Permissions are either granted on
 * the application up front or answered through the screen's onRequestPermissionsResult.
 */
package change.voice.yfive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import change.voice.yfive.activty.VoiceChangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Record from the microphone, play the recording with each effect, save it with the chosen
 * effect as a new .wav.
 */
public class VoiceChangeTest extends AppTestCase {
    /**
     * The screen's request must list these two in this order, as answerPermissions checks.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    private static final String NOT_RECORDED = "您还没有录音，请先录音";
    /**
     * Counts audio writes; each effect tap is judged by this count rising.
     */
    private final AtomicInteger played = new AtomicInteger();
    private final ShadowAudioTrack.OnAudioDataWrittenListener playback = (track, data, format) -> played.incrementAndGet();

    /** The microphone: a 440 Hz tone, delivered in real time. */
    @Before
    public void feedTheMicrophone() {
        // The one-element array lets the anonymous class keep a running sample index across reads,
        // so the sine continues without a jump between chunks.
        int[] phase = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                for (int i = 0; i < size; i++) {
                    // Amplitude 8000 within the 16-bit range; with 16000 as the sample rate, one
                    // 440 Hz cycle spans about 36.4 samples.
                    audioData[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * phase[0]++ / 16000));
                }
                try {
                    // At 16000 samples per second, 16 samples take one millisecond, so a
                    // 1600-sample read sleeps 100 ms and the recorded length follows wall time.
                    Thread.sleep(size / 16);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the reading thread can still see it.
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        // Added per test and removed in unplug, so each test's counter starts from its own writes.
        ShadowAudioTrack.addAudioDataListener(playback);
    }

    @After
    public void unplug() {
        ShadowAudioRecord.clearSource();
        ShadowAudioTrack.removeAudioDataListener(playback);
    }

    private static File[] recordings() {
        // listFiles returns null when the folder is missing; that case counts as no recordings.
        File[] files = new File(App.getContext().getAudioPath()).listFiles((dir, name) -> name.endsWith(".wav"));
        return files == null ? new File[0] : files;
    }

    private static short[] samples(File wav) throws IOException {
        // WAV fields are little-endian, so the buffer is set to that order before any getInt or
        // short read.
        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(bytes.array(), 0, 4));
        // The data size sits at offset 40 of the 44-byte header and must equal the bytes after it,
        // e.g. a 16044-byte file holds 16000 data bytes, 8000 samples.
        assertEquals(bytes.capacity() - 44, bytes.getInt(40));
        short[] samples = new short[(bytes.capacity() - 44) / 2];
        bytes.position(44);
        bytes.asShortBuffer().get(samples);
        return samples;
    }

    private void tapEffect(VoiceChangeActivity screen, int position) {
        RecyclerView effects = screen.findViewById(R.id.recycler_voice);
        // Effects are rows of recycler_voice, picked by adapter position.
        click(effects.findViewHolderForAdapterPosition(position).itemView);
    }

    private void tapSave(VoiceChangeActivity screen) {
        click(screen.findViewById(R.id.qmui_dialog_edit_right_icon));
    }

    /** Opens the screen with the permissions granted and records for the given time. */
    private VoiceChangeActivity recordFor(long millis) throws InterruptedException {
        // With both permissions granted first, the record click starts at once without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        VoiceChangeActivity screen = start(VoiceChangeActivity.class);
        TextView record = screen.findViewById(R.id.ib_record);
        click(record);
        // The button text reflects the state, so these checks confirm that each click toggled
        // recording.
        assertEquals("结束录音", record.getText().toString());
        // The source's sleeps pace the reads, so this wait sets roughly how long the recording is.
        Thread.sleep(millis);
        click(record);
        assertEquals("开始录音", record.getText().toString());
        return screen;
    }

    @Test
    public void recordsPlaysEveryEffectAndSavesTheChosenOne() throws Exception {
        VoiceChangeActivity screen = recordFor(500);
        File[] recorded = recordings();
        assertEquals(1, recorded.length);
        short[] original = samples(recorded[0]);
        // 500 ms is about 8000 samples if the file uses the tone's 16000 rate; the bound of 1600,
        // a tenth of a second, leaves room for start-up delay.
        assertTrue(original.length >= 1600);

        // Each of the 8 effects must cause at least one write before the next tap; before is
        // captured anew on each pass.
        for (int effect = 0; effect < 8; effect++) {
            int before = played.get();
            tapEffect(screen, effect);
            waitFor("effect " + effect + " to play", () -> played.get() > before);
        }
        // Effect 1 is chosen last, so it is the one saved.
        tapEffect(screen, 1);
        tapSave(screen);
        // A successful save finishes the screen, so waitFor polls isFinishing.
        waitFor("the save", screen::isFinishing);
        assertEquals("保存成功，可去系统Music文件夹，该App里面查看", latestToast());
        File[] saved = recordings();
        assertEquals(2, saved.length);
        // listFiles has no set order, so the new file is whichever one is not the first recording.
        File voice = saved[0].equals(recorded[0]) ? saved[1] : saved[0];
        short[] higher = samples(voice);
        // Effect 1 keeps 1/1.5 of the samples, e.g. 8000 become about 5333, within one sample, and
        // sample 300 must differ from the original.
        assertEquals(original.length / 1.5, higher.length, 1);
        assertNotEquals(original[300], higher[300]);
    }

    @Test
    public void anUnreadableRecordingIsNotSaved() throws Exception {
        VoiceChangeActivity screen = recordFor(100);
        // Three bytes are too short for the 44-byte header, so the save must fail.
        Files.write(recordings()[0].toPath(), new byte[] {1, 2, 3});
        tapSave(screen);
        // The failure is reported later, so the test polls for its toast.
        waitFor("the failure", () -> "保存失败".equals(latestToast()));
        assertFalse(screen.isFinishing());
        // The failed save leaves only the overwritten recording in the folder.
        assertEquals(1, recordings().length);
    }

    @Test
    public void effectsAndSaveWaitForARecording() {
        // Permissions are granted but nothing is recorded, so the effect tap and the save are both
        // refused with the same toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        VoiceChangeActivity screen = start(VoiceChangeActivity.class);
        tapEffect(screen, 2);
        assertEquals(NOT_RECORDED, latestToast());
        assertEquals(0, played.get());
        tapSave(screen);
        assertEquals(NOT_RECORDED, latestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, recordings().length);
    }

    /** Answers the screen's permission request as the user would. */
    private static void answerPermissions(VoiceChangeActivity screen, int... results) {
        // The last request must list exactly PERMISSIONS; its code and names are passed back
        // unchanged, as the system would pass them.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // idle lets the screen act on the answer before the caller checks it.
        idle();
    }

    @Test
    public void nothingRecordsWithoutThePermissions() {
        VoiceChangeActivity screen = start(VoiceChangeActivity.class);
        TextView record = screen.findViewById(R.id.ib_record);
        click(record);
        // Denying only the first permission is enough to keep the recorder stopped and no file
        // written.
        answerPermissions(screen, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED);
        assertEquals("开始录音", record.getText().toString());
        assertEquals(0, recordings().length);
    }

    @Test
    public void grantingThePermissionsStartsTheRecording() {
        VoiceChangeActivity screen = start(VoiceChangeActivity.class);
        TextView record = screen.findViewById(R.id.ib_record);
        click(record);
        // Granting on the application too makes the results passed in agree with the permission
        // state the screen can query.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        answerPermissions(screen, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertEquals("结束录音", record.getText().toString());
        click(record);
        assertEquals(1, recordings().length);
    }
}
