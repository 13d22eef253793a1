/*
 * Shows the customer's orders whose puState is "1" in a paged list with pull-to-refresh, and lets
 * each row act on its order. Pull-down and load-more both go through loadAllData, which sends a
 * signed request and then either replaces or extends mMyAllOrdersBean, depending on ispull, before
 * handing that bean to MyAdapter. For each row, getView stores the row's buttons in the fragment's
 * button fields and calls btnShowOrHide, which picks the visible buttons from the order's puState.
 * The action requests cancelOrder, okOrder and deleteOrder post a MessageEvent on success, and
 * onMessageEvent then edits the row at mCurrentPosition, which the click handlers set before each
 * request.
 */
package sljm.mindcloud.fragment.myorders;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.MessageEvent;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.CommentDetailedActivity;
import sljm.mindcloud.activity.mall.NeedCommentGoodsListActivity;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.MyAllOrdersBean;
import sljm.mindcloud.bean.OrderDetailedBean;
import sljm.mindcloud.bean.QueRenShouHuoBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 待发货界面
 */
public class NotShippedOrdersFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "NotShippedOrdersFragment";
    private List<MyAllOrdersBean.DataBean.DatasBean> mDatasBeanList;
    /**
     * Index of the first visible row, saved by onBGARefreshLayoutBeginLoadingMore and restored
     * once the next page is shown.
     */
    private int mPosition = 0;
    /**
     * Page that loadAllData requests; it starts at 1, goes back to 1 on a refresh or whenever the
     * page becomes visible, and rises by one with each load-more.
     */
    private int mPageNo = 1;
    /**
     * True when the current load should replace the list, false when it should append to it; it is
     * read when the response arrives, so it reflects the request started last.
     */
    private boolean ispull = true;
    /**
     * Pixel offset of the first visible child from the top of the list, saved together with
     * mPosition so the scroll spot can be restored exactly.
     */
    private int mTop = 0;
    /**
     * These button fields hold the buttons of the row that getView built most recently;
     * btnShowOrHide works only on them, so they must be assigned before it is called.
     */
    private Button mBtnCancelOrder;
    private Button mBtnFuKuan;
    private Button mBtnHint;
    private Button mBtnLookLogistics;
    private Button mBtnConfirmOk;
    private Button mBtnComment;
    private Button mBtnDeleteOrder;
    /**
     * Row that the last action refers to; the click handlers set it before sending a request, and
     * onMessageEvent uses it to find the row to change or remove.
     */
    private int mCurrentPosition;
    private ListView mListView;
    private MyAdapter mAdapter;
    /**
     * Full list of loaded orders; a refresh replaces it, a load-more extends it, and the adapter
     * is given this same object.
     */
    private MyAllOrdersBean mMyAllOrdersBean;
    BGARefreshLayout mRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with the context from UiUtils and without the container, and it is
        // returned as the fragment's root.
        View view = View.inflate(UiUtils.getContext(), R.layout.fragment_my_order, null);
        mListView = (ListView) view.findViewById(R.id.my_order_lv);
        initRefreshLayout(view);
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loading follows visibility rather than the view lifecycle: each time the page becomes
        // visible it subscribes to events and reloads page 1 from scratch, and when it is hidden
        // it unsubscribes, so action results posted in the meantime do not reach it.
        if (isVisibleToUser) {
            EventBus.getDefault().register(this);
            mPageNo = 1;
            ispull = true;
            loadAllData();
            LogUtils.i(TAG, "状态为 = " + isVisibleToUser);
        } else {
            EventBus.getDefault().unregister(this);
            LogUtils.i(TAG, "状态为 = " + isVisibleToUser);
        }
    }

    // 刷新加载更多
    private void initRefreshLayout(View view) {
        // The fragment is the layout's delegate, so a pull-down calls
        // onBGARefreshLayoutBeginRefreshing and a pull-up calls
        // onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);
        mRefreshLayout.setDelegate(this);
        // The second constructor argument enables load-more in this holder, and the holder then
        // supplies the header and footer style.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);

        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载更多");
    }

    /**
     * A pull-down restarts at page 1 with ispull set to true, so the response replaces the whole
     * list.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 在这里添加下拉刷新数据的代码
        mPageNo = 1;
        ispull = true;
        LogUtils.i(TAG, "Refreshing" + mPageNo + "---" + ispull);
        loadAllData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // The page is advanced before the request; if the request fails, onError steps mPageNo
        // back, for example from 2 to 1, so the same page is requested again next time.
        mPageNo++;
        ispull = false;
        LogUtils.i(TAG, "Refreshing" + mPageNo + "---" + ispull);
        // The first visible position and its top offset are saved now because the response calls
        // setAdapter again, and that scrolls the list back to the top.
        View firstChild = mListView.getChildAt(0);
        mTop = firstChild != null ? firstChild.getTop() : 0;
        mPosition = mListView.getFirstVisiblePosition();

        loadAllData();

        // Returning true tells the layout that loading more has started; the endLoadingMore call
        // in the callbacks closes it.
        return true;
    }


    /**
     * Fetches one page of 30 orders for the customer id that SPUtils holds under KEY_CUSTOMER_ID,
     * or an empty string if none is stored, and shows the page.
     */
    private void loadAllData() {
        // 网络请求数据
        String cuid = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String pageNo = String.valueOf(mPageNo);
        String pageSize = "30";
        String currentTime = MeUtils.getDate().trim();
        // Requests only orders whose puState is "1", the state for which btnShowOrHide shows just
        // the remind button.
        String puState = "1";
        // The TreeMap keeps its keys sorted, so the string built from it always lists them as
        // cuid, currentTime, pageNo, pageSize, puState, whatever the order of the put calls; it
        // must hold the same values that are sent as form parameters.
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("cuid", cuid);
        treeMap.put("pageNo", pageNo);
        treeMap.put("pageSize", pageSize);
        treeMap.put("currentTime", currentTime);
        treeMap.put("puState", puState);
        // The constant suffix is appended to that string, and the result is passed to
        // MeUtils.getJiaMi, whose return value is sent as the sign parameter.
        String params = HttpUtils.getUrlParamsByMap(treeMap) + "123321";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/purchase/readPurchase.do")
                .addParams("cuid", cuid)
                .addParams("pageNo", pageNo)
                .addParams("pageSize", pageSize)
                .addParams("currentTime", currentTime)
                .addParams("puState", puState)
                .addParams("sign", MeUtils.getJiaMi(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a failed load-more undoes its page step, because a refresh always
                        // asks for page 1.
                        if (!ispull) {
                            mPageNo--;
                        }
                        // 结束刷新
                        mRefreshLayout.endRefreshing();
                        // Both the refresh and the load-more indicators are ended on every
                        // outcome, so whichever one started this request is closed.
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, "AllEduBook" + UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // 结束刷新
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, response);
                        // Success is judged by whether the raw reply text contains "2000"; any
                        // other reply leaves the list as it was.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            MyAllOrdersBean allOrdersBean;
                            // On a refresh the parsed bean replaces mMyAllOrdersBean; on a
                            // load-more only its order list is appended to the existing one, so
                            // the earlier pages stay in place.
                            if (ispull) {
                                // 解析数据并显示
                                mMyAllOrdersBean = gson.fromJson(response, MyAllOrdersBean.class);
                            } else {
                                // 解析数据并显示
                                allOrdersBean = gson.fromJson(response, MyAllOrdersBean.class);
                                mMyAllOrdersBean.data.datas.addAll(allOrdersBean.data.datas);
                            }
                            // 显示数据
                            if (mAdapter == null) {
                                // The adapter is created once per view and afterwards pointed at
                                // the current bean, because a refresh puts a new bean object into
                                // mMyAllOrdersBean.
                                mAdapter = new MyAdapter(mMyAllOrdersBean);
                                mListView.setAdapter(mAdapter);
                            } else {
                                mAdapter.mMyAllOrdersBean = mMyAllOrdersBean;
                                mListView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }
                            // After an append, the row saved in onBGARefreshLayoutBeginLoadingMore
                            // is put back at its old offset, for example row 25 at -40 px, so the
                            // new rows appear below it instead of the list jumping to the top.
                            if (!ispull) {
                                // 让listView显示到刷新之前的数据
                                mListView.setSelection(mPosition);
                                mListView.setSelectionFromTop(mPosition, mTop);
                            }

                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        // The isRegistered check skips unregistering when setUserVisibleHint has already done so.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mPosition = 1;
        mDatasBeanList = new ArrayList<>();
        // Clearing the adapter makes the next successful load create a new one for the new
        // ListView once the view is rebuilt.
        mAdapter = null;
        super.onDestroyView();
    }

    // 显示或隐藏button, 参数是puState
    public void btnShowOrHide(String puState, final String puId, final int position) {
        // Each case sets all seven buttons, so a row shows exactly the actions for its state: "0"
        // gives cancel and pay, "1" gives remind, "2" gives confirm receipt, "3" gives comment,
        // and "4" gives the relabeled comment button plus delete; any other value keeps the
        // visibility from the layout. The listeners bound here capture puId and position for the
        // row they belong to.
        switch (puState) {
            case "0":
                mBtnCancelOrder.setVisibility(View.VISIBLE);
                mBtnFuKuan.setVisibility(View.VISIBLE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnDeleteOrder.setVisibility(View.GONE);
                break;
            case "1":
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.VISIBLE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnDeleteOrder.setVisibility(View.GONE);
                // The remind action only shows a local dialog; no request is sent, and the
                // dialog's button just closes it.
                mBtnHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 创建builder对象
                        AlertDialog.Builder builder = new AlertDialog.Builder(NotShippedOrdersFragment.this.getActivity());
                        builder.setTitle("提示:");
                        builder.setMessage("已提醒卖家发货");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        // 创建Dialog
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                });
                break;
            case "2":
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.VISIBLE);
                mBtnComment.setVisibility(View.GONE);
                mBtnDeleteOrder.setVisibility(View.GONE);
                // The row is recorded first so that the event okOrder posts on success updates
                // this row's state.
                mBtnConfirmOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击确认收货 :
                        mCurrentPosition = position;
                        // 确认收货
                        okOrder(puId);

                    }
                });
                break;
            case "3":
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.VISIBLE);
                mBtnDeleteOrder.setVisibility(View.GONE);

                // 设置评价的点击监听
                mBtnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment screen gets this order's item list and puId as extras; the
                        // list is cast to Serializable so it can be put into the intent.
                        mCurrentPosition = position;
                        Intent intent = new Intent(v.getContext(), NeedCommentGoodsListActivity.class);
                        intent.putExtra("orderList", (Serializable) mMyAllOrdersBean.data.datas.get(position).odList);
                        intent.putExtra("puId", (Serializable) mMyAllOrdersBean.data.datas.get(position).puId);
                        // The row was inflated with the context from UiUtils, so this flag lets
                        // startActivity work even when that context is not an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(intent);
                    }
                });

                break;
            case "4":
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.VISIBLE);
                // State "4" reuses the comment button as a label and adds delete; no comment
                // listener is set for this state here.
                mBtnComment.setText("已评价");
                mBtnDeleteOrder.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Sends puState "3" together with purchaseDel "1" to the update endpoint; on success it posts
     * an empty-string event, which onMessageEvent treats as removal of the row at
     * mCurrentPosition.
     */
    private void deleteOrder(String puId, int position, List<MyAllOrdersBean.DataBean.DatasBean> mDatasBeanList) {
        String puState = "3";
        String purchaseDel = "1";
        String currentTime = MeUtils.getDate().trim();
        // As in loadAllData, the sorted map must mirror the parameters that are sent: here puId,
        // purchaseDel, currentTime and puState.
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("puId", puId);
        treeMap.put("purchaseDel", purchaseDel);
        treeMap.put("currentTime", currentTime);
        treeMap.put("puState", puState);
        String params = HttpUtils.getUrlParamsByMap(treeMap) + "123321";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/purchase/updatePurchase.do")
                .addParams("puId", puId)
                .addParams("purchaseDel", purchaseDel)
                .addParams("puState", puState)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "AllEduBook" + UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "确认收货 = " + response);
                        // On success, the msg field of the parsed reply is shown as a toast.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            final QueRenShouHuoBean okOrderBean = gson.fromJson(response, QueRenShouHuoBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), okOrderBean.msg);
                            // EventBus
                            EventBus.getDefault().post(new MessageEvent(""));
                        }
                    }
                });
    }

    // 确认收货把订单状态改为3评论
    private void okOrder(String puId) {
        // Moves the order to state "3"; on success the event carries "3", so onMessageEvent sets
        // that row's puState and the redrawn row shows the comment button instead of confirm
        // receipt.
        String puState = "3";
        String currentTime = MeUtils.getDate().trim();
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("puId", puId);
        treeMap.put("currentTime", currentTime);
        treeMap.put("puState", puState);
        String params1 = HttpUtils.getUrlParamsByMap(treeMap) + "123321";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/purchase/updatePurchase.do")
                .addParams("puId", puId)
                .addParams("puState", puState)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(params1))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "AllEduBook" + UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "确认收货 = " + response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            final QueRenShouHuoBean okOrderBean = gson.fromJson(response, QueRenShouHuoBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), okOrderBean.msg);
                            // EventBus
                            //修改数据状态
                            EventBus.getDefault().post(new MessageEvent(puState));
                        }
                    }
                });
    }

    /**
     * Asks the server to delete the order with this puId; only puId and the current time go into
     * the signed string.
     */
    private void cancelOrder(final String puId) {
        String currentTime = MeUtils.getDate().trim();
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("puId", puId);
        treeMap.put("currentTime", currentTime);
        String params1 = HttpUtils.getUrlParamsByMap(treeMap) + "123321";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/purchase/deletepurchase.do")
                .addParams("puId", puId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(params1))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "AllEduBook" + UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // A success posts an empty value, which is handled the same way as a
                        // delete: the row is removed from the list.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            final CheckCodeBean orderBean = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), orderBean.msg);

                            // EventBus
                            EventBus.getDefault().post(new MessageEvent(""));//等同于是删除
                        }
                    }
                });
    }

    // 订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread and handles values in three ways: null or "100" is ignored, ""
        // removes the row at mCurrentPosition, and any other value becomes that row's puState.
        // Because it is sticky, it can also receive the last sticky MessageEvent on registering,
        // which is why the value is overwritten with "100" after use.
        LogUtils.i(TAG, "mCurrentPosition = " + mCurrentPosition + "; event.value = " + event.value);
        if (event.value == null) {
            return;
        }
        if ("100".equals(event.value)) {
            return;
        }
        if (TextUtils.isEmpty(event.value)) {//空串删除
            LogUtils.i(TAG, "hahahahaha");
            mMyAllOrdersBean.data.datas.remove(mCurrentPosition);//直接删除
            mAdapter.notifyDataSetChanged();
            // After a removal the index is lowered by one, for example from 4 to 3.
            mCurrentPosition--;
        } else {//刷新
            LogUtils.i(TAG, "heheheheheheheheh");
            // The adapter redraws every row, so btnShowOrHide picks the buttons for the new state.
            mMyAllOrdersBean.data.datas.get(mCurrentPosition).puState = event.value;
            mAdapter.notifyDataSetChanged();
        }
        // Marking the event as handled makes any later delivery of the same object return early at
        // the "100" check.
        event.value = String.valueOf(100);
    }

    /**
     * Draws one row per order in the bean it holds; the fragment swaps that bean after each
     * refresh.
     */
    class MyAdapter extends BaseAdapter {

        MyAllOrdersBean mMyAllOrdersBean;

        public MyAdapter(MyAllOrdersBean myAllOrdersBean) {
            this.mMyAllOrdersBean = myAllOrdersBean;
        }

        @Override
        public int getCount() {
            // With no bean yet the list is empty; once a bean is set, the count is the size of its
            // order list.
            if (mMyAllOrdersBean != null) {
                return mMyAllOrdersBean.data.datas.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call instead of reusing convertView, so no item
            // views carry over from another order.
            convertView = View.inflate(UiUtils.getContext(), R.layout.item_order_container, null);

            LinearLayout mLlContainer = (LinearLayout) convertView.findViewById(R.id.item_prder_container_ll_container);
            // The order's items are copied into a local list, and then one inner view per item is
            // added to the row's container; an order with no items gets an empty container.
            List<MyAllOrdersBean.DataBean.DatasBean.OdListBean> mOdListBeanList2 = new ArrayList<>();
            for (int i = 0; i < mMyAllOrdersBean.data.datas.get(position).odList.size(); i++) {
                mOdListBeanList2.add(mMyAllOrdersBean.data.datas.get(position).odList.get(i));
            }
            int len = mOdListBeanList2.size();
            if (mOdListBeanList2.size() > 0) {
                for (int i = 0; i < len; i++) {
                    View view = View.inflate(UiUtils.getContext(), R.layout.item_order_inner, null);
                    ImageView mIvImg = (ImageView) view.findViewById(R.id.item_all_orders_iv_img);
                    TextView mTvTitle = (TextView) view.findViewById(R.id.item_all_orders_tv_title);
                    TextView mTvMoney = (TextView) view.findViewById(R.id.item_all_orders_tv_money);
                    TextView mTvCount = (TextView) view.findViewById(R.id.item_all_orders_tv_count);
                    // Images load through Glide from AppUrl.BaseUrl joined to the item's imgAddr
                    // with a slash, and the error drawable is shown if loading fails.
                    Glide.with(convertView.getContext()).load(AppUrl.BaseUrl + "/" + mOdListBeanList2.get(i).imgAddr).error(SimpleUtils.getDrawable(R.drawable.error)).into(mIvImg);
                    mTvTitle.setText(mOdListBeanList2.get(i).productName);
                    mTvMoney.setText(mOdListBeanList2.get(i).price + "");
                    mTvCount.setText(mOdListBeanList2.get(i).orderNum);
                    mLlContainer.addView(view);
                }
            }

            // The row's buttons are stored in the fragment fields before btnShowOrHide runs,
            // because that method only works on those fields; each call overwrites the previous
            // row's references.
            mBtnCancelOrder = (Button) convertView.findViewById(R.id.item_all_orders_btn_cancel_order);  // 取消订单
            mBtnFuKuan = (Button) convertView.findViewById(R.id.item_all_orders_btn_fu_kuan);           // 付款
            mBtnHint = (Button) convertView.findViewById(R.id.item_all_orders_btn_hint);                // 提醒发货
            mBtnLookLogistics = (Button) convertView.findViewById(R.id.item_all_orders_btn_look_logistics); // 查看物流
            mBtnConfirmOk = (Button) convertView.findViewById(R.id.item_all_orders_btn_confirm_ok);      // 确认收货
            mBtnComment = (Button) convertView.findViewById(R.id.item_all_orders_btn_comment);            // 去评价
            mBtnDeleteOrder = (Button) convertView.findViewById(R.id.item_all_orders_btn_delete_order);

            //设置显示或隐藏, 参数是puState
            btnShowOrHide(mMyAllOrdersBean.data.datas.get(position).puState, mMyAllOrdersBean.data.datas.get(position).puId, position);

            // Cancel asks for confirmation first; only the positive button records the row and
            // calls cancelOrder, while the negative button just closes the dialog.
            mBtnCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 创建builder对象
                    AlertDialog.Builder builder = new AlertDialog.Builder(NotShippedOrdersFragment.this.getActivity());
                    builder.setTitle("提示:");
                    builder.setMessage("您确定要取消订单吗?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mCurrentPosition = position;
                            cancelOrder(mMyAllOrdersBean.data.datas.get(position).puId);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // 创建Dialog
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });

            // Delete also asks for confirmation, then records the row so the removal event reaches
            // the right position.
            mBtnDeleteOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 创建builder对象
                    AlertDialog.Builder builder = new AlertDialog.Builder(NotShippedOrdersFragment.this.getActivity());
                    builder.setTitle("提示:");
                    builder.setMessage("您确定要删除订单吗?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mCurrentPosition = position;
                            deleteOrder(mMyAllOrdersBean.data.datas.get(position).puId, position, mMyAllOrdersBean.data.datas);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // 创建Dialog
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });

            // 设置付款点击事件
            mBtnFuKuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The two AppConfig flags are changed as soon as pay is tapped, before the
                    // order details are fetched.
                    AppConfig.TO_MY_ORDER = false;
                    AppConfig.SHOW_Y_J = true;
                    mCurrentPosition = position;
                    // The purchase id is taken from the first item, so this needs an order with at
                    // least one item in odList.
                    String puId = mMyAllOrdersBean.data.datas.get(position).odList.get(0).purchaseId;
                    String currentTime = MeUtils.getDate().trim();
                    TreeMap treeMap = new TreeMap<>();
                    treeMap.put("purchaseId", puId);
                    treeMap.put("currentTime", currentTime);
                    String params = HttpUtils.getUrlParamsByMap(treeMap) + "123321";
                    LogUtils.i(TAG, params);
                    // Fetches the order details for that purchase id using the same
                    // signed-parameter scheme; only a reply containing "2000" opens the payment
                    // screen, and a failure is only logged.
                    OkHttpUtils.post().url(AppConfig.URL + "/api/shopping/findorderdetailsbypuid.do")
                            .addParams("purchaseId", puId)
                            .addParams("currentTime", currentTime)
                            .addParams("sign", MeUtils.getJiaMi(params))
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                            LogUtils.i(TAG, "获取到订单详情,为了发起付款 = " + UiUtils.getString(R.string.stringNetError));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.i(TAG, "获取到订单详情,为了发起付款 = " + response);
                            if (response.contains("2000")) {
                                Gson gson = new Gson();
                                OrderDetailedBean bean = gson.fromJson(response, OrderDetailedBean.class);
                                float price = 0;
                                List<OrderDetailedBean.DataBean.OdListBean> beanList = new ArrayList<>();
                                // The total is the sum of each item's price string parsed as a
                                // float; for example "12.5" and "7.5" give 20.0, which is sent as
                                // the string "20.0".
                                for (int i = 0; i < bean.data.odList.size(); i++) {
                                    beanList.add(bean.data.odList.get(i));
                                }
                                for (int i = 0; i < beanList.size(); i++) {
                                    price += Float.parseFloat(beanList.get(i).price);
                                }
                                //跳转到选择付款方式
                                Intent intent = new Intent(UiUtils.getContext(), SelectPayModeActivity.class);
                                // SelectPayModeActivity gets the first detail item's purchaseId as
                                // prePayId; the activity is started from the UiUtils context,
                                // which is why FLAG_ACTIVITY_NEW_TASK is set.
                                intent.putExtra("prePayId", beanList.get(0).purchaseId);
                                intent.putExtra("totalMoney", String.valueOf(price));
                                LogUtils.i(TAG, "money" + String.valueOf(price));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                UiUtils.getContext().startActivity(intent);
                            }
                        }
                    });
                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Only orders whose reserveTwo is "product" open the detail screen, using
                        // the purchaseId of the first item; an order with no items does nothing,
                        // and any exception while reading the row is caught and ignored.
                        if ("product".equals(mMyAllOrdersBean.data.datas.get(position).reserveTwo)) {
                            mCurrentPosition = position;
                            if (mMyAllOrdersBean.data.datas.get(position).odList.size() == 0) {
                                return;
                            }
                            Intent intent = new Intent(v.getContext(), CommentDetailedActivity.class);
                            intent.putExtra("purchaseId", mMyAllOrdersBean.data.datas.get(position).odList.get(0).purchaseId);//得到第0个id
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            UiUtils.getContext().startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            return convertView;
        }
    }

}
