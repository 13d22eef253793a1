/*
 * Search entry screen for books. Pressing Enter saves the typed query to the local history store
 * and opens SearchResultActivity with the query as the "content" extra. Saved queries are listed
 * through SearchBooksHistoryAdapter, which shares the mGoodsHistory list with this screen. The
 * list is loaded in onCreate and reloaded from the store in each onStart, so a query saved before
 * leaving shows up on return. A clear button empties both the store and the list, and cancel hides
 * the keyboard and closes the screen.
 */
package sljm.mindcloud.mall;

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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.db.mall.SearchGoodsHistoryDao;
import sljm.mindcloud.utils.SimpleUtils;

/**
 * ClassName: SearchBooksActivity
 * Description: 搜索书籍界面
 */

public class SearchBooksActivity extends BaseActivity {

    private static final String TAG = "SearchBooksActivity";

    @BindView(R.id.search_books_et_content)
    EditText mEtContent; //搜索内容
    @BindView(R.id.search_books_history_rv)
    RecyclerView mHistoryRv;
    @BindView(R.id.search_books_ll_history_box)
    LinearLayout mLlHistoryBox;
    @BindView(R.id.search_books_searching_rv)
    RecyclerView mSearchingRv;

    private SearchBooksHistoryAdapter mHistoryAdapter;
    SearchGoodsHistoryDao mHistoryDao;
    /**
     * Backing list shared with mHistoryAdapter; it is changed in place with clear and addAll,
     * because replacing it would leave the adapter showing the old list.
     */
    List<String> mGoodsHistory = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_books);
        ButterKnife.bind(this);

        // The DAO and the first load are set up before initHistoryRv creates the adapter over the
        // same list.
        mHistoryDao = new SearchGoodsHistoryDao(this);
        mGoodsHistory.addAll(mHistoryDao.findAllHistory());
        initView();
        initHistoryRv();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Toggles the soft keyboard each time the screen becomes visible.
        showOrHide(this);
        // Clearing first keeps entries from doubling, since onCreate has just filled the list
        // before the first onStart.
        mGoodsHistory.clear();
        mGoodsHistory.addAll(mHistoryDao.findAllHistory());
        mHistoryAdapter.notifyDataSetChanged();
    }

    private void initView() {
        mEtContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter is handled, so one press starts one search rather than
                // one on down and one on up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // Empty input starts no search, but the Enter is still consumed by returning
                    // true.
                    if (!TextUtils.isEmpty(SimpleUtils.getViewText(mEtContent))) {
                        // The query is saved before leaving, so it is already in the store when
                        // onStart reloads the list.
                        mHistoryDao.addHistory(SimpleUtils.getViewText(mEtContent));
                        toSearchResult();
                    }
                    return true;
                }
                // Other keys fall through to the EditText's normal handling.
                return false;
            }
        });
    }

    private void toSearchResult() {
        Intent intent = new Intent(SearchBooksActivity.this, SearchResultActivity.class);
        intent.putExtra("content", SimpleUtils.getViewText(mEtContent));
        startActivity(intent);
    }

    private void initHistoryRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        // A fixed size lets RecyclerView skip re-measuring itself when items change; nested
        // scrolling off lets the list scroll along with its parent.
        mHistoryRv.setHasFixedSize(true);
        mHistoryRv.setNestedScrollingEnabled(false);
        mHistoryRv.setLayoutManager(manager);
        mHistoryAdapter = new SearchBooksHistoryAdapter(this, mGoodsHistory);
        mHistoryRv.setAdapter(mHistoryAdapter);
    }

    @OnClick({R.id.search_books_tv_cancel, R.id.search_books_tv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_books_tv_cancel:
                // The keyboard is hidden through the input field's window token before the screen
                // finishes.
                hideInput(this, mEtContent);
                finish();
                break;
            case R.id.search_books_tv_clear_history:
                clearHistory();
                break;
        }
    }

    private void clearHistory() {
        // The in-memory list is cleared only when the store reports more than zero rows removed;
        // with no saved history nothing changes on screen.
        if (mHistoryDao.clearHistory() > 0) {
            mHistoryDao.clearHistory();
            mGoodsHistory.clear();
            mHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes the soft keyboard of the window that holds target; flag 0 adds no extra conditions.
     */
    public static void hideInput(Context context, View target) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    //切换系统键盘的显示状态
    public static void showOrHide(Context aty) {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) aty.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard if it is hidden and hides it if it is shown; HIDE_NOT_ALWAYS keeps it
        // open if it was forced open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


}
