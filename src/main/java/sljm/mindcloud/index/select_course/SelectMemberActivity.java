/*
 * Shows a list of people and lets the user choose one to be tested. onCreate binds the views, sets
 * the title and attaches an adapter over an empty shared list, then loads the members. loadMembers
 * reads the stored customer id, signs the request parameters and posts them. On a success response
 * it appends the parsed members to the shared list and tells the adapter to redraw. A tapped row
 * is handled by SelectMemberAdapter, which hands the choice back to the caller.
 */
package sljm.mindcloud.index.select_course;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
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

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.HomeMemberBean;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;

/**
 * @desription 选择测评人
 */
public class SelectMemberActivity extends BaseActivity {

    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    @BindView(R.id.select_member_rv)
    RecyclerView mRv;
    private static final String TAG = "SelectMemberActivity";
    private SelectMemberAdapter mAdapter;
    /**
     * This is the same list instance the adapter reads, and loadMembers appends into it, so it
     * must not be reassigned after initRv.
     */
    private List<HomeMemberBean.DataBean> mMembers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member);
        ButterKnife.bind(this);
        initView();
        initRv();
        // This must come after initRv, because the response handler uses mMembers and mAdapter,
        // which initRv creates.
        loadMembers();
    }

    private void initView() {
        mTvTitle.setText("选择测评人");
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        // 设置间隔线
        mRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mMembers = new ArrayList<>();
        mAdapter = new SelectMemberAdapter(this, mMembers);
        mRv.setAdapter(mAdapter);
    }

    private void loadMembers() {
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        // Without a stored customer id no request is sent and the list stays empty.
        if (TextUtils.isEmpty(custId)) {
            return;
        }
        String currentTime = MeUtils.getDate().trim();
        // A TreeMap iterates its keys in ascending order. Here currentTime comes before custId,
        // since "cur" sorts before "cus", whatever the insertion order.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("custId", custId);
        treeMap.put("currentTime", currentTime);
        // 签名原文：排序后的参数加上签名盐
        String sign = HttpUtils.getUrlParamsByMap(treeMap) + "<SIGN_SALT>";
        // custId and currentTime are sent with the same values that went into the sign text.
        // Changing one side alone makes the hashed sign disagree with the parameters.
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/customer/findcheckedusers.do")
                .addParams("custId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "网络连接错误");
                        // Failures only log and toast, and the list keeps whatever it already
                        // held.
                        Toast.makeText(SelectMemberActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Success is recognised by the text 2000 appearing anywhere in the body.
                        // Any other response is logged and nothing else happens.
                        if (response.contains("2000")) {
                            HomeMemberBean homeMemberBean = GsonUtils.parseJson(response, HomeMemberBean.class);
                            // Parsed members are appended to the rows already shown rather than
                            // replacing them. notifyDataSetChanged then redraws the whole list.
                            mMembers.addAll(homeMemberBean.data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick(R.id.item_head_bar_iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_bar_iv_back:
                finish();
                break;
        }
    }
}
