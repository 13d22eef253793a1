/*
 * Shows one competition notice. onCreate reads the notice title and HTML body from the launching
 * Intent's extras, configures the WebView, puts the title in the header TextView and renders the
 * body. ButterKnife.bind must run first, because it fills both view fields and wires the back
 * image to OnClickCompetitionNoticeDetail, which finishes the activity.
 */
package sljm.mindcloud.quiz_game;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sljm.mindcloud.R;

public class CompetitionNoticeDetailActivity extends AppCompatActivity {
    private static final String TAG = "CompetitionNoticeDetailActivity";
    private String knowcontent;
    private String mustknowid;
    private String rustknowname;
    @BindView(R.id.noticeDetail_contentUrl)
    WebView noticeDetail_contentUrl;
    @BindView(R.id.noticeDetail_tvHead)
    TextView noticeDetail_tvHead;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_notice_detail);
        // Before this call both view fields are null, so every use of noticeDetail_contentUrl or
        // noticeDetail_tvHead has to come after it.
        ButterKnife.bind(this);

        mustknowid = getIntent().getStringExtra("mustknowid");
        rustknowname = getIntent().getStringExtra("rustknowname");
        knowcontent = getIntent().getStringExtra("knowcontent");
        // Settings are applied before the load so that the first render already has JavaScript,
        // zoom and no caching.
        setWebViewSettings();
        // A missing extra yields null, and TextView.setText treats null as empty text, so the
        // header is then blank.
        noticeDetail_tvHead.setText(rustknowname);
        // knowcontent is HTML markup, not a URL. loadDataWithBaseURL takes it as plain text, so a
        // literal '%' or '#' is rendered as written.
        noticeDetail_contentUrl.loadDataWithBaseURL(null, knowcontent, "text/html", "UTF-8", null);
    }
    @OnClick({R.id.noticeDetail_ivBack})
    public void OnClickCompetitionNoticeDetail(View view) {
        // Only the back id is handled; any other view reaching this method falls to default and
        // nothing happens.
        switch (view.getId()) {
            case R.id.noticeDetail_ivBack:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * WebView的配置
     */
    private void setWebViewSettings() {
        // LOAD_NO_CACHE fetches resources referenced by the HTML from the network each time
        // instead of from the cache.
        noticeDetail_contentUrl.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        noticeDetail_contentUrl.getSettings().setJavaScriptEnabled(true);
        noticeDetail_contentUrl.getSettings().setSupportZoom(true);
        noticeDetail_contentUrl.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays available through the built-in controls while the on-screen zoom
        // buttons are hidden.
        noticeDetail_contentUrl.getSettings().setDisplayZoomControls(false);
        // Clearing the color to transparent before setting the drawable lets the background image
        // show behind the page content.
        noticeDetail_contentUrl.setBackgroundColor(Color.TRANSPARENT);
        //设置背景图
        noticeDetail_contentUrl.setBackgroundResource(R.drawable.webview_backgroup);
    }
}
