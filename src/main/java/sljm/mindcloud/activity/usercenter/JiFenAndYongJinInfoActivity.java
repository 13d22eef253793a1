/*
 * Shows a points or commission explanation page: onCreate reads an int extra "type", sets the
 * title, and asks the server for the matching HTML. loadData builds a signed POST request and, on
 * success, hands the response's data string to initWebView, which renders it in a WebView that
 * does not follow links. The title choice and the request type string are tied together: extra 0
 * maps to request "1", extra 1 to request "2".
 */
package sljm.mindcloud.activity.usercenter;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.UiUtils;

public class JiFenAndYongJinInfoActivity extends BaseActivity {
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.and_tv_info)
    TextView mAndTvInfo;
    @BindView(R.id.and_web_view)
    WebView mWebView;
    private static final String TAG = "JiFenAndYongJinInfoActivity";

    /**
     * An absent extra defaults to 0, giving the points page; any other value leaves the layout's
     * title and never requests content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_fen_and_yong_jin_info);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        int type = intent.getIntExtra("type",0);
        if(type == 0){
            mTvHead.setText("积分说明");
            loadData("1");
        }else if(type == 1){
            mTvHead.setText("佣金说明");
            loadData("2");
        }
    }

    /**
     * The sign is derived from the same three values sent as form fields, so every value put in
     * the map must also be added to the request, or the two no longer match.
     */
    private void loadData(String type) {
        String custId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String dateTime = MeUtils.getDate().trim();

        // TreeMap keeps its keys sorted, so its iteration order is currentTime, custId, type
        // regardless of insertion order.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("currentTime",dateTime);
        treeMap.put("custId",custId);
        treeMap.put("type",type);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        //拼接固定签名字符
        urlParamsByMap = urlParamsByMap + "SIGN_SALT_PLACEHOLDER";
        LogUtils.i(TAG,"加载佣金积分说明 sign = " + MeUtils.getJiaMi(urlParamsByMap));
        OkHttpUtils
              .post()
              .url(AppConfig.URL + "/editer/jifenyongjinshuoming.do")
              .addParams("currentTime", dateTime)
              .addParams("custId",custId)
              .addParams("type",type)
              .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))
              .build()
              .execute(new StringCallback() {
                  @Override
                  public void onError(Call call, Exception e, int id) {
                      LogUtils.i(TAG,"加载佣金积分说明 " + UiUtils.getString(R.string.stringNetError));
                  }

                  @Override
                  public void onResponse(String response, int id) {
                      LogUtils.i(TAG,"加载佣金积分说明 response = " + response);
                      try {
                          CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                          String data = checkCodeBean.data;
                          initWebView(data);
                      }catch (Exception e){
                          LogUtils.i(TAG,"加载佣金积分说明 解析失败 " + e);
                      }
                  }
              });
    }

    private void initWebView(String data) {
        WebSettings settings = mWebView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        //将内容缩放到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //拦截所有链接跳转
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.loadDataWithBaseURL("",data,"text/html","UTF-8","");
    }

    @OnClick({R.id.and_tv_info, R.id.accurate_edu_iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.accurate_edu_iv_back){
            finish();
        }
    }
}
