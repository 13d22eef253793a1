/*
 * Opens a page in a WebView for a learning-task flow: onCreate reads the checkedUId and custDataId
 * extras, turning missing ones into empty strings, then loadData posts them with the stored
 * customer id, a trimmed timestamp, the yuliu1 extra and a signature to findurldata.do. When the
 * reply text contains 2000, its JSON data field is loaded as a URL into the WebView; on network
 * failure a toast is shown. The back view finishes this activity and the first entry of
 * AppConfig.ACTIVITY_LIST.
 */
package sljm.mindcloud.activity.edu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.Toast;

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
import sljm.mindcloud.bean.StudyTaskOpenBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;

public class StudyTaskOpenActivity extends AppCompatActivity {

    /**
     * Tag for request and response logs; TAGS below is used only for the two intent-extra logs in
     * onCreate.
     */
    private static final String TAG = "StudyTaskOpenActivity";
    private static final String TAGS = "SAMPLEDEV";
    @BindView(R.id.study_task_open_web_view)
    WebView mWebView;
    /**
     * Never null after onCreate, as are both ids, since missing extras become empty strings before
     * loadData reads them.
     */
    private String mCheckedUId;
    private String mCustDataId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_task_open);
        // Must follow setContentView, because binding looks up the WebView and back view in the
        // inflated layout.
        ButterKnife.bind(this);

        Intent task = getIntent();

        mCheckedUId = task.getStringExtra("checkedUId");
        mCustDataId = task.getStringExtra("custDataId");

        if (mCheckedUId == null) {
            mCheckedUId = "";
        }
        if (mCustDataId == null) {
            mCustDataId = "";
        }

        LogUtils.i(TAGS, "大脑综合学习力指数 checkedUId = " + mCheckedUId);
        LogUtils.i(TAGS, "大脑综合学习力指数 custDataId = " + mCustDataId);

        loadData();
    }

    private void loadData() {

        // Unlike the two ids this extra gets no default, so it is null when absent and goes into
        // the map and request that way.
        String yuliu1 = getIntent().getStringExtra("yuliu1");

        String checkeduid = mCheckedUId;
        String custdataid = mCustDataId;
        String custid = SPUtils.getString(StudyTaskOpenActivity.this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();

        /**参数签名*/
        TreeMap<String, String> maps = new TreeMap<>();
        // The TreeMap keeps keys in natural String order, so iterating it yields checkeduid,
        // currentTime, custdataid, custid, yuliu1 whatever the put order.
        maps.put("yuliu1", yuliu1);
        maps.put("checkeduid", checkeduid);
        maps.put("custdataid", custdataid);
        maps.put("custid", custid);
        maps.put("currentTime", currentTime);
        // The signed text is the parameter string of the sorted map plus a fixed suffix; the
        // suffix is not among the posted params.
        String str = HttpUtils.getUrlParamsByMap(maps) + "SIGN_SALT_PLACEHOLDER";
        LogUtils.i(TAG, HttpUtils.getUrlParamsByMap(maps));
        // This digest is posted as sign next to the five values it covers, so adding or renaming a
        // value means changing both the map and the addParams chain.
        String sign = MeUtils.getJiaMi(str);
        LogUtils.i(MeUtils.getJiaMi(str));

        //以post的方式传参
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/checkedquestions/findurldata.do")
                .addParams("yuliu1", yuliu1)
                .addParams("checkeduid", checkeduid)
                .addParams("custdataid", custdataid)
                .addParams("custid", custid)
                .addParams("currentTime", currentTime)

                .addParams("sign", sign)
                .build()                     //----使用了链式调用(设计模式)
                .execute(new StringCallback() {
                    // On failure only a toast appears; the WebView keeps whatever it showed.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "加载学习任务开通 网络连接失败");
                        Toast.makeText(StudyTaskOpenActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "加载学习任务开通 response = " + response);
                        // A plain substring test: only replies whose text contains 2000 anywhere
                        // are parsed; any other reply is just logged and the WebView is left
                        // unchanged.
                        if (response.contains("2000")) {
                            StudyTaskOpenBean studyTaskOpenBean = new Gson().fromJson(response, StudyTaskOpenBean.class);
                            String url = studyTaskOpenBean.data;
                            mWebView.loadUrl(url);
                        }

                    }
                });

    }

    @OnClick(R.id.brain_study_iv_back)
    public void onViewClicked() {
        this.finish();

        // get(0) runs before the null test, so this expects ACTIVITY_LIST to hold at least one
        // entry; the test only skips a null element.
        if (AppConfig.ACTIVITY_LIST.get(0) != null) {
            AppConfig.ACTIVITY_LIST.get(0).finish();
        }
    }
}
