/*
 * Requests the first 100 news items for the stored customer id with a signed POST and lists those
 * whose isMsg is "0". It uses the same URL and signing steps as EveryNewsActivity; it differs in
 * the filter and in reading the customer id through UiUtils' context. initRv must run before
 * loadSysNews, because the callback appends to the list object the adapter already holds and then
 * refreshes it.
 */
package sljm.mindcloud.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.NewsInfoBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 系统消息
 */
public class SysNewsActivity extends BaseActivity {
    private static final String TAG = "SysNewsActivity";
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    @BindView(R.id.sys_news_rv)
    RecyclerView mRv;

    private SysNewsAdapter mAdapter;
    /**
     * The same object as the adapter's list; it is filled only in onResponse.
     */
    private List<NewsInfoBean.DataBean.DatasBean> mSysNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_news);
        ButterKnife.bind(this);
        initView();
        initRv();
        loadSysNews();
    }

    private void initView() {
        mTvTitle.setText("系统消息");
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(SimpleUtils.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mSysNews = new ArrayList<>();
        mAdapter = new SysNewsAdapter(SysNewsActivity.this, mSysNews);
        mRv.setAdapter(mAdapter);
    }

    private void loadSysNews() {
        // If no id is stored, an empty string is used and the request is still sent.
        String custId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        String pageNum = "1";
        String pageSize = "100";
        //先拼接加密参数
        Map<String, String> map = new TreeMap<>();
        map.put("custId", custId);
        map.put("pageNo", pageNum);
        map.put("pageSize", pageSize);
        map.put("currentTime", currentTime);
        // The joined parameters plus the fixed suffix go through MeUtils.getJiaMi to become the
        // sign field.
        String sign = HttpUtils.getUrlParamsByMap(map) + "123321";
        // Posts the same four values that were signed, with page size sent as the literal "100",
        // which equals pageSize.
        OkHttpUtils.post()
                .url(AppUrl.getEveryNews)
                .addParams("custId", custId)
                .addParams("pageNo", pageNum)
                .addParams("pageSize", "100")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the list stays empty; only a log line and a toast report it.
                LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, response);
                // This is a substring test on the whole body, so "2000" appearing anywhere in it
                // lets Gson parsing go ahead.
                if (response.contains("2000")) {
                    NewsInfoBean newsInfoBean = new Gson().fromJson(response, NewsInfoBean.class);
                    for (int i = 0; i < newsInfoBean.data.datas.size(); i++) {
                        // Example: of items with isMsg "0", "1" and "2", only the first is kept
                        // here; the other two are the ones EveryNewsActivity keeps.
                        if ("0".equals(newsInfoBean.data.datas.get(i).isMsg)) {
                            mSysNews.add(newsInfoBean.data.datas.get(i));
                        }
                    }
                    // A single full refresh runs once all matching items have been appended.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.item_head_bar_iv_back})
    public void onViewClicked(View view) {
        // Only the back icon is routed here; other ids do nothing.
        switch (view.getId()) {
            case R.id.item_head_bar_iv_back:
                finish();
                break;
        }
    }
}
