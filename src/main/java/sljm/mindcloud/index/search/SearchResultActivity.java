/*
 * Shows search results in four categories taken from an IndexSearchBean: module, article, book and
 * lesson entries. onCreate first renders any bean passed in the "bean" extra through initData.
 * initData sorts each data group into a list by its type, then has the four refresh methods
 * inflate one clickable row per entry into the matching container. If a "content" extra is
 * present, searchContent posts a signed request; on a non-empty response it clears the lists and
 * containers and runs initData again with the parsed bean. Each row's click opens a screen chosen
 * from that entry's fields.
 */
package sljm.mindcloud.index.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import sljm.mindcloud.activity.AccurateWorkActivity;
import sljm.mindcloud.activity.doctor.DoctorDataCoreActivity;
import sljm.mindcloud.activity.edu.AccurateEduActivity;
import sljm.mindcloud.activity.edu.BrainClassRoomActivity;
import sljm.mindcloud.activity.mall.BookDetailedActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.IndexSearchBean;
import sljm.mindcloud.index.select_course.TestActivity;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * Holds the four result lists as state shared by initData, the refresh methods and the network
 * callback; the lists are only cleared before a new bean is loaded, so calling initData again
 * without clearing would append duplicates.
 */
public class SearchResultActivity extends BaseActivity {


    private static final String TAG = "SearchResultActivity";


    @BindView(R.id.result_ll_wen_zhang_box)
    LinearLayout mResultLlWenZhangBox;
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_module)
    TextView mTvModule;
    @BindView(R.id.result_ll_module_box)
    LinearLayout mResultLlModuleBox;
    @BindView(R.id.tv_wen_zhang)
    TextView mTvWenZhang;
    @BindView(R.id.tv_goods)
    TextView mTvGoods;
    @BindView(R.id.result_ll_goods_box)
    LinearLayout mResultLlGoodsBox;
    @BindView(R.id.tv_ke_cheng)
    TextView mTvKeCheng;
    @BindView(R.id.result_ll_ke_cheng_box)
    LinearLayout mResultLlKeChengBox;
    private IndexSearchBean mBean;
    /**
     * Takes entries from groups of type "modular"; the other three lists take "article", "book"
     * and "lesson" groups in the same way.
     */
    private List<IndexSearchBean.DataBean.ResultsBean> mMoudules = new ArrayList<>();
    private List<IndexSearchBean.DataBean.ResultsBean> mWenZhangs = new ArrayList<>();
    private List<IndexSearchBean.DataBean.ResultsBean> mGoods = new ArrayList<>();
    private List<IndexSearchBean.DataBean.ResultsBean> mKeChengs = new ArrayList<>();


    /**
     * ButterKnife.bind must run before initView and initData, since both write to the bound views;
     * the intent bean is read after binding and rendered before any search starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result2);
        ButterKnife.bind(this);

        initView();


        // A missing extra leaves mBean null, which initData treats as nothing to show.
        mBean = (IndexSearchBean) getIntent().getSerializableExtra("bean");

        initData();

        // Both sources can apply. The intent bean shows at once, and the "content" extra starts a
        // network search whose results replace it later.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            searchContent(getIntent().getStringExtra("content"));
        }

    }


    /**
     * Bound to the header's back button; closing the screen is its only action.
     */
    @OnClick(R.id.item_head_bar_iv_back)
    public void onViewClicked() {
        finish();

    }

    private void initView() {
        mTvTitle.setText("搜索结果");
    }

    /**
     * Matching is by exact, case-sensitive type string; a group with any other type is skipped,
     * and several groups of one type are concatenated into one list.
     */
    private void initData() {
        if (mBean == null) {
            return;
        }
        // For example, a bean with two "book" groups of 2 and 3 results gives mGoods 5 entries,
        // five goods rows and the header "商品搜索结果(5)".
        for (int i = 0; i < mBean.data.size(); i++) {
            if ("modular".equals(mBean.data.get(i).type)) {
                mMoudules.addAll(mBean.data.get(i).results);

            }
            if ("article".equals(mBean.data.get(i).type)) {

                mWenZhangs.addAll(mBean.data.get(i).results);
            }
            if ("book".equals(mBean.data.get(i).type)) {

                mGoods.addAll(mBean.data.get(i).results);
            }
            if ("lesson".equals(mBean.data.get(i).type)) {

                mKeChengs.addAll(mBean.data.get(i).results);
            }
        }
        refreshUiByModule();
        refreshUiByWenZhang();
        refreshUiByGoods();
        refreshUiByKeCheng();

        // The refresh methods always write a header with its count, so this pass blanks the header
        // of each empty category, leaving it with neither rows nor a title.
        if (mMoudules.size() == 0) {
            mTvModule.setText("");
        }
        if (mWenZhangs.size() == 0) {
            mTvWenZhang.setText("");
        }
        if (mGoods.size() == 0) {
            mTvGoods.setText("");
        }
        if (mKeChengs.size() == 0) {
            mTvKeCheng.setText("");
        }
    }

    /**
     * Each module row dispatches on the entry's androidCode. Three of the four known codes check
     * the stored KEY_USER_TYPE and proceed only when it is "0", otherwise a toast is shown; "azyl"
     * opens its screen without that check, and any other code does nothing.
     */
    private void refreshUiByModule() {
        mTvModule.setText("模块搜索结果(" + mMoudules.size() + ")");
        for (int i = 0; i < mMoudules.size(); i++) {
            View view = View.inflate(this, R.layout.item_index_search_result_tv, null);
            TextView tv = view.findViewById(R.id.item_index_search_result_tv_tv);
            tv.setText(mMoudules.get(i).name);
            // The index is copied into a final local so the anonymous listener can capture it; the
            // listener reads the list at click time, so it sees whatever entry sits at that index
            // then.
            final int position = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (mMoudules.get(position).androidCode) {
                        case "jzjy":
                            if ("0".equals(SPUtils.getString(UiUtils.getContext(), "KEY_USER_TYPE", ""))) {
                                startActivity(new Intent(UiUtils.getContext(), AccurateEduActivity.class));

                            } else {
                                ToastUtil.showShort(UiUtils.getContext(), "单位用户不能查看此项");
                            }
                            break;
                        case "azjy":
                            if ("0".equals(SPUtils.getString(UiUtils.getContext(), "KEY_USER_TYPE", ""))) {
                                // This code and "azhy" open the same screen and differ only in the
                                // "type" extra passed to it.
                                Intent jiuye = new Intent(UiUtils.getContext(), AccurateWorkActivity.class);
                                jiuye.putExtra("type", "精准就业");
                                startActivity(jiuye);
                            } else {
                                ToastUtil.showShort(UiUtils.getContext(), "建设中敬请期待");
                            }
                            break;
                        case "azyl":
                            startActivity(new Intent(UiUtils.getContext(), DoctorDataCoreActivity.class));
                            break;
                        case "azhy":
                            if ("0".equals(SPUtils.getString(UiUtils.getContext(), "KEY_USER_TYPE", ""))) {
                                Intent hunyin = new Intent(UiUtils.getContext(), AccurateWorkActivity.class);
                                hunyin.putExtra("type", "精准婚姻");
                                startActivity(hunyin);
                            } else {
                                ToastUtil.showShort(UiUtils.getContext(), "单位用户不能查看此项");
                            }
                            break;

                    }
                }
            });

            mResultLlModuleBox.addView(view);
        }
    }

    /**
     * Article rows show partName and open TestActivity with that name as "title" and the entry's
     * lianjie as "link".
     */
    private void refreshUiByWenZhang() {
        mTvWenZhang.setText("文章搜索结果(" + mWenZhangs.size() + ")");

        for (int i = 0; i < mWenZhangs.size(); i++) {
            View view = View.inflate(this, R.layout.item_index_search_result_tv, null);
            TextView tv = view.findViewById(R.id.item_index_search_result_tv_tv);
            tv.setText(mWenZhangs.get(i).partName);
            final int position = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SearchResultActivity.this, TestActivity.class);
                    intent.putExtra("title", mWenZhangs.get(position).partName);
                    intent.putExtra("link", mWenZhangs.get(position).lianjie);
                    startActivity(intent);
                }
            });
            mResultLlWenZhangBox.addView(view);
        }
    }

    /**
     * Book rows pass the entry's bookId as the "bookId" extra, the only data the detail screen
     * receives from here.
     */
    private void refreshUiByGoods() {
        mTvGoods.setText("商品搜索结果(" + mGoods.size() + ")");

        for (int i = 0; i < mGoods.size(); i++) {
            View view = View.inflate(this, R.layout.item_index_search_result_tv, null);
            TextView tv = view.findViewById(R.id.item_index_search_result_tv_tv);
            tv.setText(mGoods.get(i).bookName);
            final int position = i;
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UiUtils.getContext(), BookDetailedActivity.class);
                    intent.putExtra("bookId", mGoods.get(position).bookId);
                    startActivity(intent);
                }
            });
            mResultLlGoodsBox.addView(view);
        }
    }

    /**
     * Lesson rows show bookName, but their click opens BrainClassRoomActivity with no extras, so
     * every lesson row leads to the same screen.
     */
    private void refreshUiByKeCheng() {
        mTvKeCheng.setText("课程搜索结果(" + mKeChengs.size() + ")");

        for (int i = 0; i < mKeChengs.size(); i++) {
            View view = View.inflate(this, R.layout.item_index_search_result_tv, null);
            TextView tv = view.findViewById(R.id.item_index_search_result_tv_tv);
            tv.setText(mKeChengs.get(i).bookName);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), BrainClassRoomActivity.class);
                    startActivity(intent);
                }
            });
            mResultLlKeChengBox.addView(view);
        }
    }

    /**
     * The sign covers the same name and currentTime values that are sent as fields, joined by
     * HttpUtils.getUrlParamsByMap over a TreeMap so the keys come in sorted order (currentTime
     * before name); the values hashed and the values posted must stay identical.
     */
    private void searchContent(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort("请输入搜索内容");
            return;
        }
        // The timestamp is read once so the posted field and the signed string use the same value.
        String dateTime = MeUtils.getDate().trim();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("name", content);
        treeMap.put("currentTime", dateTime);
        String params = HttpUtils.getUrlParamsByMap(treeMap);
        LogUtils.i("", "搜索内容 = " + params);


        // the sign is computed over the sorted params followed by the salt
        OkHttpUtils
                .post()
                .url(AppUrl.indexSearch)
                .addParams("name", content)
                .addParams("currentTime", dateTime)
                .addParams("sign", MeUtils.getJiaMi(params + "YOUR_SIGN_SALT"))
                .build()
                .execute(new StringCallback() {
                    // Failures are only logged; the screen keeps whatever the intent bean
                    // rendered.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "搜索内容 = " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // An empty body is ignored, leaving the current results in place.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "搜索内容 = " + response);
                            try {
                                // The parsed response replaces any bean that came with the intent.
                                // The lists and containers are emptied first, so initData shows
                                // only the search results.
                                mBean = GsonUtils.parseJson(response, IndexSearchBean.class);
                                // Parsing happens before any clearing, so a response that fails to
                                // parse leaves the previous results untouched.
                                mMoudules.clear();
                                mWenZhangs.clear();
                                mGoods.clear();
                                mKeChengs.clear();
                                mResultLlModuleBox.removeAllViews();
                                mResultLlWenZhangBox.removeAllViews();
                                mResultLlGoodsBox.removeAllViews();
                                mResultLlKeChengBox.removeAllViews();
                                initData();
                            } catch (Exception e) {
                                // malformed responses are ignored
                            }
                        }
                    }
                });
    }

}
