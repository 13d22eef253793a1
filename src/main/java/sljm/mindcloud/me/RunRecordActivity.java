/*
 * Shows the signed-in customer's bill records in a vertical list. onCreate binds the views, sets
 * the title and creates an empty list that it shares with RunRecordAdapter, then posts a signed
 * request. The async callback parses the JSON reply, appends its records to that same list and
 * tells the adapter to redraw. Request and parse failures are logged and shown as a short toast,
 * and the back arrow closes the screen.
 */
package sljm.mindcloud.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.RunRecordBean;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.UiUtils;

public class RunRecordActivity extends BaseActivity {

    private String TAG = "RunRecordActivity";

    @BindView(R.id.run_record_rv)
    RecyclerView mRv;
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;

    /**
     * Shared by reference with mAdapter, so rows appear only after records are added here and
     * notifyDataSetChanged is called.
     */
    private List<RunRecordBean.DataBean.DatasBean> mRunRecords;
    private RunRecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_record);

        ButterKnife.bind(this);

        initView();
        // Must run before getRunRecordData, because the response callback writes into the
        // mRunRecords and mAdapter created here.
        initRv();
        getRunRecordData();
    }

    private void initView() {
        mTvTitle.setText("我的账单");
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(SimpleUtils.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        mRunRecords = new ArrayList<>();
        mAdapter = new RunRecordAdapter(RunRecordActivity.this, mRunRecords);
        mRv.setAdapter(mAdapter);
    }

    //获取流水记录
    private void getRunRecordData() {
        // If nothing is stored under KEY_CUSTOMER_ID, an empty customer ID is still signed and
        // sent.
        String custId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        //参数排序
        TreeMap<String, String> params = new TreeMap<>();
        params.put("currentTime", currentTime);
        params.put("custId", custId);
        String s = HttpUtils.getUrlParamsByMap(params);
        // The fixed suffix goes only into the text passed to MeUtils.getJiaMi and is not sent as a
        // parameter of its own.
        s += "123321";
        LogUtils.i(TAG, "sign = " + s);
        OkHttpUtils
                .post()
                .url(AppUrl.getRunRecord)
                .addParams("currentTime", currentTime)
                .addParams("custId", custId)
                .addParams("sign", MeUtils.getJiaMi(s))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "获取流水记录失败 = " + e);
                        Toast.makeText(RunRecordActivity.this, "获取流水记录失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty reply is ignored: no toast is shown and the list stays as it
                        // was.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "获取流水记录 = " + response);
                            try {
                                RunRecordBean bean = GsonUtils.parseJson(response, RunRecordBean.class);
                                // A reply without data or datas throws here, and the catch below
                                // turns that into the same failure toast.
                                mRunRecords.addAll(bean.data.datas);
                                //通知adapter
                                mAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                LogUtils.i(TAG, "解析流水记录失败 = " + e);
                                Toast.makeText(RunRecordActivity.this, "获取流水记录失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.item_head_bar_iv_back)
    public void onViewClicked(View view) {
        // Only the back arrow is routed here, so any other ID falls through and does nothing.
        switch (view.getId()) {
            case R.id.item_head_bar_iv_back:
                finish();
                break;
        }
    }
}
