/*
 * Displays one article in a WebView. showDetail packs a DataModel into the launch intent, and init
 * reads it back, using its title for the top bar and its content as the page URL. getArticle
 * fetches that page with Jsoup on a worker thread, strips image sizing, link targets and several
 * blocks, then posts the remaining fragment to the main thread for the WebView. A loading
 * indicator covers the whole fetch and is hidden on both success and failure.
 */
package change.voice.yfive.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import change.voice.yfive.R;
import change.voice.yfive.ad.AdActivity;
import change.voice.yfive.entity.DataModel;
import change.voice.yfive.view.ProgressWebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity  extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    /**
     * The DataModel travels as a Serializable extra under the key "model", which init reads.
     */
    public static void showDetail(Context context,DataModel dataModel){

        Intent intent = new Intent(context,ArticleDetailActivity.class);
        intent.putExtra("model",dataModel);
        context.startActivity(intent);

    }

    @Override
    protected void init() {



        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        // The intent must carry a DataModel under "model"; its content field is used as a URL, not
        // as HTML.
        DataModel dataModel =  (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(dataModel.title);

        getArticle(dataModel.content);

        showSecondPage_SmallBanner(bannerView);

    }

    // Downloads the page, strips styling, links and unrelated blocks, and shows the article body.
    private void getArticle(final   String url) {
        showLoading("加载中...");
        // The network fetch runs off the main thread, because Android rejects network access on
        // the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.connect(url).get();
                    Elements as = doc.getElementsByTag("img");
                    for (Element element : as) {
                        element.removeAttr("style");
                        // Images are stretched to the full WebView width with automatic height,
                        // replacing any inline style that fixed their size.
                        element.attr("src", element.attr("src")).attr("width", "100%").attr("height", "auto");
                    }
                    Elements aas = doc.getElementsByTag("a");
                    for (Element element : aas) {
                        // Removing href makes links inert inside the WebView.
                        element.removeAttr("href");
                    }
                    Elements elements = doc.getElementsByClass("reply-read");
                    if(elements != null){
                        elements.remove();
                    }
                    doc.select("div.d-play-list").remove();

                    doc.select("i.iconfont").remove();
                    doc.select("p.d-http").remove();
                    doc.select("div.d-title d-nn").remove();
                    doc.select("div.d-title").remove();
                    final String finalResult = doc.getElementsByClass("d-warp-left fl").toString();
                    // Views may only be touched on the main thread, so the result is handed over
                    // through topBar's message queue.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL("https:", finalResult, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    // Any failure while fetching or parsing ends here, and the UI thread then
                    // hides the loader and shows an error tip.
                    e.printStackTrace();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败");
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }

    @BindView(R.id.bannerView)
    ViewGroup bannerView;
}
