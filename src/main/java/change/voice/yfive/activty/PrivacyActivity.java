/*
 * Shows one of the bundled HTML documents (privacy policy, purchase notes or user agreement) in a
 * JavaScript-enabled WebView, selected by the int "type" extra that showRule puts on the intent.
 * Once a page finishes loading, the company name and app name from the string resources are passed
 * into the page by calling its JavaScript functions. The top bar title follows the document shown,
 * and its back button finishes the activity.
 */
package change.voice.yfive.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import change.voice.yfive.R;
import change.voice.yfive.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PrivacyActivity extends BaseActivity {
    /**
     * Values for the "type" extra; any value other than ShowPolicy or VIPRULE, including
     * ShowUserAgreement, shows the user agreement.
     */
    public static final int ShowPolicy = 0;
    public static final int ShowUserAgreement = 1;
    public static final int VIPRULE = 2;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    public static void showRule(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, which is ShowPolicy.
        int type = intent.getIntExtra("type", 0);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The calls run in onPageFinished because the page's functions exist only after it has
        // loaded; setCompany and textModify must be defined by each asset page, and their return
        // values are ignored.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        });
        if (type == ShowPolicy) {
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else if (type == VIPRULE) {
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        } else {
            //显示用户协议
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
     }
}
