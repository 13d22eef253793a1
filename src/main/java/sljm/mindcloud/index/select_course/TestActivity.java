/*
 * Shows the web page named by the intent's "link" extra in an in-app WebView, with the optional
 * "title" extra in the header. The system back key steps back through the page history before it
 * closes the screen.
 */
package sljm.mindcloud.index.select_course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;

/**
 * 网页: 显示 intent 中的 "link", 标题为 "title" (可无)
 */
public class TestActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.item_head_bar_tv_title)).setText(TextUtils.isEmpty(title) ? "" : title);
        findViewById(R.id.item_head_bar_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = (WebView) findViewById(R.id.test_web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode lays the page out at its own width and zooms
        // it out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("link"));
    }

    @Override
    public void onBackPressed() {
        // Back is consumed while the WebView has history; the activity finishes only when the
        // WebView has no earlier page to return to.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
