/*
 * Shows the search results for the query passed in the "content" extra. onCreate sets the title,
 * builds a two-column grid over an empty list shared with SearchBooksAdapter, reads the query, and
 * only then posts the search, because the request and its callback need both the query and the
 * adapter. The signature covers bookName, currentTime and a purpose value, while the post sends
 * bookName, currentTime and the sign. A non-empty reply has its books appended to the list and the
 * grid refreshed, with a toast when no books were found.
 */
package sljm.mindcloud.mall;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import sljm.mindcloud.bean.SearchBooksBean;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * ClassName: SearchResultActivity
 * Description: 搜索结果界面
 */
public class SearchResultActivity extends BaseActivity {

    private static final String TAG = "SearchResultActivity";

    @BindView(R.id.search_result_rv)
    RecyclerView mRv;
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;

    /**
     * Created in initRv and afterwards only appended to, so the adapter's reference stays valid.
     */
    private List<SearchBooksBean.DataBean.DatasBean> mSearchBooks;//搜索到的书籍
    private String mBookName;//要搜索的书籍名称
    private SearchBooksAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);

        initView();
        initRv();
        initData();
        loadSearch();
    }

    private void initRv() {
        //两列网格布局
        GridLayoutManager manager = new GridLayoutManager(UiUtils.getContext(), 2);
        //纵向滑动
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mRv.setLayoutManager(manager);
        mSearchBooks = new ArrayList<>();
        mAdapter = new SearchBooksAdapter(SearchResultActivity.this, mSearchBooks);
        mRv.setAdapter(mAdapter);
    }

    private void initView() {
        mTvTitle.setText("搜索结果");
    }

    private void initData() {
        // Read after the grid is set up and before loadSearch, which sends it.
        mBookName = getIntent().getStringExtra("content");
    }

    private void loadSearch() {
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("bookName", mBookName);
        treeMap.put("currentTime", currentTime);
        // With TreeMap ordering, the signed order is bookName, currentTime, purpose; purpose
        // appears in the signature input only, not as a post parameter.
        treeMap.put("purpose", "1005");

        // Same signing scheme as the cart request: sorted parameter string plus fixed suffix,
        // passed through MeUtils.getJiaMi.
        String sign = HttpUtils.getUrlParamsByMap(treeMap) + "YOUR_SIGN_SECRET";

        OkHttpUtils
                .post()
                .url(AppUrl.searchBooks)
                .addParams("bookName", mBookName)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    // Network errors leave the grid empty and show no message.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty reply does nothing at all, not even the no-books toast.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "搜索书籍 成功 = " + response);
                            SearchBooksBean searchBooksBean = GsonUtils.parseJson(response, SearchBooksBean.class);
                            // Each level is checked because a reply may parse with missing data;
                            // in that case nothing is added.
                            if (searchBooksBean != null && searchBooksBean.data != null && searchBooksBean.data.datas != null) {
                                mSearchBooks.addAll(searchBooksBean.data.datas);
                            }
                            // Checked after appending, so the toast appears only when the list is
                            // still empty after this reply.
                            if (mSearchBooks.size() == 0){
                                ToastUtil.showShort(UiUtils.getContext(),"暂无书籍");
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @OnClick({R.id.item_head_bar_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_bar_iv_back:
                // The back icon simply closes this screen.
                finish();
                break;
        }
    }
}
