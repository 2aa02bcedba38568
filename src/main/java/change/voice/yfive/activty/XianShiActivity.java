/*
 * Shows one DataModel passed in through the intent: its title, its cover image, and a looping
 * audio clip loaded from its url. showDetail writes the model under the same "model" key that init
 * reads back. The player is prepared on a worker thread behind a loading indicator. Tapping the
 * play image toggles between start and pause, and onDestroy stops and releases the player.
 */
package change.voice.yfive.activty;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import change.voice.yfive.R;
import change.voice.yfive.ad.AdActivity;
import change.voice.yfive.entity.DataModel;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class XianShiActivity extends AdActivity implements View.OnClickListener {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.img)
    ImageView cover;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_jianjie;
    }

    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.imbofang)
    ImageView play;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private MediaPlayer mediaPlayer;
    private DataModel dataModel;
    /**
     * init reads the model back with getSerializableExtra under the same key, so callers should
     * start the screen through this method.
     */
    public static void showDetail(Context context, DataModel dataModel){
        Intent intent=new Intent(context,XianShiActivity.class);
        intent.putExtra("model",dataModel);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        topBarLayout.setTitle("语音包");
        play.setOnClickListener(this);
        topBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Requires the "model" extra; dataModel is dereferenced right after.
        dataModel=(DataModel)getIntent().getSerializableExtra("model");
        title.setText(dataModel.title);
        Glide.with(getApplicationContext()).
                load(dataModel.img).
                placeholder(R.drawable.placeholder).
                into(cover);
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
        showLoading("加载中...");
        // prepare blocks until the source is ready, so it runs off the main thread. The result is
        // checked back on the UI thread, where a null player means loading failed.
        new Thread() {
            @Override
            public void run() {
                super.run();
                initMediaPlayer();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (mediaPlayer == null) {
                            showErrorTip(play, "加载失败");
                        }
                    }
                });
            }
        }.start();
    }
    /**
     * On any failure the player is released and mediaPlayer left null, so taps do nothing.
     */
    private void initMediaPlayer() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(dataModel.url);
            // Looping makes the clip restart at its end until the user pauses it.
            mediaPlayer.setLooping(true);

            //此时处于初始化状态
            mediaPlayer.prepare();
            //perpare后处于准备状态
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    @Override
    public void onClick(View v) {
        // mediaPlayer is null until the worker thread creates it, and again if loading failed.
        if(v.getId()==R.id.imbofang && mediaPlayer != null){
            // The background tracks state: bofangbg1 while playing, and bofangbg2 after a tap
            // pauses playback.
            play.setBackgroundResource(R.mipmap.bofangbg1);
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            } else {
                play.setBackgroundResource(R.mipmap.bofangbg2);
                //暂停播放
                mediaPlayer.pause();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is null if destroy comes before the worker thread has created it, or if
        // loading failed.
        if (mediaPlayer != null) {
            // The player is stopped before release so playback ends with the screen.
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }


}
