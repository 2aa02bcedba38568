/*
 * Builds the avatar screen from the cover image URLs of the built-in clips and videos. Clip covers
 * fill a horizontal strip, video covers fill a three-column grid, and the small banner ad goes in
 * the frame below. All setup happens in init, which copies only the img field of each model into
 * plain string lists for the two adapters.
 */
package change.voice.yfive.activty;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import change.voice.yfive.R;
import change.voice.yfive.ad.AdActivity;
import change.voice.yfive.adapter.HomeAdapter1;
import change.voice.yfive.adapter.HomeAdapter11;
import change.voice.yfive.entity.PianDuanModel;
import change.voice.yfive.entity.Tab2Model;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Avatars: a row of featured pictures above a grid of more, with a banner.
 */
public class TouXiangActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rev)
    RecyclerView featuredList;
    @BindView(R.id.rev1)
    RecyclerView moreList;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_touxiang;
    }

    @Override
    protected void init() {
        topbar.setTitle("头像");
        // The back button only finishes this screen, returning to whatever started it.
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The pictures are the covers of the built-in clips and videos.
        List<String> featured = new ArrayList<>();
        for (PianDuanModel clip : PianDuanModel.getshiping()) {
            featured.add(clip.img);
        }
        List<String> more = new ArrayList<>();
        for (Tab2Model video : Tab2Model.getdata()) {
            more.add(video.img);
        }
        // Horizontal and not reversed, so the featured covers scroll sideways in clip order.
        featuredList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        featuredList.setAdapter(new HomeAdapter1(featured));
        // Three columns, so the covers wrap row by row: seven videos would take rows of three,
        // three and one.
        moreList.setLayoutManager(new GridLayoutManager(activity, 3));
        moreList.setAdapter(new HomeAdapter11(more));
        // Inherited from AdActivity, with the bound frame given as the place for the banner.
        showSecondPage_SmallBanner(bannerView);
    }
}
