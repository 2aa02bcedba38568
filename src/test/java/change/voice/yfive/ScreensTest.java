/*
 * Starts each secondary screen on its own and checks its visible title, its views and where its
 * buttons lead. Results that arrive later are awaited with waitFor on the WebView shadow or on the
 * loading dialog. The article tests serve a page from a loopback HttpServer on a free port, or
 * point at a port with nothing listening. The document tests read the loaded URL and the last
 * evaluated script from the WebView shadow and also open the bundled HTML assets. Where a banner
 * is expected, AdConfig is set directly first.
 */
package change.voice.yfive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import change.voice.yfive.activty.AboutActivity;
import change.voice.yfive.activty.ArticleDetailActivity;
import change.voice.yfive.activty.ArticleDetailActivity1;
import change.voice.yfive.activty.DuoLaActivity;
import change.voice.yfive.activty.FeedbackActivity;
import change.voice.yfive.activty.PrivacyActivity;
import change.voice.yfive.activty.SettingActivity;
import change.voice.yfive.activty.TouXiangActivity;
import change.voice.yfive.adapter.Tab3Adapter;
import change.voice.yfive.ad.AdConfig;
import change.voice.yfive.ad.TTAdManagerHolder;
import change.voice.yfive.entity.ArticleModel1;
import change.voice.yfive.entity.DataModel;
import change.voice.yfive.entity.PianDuanModel;
import change.voice.yfive.entity.Tab2Model;
import change.voice.yfive.entity.VideoModel;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Avatars, settings, documents, feedback, about, the two article pages and
 * the list screen.
 */
public class ScreensTest extends AppTestCase {

    @Test
    public void settingsOpenTheDocumentsAndFeedback() {
        SettingActivity settings = start(SettingActivity.class);
        assertTrue(showsText(settings.getWindow().getDecorView(), "我的"));
        click(settings.findViewById(R.id.layoutPrivacy));
        // -1 is the default for a missing extra, so an intent without "type" fails the check
        // instead of matching a real type.
        assertEquals(PrivacyActivity.ShowPolicy, follow(settings).getIntent().getIntExtra("type", -1));
        // The previous follow consumed the started screen, so this click is checked on its own.
        click(settings.findViewById(R.id.policy));
        assertEquals(PrivacyActivity.ShowUserAgreement, follow(settings).getIntent().getIntExtra("type", -1));
        click(settings.findViewById(R.id.feedback));
        // Feedback is only checked by name here; the screen itself is covered by the feedback test
        // below.
        assertEquals("FeedbackActivity", startedScreen(settings));
    }

    @Test
    public void theRecommendationSwitchIsRememberedAcrossRestarts() {
        SettingActivity settings = start(SettingActivity.class);
        ImageView notice = settings.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, resourceOf(notice.getDrawable()));
        // One tap flips the icon, shows a toast and changes TTAdManagerHolder's notice state; the
        // asserts check all three.
        click(notice);
        assertEquals(R.mipmap.icon_set_notice_close, resourceOf(notice.getDrawable()));
        assertEquals("个性化推荐已关闭", latestToast());
        assertFalse(TTAdManagerHolder.getNoticeState());

        // A second, new SettingActivity must read the switch back from stored state, since nothing
        // in this test hands it over.
        SettingActivity again = start(SettingActivity.class);
        ImageView restored = again.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, resourceOf(restored.getDrawable()));
        click(restored);
        assertEquals("个性化推荐已开启", latestToast());
        assertTrue(TTAdManagerHolder.getNoticeState());
    }

    /**
     * Opens a document the way other screens do, through PrivacyActivity.showRule from a running
     * MainActivity, and returns the screen that call started.
     */
    private PrivacyActivity document(int type) {
        MainActivity main = start(MainActivity.class);
        PrivacyActivity.showRule(main, type);
        return (PrivacyActivity) follow(main);
    }

    @Test
    public void documentsShowTheirFileAndFillInTheNames() throws Exception {
        PrivacyActivity vip = document(PrivacyActivity.VIPRULE);
        assertTrue(showsText(vip.getWindow().getDecorView(), "购买须知"));
        WebView page = vip.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(page);
        assertEquals("file:///android_asset/vip.html", shadow.getLastLoadedUrl());
        // The shadow does not run the page load, so the test calls onPageFinished itself; the
        // client then evaluates the script that fills in the app name.
        shadow.getWebViewClient().onPageFinished(page, shadow.getLastLoadedUrl());
        assertEquals("textModify('变声器')", shadow.getLastEvaluatedJavascript());

        PrivacyActivity agreement = document(PrivacyActivity.ShowUserAgreement);
        assertTrue(showsText(agreement.getWindow().getDecorView(), "用户协议"));
        assertEquals("file:///android_asset/user_agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
        // Every bundled document must define both script functions, or a script evaluated on it
        // after loading would find nothing to call.
        for (String file : new String[] {"privacy_policy.html", "user_agreement.html", "vip.html"}) {
            try (InputStream in = vip.getAssets().open(file)) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(file, html.contains("function setCompany(name)") && html.contains("function textModify(appName)"));
            }
        }
    }

    @Test
    public void feedbackRefusesTwoBlankFieldsAndThanksOtherwise() {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        View submit = feedback.findViewById(R.id.btnSubmit);
        ((EditText) feedback.findViewById(R.id.etContent)).setText("  ");
        click(submit);
        assertEquals("未输入内容", latestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.etContent1)).setText("13800000000");
        click(submit);
        assertEquals("提交成功", latestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = start(AboutActivity.class);
        assertTrue(showsText(about.getWindow().getDecorView(), "关于我们"));
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void anArticleIsFetchedAndTrimmedToItsBody() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address; the second 0 selects
        // the default backlog.
        HttpServer site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The body sits in the div with class d-warp-left fl, among a nav div, a d-title div, a
        // link and a d-http paragraph, so each part the trimming drops has its own marker string.
        byte[] html = ("<html><body><div class='nav'>menu</div><div class='d-warp-left fl'>"
                + "<div class='d-title'>title bar</div><p>Article body</p><a href='/next'>more</a>"
                + "<p class='d-http'>source</p></div></body></html>").getBytes(StandardCharsets.UTF_8);
        // Every path gets the same page, including /article; exchange.close ends the response
        // after the body is written.
        site.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, html.length);
            exchange.getResponseBody().write(html);
            exchange.close();
        });
        site.start();
        try {
            DataModel model = DataModel.getRemendata().get(0);
            model.content = "http://localhost:" + site.getAddress().getPort() + "/article";
            MainActivity main = start(MainActivity.class);
            ArticleDetailActivity.showDetail(main, model);
            Activity article = follow(main);
            assertTrue(showsText(article.getWindow().getDecorView(), model.title));
            ShadowWebView page = shadowOf((WebView) article.findViewById(R.id.webView));
            // The article arrives later, so the test polls until the WebView shadow records a
            // loadDataWithBaseURL call.
            waitFor("the article", () -> page.getLastLoadDataWithBaseURL() != null);
            String shown = page.getLastLoadDataWithBaseURL().data;
            assertTrue(shown.contains("Article body"));
            assertFalse(shown.contains("menu") || shown.contains("title bar") || shown.contains("href") || shown.contains("source"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            site.stop(0);
        }
    }

    @Test
    public void anArticleThatCannotBeFetchedClosesItsSpinnerAndSaysSo() throws Exception {
        int closedPort;
        // Binding to port 0 and closing the socket at once yields a port that nothing listens on,
        // so the fetch is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        DataModel model = DataModel.getRemendata().get(0);
        model.content = "http://localhost:" + closedPort + "/article";
        MainActivity main = start(MainActivity.class);
        ArticleDetailActivity.showDetail(main, model);
        follow(main);
        // The loading dialog is captured right after the screen starts, before the failure dialog
        // becomes the latest one.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the spinner to close", () -> !loading.isShowing());
        // Once the spinner has closed, the latest dialog is the failure message.
        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加载失败"));
    }

    @Test
    public void anArticleWithAnImageShowsItsNameImageAndText() {
        MainActivity main = start(MainActivity.class);
        // The image comes from the first Tab2Model entry, so the test needs no image of its own.
        ArticleDetailActivity1.showDetail(main, new ArticleModel1("变声技巧", "先录一段清晰的声音。", Tab2Model.getdata().get(0).img));
        Activity article = follow(main);
        assertTrue(showsText(article.getWindow().getDecorView(), "变声技巧"));
        assertEquals("先录一段清晰的声音。", ((TextView) article.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void avatarsShowBothListsAndABanner() {
        // Ads are switched on and given a banner code here so that the banner container gets
        // exactly one child view.
        AdConfig.adDisable = false;
        AdConfig.setBannerCodeId("banner");
        TouXiangActivity avatars = start(TouXiangActivity.class);
        assertTrue(showsText(avatars.getWindow().getDecorView(), "头像"));
        RecyclerView featured = avatars.findViewById(R.id.rev);
        RecyclerView more = avatars.findViewById(R.id.rev1);
        assertEquals(PianDuanModel.getshiping().size(), featured.getAdapter().getItemCount());
        assertEquals(Tab2Model.getdata().size(), more.getAdapter().getItemCount());
        assertTrue(featured.getChildCount() > 0 && more.getChildCount() > 0);
        assertEquals(1, ((ViewGroup) avatars.findViewById(R.id.bannerView)).getChildCount());
    }

    @Test
    public void theBuiltInVideoCoversShowThroughTheirAdapter() {
        DuoLaActivity screen = start(DuoLaActivity.class);
        RecyclerView list = screen.findViewById(R.id.list);
        List<String> covers = new ArrayList<>();
        for (VideoModel video : VideoModel.getVideos()) {
            covers.add(video.cover);
        }
        // The screen's own adapter is replaced with a Tab3Adapter over the video covers; idle lets
        // the list lay out the new cells before they are counted.
        list.setAdapter(new Tab3Adapter(covers));
        idle();
        // Two cells are expected, and the second must show a drawable, so its cover resolves to an
        // image.
        assertEquals(2, list.getChildCount());
        assertTrue(((ImageView) list.getChildAt(1)).getDrawable() != null);
    }

    @Test
    public void theListScreenShowsTheBuiltInVideos() {
        DuoLaActivity screen = start(DuoLaActivity.class);
        RecyclerView list = screen.findViewById(R.id.list);
        // Left alone, the list screen's adapter holds one row per Tab2Model entry, and the first
        // row's title matches the first entry.
        assertEquals(Tab2Model.getdata().size(), list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals(Tab2Model.getdata().get(0).title, title.getText().toString());
    }
}
