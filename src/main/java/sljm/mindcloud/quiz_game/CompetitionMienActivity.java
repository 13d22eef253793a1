/*
 * Shows a paged gallery of event photo entries for the game id in the intent, as a two-column
 * staggered grid inside a pull-to-refresh layout. onCreate sets up the refresh layout and calls
 * loadData(0). Pull-down starts again from page 1 with a new list, and pull-up asks for the next
 * page only when the list holds whole ten-item pages. Each reply is parsed and appended to the
 * shared list, and pageNo advances after a full page. A handler message then builds the grid or
 * notifies the adapter on the main thread.
 */
package sljm.mindcloud.quiz_game;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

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
import sljm.mindcloud.quiz_game.adapter.CompetitionMienAdapter;
import sljm.mindcloud.quiz_game.bean.CompetMeinBean;
import sljm.mindcloud.quiz_game.fragment.DrillVideoFragment;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * Describle:赛事风采
 */

public class CompetitionMienActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "CompetitionMienActivity";
    @BindView(R.id.competitionMien_refresh)
    BGARefreshLayout competitionMien_refresh;
    @BindView(R.id.competitionMien_rv)
    RecyclerView competitionMien_rv;

    /**
     * Rows shown in the grid. Refresh replaces it, so a new adapter must be built over the new
     * list.
     */
    private List<CompetMeinBean.DataBean.DatasBean> list;
    private CompetitionMienAdapter adapter;
    /**
     * Last parsed reply, used only within the response callback that sets it.
     */
    private CompetMeinBean competMeinBean;
    private String gameid;
    /**
     * Next page to request. It starts at 1, refresh resets it, and a reply of ten or more entries
     * raises it by one.
     */
    private int pageNo = 1;//请求页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_mien);
        ButterKnife.bind(this);

        initRefreshLayout();

        //获取传过来的id
        gameid = getIntent().getStringExtra("gameid");

        // Created before the first request because the response callback appends into it.
        list = new ArrayList<>();

        // 请求服务器数据
        loadData(0);
    }

    /**
     * 请求服务器数据
     */
    private void loadData(final int type) {

        // The type argument picks the handler message sent on success: 0 for the first load and for
        // refresh, which sets up the grid over the new list, 2 for load more. The time is read once,
        // so the signed and posted values agree.
        String currentTime = MeUtils.getDate().trim();
        // Sorted by key, so the signing string has the same field order on every call.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("gameid", gameid);
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "10");
        params.put("currentTime", currentTime);
        String paramsString = HttpUtils.getUrlParamsByMap(params);
        // The sign covers these map values, so the four posted values below must stay identical to
        // them.
        String signSource = paramsString + "YOUR_SIGN_SALT";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/games/findallstyle.do")
                .addParams("gameid", gameid)
                .addParams("pageNo", "" + pageNo)
                .addParams("pageSize", "10")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(signSource))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both indicators are stopped, because this callback serves every load
                        // kind.
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                        competitionMien_refresh.endRefreshing();
                        competitionMien_refresh.endLoadingMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Only a reply whose text contains "2000" is parsed. Any other reply shows
                        // a message and stops both indicators.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            competMeinBean = gson.fromJson(response, CompetMeinBean.class);
                            // Entries are appended after existing rows, keeping the server's
                            // order.
                            for (int i = 0; i < competMeinBean.getData().getDatas().size(); i++) {
                                list.add(competMeinBean.getData().getDatas().get(i));
                            }
                            LogUtils.i(TAG, "pageNo====" + pageNo);
                            // Example: ten entries on page 2 make pageNo 3, while six entries keep
                            // it at 2.
                            if (10 <= competMeinBean.getData().getDatas().size()) {
                                pageNo++;
                            }
                            LogUtils.i(TAG, "type====" + type);
                            if (type == 0) {
                                handler.sendEmptyMessage(0);
                            } else if (type == 1) {
                                handler.sendEmptyMessage(0);
                            } else if (type == 2) {
                                handler.sendEmptyMessage(2);
                            }
                        } else {
                            ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                            competitionMien_refresh.endRefreshing();
                            competitionMien_refresh.endLoadingMore();
                        }
                    }
                });

    }

    /**
     * Built on the main thread as a field, so messages run there. Code 0 builds the grid and ends
     * refresh, 2 notifies after load more, and 3 only ends the load-more indicator.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    LogUtils.i(TAG, "handler====000");
                    //获取屏幕宽度
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    // Screen width in pixels, used to size the images in the two columns.
                    int width = wm.getDefaultDisplay().getWidth();  //获取屏幕宽
                    int space = DrillVideoFragment.dip2px(CompetitionMienActivity.this, 12);
                    // Example: with a width of 1080 and a space of 36, each image gets (1080 -
                    // 108) / 2 = 486 pixels.
                    int Width = (width - space * 3) / 2;//获取自适应屏幕的图片宽度，x3是因为除了屏幕两边的空隙，又加了一个空隙
                    adapter = new CompetitionMienAdapter(CompetitionMienActivity.this, Width, list);
                    // Two vertical spans, where each item keeps its own height, so the columns
                    // need not line up.
                    competitionMien_rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    competitionMien_rv.setAdapter(adapter);
                    competitionMien_rv.setItemAnimator(new DefaultItemAnimator());
                    competitionMien_refresh.endRefreshing();
                    break;
                case 1:
                    LogUtils.i(TAG, "handler====111");
                    adapter.notifyDataSetChanged();
                    competitionMien_refresh.endRefreshing();
                    break;
                case 2:
                    LogUtils.i(TAG, "handler====222");
                    // Load more added to the list this adapter already holds, so only a notify is
                    // needed.
                    adapter.notifyDataSetChanged();
                    competitionMien_refresh.endLoadingMore();
                    break;
                case 3:
                    Log.d(TAG, "endLoadingMore");
                    competitionMien_refresh.endLoadingMore();
                    break;
            }
        }
    };

    /**
     * Binds the back button of this screen to finish the activity.
     */
    @OnClick(R.id.competitionMien_ivBack)
    public void OnClickCompetitionMien(View view) {
        switch (view.getId()) {
            case R.id.competitionMien_ivBack:
                finish();
                break;
        }
    }

    /**
     * 下拉刷新框架
     */
    private void initRefreshLayout() {
        competitionMien_refresh.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        competitionMien_refresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }

    /**
     * 刷新回调
     *
     * @param refreshLayout BGARefreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A fresh list leaves the current adapter showing the old rows until case 0 builds a new
        // adapter.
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
        // Example: 30 rows ask for the next page, while 25 rows or an empty list only end the
        // indicator through message 3.
        if (list.size() > 0 && list.size() % 10 == 0) {
            loadData(2);// 加载服务器更多数据
        } else {
            handler.sendEmptyMessage(3);
        }
        // Returning true keeps the layout in the loading-more state, so each path must end with
        // endLoadingMore.
        return true;
    }
}
