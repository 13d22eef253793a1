/*
 * Fetches one piece of text from the server when the screen opens and shows it in a single
 * TextView, while the back arrow just closes the screen. The request carries the stored customer
 * id, the current time and a sign computed from both. The reply is drawn only if it parses as a
 * XieYiBean with at least one entry.
 */
package sljm.mindcloud.activity.logins;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.TreeMap;

import okhttp3.Call;
import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.XieYiBean;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HTMLUtil;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;

/**
 * 用户协议
 */
public class XieYiActivity extends BaseActivity {
    private static final String TAG = "XieYiActivity";
    private TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xie_yi);
        mTvContent = (TextView) findViewById(R.id.xie_yi_tv_content);
        findViewById(R.id.xie_yi_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadData();
    }

    private void loadData() {
        // When no id is stored, an empty id is sent and the request still goes out.
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("custId", custId);
        map.put("currentTime", currentTime);
        // The sign covers the same two values that are added as params below, so a param added or
        // renamed in one place must change in both. The TreeMap fixes the key order, with
        // currentTime before custId.
        String sign = HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/Share/selectrjxk.do")
                .addParams("custId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(XieYiActivity.this, "网络连接失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Only a body containing 2000 is parsed; any other reply leaves the text
                        // empty and shows no message.
                        if (response.contains("2000")) {
                            XieYiBean bean = GsonUtils.parseJson(response, XieYiBean.class);
                            if (bean.data != null && bean.data.datas != null && !bean.data.datas.isEmpty()) {
                                mTvContent.setText(HTMLUtil.replaceTag(bean.data.datas.get(0).content));
                            }
                        }
                    }
                });
    }
}
