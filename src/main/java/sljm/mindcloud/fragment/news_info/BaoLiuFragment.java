/*
 * Shows a pull-to-refresh list of push messages for the stored customer, keeping only entries
 * whose isMsg is "3", and lets each row open a detail screen or be deleted on the server.
 * onCreateView builds the refresh layout and list and then calls loadData for page mPageNo. The
 * refresh and load-more callbacks reset or advance mPageNo and set ispull before calling loadData,
 * and its response handler either rebuilds or extends mList. MyAdapter draws rows straight from
 * mList, and deleteNewsInfo removes an entry from mList only after the server answers. After each
 * change the registered Check01Listener receives the new row count.
 */
package sljm.mindcloud.fragment.news_info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.newinfo.NewsInfoDetailedActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.NewsInfoBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.SwipeLayout;

/**
 * Acts as its own refresh delegate, so pull-down and pull-up gestures on mRefreshLayout arrive at
 * the two onBGARefreshLayout callbacks below.
 */
public class BaoLiuFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    private static final String TAG = "BaoLiuFragment";
    private ListView mLv;
    /**
     * Rows currently shown. It is null until the first successful response, then replaced on a
     * pull-down and appended to on a load-more; MyAdapter and deleteNewsInfo both read it.
     */
    private List<NewsInfoBean.DataBean.DatasBean> mList;
    /**
     * Page sent by loadData, starting at 1. It is set back to 1 on refresh and raised by one on
     * each load-more.
     */
    private int mPageNo = 1;
    private MyAdapter mMyAdapter;
    private BGARefreshLayout mRefreshLayout;
    private SwipeLayout mSwipeLayout;
    /**
     * True for the first load and after a pull-down, which makes the response replace mList. False
     * after a load-more, which makes the response append and then restore the scroll position.
     */
    private boolean ispull = true;
    /**
     * Pixel offset of the first visible row from the top of the list, captured before a load-more
     * so the list can be put back where it was.
     */
    private int mTop = 0;
    /**
     * Index of the first visible row, captured together with mTop.
     */
    private int mPosition = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain both the refresh layout and the list with the ids
        // looked up below.
        View view = View.inflate(UiUtils.getContext(), R.layout.fragment_my_order, null);
        initRefreshLayout(view);
        mLv = (ListView) view.findViewById(R.id.my_order_lv);
        // The first load runs with mPageNo 1 and ispull true, so its result creates mList.
        loadData();
        return view;
    }

    private void initRefreshLayout(View view) {
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);
        mRefreshLayout.setDelegate(this);
        // 设置刷新
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载更多");
    }

    // 进入下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Starting over at page 1 with ispull true makes the response discard the current rows.
        mPageNo = 1;
        ispull = true;
        LogUtils.i(TAG, "Refreshing" + mPageNo+"---"+ispull);
        loadData();
    }

    // 进入上拉加载更多
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        mPageNo ++;
        ispull = false;
        LogUtils.i(TAG, "Refreshing" + mPageNo+"---"+ispull);
        // The scroll state is saved before loading because the response installs a new adapter,
        // which sends the list back to the top. For example, first visible position 12 with top
        // -40 is restored by setSelectionFromTop(12, -40).
        View firstChild = mLv.getChildAt(0);
        mTop = (firstChild == null) ? 0 : firstChild.getTop();//第一个可见条目距离listView顶部的距离
        mPosition = mLv.getFirstVisiblePosition();
        loadData();
        // Returning true tells the refresh layout that a load-more has started, so its footer
        // stays until endLoadingMore runs in the response handler.
        return true;
    }

    /**
     * 加载网络数据
     */
    private void loadData() {
        //获取存储在 sp中的用户ID
        String customerId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        // The same trimmed timestamp goes into the signed string and into the currentTime
        // parameter, so both must use this one value.
        String date = MeUtils.getDate().trim();

        //计算签名
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("custId", customerId);
        treeMap.put("pageNo", String.valueOf(mPageNo));
        treeMap.put("pageSize", "100");
        treeMap.put("currentTime", date);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        // A fixed suffix is appended before the string is passed to MeUtils.getJiaMi, whose result
        // is sent as the sign parameter.
        urlParamsByMap += "SIGN_SECRET_PLACEHOLDER";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/push/allPushMsg.do")
                .addParams("custId", customerId)
                .addParams("pageNo", String.valueOf(mPageNo))
                .addParams("pageSize", "100")
                .addParams("currentTime", date)
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both end calls are made whichever gesture started the request, so
                        // neither indicator stays active after a failure.
                        mRefreshLayout.endRefreshing(); // 结束刷新
                        mRefreshLayout.endLoadingMore(); // 结束加载更多
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Both indicators are stopped before the success check, so they stop even
                        // when the response is not accepted.
                        mRefreshLayout.endRefreshing(); // 结束刷新
                        mRefreshLayout.endLoadingMore(); // 结束加载更多
                        //网络连接成功
                        LogUtils.i(TAG, response);
                        //判断请求是否成功
                        if (response.contains("2000")) {
                            // This point is reached only when the raw response text contains
                            // "2000" anywhere. Otherwise mList, the adapter and the listener are
                            // left as they were.
                            Gson gson = new Gson();
                            NewsInfoBean newsInfoBean = gson.fromJson(response, NewsInfoBean.class);
                            // A pull-down replaces the whole contents; a load-more appends to
                            // them. A new adapter is set either way.
                            if (ispull || mList == null) {
                                // An empty list is created here both for a pull-down and when no
                                // earlier load has succeeded.
                                mList = new ArrayList<>();
                            }
                            // Only entries whose isMsg is "3" are kept. For example, a page of 5
                            // items with two such entries adds 2 rows, and mList.size() counts
                            // only kept rows.
                            for (int i = 0; i < newsInfoBean.data.datas.size(); i++) {
                                if ("3".equals(newsInfoBean.data.datas.get(i).isMsg)){
                                    mList.add(newsInfoBean.data.datas.get(i));
                                }
                            }
                            // The adapter is kept in mMyAdapter so that deleteNewsInfo can notify
                            // it after removing a row.
                            mMyAdapter = new MyAdapter();
                            mLv.setAdapter(mMyAdapter);
                            // The listener receives the filtered row count after every accepted
                            // load.
                            if (null != listener) {
                                listener.changeItem01(mList.size());
                            }
                               /* 在刷新操作结束的时候调用，保持listView位于刷新之前的位置
                                   关键函数        setSelection() */
                            if (!ispull) {
                                // Both calls restore the saved row. setSelectionFromTop also
                                // restores the pixel offset, so a row that was partly scrolled off
                                // stays partly scrolled.
                                mLv.setSelection(mPosition);
                                mLv.setSelectionFromTop(mPosition, mTop);
                            }
                        }
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the tab closes every row on screen, so a swiped-open row does not stay open.
        if (!isVisibleToUser && mLv != null) {
            for (int k = 0; k < mLv.getChildCount(); k++) {
                // Each visible child is searched for its swipe layout, and children without one
                // are skipped.
                SwipeLayout swipeLayout = (SwipeLayout) mLv.getChildAt(k).findViewById(R.id.news_info_swipe_layout);
                if (swipeLayout != null) {
                    swipeLayout.close();
                }
            }
        }
    }

    /**
     * Reads mList directly, so any change to mList must be followed by a new adapter or by
     * notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Before the first accepted load mList is null, so the list shows no rows.
            if (mList != null) {
                return mList.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int i) {
            if (mList != null) {
                return mList.get(i);
            }
            return null;
        }

        @Override
        public long getItemId(int i) {
            // The id is simply the position, so it changes when rows above are removed.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Each row layout holds an icon, title, time, a clickable body and a delete button
            // inside a swipe layout.
            View item = View.inflate(UiUtils.getContext(), R.layout.item_news_info_zu_he, null);

            ImageView ivImg = (ImageView) item.findViewById(R.id.item_new_info_iv_img);
            TextView tvTitle = (TextView) item.findViewById(R.id.item_new_info_tv_title);
            TextView tvTime = (TextView) item.findViewById(R.id.item_new_info_tv_time);
            LinearLayout llZu = (LinearLayout) item.findViewById(R.id.item_news_info_zu_he_ll);
            mSwipeLayout = (SwipeLayout) item.findViewById(R.id.news_info_swipe_layout);

            // loadData keeps only isMsg "3" entries, so every row gets this icon.
            if ("3".equals(mList.get(i).isMsg)){
                ivImg.setImageDrawable(getResources().getDrawable(R.drawable.zi_xun_green));
            }

            tvTitle.setText(mList.get(i).theme);
            tvTime.setText(mList.get(i).createTime);

            llZu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), NewsInfoDetailedActivity.class);
                    // The whole entry is passed as a Serializable extra, with source set to 2; the
                    // other list in this package sends 1.
                    intent.putExtra("NewsInfoBean", (Serializable)mList.get(i));
                    intent.putExtra("source", 2);
                    startActivity(intent);
                }
            });
            TextView tvDelete = (TextView) item.findViewById(R.id.layout_delete_tv_delete);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position i is captured when the row is bound, so the entry used is whatever
                    // sits at that index when the button is pressed.
                    deleteNewsInfo(mList.get(i).pushId);
                }
            });
            return item;
        }
    }

    /**
     * Sends a signed delete request for one pushId. mList changes only after the server reports
     * success, so a failed request leaves the row visible.
     */
    private void deleteNewsInfo(final String pushId) {
        //获取存储在 sp中的用户ID
        String customerId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String date = MeUtils.getDate().trim();
        //计算签名
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("pushId", pushId);
        treeMap.put("custId", customerId);
        treeMap.put("currentTime", date);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        urlParamsByMap += "SIGN_SECRET_PLACEHOLDER";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/push/deletePushMsgByPushidAndCustid.do")
                .addParams("pushId", pushId)
                .addParams("custId", customerId)
                .addParams("currentTime", date)
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //网络连接失败
                        LogUtils.i(TAG, "删除消息 网络连接失败");
                        // On a network failure only a toast is shown, and mList is not touched.
                        ToastUtil.showShort(UiUtils.getContext(), "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "删除消息 response = " + response);
                        //判断删除是否成功
                        if (response.contains("2000")) {
                            // Removes only the first entry with a matching pushId. If none
                            // matches, mList is unchanged but the adapter and listener are still
                            // updated.
                            for (int k = 0; k < mList.size(); k++) {
                                if (TextUtils.equals(pushId, mList.get(k).pushId)) {
                                    mList.remove(k);
                                    break;
                                }
                            }
                            mMyAdapter.notifyDataSetChanged();
                            if (null != listener) {
                                listener.changeItem01(mList.size());
                            }
                            // In both the success and failure branches, the toast text is the msg
                            // field parsed from the response.
                            Gson gson = new Gson();
                            CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                        } else {
                            Gson gson = new Gson();
                            CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                        }
                    }
                });
    }

    /**
     * Optional. Every notification checks for null, so the fragment works without a listener.
     */
    private Check01Listener listener;

    public void setCheck01Listener(Check01Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives the current row count after each accepted load and each successful delete.
     */
    public interface Check01Listener{
        void changeItem01(int mItemCount);
    }
}
