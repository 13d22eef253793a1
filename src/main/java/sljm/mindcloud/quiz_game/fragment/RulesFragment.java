/*
 * Shows the paged rule list of one game in a single-column RecyclerView inside a pull-to-refresh
 * and load-more layout. onCreateView reads "gameid" from the arguments and starts the first load;
 * the refresh callbacks start later loads. loadDataRules posts a signed request, fills the shared
 * list, advances pageNo and sends the handler a message chosen by its flag. The handler then
 * builds or refreshes the adapter and ends the matching indicator. list, pageNo and adapter are
 * shared by all these steps, and the view fields become null after onDestroyView, which the
 * callbacks check before touching views.
 */
package sljm.mindcloud.quiz_game.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import sljm.mindcloud.quiz_game.adapter.RulesFragmentRvAdapter;
import sljm.mindcloud.quiz_game.bean.CompetRulesBean;
import sljm.mindcloud.quiz_game.util.DividerGridItemDecoration;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class RulesFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG ="RulesFragment";
    @BindView(R.id.fragmentRules_refresh)
    BGARefreshLayout fragmentRules_refresh;
    private Unbinder unbinder;
    /**
     * Read once from the arguments; it is both posted and included in the signed parameter map.
     */
    private String gameid;
    @BindView(R.id.fragmentRules_rv)
    RecyclerView fragmentRules_rv;
    private RulesFragmentRvAdapter adapter;
    private CompetRulesBean competRulesBean;
    /**
     * The adapter is built on this same list object, so later additions or clears show up after
     * notifyDataSetChanged without a new adapter.
     */
    private List<CompetRulesBean.DataBean.DatasBean> list;

    /**
     * The 1-based page asked for by the next request. A pull refresh resets it to 1, and it moves
     * forward only when a full page of 10 items arrives.
     */
    private int pageNo = 1;
    /**
     * Messages 0 to 3 match the load flags plus a "no more data" case. The early return covers
     * messages that arrive after unbind has set the view fields to null.
     */
    private Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (fragmentRules_refresh == null) {
                return;
            }
            switch (msg.what){
                case 0:
                    //首次加载
                    int space = DrillVideoFragment.dip2px(getActivity(),12);
                    adapter = new RulesFragmentRvAdapter(getActivity(),list);
                    fragmentRules_rv.addItemDecoration(new DividerGridItemDecoration(space, space));
                    // With a span count of 1 the grid is a single column, so the decoration gives
                    // every item left, right and top spacing.
                    fragmentRules_rv.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                    fragmentRules_rv.setAdapter(adapter);
                    fragmentRules_refresh.endRefreshing();
                    break;
                case 1:
                    //下拉刷新
                    LogUtils.i(TAG,"handler====111");
                    // The adapter is non-null here because loadDataRules sends message 1 only when
                    // an adapter already exists.
                    adapter.notifyDataSetChanged();
                    fragmentRules_refresh.endRefreshing();
                    break;
                case 2:
                    //上拉加载
                    LogUtils.i(TAG,"handler====222");
                    adapter.notifyDataSetChanged();
                    fragmentRules_refresh.endLoadingMore();
                    break;
                case 3:
                    //没有更多数据
                    Log.d(TAG, "endLoadingMore");
                    fragmentRules_refresh.endLoadingMore();
                    break;
            }
        }
    };
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rules, null);
        unbinder = ButterKnife.bind(this, view);
        initRefreshLayout();
        // Loading starts only when arguments are present. The list is created just before the
        // first request so that onResponse has a list to fill.
        Bundle bundle = getArguments();
        if (bundle!=null){
          gameid = bundle.getString("gameid");
            list = new ArrayList<>();
            loadDataRules(0);
        }
        return view;
    }
    private void initRefreshLayout() {
        fragmentRules_refresh.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        fragmentRules_refresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets both bound view fields to null, which is what the null checks in the
        // handler and the network callbacks test for.
        unbinder.unbind();
    }
    /**
     * flag 0 is the first load, 1 a pull refresh and 2 a load-more. It decides whether the list is
     * replaced or added to, and which handler message follows.
     */
    private void loadDataRules(final int flag){
        // The same timestamp goes into both the signed map and the posted fields, so the signature
        // is computed over exactly what is sent.
        String currentTime = MeUtils.getDate().trim();
        // TreeMap orders the keys alphabetically: currentTime, gameid, pageNo, pageSize.
        TreeMap<String, String> param_map = new TreeMap<>();
        param_map.put("gameid", gameid);
        param_map.put("pageNo", pageNo+ "");
        param_map.put("pageSize", "10");
        param_map.put("currentTime", currentTime);
        // 按键排序后拼接参数用于签名

        String params = HttpUtils.getUrlParamsByMap(param_map) + "123321";

        // The posted fields repeat the map entries one for one, because the sign value is computed
        // from the map.
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/gamesrule/getlist.do")
                .addParams("gameid", gameid)
                .addParams("pageNo", pageNo+ "")
                .addParams("pageSize", 10+ "")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext() ,UiUtils.getString(R.string.stringNetError));
                        // The toast is shown even after the view is gone, but the indicators are
                        // touched only while the layout is still bound.
                        if (fragmentRules_refresh == null) {
                            return;
                        }
                        // Both indicators are ended because the failed request could have come
                        // from any of the three flags.
                        fragmentRules_refresh.endRefreshing();
                        fragmentRules_refresh.endLoadingMore();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG,response);
                        // Parsing and the handler message happen only when the body contains
                        // "2000". Otherwise both indicators are ended here.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            competRulesBean = gson.fromJson(response, CompetRulesBean.class);
                            // Flags 0 and 1 replace the contents, while flag 2 appends. After a
                            // pull refresh (pageNo reset to 1), the list holds only page 1.
                            if (flag != 2) {
                                list.clear();
                            }
                            for (int i = 0; i < competRulesBean.getData().getDatas().size(); i++) {
                                list.add(competRulesBean.getData().getDatas().get(i));
                            }
                            LogUtils.i(TAG,"pageNo===="+pageNo);
                            // Example: 10 items move pageNo from 1 to 2, while 7 items leave it at
                            // 1, which matches the end-of-data check in
                            // onBGARefreshLayoutBeginLoadingMore.
                            if (10 <= competRulesBean.getData().getDatas().size()) {
                                //满一页时页码加一
                                pageNo = pageNo + 1;
                            }
                            LogUtils.i(TAG,"flag===="+ flag);
                            // If a refresh or load-more result comes back before any adapter
                            // exists, the first-load path is taken so the adapter is built instead
                            // of being notified.
                            if (flag ==0 || adapter == null) {
                                //首次加载
                                handler.sendEmptyMessage(0);
                            }else if (flag ==1){
                                //下拉刷新
                                handler.sendEmptyMessage(1);
                            }else if (flag ==2){
                                //上拉加载
                                handler.sendEmptyMessage(2);
                            }
                        } else if (fragmentRules_refresh != null) {
                            fragmentRules_refresh.endRefreshing();
                            fragmentRules_refresh.endLoadingMore();
                        }
                    }
                });
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //下拉刷新
        if (list == null) {
            list = new ArrayList<>();
        }
        // The page is reset before the request so that the refreshed list starts again from page
        // 1.
        pageNo = 1;
        loadDataRules(1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        Log.d(TAG, "onBGARefreshLayoutBeginLoadingMore");
        // Another page is asked for only while the list is a non-empty multiple of 10. Example: 20
        // items means two full pages, so page 3 is requested. With 17 items, message 3 just ends
        // the spinner.
        if (list.size() >0&& list.size()%10 == 0) {
            loadDataRules(2);
        }else {
            handler.sendEmptyMessage(3);
        }
        // Returns true in both branches. The indicator is ended either by message 3 or by the
        // request callbacks.
        return true;
    }
}
