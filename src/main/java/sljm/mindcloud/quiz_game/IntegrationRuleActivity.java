/*
 * Fetches a rule text from the server and shows it as HTML in a WebView. On creation it posts the
 * current time plus a sign field to the rule endpoint. When the reply text contains "2000", it
 * parses the reply into integrationEulesBean and posts message 0 to a handler, which configures
 * the WebView and renders the rule content. A failed request only shows a network toast, and any
 * other reply leaves the page empty; the back view finishes the activity.
 */
package sljm.mindcloud.quiz_game;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.bean.IntegrationEulesBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 积分规则
 */
public class IntegrationRuleActivity extends AppCompatActivity {
    private static final String TAG = "IntegrationRuleActivity";
    @BindView(R.id.integrationRule_contentUrl)
    WebView integrationRule_contentUrl;
    /**
     * Holds the parsed reply; it is written in the response callback and read only by handler
     * message 0, which is posted after the assignment.
     */
    private IntegrationEulesBean integrationEulesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integration_rule);
        ButterKnife.bind(this);

        loadData();
    }

    private void loadData() {
        String currentTime = MeUtils.getDate().trim();
        // TreeMap iterates its keys in sorted order, so the string handed to getUrlParamsByMap has
        // a fixed parameter order; the same currentTime value is also posted below as a form
        // field.
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("currentTime", currentTime);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(paramsMap);
        // The fixed suffix is appended before the string is passed to MeUtils.getJiaMi, whose
        // result goes out as the sign field.
        urlParamsByMap += "123321";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/gamesignup/getbcoderule.do")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // A plain substring test: any reply whose text contains 2000 anywhere is
                        // parsed, and other replies are only logged.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            integrationEulesBean = gson.fromJson(response, IntegrationEulesBean.class);
                            // Rendering is left to the handler rather than done here; 0 is the
                            // only what value it acts on.
                            handler.sendEmptyMessage(0);

                        }
                    }
                });
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch the WebView.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Settings are applied just before the load; with a null base URL, relative
                    // references in the markup resolve against about:blank.
                    setWebViewSettings();
                    // The rule is handed over as plain UTF-8 markup, so a literal '%' or '#' is
                    // shown as written.
                    integrationRule_contentUrl.loadDataWithBaseURL(null, integrationEulesBean.getData().getRulecontent(), "text/html", "UTF-8", null);

                    break;


                default:
                    break;
            }
        }
    };


    private void setWebViewSettings() {
        // LOAD_NO_CACHE makes resources referenced by the markup come from the network each time;
        // JavaScript is enabled so scripts inside the rule markup run.
        integrationRule_contentUrl.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //不优先加载缓存
        integrationRule_contentUrl.getSettings().setJavaScriptEnabled(true);//加载JS
        integrationRule_contentUrl.getSettings().setSupportZoom(true);//启动缩放功能
        integrationRule_contentUrl.getSettings().setBuiltInZoomControls(true);//显示缩放插件
        // Pinch zoom stays on through the built-in controls while the on-screen zoom buttons are
        // hidden.
        integrationRule_contentUrl.getSettings().setDisplayZoomControls(false);//去掉缩放按钮
        integrationRule_contentUrl.setBackgroundColor(Color.TRANSPARENT);//设置背景色为透明
        // This call replaces the transparent color set just above, so the drawable is what shows
        // behind the content.
        integrationRule_contentUrl.setBackgroundResource(R.drawable.webview_backgroup);
    }

    /**
     * Reached through the view binding; only the back view is routed here, and it closes the
     * screen.
     */
    @OnClick({R.id.integrationRule_ivBack})
    public void OnClickIntegrationRule(View view) {
        switch (view.getId()) {
            case R.id.integrationRule_ivBack:
                finish();
                break;


            default:
                break;
        }
    }
}
