/*
 * Shows a fixed about screen: init sets the top bar title, adds a back button that closes the
 * activity, and writes a constant text into the version label.
 */
package change.voice.yfive.activty;

import android.widget.TextView;

import butterknife.BindView;

import change.voice.yfive.R;
import change.voice.yfive.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @Override
    protected void init() {

        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(v -> {
            finish();
        });

        version.setText("V1.1");

    }

    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }
}
