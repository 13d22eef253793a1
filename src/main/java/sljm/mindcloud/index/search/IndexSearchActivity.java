/*
 * Search screen: releasing Enter on a typed term, or tapping one of two preset terms, stores the
 * term in the local history database, posts it with a timestamp and a signature to the search
 * endpoint, and opens SearchResultActivity with the parsed result bean. The history list below the
 * field is mGoodsHistory, shared by reference with IndexSearchHistoryAdapter; it is reloaded from
 * the database in onStart, so history changes made elsewhere appear when the screen returns. Views
 * must be bound and the adapter created in onCreate before onStart touches them.
 */
package sljm.mindcloud.index.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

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
import sljm.mindcloud.bean.IndexSearchBean;
import sljm.mindcloud.db.mall.SearchGoodsHistoryDao;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.ToastUtil;

public class IndexSearchActivity extends BaseActivity {

    private static final String TAG = "IndexSearchActivity";

    @BindView(R.id.et_content) EditText mEtContent;
    @BindView(R.id.search_history_rv) RecyclerView mHistoryRv;

    private IndexSearchHistoryAdapter mHistoryAdapter;
    SearchGoodsHistoryDao mHistoryDao;
    /**
     * Same list instance handed to the adapter, so it is cleared and refilled in place rather than
     * replaced; a new list object would leave the adapter showing the old one.
     */
    List<String> mGoodsHistory = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_search);
        ButterKnife.bind(this);
        mHistoryDao = new SearchGoodsHistoryDao(this);
        mGoodsHistory.addAll(mHistoryDao.findAllHistory());
        initView();
        initHistoryRv();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // toggleSoftInput flips the keyboard state, so it shows the keyboard when hidden and hides
        // it when already shown.
        showOrHide(this);
        mGoodsHistory.clear();
        mGoodsHistory.addAll(mHistoryDao.findAllHistory());
        mHistoryAdapter.notifyDataSetChanged();
    }

    private void initView() {
        mEtContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // 松开回车键时搜索输入框中的内容
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (!TextUtils.isEmpty(SimpleUtils.getViewText(mEtContent))) {
                        searchContent(SimpleUtils.getViewText(mEtContent));
                    }
                    // Enter's key-up is consumed even when the field is blank; other keys and
                    // Enter's key-down return false and pass on.
                    return true;
                }
                return false;
            }
        });
        mEtContent.setFocusable(true);
    }

    private void initHistoryRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mHistoryRv.setHasFixedSize(true);
        mHistoryRv.setNestedScrollingEnabled(false);
        mHistoryRv.setLayoutManager(manager);
        mHistoryAdapter = new IndexSearchHistoryAdapter(this, mGoodsHistory);
        mHistoryRv.setAdapter(mHistoryAdapter);
    }

    private void searchContent(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort("请输入搜索内容");
            return;
        }
        // History is saved before the request is sent, so a term stays in history even if the
        // search fails.
        mHistoryDao.addHistory(content);

        // 服务器获取数据
        String currentTime = MeUtils.getDate().trim();
        // A TreeMap sorts its keys, so the signed string lists currentTime before name regardless
        // of insertion order.
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("name", content);
        paramsMap.put("currentTime", currentTime);
        String urlParams = HttpUtils.getUrlParamsByMap(paramsMap);
        // The sign is computed over exactly the values in paramsMap plus this fixed suffix, so any
        // parameter added to the post must also go into paramsMap for the sign to cover it.
        String urlParamsByMap = urlParams + "YOUR_SIGN_SALT";
        LogUtils.i(TAG, "搜索内容 = " + urlParams);

        OkHttpUtils.post().url(AppUrl.indexSearch)
                .addParams("name", content)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMap)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only logged; the user sees no message.
                        LogUtils.i(TAG, "搜索内容 = " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body is ignored without feedback; only a parse failure shows a
                        // toast.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "搜索内容 = " + response);
                            try {
                                IndexSearchBean bean = GsonUtils.parseJson(response, IndexSearchBean.class);
                                Intent intent = new Intent(IndexSearchActivity.this, SearchResultActivity.class);
                                intent.putExtra("bean", bean);
                                startActivity(intent);
                            } catch (Exception e) {
                                LogUtils.i(TAG, "搜索内容 = " + e.getMessage());
                                ToastUtil.showShort("搜索失败");
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.tv_cancel, R.id.search_books_tv_clear_history, R.id.tv_jing_zhun, R.id.tv_big_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                hideInput(this, mEtContent);
                finish();
                break;
            case R.id.search_books_tv_clear_history:
                clearHistory();
                break;
            // The two preset tiles run the same search path with fixed terms, so they are also
            // saved to history.
            case R.id.tv_jing_zhun:
                searchContent("精准教育");
                break;
            case R.id.tv_big_data:
                searchContent("脑力大数据");
                break;
            default:
                break;
        }
    }

    private void clearHistory() {
        // The list and view are cleared only when the DAO reports more than zero deleted rows;
        // with an empty table nothing changes.
        if (mHistoryDao.clearHistory() > 0) {
            mHistoryDao.clearHistory();
            mGoodsHistory.clear();
            mHistoryAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 隐藏软键盘
     * @param mContext
     * @param view
     */
    public static void hideInput(Context mContext, View view){
        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden for the window that holds the given view, found through that
        // view's window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示或隐藏输入键盘
     * @param context
     */
    public static void showOrHide(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);

    }

}
