/*
 * Shows a header taken from the "title" extra and renders the "aboutUs" extra as HTML in a
 * WebView; the back icon closes the screen.
 */
package sljm.mindcloud.quiz_game;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import sljm.mindcloud.R;

/**
 * 关于比赛 / 积分规则：显示传入的 "title" 与 "aboutUs" 内容（HTML）
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_about_us);
        TextView aboutUs_tvHead = (TextView) findViewById(R.id.aboutUs_tvHead);
        WebView aboutUs_contentUrl = (WebView) findViewById(R.id.aboutUs_contentUrl);
        findViewById(R.id.aboutUs_ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String aboutUs = getIntent().getStringExtra("aboutUs");
        aboutUs_tvHead.setText(getIntent().getStringExtra("title"));
        aboutUs_contentUrl.setBackgroundColor(Color.TRANSPARENT);
        // The drawable set here replaces the transparent colour set on the line above, so the
        // drawable is what shows behind the page.
        aboutUs_contentUrl.setBackgroundResource(R.drawable.webview_backgroup);
        // A null base URL loads the string as inline HTML. A missing extra becomes an empty page
        // instead of a null argument.
        aboutUs_contentUrl.loadDataWithBaseURL(null, aboutUs == null ? "" : aboutUs, "text/html", "UTF-8", null);
    }
}
