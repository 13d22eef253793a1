/*
 * Shows one competition rule. onCreate reads the rule title and HTML body from the Intent's
 * extras, configures the WebView, sets the title in the header and renders the body.
 * ButterKnife.bind has to run first, because it fills both view fields and routes the back image
 * to OnClickCompetitionRulesDetail, which finishes the activity.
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

public class CompetitionRulesDetailActivity extends AppCompatActivity {
    private static final String TAG = "CompetitionRulesDetailActivity";
    @BindView(R.id.rulesDetail_contentUrl)
    WebView rulesDetail_contentUrl;
    @BindView(R.id.rulesDetail_tvHead)
    TextView rulesDetail_tvHead;
    private String ruleid;
    private String rulename;
    private String rulecontent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_rules_detail);
        // Until this call rulesDetail_contentUrl and rulesDetail_tvHead are null, so it must
        // precede all the code below.
        ButterKnife.bind(this);
        ruleid = getIntent().getStringExtra("ruleid");
        rulename = getIntent().getStringExtra("rulename");
        rulecontent = getIntent().getStringExtra("rulecontent");
        // Configuring before loading means the first render already has JavaScript, zoom and no
        // caching.
        setWebViewSettings();
        // If the "rulename" extra is absent, setText receives null and the header shows empty
        // text.
        rulesDetail_tvHead.setText(rulename);
        // rulecontent is markup, not a URL, so it is handed over as plain UTF-8 text and a
        // literal '%' or '#' is shown as written.
        rulesDetail_contentUrl.loadDataWithBaseURL(null, rulecontent, "text/html", "UTF-8", null);
    }


    @OnClick({R.id.rulesDetail_ivBack})
    public void OnClickCompetitionRulesDetail(View view) {
        // Only the back id is handled; anything else falls to default and does nothing.
        switch (view.getId()) {
            case R.id.rulesDetail_ivBack:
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
        // With LOAD_NO_CACHE, resources the HTML references are always fetched from the network
        // rather than from the cache.
        rulesDetail_contentUrl.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        rulesDetail_contentUrl.getSettings().setJavaScriptEnabled(true);
        rulesDetail_contentUrl.getSettings().setSupportZoom(true);
        // Built-in controls provide pinch zoom, while the next line hides the on-screen zoom
        // buttons.
        rulesDetail_contentUrl.getSettings().setBuiltInZoomControls(true);
        rulesDetail_contentUrl.getSettings().setDisplayZoomControls(false);
        // The color is made transparent first so that the background drawable set next shows
        // behind the page.
        rulesDetail_contentUrl.setBackgroundColor(Color.TRANSPARENT);
        //设置背景图
        rulesDetail_contentUrl.setBackgroundResource(R.drawable.webview_backgroup);
    }

}
