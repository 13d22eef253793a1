/*
 * Shows a paged, one-column list of competition notices for the game id passed in the fragment's
 * arguments, with pull-to-refresh and load-more from BGARefreshLayout. Every load goes through
 * loadDataNotices, which posts a signed request for page pageNo of 10 items; on success it appends
 * to list, moves pageNo on when a full page came back, and posts a message whose number decides
 * how handler updates the RecyclerView. The refresh delegate resets list and pageNo before
 * reloading, and load-more only fetches when list holds a positive multiple of 10 items. With no
 * arguments, nothing is loaded at creation.
 */
package sljm.mindcloud.quiz_game.fragment;

import android.annotation.SuppressLint;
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
import sljm.mindcloud.quiz_game.adapter.NoticeFragmentRvAdapter;
import sljm.mindcloud.quiz_game.bean.CompetNoticesBean;
import sljm.mindcloud.quiz_game.util.DividerGridItemDecoration;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class NoticeFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "NoticeFragment";

    @BindView(R.id.fragmentNotice_refresh)
    BGARefreshLayout fragmentNotice_refresh;
    @BindView(R.id.fragmentNotice_rv)
    RecyclerView fragmentNotice_rv;

    private Unbinder unbinder;

    private CompetNoticesBean competNoticesBean;
    /**
     * Shared by the network callback, handler and the refresh delegate; the adapter is built over
     * whatever list is current in handler cases 0 and 1.
     */
    private List<CompetNoticesBean.DataBean.DatasBean> list;
    private NoticeFragmentRvAdapter adapter;

    private String gameid;//赛事id
    /**
     * 1-based page to ask for next: it grows by one only after a full page of 10 arrives and is
     * reset to 1 on pull-to-refresh.
     */
    private int pageNo = 1;//页码标识符

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, null);
        unbinder = ButterKnife.bind(this, view);

        // Runs before the first load so the delegate and refresh header are in place before any
        // callback ends refreshing.
        initRefreshLayout();

        Bundle arguments = getArguments();
        if (null != arguments) {
            gameid = arguments.getString("gameid");

            list = new ArrayList<>();
            // Type 0 fills the empty list just made with page 1 and builds the grid.
            loadDataNotices(0);
        }

        return view;
    }

    /**
     * 加载比赛公告数据
     *
     * @param type 0：加载第一页数据；1:下拉刷新；2:上拉加载更多
     */
    private void loadDataNotices(final int type) {
        String currentTime = MeUtils.getDate().trim();

        //参数按键排序，用于生成签名
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("gameid", gameid);
        // pageNo is read here when the request is built, so a later change to it does not affect
        // this request.
        treeMap.put("pageNo", "" + pageNo);
        treeMap.put("pageSize", "10");
        treeMap.put("currentTime", currentTime);
        // The sorted map supplies the sign's key order; the fixed suffix must match the one used
        // by the other signed requests.
        String sourceStr = HttpUtils.getUrlParamsByMap(treeMap) + "123321";

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/gamesmustknow/getlist.do")
                .addParams("gameid", gameid)
                .addParams("pageNo", "" + pageNo)
                .addParams("pageSize", "10")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sourceStr))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                        // A reply can arrive after onDestroyView has nulled the views; both
                        // spinners are stopped because the failed call may have been a refresh or
                        // a load-more.
                        if (fragmentNotice_refresh != null) {
                            fragmentNotice_refresh.endRefreshing();
                            fragmentNotice_refresh.endLoadingMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            competNoticesBean = gson.fromJson(response, CompetNoticesBean.class);
                            // Only a refresh starts a new list; types 0 and 2 append to the
                            // current one.
                            if (type == 1) {
                                list = new ArrayList<>();
                            }

                            for (int i = 0; i < competNoticesBean.getData().getDatas().size(); i++) {
                                list.add(competNoticesBean.getData().getDatas().get(i));
                            }

                            LogUtils.i(TAG, "pageNo====" + pageNo);

                            // Example: a page of 10 moves pageNo from 1 to 2; a page of 7 leaves
                            // it at 1, and load-more then declines because 7 is not a multiple of
                            // 10.
                            int pager = 10;
                            if (pager <= competNoticesBean.getData().getDatas().size()) {
                                //每页10条数据，满足条件即可加载下一页
                                pageNo = pageNo + 1;//加载下一页
                            }
                            LogUtils.i(TAG, "type====" + type);

                            // type picks the handler branch: 0, or any type before the grid exists,
                            // builds the grid; 1 ends refresh, 2 ends load-more.
                            if (type == 0 || adapter == null) {
                                handler.sendEmptyMessage(0);//第一次加载数据
                            } else if (type == 1) {
                                handler.sendEmptyMessage(1);//下拉刷新
                            } else if (type == 2) {
                                handler.sendEmptyMessage(2);//上拉加载更多
                            }
                        } else if (fragmentNotice_refresh != null) {
                            fragmentNotice_refresh.endRefreshing();
                            fragmentNotice_refresh.endLoadingMore();
                        }
                    }
                });
    }

    /**
     * 设置刷新控件
     */
    private void initRefreshLayout() {
        // Makes this fragment the target of the begin-refreshing and begin-loading-more callbacks
        // below.
        fragmentNotice_refresh.setDelegate(this);
        // 开启上拉加载更多
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        fragmentNotice_refresh.setRefreshViewHolder(refreshViewHolder);
        // 设置正在加载更多时的文本
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // After unbind has nulled the views, late messages are dropped here.
            if (fragmentNotice_refresh == null) {
                return;
            }
            switch (msg.what) {
                // First load builds the adapter, a 12 dp decoration and a one-column grid. Case 2
                // calls notifyDataSetChanged on this adapter, so it needs case 0 to have run
                // first.
                case 0:
                    // 12 dp in pixels, used for both spacing arguments of the decoration.
                    int Decoration = DrillVideoFragment.dip2px(getActivity(), 12);
                    adapter = new NoticeFragmentRvAdapter(getActivity(), list);
                    fragmentNotice_rv.addItemDecoration(new DividerGridItemDecoration(Decoration, Decoration));
                    fragmentNotice_rv.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                    fragmentNotice_rv.setAdapter(adapter);
                    fragmentNotice_refresh.endRefreshing();
                    break;
                case 1:
                    LogUtils.i(TAG, "handler====111");
                    // Refresh gives a new adapter over the new list instead of notifying the old
                    // one, and keeps the decoration and layout manager from case 0.
                    adapter = new NoticeFragmentRvAdapter(getActivity(), list);
                    fragmentNotice_rv.setAdapter(adapter);
                    fragmentNotice_refresh.endRefreshing();
                    break;
                case 2:
                    LogUtils.i(TAG, "handler====222");
                    // Load-more appended to list in place, so a notify on the current adapter
                    // redraws the rows.
                    adapter.notifyDataSetChanged();
                    fragmentNotice_refresh.endLoadingMore();
                    break;
                case 3:
                    // Sent when load-more declines to fetch; it only stops the load-more spinner.
                    Log.d(TAG, "endLoadingMore");
                    fragmentNotice_refresh.endLoadingMore();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Clears the list and rewinds the page so the refresh asks for page 1 again.
        list = new ArrayList<>();
        //下拉刷新，重置页码
        pageNo = 1;
        loadDataNotices(1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        Log.d(TAG, "onBGARefreshLayoutBeginLoadingMore");
        // Example: 20 items asks for the next page (page 3 after two full pages); 0, 7 or 23 items
        // mean no full page is pending, so message 3 just stops the spinner.
        if (list.size() > 0 && list.size() % 10 == 0) {
            loadDataNotices(2);
        } else {
            handler.sendEmptyMessage(3);
        }
        // true is returned on both branches; each branch ends load-more later through handler.
        return true;
    }
}
