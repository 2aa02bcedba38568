/*
 * Home screen that shows a three-column grid of DataModel items and a row of category and feature
 * buttons, where every tap first calls showVideoAd and the resulting action is carried out later
 * in adCloseCallBack. init sets up the top bar, grid and ad banners, and the click handlers only
 * record the choice in clickId, clickModel or toPos. adCloseCallBack reads those fields in
 * priority order (button id, then grid item, then the top bar's code 10), performs the navigation
 * or category switch, and resets all three so one tap leads to at most one action.
 */
package change.voice.yfive;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import change.voice.yfive.activty.SettingActivity;
import change.voice.yfive.activty.TouXiangActivity;
import change.voice.yfive.activty.VoiceChangeActivity;
import change.voice.yfive.activty.XianShiActivity;
import change.voice.yfive.ad.AdActivity;
import change.voice.yfive.ad.AdConfig;
import change.voice.yfive.ad.AdManager;
import change.voice.yfive.ad.TTAdManagerHolder;
import change.voice.yfive.adapter.HomeAdapter;
import change.voice.yfive.decoration.GridSpaceItemDecoration;
import change.voice.yfive.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MainActivity extends AdActivity {

    @BindView(R.id.ivanniu1)
    ImageView an1;
    @BindView(R.id.ivanniu2)
    ImageView an2;
    @BindView(R.id.ivanniu3)
    ImageView an3;
    @BindView(R.id.ivanniu4)
    ImageView an4;
    @BindView(R.id.rev1)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.ivhuali)
    ImageView huali;
    @BindView(R.id.ivbiansheng)
    ImageView biansheng;
    @BindView(R.id.ivtouxiang)
    ImageView touxiang;
    /**
     * Grid item tapped last, handed to XianShiActivity when adCloseCallBack runs; null when no
     * item is pending.
     */
    private DataModel clickModel;
    /**
     * Id of the tapped button view, or -1 when the pending choice came from the grid or the top
     * bar; it is checked before clickModel.
     */
    private int clickId = -1;
    // Pending target after the ad closes; 10 opens the settings page
    private int toPos = -1;
    /**
     * Kept as a field so adCloseCallBack can swap the grid's data when a category button is
     * chosen.
     */
    private HomeAdapter mHomeAdapter;

    @Override
    protected void init() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Ad loading and banners start before the grid is built; when ads are disabled this step
        // returns at once.
        showDialogAd();
        topbar.setTitle("\u9996\u9875");
        // The right button does not open settings directly: it sets toPos to 10, and
        // adCloseCallBack starts SettingActivity only when no button id or grid item is pending.
        topbar.addRightImageButton(R.mipmap.bg33, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toPos = 10;
                        showVideoAd();
                    }
                });
        // Starts with the same data set that the ivanniu1 case reloads.
        mHomeAdapter = new HomeAdapter(DataModel.getRemendata());
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        // Span count 3 must stay equal to the GridLayoutManager's column count; both spacings are
        // 10dp converted to pixels for this screen's density.
        list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 10)));
        list.setAdapter(mHomeAdapter);
        mHomeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast assumes the adapter's items are DataModel objects.
                clickModel = (DataModel) adapter.getItem(position);
                // Clearing clickId is required: a leftover button id would take priority in
                // adCloseCallBack and the tapped item would be ignored.
                clickId = -1;
                showVideoAd();
            }
        });

    }

    /**
     * Requests the ad SDK's permissions if needed, preloads a full-screen video ad through
     * AdManager bound to this activity, and fills both banner containers; all of it is skipped
     * when AdConfig.adDisable is set.
     */
    private void showDialogAd() {
        if (AdConfig.adDisable) {
            return;
        }
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    /**
     * Shared handler for all seven bound buttons; it stores only the view id and the visible
     * effect waits for adCloseCallBack. clickModel is not cleared here, but clickId is checked
     * first, so the button wins.
     */
    @OnClick({R.id.ivanniu1, R.id.ivanniu2, R.id.ivanniu3, R.id.ivhuali, R.id.ivbiansheng, R.id.ivtouxiang, R.id.ivanniu4})
    public void onClick(View view) {
        clickId = view.getId();
        showVideoAd();
    }

    /**
     * The work is posted to topbar's message queue so it runs on the UI thread after this callback
     * returns, not inside it; super runs first.
     */
    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // Only one branch runs per callback: a button id beats a grid item, which beats
                // the top bar's toPos.
                if (clickId != -1) {
                    switch (clickId) {
                        // Each category case gives its own button a distinct background, resets
                        // the other three and replaces the grid data; e.g. tapping ivanniu3 marks
                        // an3 and reloads getDongmandata.
                        case R.id.ivanniu1:
                            an1.setBackgroundResource(R.mipmap.homeframentanniubg1);
                            an2.setBackgroundResource(R.mipmap.homeframentanniubg2);
                            an3.setBackgroundResource(R.mipmap.homeframentanniubg3);
                            an4.setBackgroundResource(R.mipmap.homeframentanniubg4);
                            mHomeAdapter.setNewInstance(DataModel.getRemendata());
                            break;
                        case R.id.ivanniu2:
                            an2.setBackgroundResource(R.mipmap.youxibg);
                            an1.setBackgroundResource(R.mipmap.homeanniubg1);
                            an3.setBackgroundResource(R.mipmap.homeframentanniubg3);
                            an4.setBackgroundResource(R.mipmap.homeframentanniubg4);
                            mHomeAdapter.setNewInstance(DataModel.getYouxidata());
                            break;
                        case R.id.ivanniu3:
                            an3.setBackgroundResource(R.mipmap.dongmanbg);
                            an1.setBackgroundResource(R.mipmap.homeanniubg1);
                            an2.setBackgroundResource(R.mipmap.homeframentanniubg2);
                            an4.setBackgroundResource(R.mipmap.homeframentanniubg4);
                            mHomeAdapter.setNewInstance(DataModel.getDongmandata());
                            break;
                        case R.id.ivanniu4:
                            an4.setBackgroundResource(R.mipmap.richangbg);
                            an1.setBackgroundResource(R.mipmap.homeanniubg1);
                            an2.setBackgroundResource(R.mipmap.homeframentanniubg2);
                            an3.setBackgroundResource(R.mipmap.homeframentanniubg3);
                            mHomeAdapter.setNewInstance(DataModel.getRichangdata());
                            break;
                        case R.id.ivhuali:
                        // ivhuali falls through, so both it and ivbiansheng open
                        // VoiceChangeActivity.
                        case R.id.ivbiansheng:
                            startActivity(new Intent(activity, VoiceChangeActivity.class));
                            break;
                        case R.id.ivtouxiang:
                            startActivity(new Intent(activity, TouXiangActivity.class));
                            break;
                    }
                } else if (clickModel != null) {
                    Intent intent = new Intent(activity, XianShiActivity.class);
                    // putExtra compiles only if DataModel is Serializable or Parcelable; the
                    // receiving screen must read it under the same key.
                    intent.putExtra("model", clickModel);
                    startActivity(intent);
                } else {
                    // Any other toPos value, including the -1 default, leads to no navigation.
                    if (toPos == 10) {
                        startActivity(new Intent(activity, SettingActivity.class));
                    }
                }
                // Resetting after the dispatch means a later adCloseCallBack with no new tap falls
                // through every branch and does nothing.
                clickModel = null;
                clickId = -1;
                toPos = -1;
            }
        });
    }
}
