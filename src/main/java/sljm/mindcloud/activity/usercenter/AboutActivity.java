/*
 * Shows the about screen. onCreate inflates the layout, binds the text view and web view, and
 * loads the about page at AppConfig.URL plus a fixed path into the web view. loadData posts the
 * customer id and current time with a sign computed over the key-sorted parameters. Its reply is
 * parsed with Gson and passed to refreshUi only when the text contains "2000". The back button
 * closes the activity.
 */
package sljm.mindcloud.activity.usercenter;

import android.os.Bundle;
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
import sljm.mindcloud.bean.AboutBean;
import sljm.mindcloud.utils.HTMLUtil;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class AboutActivity extends BaseActivity {

    private static final String TAG = "AboutActivity";
    @BindView(R.id.about_tv)
    TextView mAboutTv;
    @BindView(R.id.about_web_view)
    WebView mAboutWebView;

    /**
     * setContentView must come before ButterKnife.bind, because the binder looks the views up in
     * the window's decor view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        mAboutWebView.loadUrl(AppConfig.URL+"/editer/findgywm.do");
    }

    /**
     * The customer id falls back to an empty string when none is stored, and that empty value is
     * still sent and signed.
     */
    private void loadData() {
        String custId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        // A TreeMap keeps the parameters ordered by key (currentTime before custId). The signed
        // string is built in that order, not in the order the request adds them.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("custId", custId);
        treeMap.put("currentTime", currentTime);
        // request parameters plus the signing salt, hashed into the "sign" parameter
        String md5 = HttpUtils.getUrlParamsByMap(treeMap) + "<sign-salt>";

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/Share/selectrjxk.do")
                .addParams("custId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(md5))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is logged and shown in a short toast; nothing on
                        // screen changes.
                        LogUtils.i(TAG, "网络连接失败");
                        ToastUtil.showShort(UiUtils.getContext(), "网络连接失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtils.i(TAG, response);
                        // Any reply whose text does not contain "2000" is only logged and leaves
                        // the text view as it was.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            AboutBean aboutBean = gson.fromJson(response, AboutBean.class);
                            refreshUi(aboutBean);
                        }
                    }
                });
    }

    /**
     * Shows only the first entry of data.datas, after passing its content through
     * HTMLUtil.replaceTag.
     */
    private void refreshUi(AboutBean aboutBean) {
        mAboutTv.setText(HTMLUtil.replaceTag(aboutBean.data.datas.get(0).content));
    }

    /**
     * Called through the listener that AboutActivity_ViewBinding sets on the back button; finish
     * closes this screen.
     */
    @OnClick(R.id.accurate_edu_iv_back)
    public void onViewClicked() {
        finish();
    }
}
