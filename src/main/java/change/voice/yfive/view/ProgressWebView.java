/*
 * Adds its own horizontal progress bar as a child view, three dp tall, full width and at the top,
 * and drives it from the chrome client's progress callback. Setting another WebChromeClient later
 * replaces this one, and then the bar stops updating.
 */
package change.voice.yfive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top that shows while a page loads.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Three dp turned into pixels and truncated: density 2.75 gives 8 px.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        progressBar.setVisibility(GONE);
        addView(progressBar);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                showProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    void showProgress(int progress) {
        progressBar.setProgress(progress);
        // Visible while the page loads, hidden again once progress reaches 100.
        progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }
}
