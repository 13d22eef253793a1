/*
 * Fetches news items for the stored customer id with a signed POST request, keeps those whose
 * isMsg is "1" or "2", and lists them in a vertical RecyclerView. onCreate binds views, builds the
 * list and adapter, and then starts the request. The response callback appends to the same list
 * object the adapter holds and then refreshes it, so initRv must run before loadEveryNews.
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
 * 每日资讯
 */
public class EveryNewsActivity extends BaseActivity {
    private static final String TAG = "EveryNewsActivity";
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    @BindView(R.id.every_news_rv)
    RecyclerView mRv;

    private EveryNewsAdapter mAdapter;
    /**
     * Shared by reference with mAdapter; only the response callback adds to it.
     */
    private List<NewsInfoBean.DataBean.DatasBean> mEveryNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_every_news);
        ButterKnife.bind(this);
        initView();
        initRv();
        loadEveryNews();
    }

    private void initView() {
        mTvTitle.setText("每日资讯");
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(SimpleUtils.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mEveryNews = new ArrayList<>();
        mAdapter = new EveryNewsAdapter(EveryNewsActivity.this, mEveryNews);
        mRv.setAdapter(mAdapter);
    }

    private void loadEveryNews() {
        // If no customer id is stored, an empty string is sent and the request still goes out.
        String custId = SPUtils.getString(EveryNewsActivity.this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        String pageNum = "1";
        String pageSize = "100";
        //先拼接加密参数
        Map<String, String> map = new TreeMap<>();
        map.put("custId", custId);
        map.put("pageNo", pageNum);
        map.put("pageSize", pageSize);
        map.put("currentTime", currentTime);
        // The fixed suffix is appended to the joined parameters, and the whole string is passed
        // through MeUtils.getJiaMi to form the sign field.
        String sign = HttpUtils.getUrlParamsByMap(map) + "123321";
        // Posts the same four values that went into the map; the literal "100" equals pageSize, so
        // the posted page size matches the signed one.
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
                // On failure only a log line and a toast report it, and the list stays empty.
                LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, response);
                // This is a substring test on the whole raw body, not a parsed status field, so
                // "2000" appearing anywhere lets Gson parsing go ahead.
                if (response.contains("2000")) {
                    NewsInfoBean newsInfoBean = new Gson().fromJson(response, NewsInfoBean.class);
                    // Only the first page, of up to 100 items, is requested. Items with isMsg "0"
                    // are skipped here and are the ones SysNewsActivity keeps from the same URL.
                    for (int i = 0; i < newsInfoBean.data.datas.size(); i++) {
                        if ("1".equals(newsInfoBean.data.datas.get(i).isMsg) || "2".equals(newsInfoBean.data.datas.get(i).isMsg)) {
                            mEveryNews.add(newsInfoBean.data.datas.get(i));
                        }
                    }
                    // A single full refresh runs after the loop rather than one per added item.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @OnClick({R.id.item_head_bar_iv_back})
    public void onViewClicked(View view) {
        // Only the back icon reaches this handler; other ids do nothing.
        switch (view.getId()) {
            case R.id.item_head_bar_iv_back:
                finish();
                break;
        }
    }
}
