/*
 * Shows a paged ranking list from the server, with pull-down refresh and pull-up load-more.
 * loadData signs and posts a page request. Its callback appends the rows to the shared list and
 * advances pageNo when a full page of 10 arrives. It then sends a Handler message whose number
 * picks the UI update. The refresh delegate methods reset or extend the same list and pageNo, and
 * views must be bound and the list created before the first loadData(0).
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
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.adapter.RankingListAdapter;
import sljm.mindcloud.quiz_game.bean.RanklingListBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/*
排行榜
* */
public class RankingListActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = "RankingListActivity";


    @BindView(R.id.rankingList_DatasBGA)
    BGARefreshLayout rankingList_DatasBGA;
    @BindView(R.id.rankingList_Datas)
    RecyclerView rankingList_Datas;


    /**
     * Next page to request. It starts at 1 and goes back to 1 on refresh; it rises by one only
     * after a page of at least 10 rows, so a short page leaves it unchanged.
     */
    private int pageNo = 1;
    private List<RanklingListBean.DataBean.DatasBean> list;
    /**
     * Null until the first successful response; while it is null the callback always sends message
     * 0, which builds it.
     */
    private RankingListAdapter adapter;

    private RanklingListBean ranklingListBean;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_list);
        ButterKnife.bind(this);

        initRefreshLayout();
        list = new ArrayList<>();
        loadData(0);

    }

    //初始化数据
    private void loadData(final int reresh) {
        //当前时间
        String currentTime = MeUtils.getDate().trim();


        // TreeMap keeps keys sorted (currentTime, pageNo, pageSize), so the string built from it
        // has a fixed order whatever the put order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("pageNo", ""+pageNo);
        map.put("pageSize", "10");
        map.put("currentTime", currentTime);

        String sign = HttpUtils.getUrlParamsByMap(map);
        // The parameter string plus a fixed suffix goes through MeUtils.getJiaMi, and the result
        // is posted as sign.
        String md5 = MeUtils.getJiaMi(sign + "123321");

        // Each posted param repeats a signed map entry with the same value, so a new param belongs
        // in both places; currentTime is read once so both use the same value.
        RequestCall call = OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/practiceInfo/findAllRank.do")
                .addParams("pageNo", pageNo + "")
                .addParams("pageSize", "10")
                .addParams("currentTime", currentTime)
                .addParams("sign",md5)
                .build();

        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the list and pageNo stay untouched, and both spinners are stopped
                // because the callback does not know which gesture started it.
                ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                rankingList_DatasBGA.endRefreshing();
                rankingList_DatasBGA.endLoadingMore();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG,response);
                // Success means the text contains 2000 anywhere; any other reply only stops the
                // spinners.
                if(response.contains("2000")){
                    Gson gson = new Gson();
                    ranklingListBean = gson.fromJson(response,RanklingListBean.class);
                    // Always appends; a refresh has already emptied the list, so every mode just
                    // adds this page's rows.
                    for (int i = 0;i<ranklingListBean.getData().getDatas().size();i++){
                        list.add(ranklingListBean.getData().getDatas().get(i));
                    }
                    LogUtils.i(TAG,"pageNo===="+pageNo);

                    // Example: the first load returns 10 rows, so pageNo goes from 1 to 2 and the
                    // next pull-up asks for page 2; a page of 7 rows leaves pageNo as it is.
                    if(10 <= ranklingListBean.getData().getDatas().size()){
                        pageNo++;
                    }

                    // A null adapter overrides the mode, so a refresh that finishes before any
                    // adapter exists still builds one.
                    if (reresh == 0 || adapter == null){
                        handler.sendEmptyMessage(0);
                    }else if (reresh == 1){
                        handler.sendEmptyMessage(1);
                    }else if (reresh == 2){
                        handler.sendEmptyMessage(2);
                    }

                }else {
                    rankingList_DatasBGA.endRefreshing();
                    rankingList_DatasBGA.endLoadingMore();
                }
            }

        });

    }




    /**
     * Runs on the thread that created the activity. 0 builds the adapter with a one-column grid
     * and ends refreshing, 1 redraws after a refresh, 2 redraws after a load-more, and 3 only
     * stops the load-more spinner.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //创建适配器
                    adapter = new RankingListAdapter(RankingListActivity.this,list);
                    rankingList_Datas.setLayoutManager(new GridLayoutManager(RankingListActivity.this,1));
                    rankingList_Datas.setAdapter(adapter);

                    rankingList_DatasBGA.endRefreshing();
                    break;
                case 1:
                    adapter.notifyDataSetChanged();
                    rankingList_DatasBGA.endRefreshing();
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    rankingList_DatasBGA.endLoadingMore();
                    break;
                case 3:
                    rankingList_DatasBGA.endLoadingMore();
                    break;
            }

        }
    };



    //初始化刷新layout，设置相关属性
    private void initRefreshLayout() {
        /*
        * 设置下拉刷新与上拉加载更多的代理
        * */
        rankingList_DatasBGA.setDelegate(this);
        //创建BGANormalRefreshViewHolder
        BGARefreshViewHolder refreshViewHolde = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);

        //设置下拉刷新和上拉加载更多的样式
        rankingList_DatasBGA.setRefreshViewHolder(refreshViewHolde);

        //设置上拉加载更多的提示语
        refreshViewHolde.setLoadingMoreText("正在加载...");
    }


    //下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Emptying and redrawing first hides the old rows while page 1 is fetched again; pageNo is
        // reset before loadData reads it.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        //正在刷新
        pageNo = 1;



        loadData(1);


    }


    //上拉加载更多
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: 20 rows asks for the next page, but 23 rows means the last page was short, so
        // message 3 just ends the spinner. An empty list also takes the else branch.
        if(list.size()>0 && list.size() % 10 == 0){
            loadData(2);
        }else {
            handler.sendEmptyMessage(3);
        }
        // True is returned in both branches, so the else branch depends on message 3 to end the
        // loading state.
        return true;
    }




    @OnClick({R.id.rankingList_ivBack})
    public void OnClickRankingList(View view) {
        switch (view.getId()){
            //关闭
            case R.id.rankingList_ivBack:
                finish();
                break;
        }
    }






}
