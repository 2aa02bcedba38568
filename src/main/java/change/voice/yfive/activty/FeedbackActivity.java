/*
 * Feedback form with two text fields. init titles the bar, adds a back button and fills two banner
 * slots. onViewClick handles the submit button, which the binder routes to it.
 */
package change.voice.yfive.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import change.voice.yfive.R;
import change.voice.yfive.ad.AdActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @Override
    protected void init() {
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener((v) -> {
            finish();
        });

        // The second banner slot is not a bound field, so it is looked up by id here.
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view){
        int id = view.getId();
        if(id == R.id.btnSubmit){

            String content1 = etContent1.getText().toString();
            String content = etContent.getText().toString();
            // The submit is rejected with a toast only when both fields are blank after trimming,
            // for example "  " and "". One non-blank field, such as "abc", is enough to report
            // success and close.
            if(content1.trim().isEmpty() && content.trim().isEmpty()){
                Toast.makeText(activity, "未输入内容", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }


        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }
}
