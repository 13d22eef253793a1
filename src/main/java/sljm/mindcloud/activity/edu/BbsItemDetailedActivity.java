/*
 * Shows one forum article in a WebView and offers to share it. onCreate reads the article from the
 * "bean" extra and sets up the screen only when it is present; initDate then fills the header from
 * "title" and configures the WebView. The page is the remote link when lianjie is set, otherwise
 * the HTML in content. mUrl keeps that link so sharing can pass it on.
 */
package sljm.mindcloud.activity.edu;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BbsItemBean;
import sljm.mindcloud.utils.MeUtils;

public class BbsItemDetailedActivity extends BaseActivity {

    @BindView(R.id.bbs_item_detailed_web_view)
    WebView mWebView;
    @BindView(R.id.bbs_item_detailed_tv_head_title)
    TextView mTvHeadTitle;
    private BbsItemBean.DataBean.ArticleListBean mBean;
    private String mTitle;
    private String mContent;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_item_detailed);
        ButterKnife.bind(this);
        mBean = (BbsItemBean.DataBean.ArticleListBean) getIntent().getSerializableExtra("bean");
        // Without the bean, nothing is set up: the header and WebView stay empty and mBean stays
        // null.
        if (mBean != null) {
            initDate();
        }
    }

    private void initDate() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mTvHeadTitle.setText(mTitle);
        mContent = intent.getStringExtra("content");
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled( true );
        settings.setUseWideViewPort(false);
        //缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        // 不使用缓存：
        settings.setCacheMode( WebSettings.LOAD_NO_CACHE);
        // MIXED_CONTENT_NEVER_ALLOW stops an https page from loading http resources; the setter
        // only exists from Lollipop onward, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings. setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            // Loading the url in the same view and returning true keeps link taps inside this
            // WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // lianjie takes priority over content; an article with both shows the linked page, and
        // only this branch sets mUrl.
        if (!TextUtils.isEmpty(mBean.lianjie)) {
            mWebView.loadUrl(mBean.lianjie);
            mUrl = mBean.lianjie;
        } else if(!TextUtils.isEmpty(mBean.content)) {
            // The content string is rendered as UTF-8 HTML with an empty base URL.
            mWebView.loadDataWithBaseURL("", mBean.content, "text/html", "UTF-8", "");
        }else{
            mWebView.loadUrl(mBean.lianjie);
        }
    }

    @OnClick({R.id.brain_bbs_iv_back, R.id.bbs_item_detailed_iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bbs_item_detailed_iv_share:
                // mUrl is still null unless a link page was loaded, and then a fixed download
                // address is shared. The article title fills both the title and the text
                // arguments.
                if (TextUtils.isEmpty(mUrl)) {
                    MeUtils.showBookShare(this, mBean.title, mBean.title, "https://www.brainapp.example/download/app.do");
                }else{
                    MeUtils.showBookShare(this, mBean.title, mBean.title,mUrl );
                }
                break;
            case R.id.brain_bbs_iv_back:
                finish();
                break;
        }
    }
}
