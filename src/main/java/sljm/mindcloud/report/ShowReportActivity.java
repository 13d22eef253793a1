/*
 * Shows one assessment report in a WebView. onCreate reads the modularName and custdataId extras
 * and hands them to loadReportUrl, which posts them with a timestamp and a signature to the report
 * endpoint and loads the returned address into the WebView. mWebView is assigned in onCreate
 * before the request starts, so the response callback can use it. Failures show up only as short
 * toasts.
 */
package sljm.mindcloud.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.ReportUrlBean;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;

/**
 * 查看报告: 取某个模块(modularName)某次测评(custdataId)的报告地址并显示
 */
public class ShowReportActivity extends BaseActivity {

    private static final String TAG = "ShowReportActivity";
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_report);
        ((TextView) findViewById(R.id.item_head_bar_tv_title)).setText("脑力报告");
        findViewById(R.id.item_head_bar_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = (WebView) findViewById(R.id.show_report_web_view);
        // JavaScript is switched on before any page loads, so it already applies when the callback
        // loads the report page.
        mWebView.getSettings().setJavaScriptEnabled(true);
        loadReportUrl(getIntent().getStringExtra("modularName"), getIntent().getStringExtra("custdataId"));
    }

    private void loadReportUrl(String modularName, String custdataId) {
        // One timestamp string goes into both the signed text and the posted currentTime. Calling
        // getDate twice could give values a second apart.
        String currentTime = MeUtils.getDate().trim();
        // Sorted keys give signing text such as currentTime=2018-12-07
        // 08:41:32&custdataId=7&modularName=x, because currentTime sorts before custdataId.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("currentTime", currentTime);
        map.put("modularName", modularName);
        map.put("custdataId", custdataId);
        // The signature covers only the entries in this map, so any change to the posted
        // parameters needs the same change in the map.
        String sign = HttpUtils.getUrlParamsByMap(map) + "SIGN_SALT_PLACEHOLDER";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/report/getReportUrl.do")
                .addParams("currentTime", currentTime)
                .addParams("modularName", modularName)
                .addParams("custdataId", custdataId)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only a toast appears, and the WebView stays blank.
                        ToastUtil.showShort(ShowReportActivity.this, getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "获取报告地址 = " + response);
                        ReportUrlBean bean = GsonUtils.parseJson(response, ReportUrlBean.class);
                        // Success needs the raw response text to contain 2000 somewhere and the
                        // parsed data to hold a non-empty urlString. In any other case the
                        // server's msg is toasted.
                        if (response.contains("2000") && bean.data != null && !TextUtils.isEmpty(bean.data.urlString)) {
                            mWebView.loadUrl(bean.data.urlString);
                        } else {
                            ToastUtil.showShort(ShowReportActivity.this, bean.msg);
                        }
                    }
                });
    }
}
