/*
 * Shows one of two remote H5 pages in a WebView, picked by the "type" extra, with a header, a back
 * button and a share button. onCreate puts the extra in the header and loads a page only when it
 * equals one of two fixed titles, keeping the same address in mUrl for sharing. onDestroy clears
 * cookies and cache, then detaches and destroys the WebView.
 */
package sljm.mindcloud.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sljm.mindcloud.R;
import sljm.mindcloud.utils.MeUtils;

/**
 * 精准就业和婚姻
 */
public class AccurateWorkActivity extends AppCompatActivity {

    @BindView(R.id.accurate_work_web_view)
    WebView mWebView;
    @BindView(R.id.accurate_work_tv_head)
    TextView mTvHead;
    private String title;//接收传递而来的标题
    private String mUrl;//H5 页面地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accurate_work);
        ButterKnife.bind(this);
        // If the extra is missing or matches neither title, no page is loaded and mUrl stays null.
        title = getIntent().getStringExtra("type");
        mTvHead.setText(title);
        //设置 H5 页面地址
        if ("精准就业".equals(title)) {
            mWebView.loadUrl("http://www.app-host.example/jingzhunjiuye.do");
            mUrl = "http://www.app-host.example/jingzhunjiuye.do";
        } else if ("精准婚姻".equals(title)) {
            mWebView.loadUrl("http://www.app-host.example/jingzhunhunyin.do");
            mUrl = "http://www.app-host.example/jingzhunhunyin.do";
        }
    }

    @OnClick({R.id.accurate_work_iv_back,R.id.accurate_work_iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accurate_work_iv_back:
                finish();
                break;
            case R.id.accurate_work_iv_share:
                // The title is passed as both the share title and the share text; mUrl is null
                // when neither known title arrived.
                MeUtils.showBookShare(AccurateWorkActivity.this, title, title, mUrl);
                break;
        }
    }

    //清空页面内存
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeAllCookie clears cookies for every WebView in the app, not only this page. Any
        // exception here is dropped, so teardown never stops the activity from closing.
        try {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
            // The WebView is taken out of its parent before destroy() so it is not destroyed while
            // still attached to the view tree.
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        } catch (Exception e) {
            ;
        }
    }

}
