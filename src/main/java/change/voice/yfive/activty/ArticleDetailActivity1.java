/*
 * Shows one article from an ArticleModel1 passed in the launch intent. Its name titles the top
 * bar, its content fills the text view, and Glide loads its img into the image view
 * asynchronously. A back button finishes the activity, and a small banner is placed in bannerView.
 */
package change.voice.yfive.activty;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import change.voice.yfive.R;
import change.voice.yfive.ad.AdActivity;
import change.voice.yfive.entity.ArticleModel1;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity1 extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.content)
    TextView content;

    public static void showDetail(Context context,ArticleModel1 articleModel1){

        Intent intent = new Intent(context,ArticleDetailActivity1.class);
        intent.putExtra("model",articleModel1);
        context.startActivity(intent);

    }

    @Override
    protected void init() {

        // The model must arrive under "model", which is where showDetail stores it; if the extra
        // is missing, the following lines throw.
        ArticleModel1 model = (ArticleModel1) getIntent().getSerializableExtra("model");
        topbar.setTitle(model.name);
        content.setText(model.content);
        Glide.with(this).load(model.img).into(img);
        topbar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> {

            finish();
        });

        showSecondPage_SmallBanner(bannerView);


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tab2_ui;
    }

    @BindView(R.id.bannerView)
    ViewGroup bannerView;
}
