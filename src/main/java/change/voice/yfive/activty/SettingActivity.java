/*
 * Settings screen built on AdActivity, showing two banner ads and rows that open the user
 * agreement, the privacy policy, feedback, and a switch for personalised recommendations. The
 * switch's icon reflects TTAdManagerHolder.getNoticeState both at start and after every toggle,
 * and each toggle stores the new state through updateNotice and shows a toast. Clicks arrive
 * through viewClick, which the generated binding wires to the four rows.
 */
package change.voice.yfive.activty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import change.voice.yfive.R;
import change.voice.yfive.ad.AdActivity;
import change.voice.yfive.ad.TTAdManagerHolder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("我的");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        if (TTAdManagerHolder.getNoticeState()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // The second banner container is not a bound field, so it is found by id at this point.
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));

    }

    /**
     * The view id selects the action; the notice row flips its stored state and updates its icon
     * so the icon always matches what was saved.
     */
    @OnClick({R.id.layoutPrivacy, R.id.policy, R.id.feedback,R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.policy:
                PrivacyActivity.showRule(activity, PrivacyActivity.ShowUserAgreement);
                break;
            case R.id.feedback:
                startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                if (TTAdManagerHolder.getNoticeState()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    TTAdManagerHolder.updateNotice(false);
                    Toast.makeText(activity, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    TTAdManagerHolder.updateNotice(true);
                    Toast.makeText(activity, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(activity, PrivacyActivity.ShowPolicy);
                break;

        }
    }

    /**
     * The views are bound after super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
