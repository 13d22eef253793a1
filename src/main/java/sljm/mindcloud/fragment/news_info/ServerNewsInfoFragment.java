/*
 * Keeps mList in step with the server's push messages for the stored customer. loadData posts a
 * signed request and replaces mList with the filtered result. Pull-down and load-more both call
 * loadData. Tapping a row opens NewsInfoDetailedActivity with that item. The row's delete button
 * calls deleteNewsInfo, which posts a signed delete and removes the item locally only after a
 * "2000" reply.
 */
package sljm.mindcloud.fragment.news_info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import sljm.mindcloud.activity.newinfo.NewsInfoDetailedActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.NewsInfoBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.SwipeLayout;
import sljm.mindcloud.widgets.SwipeLayoutManager;

/**
 * 每日资讯: isMsg 为 "0" 的推送消息, 可左滑删除, 条数报给 Check03Listener
 */
public class ServerNewsInfoFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private ListView mLv;
    private BGARefreshLayout mRefreshLayout;
    /**
     * Shared by the adapter, loadData and deleteNewsInfo. It changes only inside network
     * callbacks, and each change is followed by notifyDataSetChanged.
     */
    private List<NewsInfoBean.DataBean.DatasBean> mList = new ArrayList<>();
    /**
     * Created with the fragment, so the same adapter is set on the ListView each time the view is
     * rebuilt.
     */
    private MyAdapter mMyAdapter = new MyAdapter();
    /**
     * Overwritten in getView with the swipe layout of the most recently built row.
     */
    private SwipeLayout mSwipeLayout;
    /**
     * Null until setCheck03Listener is called; both callbacks check for null before reporting.
     */
    private Check03Listener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(UiUtils.getContext(), R.layout.fragment_my_order, null);
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);
        mRefreshLayout.setDelegate(this);
        // Passing true turns on the load-more footer of the normal refresh holder.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载更多");
        mLv = (ListView) view.findViewById(R.id.my_order_lv);
        mLv.setAdapter(mMyAdapter);
        loadData();
        return view;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more sends the same page-1 request, so it reloads the list instead of appending.
        // Returning true keeps the footer until endLoadingMore runs in the callback.
        loadData();
        return true;
    }

    private void loadData() {
        String customerId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String date = MeUtils.getDate().trim();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("custId", customerId);
        // With page 1 and size 100 fixed, at most 100 messages are fetched before filtering. For
        // example, 100 returned with 30 having isMsg "0" shows 30 rows.
        treeMap.put("pageNo", "1");
        treeMap.put("pageSize", "100");
        treeMap.put("currentTime", date);
        // Sign string: the sorted map (currentTime, custId, pageNo, pageSize) joined by
        // getUrlParamsByMap, plus a fixed suffix, then passed through MeUtils.getJiaMi.
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap) + "SIGN_SECRET_PLACEHOLDER";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/push/allPushMsg.do")
                .addParams("custId", customerId)
                .addParams("pageNo", "1")
                .addParams("pageSize", "100")
                .addParams("currentTime", date)
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both indicators are ended on error and on success, since either refresh
                        // or load-more may have started this request.
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        // Only a body containing "2000" rebuilds the list; any other reply keeps
                        // the old rows on screen.
                        if (response.contains("2000")) {
                            NewsInfoBean newsInfoBean = new Gson().fromJson(response, NewsInfoBean.class);
                            mList.clear();
                            for (NewsInfoBean.DataBean.DatasBean bean : newsInfoBean.data.datas) {
                                // "0".equals skips items whose isMsg is null without throwing.
                                if ("0".equals(bean.isMsg)) {
                                    mList.add(bean);
                                }
                            }
                            mMyAdapter.notifyDataSetChanged();
                            if (null != listener) {
                                // Reports the filtered count, not the number the server returned.
                                listener.changeItem03(mList.size());
                            }
                        }
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Closing each visible row's swipe layout when the page is hidden means no row is left
        // open on return. mLv is null until onCreateView runs.
        if (!isVisibleToUser && mLv != null) {
            for (int k = 0; k < mLv.getChildCount(); k++) {
                SwipeLayout swipeLayout = (SwipeLayout) mLv.getChildAt(k).findViewById(R.id.news_info_swipe_layout);
                if (swipeLayout != null) {
                    swipeLayout.close();
                }
            }
        }
    }

    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A new row is built on every call, so its listeners capture this call's position i.
            View item = View.inflate(UiUtils.getContext(), R.layout.item_news_info_zu_he, null);
            ((ImageView) item.findViewById(R.id.item_new_info_iv_img)).setImageDrawable(getResources().getDrawable(R.drawable.wenzhang));
            ((TextView) item.findViewById(R.id.item_new_info_tv_title)).setText(mList.get(i).theme);
            ((TextView) item.findViewById(R.id.item_new_info_tv_time)).setText(mList.get(i).createTime);
            mSwipeLayout = (SwipeLayout) item.findViewById(R.id.news_info_swipe_layout);
            item.findViewById(R.id.item_news_info_zu_he_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), NewsInfoDetailedActivity.class);
                    // The bean goes in as an Intent extra, so DatasBean has to be a Serializable
                    // or Parcelable type for this putExtra to compile.
                    intent.putExtra("NewsInfoBean", mList.get(i));
                    intent.putExtra("source", 0);
                    startActivity(intent);
                }
            });
            item.findViewById(R.id.layout_delete_tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads mList at click time, using the position captured when the row was
                    // built.
                    deleteNewsInfo(mList.get(i));
                }
            });
            return item;
        }
    }

    private void deleteNewsInfo(final NewsInfoBean.DataBean.DatasBean bean) {
        String customerId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String date = MeUtils.getDate().trim();
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The map sorts the keys as currentTime, custId, pushId, and this order fixes the signed
        // string.
        treeMap.put("pushId", bean.pushId);
        treeMap.put("custId", customerId);
        treeMap.put("currentTime", date);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap) + "SIGN_SECRET_PLACEHOLDER";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/push/deletePushMsgByPushidAndCustid.do")
                .addParams("pushId", bean.pushId)
                .addParams("custId", customerId)
                .addParams("currentTime", date)
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response.contains("2000")) {
                            // Removes the bean captured at click time, then resets the shared
                            // swipe state so no row stays opened.
                            mList.remove(bean);
                            mMyAdapter.notifyDataSetChanged();
                            SwipeLayoutManager.create().clearSwipeLayout();
                            if (null != listener) {
                                listener.changeItem03(mList.size());
                            }
                        }
                        // The server's msg is toasted for every reply, whether or not the delete
                        // succeeded.
                        ToastUtil.showShort(UiUtils.getContext(), new Gson().fromJson(response, CheckCodeBean.class).msg);
                    }
                });
    }

    /**
     * The host registers here to receive message counts; a later call replaces the earlier
     * listener.
     */
    public void setCheck03Listener(Check03Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives the number of shown messages after each successful load or delete.
     */
    public interface Check03Listener {
        void changeItem03(int mItemCount);
    }
}
