/*
 * Fetches up to 100 featured articles in one signed POST and shows them in a vertical
 * RecyclerView, with a head bar whose back icon closes the screen. onCreate binds views and sets
 * the title. initRv then creates the backing list and the adapter, and only after that does
 * loadArticles start the request. The response callback appends the parsed rows to that same list
 * and refreshes the adapter. The request carries pageNo, pageSize and currentTime, plus a sign
 * built from exactly those values.
 */
package sljm.mindcloud.index.articles;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import sljm.mindcloud.bean.FeaturedArticlesBean;
import sljm.mindcloud.index.index.adapter.IndexArticleItemAdapter;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;

/**
 * 精选文章的列表界面
 */
public class ArticlesActivity extends BaseActivity {

    private static final String TAG = "ArticlesActivity";
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    @BindView(R.id.articles_rv)
    RecyclerView mRv;
    /**
     * The same list object is handed to mAdapter in initRv; loadArticles appends to it and then
     * calls notifyDataSetChanged instead of building a new adapter.
     */
    private List<FeaturedArticlesBean.DataBean> mArticles;
    IndexArticleItemAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articles);
        ButterKnife.bind(this);
        initView();
        // initRv must run before loadArticles, because the response callback writes to mArticles
        // and mAdapter, which stay null until initRv has run.
        initRv();
        loadArticles();
    }

    private void initView() {
        mTvTitle.setText("精选文章");
    }

    /**
     * 初始化RecyclerView
     */
    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mArticles = new ArrayList<>();
        mRv.setLayoutManager(manager);
        mAdapter = new IndexArticleItemAdapter(this, mArticles);
        mRv.setAdapter(mAdapter);
    }

    /**
     * 加载精选文章的数据
     */
    private void loadArticles() {
        // One date value is read and reused for both the signed map and the posted parameters, so
        // the sign covers the exact time string that is sent.
        String date = MeUtils.getDate().trim();
        // TreeMap iterates its keys in sorted order, so getUrlParamsByMap receives currentTime,
        // pageNo, pageSize in that order whatever order they are put in.
        TreeMap<String, String> treeMap = new TreeMap<>();
        //添加进去，接口要求的签名里的参数都要用treeMap
        treeMap.put("pageNo", "1");
        treeMap.put("pageSize", "100");
        treeMap.put("currentTime", date);
        //加密字符串
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        // The text to sign is the parameter string followed by a fixed suffix; it goes through
        // MeUtils.getJiaMi to become the sign field.
        String str = urlParamsByMap + "SIGN_SECRET_PLACEHOLDER";

        // The posted values repeat the treeMap entries one for one; changing one side without the
        // other makes sign describe different values from those sent.
        OkHttpUtils
                .post()
                .url(AppUrl.getFeaturedArticles)
                .addParams("pageNo", "1")
                .addParams("pageSize", "100")
                .addParams("currentTime", date)
                .addParams("sign", MeUtils.getJiaMi(str))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is only logged, so the list stays as it was, empty on first
                        // load.
                        LogUtils.i(TAG, "加载精选文章 失败 = " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body is ignored; otherwise the JSON's data list is appended to
                        // whatever the list already holds.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "加载精选文章 成功 = " + response);
                            FeaturedArticlesBean bean = GsonUtils.parseJson(response, FeaturedArticlesBean.class);
                            mArticles.addAll(bean.data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    //添加点击事件监听
    @OnClick({ R.id.item_head_bar_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_bar_iv_back:
                //返回上一个界面
                finish();
                break;
        }
    }
}
