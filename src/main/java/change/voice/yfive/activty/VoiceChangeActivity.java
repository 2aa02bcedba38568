/*
 * Records microphone audio to a WAV file and lets the user audition and save it with one of eight
 * voice effects through AiSound. The record button toggles recording, and stopping sets
 * isRecorded. Both the effect grid and the save action require isRecorded before they act. Picking
 * an effect stores its index in type and plays the recording with it, and save writes a new file
 * using the last picked type. AiSound is initialised in init, paused and resumed with the
 * activity, and closed in onDestroy.
 */
package change.voice.yfive.activty;

import android.Manifest;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import change.voice.yfive.App;
import change.voice.yfive.R;
import change.voice.yfive.ad.AdActivity;
import change.voice.yfive.adapter.VoiceAdapter;
import change.voice.yfive.util.FileUtils;
import change.voice.yfive.util.MyPermissionsUtils;

import com.maple.recorder.recording.AudioChunk;
import com.maple.recorder.recording.AudioRecordConfig;
import com.maple.recorder.recording.MsRecorder;
import com.maple.recorder.recording.PullTransport;
import com.maple.recorder.recording.Recorder;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import io.microshow.aisound.AiSound;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VoiceChangeActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.c_time)
    Chronometer tvTime;
    @BindView(R.id.recycler_voice)
    RecyclerView recycler_voice;
    @BindView(R.id.ib_record)
    QMUIAlphaTextView record;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * recording is true only between a start and the next stop. isRecorded turns true on stop and
     * back to false when a new take starts, so a take still being written is never played or
     * saved.
     */
    private boolean recording = false;//正在录音
    private boolean isRecorded = false;//已录音
    /**
     * Set once when the instance is created, so every take on this screen overwrites the same
     * file, and both playback and save read from it.
     */
    private String recordFilePath = App.getContext().getAudioPath() + File.separator + System.currentTimeMillis() + ".wav";
    private VoiceAdapter adapter;
    /**
     * Effect index last chosen in the grid, 0 to 7 as listed on playSound. Saving without picking
     * an effect uses 0.
     */
    private int type = 0;
    /**
     * Created by initRecord on the first take and reused for every later one.
     */
    Recorder recorder;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_change_voice;
    }

    @Override
    protected void init() {
        topBar.setTitle("变声");
        topBar.addRightTextButton("保存", R.id.qmui_dialog_edit_right_icon)
                .setOnClickListener(v -> {
                    save();
                });
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        AiSound.init(this);
        initAdapter();
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * Makes sure the audio directory exists before the recorder's file is placed in it, and builds
     * the recorder only when none exists yet. The pulled-chunk callback does nothing here.
     */
    private void initRecord() {
        File audioPath = new File(App.getContext().getAudioPath());
        if (!audioPath.exists()) {
            audioPath.mkdirs();
        }
        if (recorder == null) {
            recorder = MsRecorder.wav(new File(recordFilePath), new AudioRecordConfig(), new PullTransport.Default()
                    .setOnAudioChunkPulledListener(new PullTransport.OnAudioChunkPulledListener() {
                        @Override
                        public void onAudioChunkPulled(AudioChunk audioChunk) {
                        }
                    }));
        }
    }

    private void initAdapter() {
        List<String> datas = new ArrayList<>();
        // List order fixes the effect index: grid position n is passed as effect n, matching the
        // order documented on playSound.
        datas.addAll(Arrays.asList("原声", "萝莉", "大叔", "惊悚", "搞怪", "空灵", "合唱团", "颤音"));
        adapter = new VoiceAdapter(datas);
        recycler_voice.setLayoutManager(new GridLayoutManager(activity, 4));
        recycler_voice.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Tapping an effect before a finished take only shows a toast, and neither the checked
            // item nor type changes.
            if (!isRecorded) {
                Toast.makeText(activity, "您还没有录音，请先录音", Toast.LENGTH_SHORT).show();
                return;
            }
            loadVacationDialog();
            this.adapter.updateCheck(position);
            // Positions 0 to 7 map to the same type value, for example position 3 gives type 3.
            // Any other position leaves type as it was and replays with the previous effect.
            switch (position) {
                case 0:
                    type = 0;
                    break;
                case 1:
                    type = 1;
                    break;
                case 2:
                    type = 2;
                    break;
                case 3:
                    type = 3;
                    break;
                case 4:
                    type = 4;
                    break;
                case 5:
                    type = 5;
                    break;
                case 6:
                    type = 6;
                    break;
                case 7:
                    type = 7;
                    break;
                default:
                    break;
            }
            // Playback is asynchronous, so the click handler returns at once.
            playSound(recordFilePath, type);
        });
    }

    /**
     * 播放声音
     *
     * @param file        文件路径
     * @param voiceEffect 声音效果：0=原声, 1=萝莉, 2=大叔, 3=惊悚, 4=搞怪, 5=空灵, 6=合唱团, 7=颤音
     */
    public void playSound(String file, int voiceEffect) {
        AiSound.playSoundAsync(file, voiceEffect);
    }

    /**
     * 录音按钮状态监听
     */
    @OnClick(R.id.ib_record)
    public void recordClick(View view) {
        //开始录音前判断是否有语音权限，有则开始录音，无则申请动态权限
        if (recording) {
            // Stop path: marks the take as usable, restores the button label, and freezes the
            // chronometer at the take's length.
            recording = false;
            isRecorded = true;
            record.setText("开始录音");
            // recorder is non-null here, because recording becomes true only in havePermission,
            // right after initRecord runs.
            recorder.stopRecording();
            tvTime.stop();
        } else {
            // State changes only inside havePermission, which is reached once the storage and
            // audio permissions are granted.
            MyPermissionsUtils.requestPermissionsTurn(activity, new MyPermissionsUtils.HavePermissionListener() {
                @Override
                public void havePermission() {
                    recording = true;
                    // Clearing isRecorded while the new take is being written blocks effects and
                    // save until it is stopped.
                    isRecorded = false;
                    record.setText("结束录音");
                    initRecord();
                    recorder.startRecording();
                    // Resetting the base to the current elapsed time makes the chronometer count
                    // from zero for each take.
                    tvTime.setBase(SystemClock.elapsedRealtime());
                    tvTime.start();
                }
            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * 保存
     */
    private void save() {
        if (!isRecorded) {
            Toast.makeText(activity, "您还没有录音，请先录音", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading("正在保存...");
        // The output gets a new random name in the same audio directory, so it never has the
        // recording's path, and saving twice produces two files.
        String name = FileUtils.getRandomFileName() + ".wav";
        String voicePath = App.getContext().getAudioPath() + File.separator + name;
        // Each callback posts its work through runOnUiThread before touching the loading view,
        // toasts or finish.
        AiSound.saveSoundAsync(recordFilePath, voicePath, type, new AiSound.IAiSoundListener() {
            @Override
            public void onFinish(String oldFilePath, String newFilePath, int voiceEffect) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        Toast.makeText(VoiceChangeActivity.this, "保存成功，可去系统Music文件夹，该App里面查看", Toast.LENGTH_SHORT).show();
                        // Only success closes the screen. On error the loading view is hidden and
                        // the screen stays open.
                        finish();
                    }
                });
            }

            @Override
            public void onError(String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        Toast.makeText(VoiceChangeActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused while the activity is in the background and resumed in onResume.
        AiSound.pauseSound();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AiSound.resumeSound();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the AiSound setup from init. A new instance of this screen calls init again.
        AiSound.close();
    }
}
