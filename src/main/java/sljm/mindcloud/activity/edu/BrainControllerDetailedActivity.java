/*
 * Shows a title and a WebView whose content depends on the int extra "flag": 1 fetches match
 * details by matchsid, 2 fetches trainer details by btid, and 3 loads the url extra directly.
 * Branches 1 and 2 configure the WebView with setWebViewSettings and post a signed request. On
 * reply, they load the URL found in the data field of a BrainControllerDetailedBean and only then
 * make the view visible. Branch 3 uses setWebView instead and shows the view at once. Any other
 * flag, including the default 0 when the extra is missing, sets only the header.
 */
package sljm.mindcloud.activity.edu;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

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
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BrainControllerDetailedBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;

public class BrainControllerDetailedActivity extends BaseActivity {

    private static final String TAG = "BrainControllerDetailedActivity";
    @BindView(R.id.brain_controller_detailed_tv_head)
    TextView mTvHead;
    @BindView(R.id.brain_controller_detailed_web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_controller_detailed);
        ButterKnife.bind(this);

        // The header is set before any branch runs, so it is filled for every flag.
        mTvHead.setText(getIntent().getStringExtra("title"));
        // A missing flag extra reads as 0, which matches no branch.
        int flag = getIntent().getIntExtra("flag", 0);
        if (flag == 1) {
            setWebViewSettings();
            loadBrainMatchData(getIntent().getStringExtra("matchsid")); //脑力比赛详情
        } else if (flag == 2) {
            setWebViewSettings();
            loadBrainControllerData(getIntent().getStringExtra("btid"));//脑力管理师
        } else if (flag == 3) {
            // Branch 3 shows the WebView before loading, unlike branches 1 and 2, which wait for
            // the network reply.
            mWebView.setVisibility(View.VISIBLE);
            setWebView();
            String url = getIntent().getStringExtra("url");
            LogUtils.i("脑力学校图片地址  ", url);
            mWebView.loadUrl(url);
        }
    }

    /**
     * Setup for branch 3: the wide viewport together with overview mode zooms out to fit page
     * width, zoom uses built-in controls, and no cache is used.
     */
    private void setWebView(){
        WebSettings setting = mWebView.getSettings();
        setting.setUseWideViewPort(true);    //将图片调整到适应webview的大小
        setting.setAllowFileAccess(true);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setLoadWithOverviewMode(true);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setBackgroundColor(Color.WHITE);
        // setMixedContentMode exists only from API 21 (LOLLIPOP), so older devices skip the call.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Setup for branches 1 and 2; JavaScript is enabled here but not in setWebView.
     */
    private void setWebViewSettings() {

        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        mWebView.getSettings().setDisplayZoomControls(false);
        // Loading an empty page clears any earlier content before the real URL arrives from the
        // reply.
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // This drawable replaces the transparent color set on the line before, so the drawable is
        // the background that stays.
        mWebView.setBackgroundResource(R.drawable.webview_backgroup);
    }

    private void loadBrainMatchData(String matchsId) {

        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("matchsid", matchsId);
        params.put("currentTime", currentTime);
        // The sign covers matchsid and currentTime in the TreeMap's key order plus the constant
        // suffix, and it is sent alongside both fields.
        String paramsStr = HttpUtils.getUrlParamsByMap(params) + "123321";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/matchs/selectone.do")
                .addParams("matchsid", matchsId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(paramsStr))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "网络连接失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "脑力比赛详细 response = " + response);
                        // The reply is parsed and loaded with no status check, and mBean.data is
                        // taken as the URL to display.
                        BrainControllerDetailedBean mBean = new Gson().fromJson(response, BrainControllerDetailedBean.class);
                        mWebView.loadUrl(mBean.data);
                        // Visibility is switched on only after loadUrl, so the view appears once a
                        // URL is in hand.
                        mWebView.setVisibility(View.VISIBLE);
                    }
                });

    }

    /**
     * Same flow as loadBrainMatchData; only the endpoint and the btid key differ.
     */
    private void loadBrainControllerData(String btid) {
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("btid", btid);
        params.put("currentTime", currentTime);
        String paramsStr = HttpUtils.getUrlParamsByMap(params) + "123321";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/trainer/selectone.do")
                .addParams("btid", btid)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(paramsStr))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "网络连接失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "脑力管理师详细 response = " + response);
                        BrainControllerDetailedBean mBean = new Gson().fromJson(response, BrainControllerDetailedBean.class);
                        mWebView.loadUrl(mBean.data);
                        mWebView.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick(R.id.brain_controller_detailed_iv_back)
    public void onViewClicked(View view) {
        // Only the back button is routed here.
        switch (view.getId()) {
            case R.id.brain_controller_detailed_iv_back:
                finish();
                break;
        }
    }
}
