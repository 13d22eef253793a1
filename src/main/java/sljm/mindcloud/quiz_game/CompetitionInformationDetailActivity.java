/*
 * Shows one event information item: a title from the mationname extra and, in a WebView, the
 * content from the mationcontent extra. That content is loaded as HTML markup when state is 1 and
 * opened as an address when state is 0. Any other state, including the -1 used when the extra is
 * absent, leaves the WebView empty and shows only the title.
 */
package sljm.mindcloud.quiz_game;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sljm.mindcloud.R;

/**
 * Describle:赛事信息详情
 */

public class CompetitionInformationDetailActivity extends AppCompatActivity {
    private static final String TAG = "CompetInformDetailActivity";

    /**
     * The three extras are read once in onCreate and never changed afterwards.
     */
    private String mationname;
    private String mationcontent;
    private int state;

    @BindView(R.id.competImformDetail_tvHead)
    TextView competImformDetail_tvHead;
    @BindView(R.id.competImformDetail_contentUrl)
    WebView competImformDetail_contentUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_information_detail);

        ButterKnife.bind(this);

        // -1 is the default when no "state" extra was sent, and it matches neither branch below.
        state = getIntent().getIntExtra("state", -1);
        mationname = getIntent().getStringExtra("mationname");
        mationcontent = getIntent().getStringExtra("mationcontent");

        // The title is set before the content branch, so it shows even when no content is loaded.
        competImformDetail_tvHead.setText(mationname);

        //如果是1，内容是富文本，直接加载HTML
        if (state == 1) {
            // Settings are applied before the markup is loaded so they hold for that first load.
            // The state 0 branch sets its own settings and does not call this method.
            setWebViewSettings();
            // The text is passed as plain UTF-8 markup, so a literal '%' or '#' is shown as written.
            competImformDetail_contentUrl.loadDataWithBaseURL(null, mationcontent, "text/html", "UTF-8", null);
        } else if (state == 0) {
            //如果是0，内容是链接地址
            WebSettings settings = competImformDetail_contentUrl.getSettings();
            //设置WebView支持viewport
            settings.setUseWideViewPort(true);
            //设置WebView是否使用预览模式加载界面。
            settings.setLoadWithOverviewMode(true);
            //设置WebView布局方式
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //设置支持JavaScript
            settings.setJavaScriptEnabled(true);

            //加载链接
            competImformDetail_contentUrl.loadUrl(mationcontent);
            //设置WebViewClient使点击链接后不使用其他的浏览器打开
            competImformDetail_contentUrl.setWebViewClient(new WebViewClient());
        }
    }

    /**
     * WebView配置
     */
    private void setWebViewSettings() {
        // With LOAD_NO_CACHE, resources referenced by the markup are fetched again on every load.
        competImformDetail_contentUrl.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不加载缓存内容
        competImformDetail_contentUrl.getSettings().setJavaScriptEnabled(true);
        competImformDetail_contentUrl.getSettings().setSupportZoom(true);
        // Built-in zoom gives pinch zoom, and the next line hides the on-screen zoom buttons.
        competImformDetail_contentUrl.getSettings().setBuiltInZoomControls(true);
        competImformDetail_contentUrl.getSettings().setDisplayZoomControls(false);
        // A transparent page background lets the drawable set on the next line show behind the
        // content.
        competImformDetail_contentUrl.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        competImformDetail_contentUrl.setBackgroundResource(R.drawable.webview_backgroup);
    }


    @OnClick(R.id.competImformDetail_ivBack)
    public void OnClickCompetInformDetail(View view) {
        // Only the back button is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.competImformDetail_ivBack:
                finish();
                break;
        }
    }
}
