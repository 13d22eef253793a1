/*
 * Shows a page opened from a push notification. The starting intent supplies a title under the
 * extra title and an address under the extra intent. The title goes to the header, and the address
 * is loaded into a JavaScript-enabled WebView only when its scheme is http or https. The back
 * image finishes the activity.
 */
package sljm.mindcloud.js_push;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import sljm.mindcloud.R;

public class JS_ShowActivity extends AppCompatActivity {
    private TextView act_js_show_title;
    private WebView act_js_show_webview;
    private ImageView act_js_show_allback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_show);
        act_js_show_title=(TextView)findViewById(R.id.act_js_show_title);
        act_js_show_allback=(ImageView)findViewById(R.id.act_js_show_allback);
        act_js_show_webview=(WebView)findViewById(R.id.act_js_show_webview);
        // With LOAD_NO_CACHE each load goes to the network instead of a stored copy.
        act_js_show_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存
        //设置WebView支持JavaScript脚本
        act_js_show_webview.getSettings().setJavaScriptEnabled(true);
        // Starts the WebView on an empty HTML document, which is what stays visible when the
        // address is rejected below.
        act_js_show_webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        String title= getIntent().getStringExtra("title");
        String url= getIntent().getStringExtra("intent");
        act_js_show_title.setText(title);
        Log.d("极光推送网址:","--"+url+"--");
        if (isWebUrl(url)) {
            act_js_show_webview.loadUrl(url);
        }
        act_js_show_allback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * The value is trimmed before parsing, so one with leading spaces and an upper-case HTTPS
     * scheme passes. Null, a value with no scheme, or any other scheme gives false.
     */
    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }
}
