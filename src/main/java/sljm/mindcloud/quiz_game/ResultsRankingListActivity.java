/*
 * Shows a paged score ranking for one game, received in the Intent extra "gameid", and supports
 * pull-to-refresh and load-more. Every load goes through loadData with a flag: 0 for the first
 * load, 1 for a refresh, 2 for load-more. It signs the request, appends the returned rows to the
 * shared list and posts a Handler message that either builds the adapter or notifies it and ends
 * the matching refresh state. pageNo is shared state: a refresh resets it to 1, and it advances
 * only after a full page of 10 rows.
 */
package sljm.mindcloud.quiz_game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.adapter.ResultsRankingListAdapter;
import sljm.mindcloud.quiz_game.bean.ResultsRanklingListBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class ResultsRankingListActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG ="ResultsRankingListActivity" ;
    @BindView(R.id.rankingList_DatasBGA)
    BGARefreshLayout rankingList_DatasBGA;
    @BindView(R.id.rankingList_Datas)
    RecyclerView rankingList_Datas;
    /**
     * Read once in onCreate and sent with every request; it is null if the extra is absent.
     */
    private String gameid;
    /**
     * The same list object is handed to the adapter, so rows are added here and shown after
     * notifyDataSetChanged.
     */
    private List<ResultsRanklingListBean.DataBean.DatasBean> list;
    private ResultsRanklingListBean resultsRanklingListBean;
    /**
     * Next page to request. It starts at 1 and is reset to 1 before each refresh.
     */
    private int pageNo=1;
    private ResultsRankingListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results_ranking_list);
        ButterKnife.bind(this);
        // The refresh layout must be set up after ButterKnife.bind, because it uses the bound
        // rankingList_DatasBGA.
        initRefreshLayout();
        gameid = getIntent().getStringExtra("gameid");
        LogUtils.i("gameid","555gameid=  "+gameid);
        list = new ArrayList<>();
        loadData(0);
    }
    //加载数据
    private void loadData(final int flag) {
        String date = MeUtils.getDate().trim();
        //签名加密需要的map集合
        TreeMap<String, String> map = new TreeMap<>();
        map.put("gameid", gameid);
        map.put("pageNo", pageNo+"");
        map.put("pageSize", "10");
        map.put("currentTime",date);
        String premapUrl = HttpUtils.getUrlParamsByMap(map);
        // The fixed suffix is appended before hashing, and only the sign value is sent, never this
        // string.
        String mapUrl = premapUrl + "123321";
        // The form params must carry the same values as the signed map, or the sign will not match
        // them.
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/gamesScore/findAllRank.do")
                .addParams("gameid", gameid)
                .addParams("pageNo", pageNo+"")
                .addParams("pageSize", "10")
                .addParams("currentTime", date)
                .addParams("sign", MeUtils.getJiaMi(mapUrl))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure both indicators are ended so the layout does not stay in a
                        // refreshing or loading state.
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                        rankingList_DatasBGA.endRefreshing();
                        rankingList_DatasBGA.endLoadingMore();

                    }
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("ResultsRankingListActivity",response);
                        LogUtils.i("gameid","666gameid=  "+gameid);
                        // Success is detected by the substring "2000" anywhere in the body. Any
                        // other body leaves the list and pageNo unchanged.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            resultsRanklingListBean = gson.fromJson(response, ResultsRanklingListBean.class);
                            // A refresh replaces the rows in place, so the adapter keeps the same list.
                            if (flag == 1) {
                                list.clear();
                            }
                            for (int i = 0; i < resultsRanklingListBean.getData().getDatas().size(); i++) {
                                list.add(resultsRanklingListBean.getData().getDatas().get(i));

                               }
                            LogUtils.i("ResultsRankingListActivity", "pageNo====" + pageNo);
                            // A page of 10 rows means more may follow. For example, 10 rows moves
                            // pageNo from 1 to 2, while 7 rows keeps it at 1.
                            if (10 <= resultsRanklingListBean.getData().getDatas().size()) {
                                pageNo = pageNo + 1;
                            }
                            // A refresh or load-more that arrives before any adapter exists still
                            // goes through case 0, so the adapter is created first.
                            if (flag == 0 || adapter == null) {
                                handler.sendEmptyMessage(0);
                            } else if (flag == 1) {
                                handler.sendEmptyMessage(1);
                            } else if (flag == 2) {
                                handler.sendEmptyMessage(2);
                            }

                        }
                    }
                });
    }

    private void initRefreshLayout() {
        rankingList_DatasBGA.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        rankingList_DatasBGA.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }

    /**
     * The Handler is created while the activity is built, so its messages run on that thread's
     * looper, where views may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // Case 0 creates the adapter and a one-column grid over the shared list. It
                    // also ends refreshing in case a pull started meanwhile.
                    adapter = new ResultsRankingListAdapter(ResultsRankingListActivity.this, list);
                    rankingList_Datas.setLayoutManager(new GridLayoutManager(ResultsRankingListActivity.this, 1));
                    rankingList_Datas.setAdapter(adapter);
                    rankingList_DatasBGA.endRefreshing();
                    break;
                case 1:
                    adapter.notifyDataSetChanged();
                    rankingList_DatasBGA.endRefreshing();

                    break;

                case 2:
                   //如果滑到底部了
                   adapter.notifyDataSetChanged();
                    rankingList_DatasBGA.endLoadingMore();
                    break;
                // Case 3 only closes the load-more footer when there is nothing more to fetch.
                case 3:

                     //如果到底了，传值过来不能刷新
                     rankingList_DatasBGA.endLoadingMore();
                    break;

            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // pageNo is reset before the call so the request asks for the first page, and loadData(1)
        // clears the old rows.
        pageNo = 1;
        loadData(1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //如果集合中元素数量不大于0即集合没有赋值，如果元素数量对10取余大于0表示最后一页不足10条
        if (!(list.size() > 0 && list.size() % 10 == 0)) {
            handler.sendEmptyMessage(3);

        } else {
            loadData(2);
        }
        // Returning true reports to the layout that loading more has begun. The footer is ended
        // later by message 2 or 3, or by onError.
        return true;
    }

    @OnClick({R.id.rankingList_ivBack})
    public void OnClickResultsRankingList(View v) {
        switch (v.getId()) {
            //返回键
            case R.id.rankingList_ivBack:
                finish();
                break;
        }
    }

}
