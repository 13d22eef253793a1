/*
 * Shows a paged list of event information entries for the game id passed in the intent, in a
 * single-column grid inside a pull-to-refresh layout. onCreate binds the views, sets up the
 * refresh layout and calls loadData(0). Pull-down resets the page and list and calls loadData(1).
 * Pull-up calls loadData(2) only when the list holds whole ten-item pages. loadData posts a signed
 * request, appends the parsed entries to the shared list and advances pageNo after a full page. It
 * then sends a handler message whose code decides whether the grid is built, the adapter replaced
 * or the adapter notified.
 */
package sljm.mindcloud.quiz_game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import sljm.mindcloud.quiz_game.adapter.CompetitionInformationAdapter;
import sljm.mindcloud.quiz_game.bean.CompetInformBean;
import sljm.mindcloud.quiz_game.fragment.DrillVideoFragment;
import sljm.mindcloud.quiz_game.util.DividerGridItemDecoration;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * Describle:赛事信息
 */

public class CompetitionInformationActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = "CompetitionInformation";

    @BindView(R.id.competitionInform_refresh)
    BGARefreshLayout competitionInform_refresh;
    @BindView(R.id.competitionInform_rv)
    RecyclerView competitionInform_rv;

    /**
     * Last parsed reply; it is read only inside onResponse, right after it is set.
     */
    private CompetInformBean competInformBean;
    /**
     * Rows shown by the grid. The adapter is built over this reference, so after refresh swaps in
     * a new list the grid keeps showing the old rows until the handler builds a new adapter.
     */
    private List<CompetInformBean.DataBean.DatasBean> list;
    private CompetitionInformationAdapter adapter;
    private String gameid;
    /**
     * Page asked for next. It starts at 1, refresh sets it back to 1, and it goes up by one only
     * after a reply with ten or more entries.
     */
    private int pageNo = 1;//请求页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_information);
        ButterKnife.bind(this);

        initRefreshLayout();

        //获取传过来的id
        gameid = getIntent().getStringExtra("gameid");

        // The list must exist before the first load, because the response callback appends to it.
        list = new ArrayList<>();

        // 请求服务器数据
        loadData(0);

    }

    /**
     * 请求服务器数据
     */
    private void loadData(final int type) {
        // The time is read once so that the signed value and the posted value are the same string.
        String currentTime = MeUtils.getDate().trim();
        // A TreeMap keeps its keys sorted, so the signing string always lists currentTime, gameid,
        // pageNo, pageSize in that order, whatever order they are put in.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("gameid", gameid);
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "10");
        params.put("currentTime", currentTime);
        String paramsString = HttpUtils.getUrlParamsByMap(params);
        // The sign covers the four map values, so each value posted below must match the one put
        // in the map.
        String signSource = paramsString + "YOUR_SIGN_SALT";

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/gamesmation/getlist.do")
                .addParams("gameid", gameid)
                .addParams("pageNo", "" + pageNo)
                .addParams("pageSize", "10")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(signSource))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both indicators are stopped because the same callback serves refresh,
                        // load more and the first load, and the caller is not recorded here.
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                        competitionInform_refresh.endRefreshing();
                        competitionInform_refresh.endLoadingMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Only a reply whose text contains "2000" is parsed. Any other reply only
                        // stops the indicators.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            competInformBean = gson.fromJson(response, CompetInformBean.class);
                            // New entries go after the ones already held, in the order the server
                            // sent them.
                            for (int i = 0; i < competInformBean.getData().getDatas().size(); i++) {
                                list.add(competInformBean.getData().getDatas().get(i));
                            }
                            LogUtils.i(TAG, "pageNo====" + pageNo);
                            // Example: a page of 10 entries moves pageNo from 1 to 2. A page of 7
                            // leaves it at 1, and the list size is then not a multiple of ten, so
                            // load more stops asking.
                            if (10 <= competInformBean.getData().getDatas().size()) {
                                pageNo++;
                            }
                            LogUtils.i(TAG, "type====" + type);
                            // Each load kind is passed on with the same code, or with 0 while the
                            // list is not yet set up, so all view updates stay in the handler.
                            if (type == 0 || adapter == null) {
                                handler.sendEmptyMessage(0);
                            } else if (type == 1) {
                                handler.sendEmptyMessage(1);
                            } else if (type == 2) {
                                handler.sendEmptyMessage(2);
                            }
                        } else {
                            competitionInform_refresh.endRefreshing();
                            competitionInform_refresh.endLoadingMore();
                        }
                    }
                });

    }

    /**
     * Created in a field initialiser on the main thread, so its messages run there. Codes: 0
     * builds the grid and ends refresh, 1 replaces the adapter and ends refresh, 2 notifies the
     * adapter and ends load more, 3 only ends load more.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtils.i(TAG, "handler====000");
                    // The value dip2px returns for 12 is used as both gaps of the divider
                    // decoration.
                    int space = DrillVideoFragment.dip2px(CompetitionInformationActivity.this, 12);
                    adapter = new CompetitionInformationAdapter(CompetitionInformationActivity.this, list);
                    competitionInform_rv.addItemDecoration(new DividerGridItemDecoration(space, space));
                    // A span count of 1 lays the grid out as one column.
                    competitionInform_rv.setLayoutManager(new GridLayoutManager(CompetitionInformationActivity.this, 1));
                    competitionInform_rv.setAdapter(adapter);
                    competitionInform_refresh.endRefreshing();
                    break;
                case 1:
                    LogUtils.i(TAG, "handler====111");
                    // A fresh adapter is needed here, because refresh replaced the list and the
                    // old adapter still holds the previous one.
                    adapter = new CompetitionInformationAdapter(CompetitionInformationActivity.this, list);
                    competitionInform_rv.setAdapter(adapter);
                    competitionInform_refresh.endRefreshing();
                    break;
                case 2:
                    LogUtils.i(TAG, "handler====222");
                    // Load more appended to the very list this adapter holds, so a notify is
                    // enough. The adapter is not null here, since a null adapter routes the reply
                    // to case 0.
                    adapter.notifyDataSetChanged();
                    competitionInform_refresh.endLoadingMore();
                    break;
                case 3:
                    Log.d(TAG, "endLoadingMore");
                    competitionInform_refresh.endLoadingMore();
                    break;
            }
        }
    };

    @OnClick(R.id.competitionInform_ivBack)
    public void OnClickCompetitionInformation(View view) {
        // The switch on the id lets one method serve several views; only the back button is bound
        // to it.
        switch (view.getId()) {
            case R.id.competitionInform_ivBack:
                finish();
                break;
        }
    }

    /**
     * 下拉刷新框架
     */
    private void initRefreshLayout() {
        competitionInform_refresh.setDelegate(this);
        // In this library's holder, true turns on the load-more footer that triggers
        // onBGARefreshLayoutBeginLoadingMore.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        competitionInform_refresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }

    /**
     * 刷新回调
     *
     * @param refreshLayout BGARefreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A new list, not a cleared one, so the grid keeps its old rows on screen while the
        // request runs.
        list = new ArrayList<>();
        pageNo = 1;// 请求页码改为 1
        loadData(1);// 请求服务器加载新数据
    }

    /**
     * 加载更多回调
     *
     * @param refreshLayout BGARefreshLayout
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        Log.d(TAG, "onBGARefreshLayoutBeginLoadingMore");
        // Example: with 20 rows, page pageNo is requested. With 15 or 0 rows, message 3 only ends
        // the load-more indicator.
        if (list.size() > 0 && list.size() % 10 == 0) {
            loadData(2);// 加载服务器更多数据
        } else {
            handler.sendEmptyMessage(3);
        }
        // Returning true leaves the layout in the loading-more state, which is why every path,
        // including message 3, must end with endLoadingMore.
        return true;
    }
}
