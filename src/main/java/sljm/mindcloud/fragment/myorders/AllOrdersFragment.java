/*
 * Shows the signed-in customer's orders as a paged list with pull-to-refresh and load-more, and
 * lets the user act on each order according to its state. loadAllData2 posts a signed page
 * request. A refresh response replaces the held MyAllOrdersBean, a load-more response is appended
 * to it, and then the adapter redraws. Row buttons call okOrder, cancelOrder or deleteOrder, or
 * fetch order details before opening payment. On success each of these posts a MessageEvent, and
 * onMessageEvent then removes or updates the row at mCurrentPosition. Because of that, every
 * action stores its row index in mCurrentPosition before sending its request.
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
 * 全部订单页面
 */
public class AllOrdersFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "AllOrdersFragment";
    /**
     * Both the refresh and load-more indicators of this layout are stopped in the loadAllData2
     * callbacks, on success and on error.
     */
    BGARefreshLayout mRefreshLayout;
    private ListView mListView;
    private MyAdapter mAdapter;
    private MyAllOrdersBean mMyAllOrdersBean;
    /**
     * The button fields below hold the buttons of whichever row getView built most recently;
     * btnShowOrHide changes visibility and listeners through them.
     */
    private Button mBtnCancelOrder;
    private Button mBtnFuKuan;
    private Button mBtnHint;
    private Button mBtnLookLogistics;
    private Button mBtnConfirmOk;
    private Button mBtnComment;
    private Button mBtnDeleteOrder;
    /**
     * Index of the first visible row, saved before a load-more and restored once the appended page
     * is shown.
     */
    private int mSelect_position = 0;
    /**
     * 1-based page number sent as pageNo; load-more raises it and a failed load-more lowers it
     * again.
     */
    private int mPageNo = 1;
    /**
     * True means the next successful response replaces the list; false means it is appended to the
     * current one.
     */
    private boolean ispull = true;
    /**
     * Pixel offset of the first visible row's top edge, used together with mSelect_position to
     * restore the exact scroll position.
     */
    private int mScrollTo_Top = 0;
    /**
     * Index of the row whose action was last confirmed; onMessageEvent removes or updates the row
     * at this index.
     */
    private int mCurrentPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with the application context from UiUtils rather than the
        // supplied inflater, so views inside it carry that context.
        View view = View.inflate(UiUtils.getContext(), R.layout.fragment_my_order, null);
        initRefreshLayout(view);
        // Resets to page 1 in replace mode before the first request.
        mPageNo = 1;
        ispull = true;
        loadAllData2();
        mListView = ((ListView) view.findViewById(R.id.my_order_lv));
        return view;
    }

    /**
     * Each time the fragment becomes visible it registers for events and reloads page 1 in replace
     * mode. When it is hidden it unregisters, so action results only reach onMessageEvent while
     * the page is showing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventBus.getDefault().register(this);//绑定
            mPageNo = 1;
            ispull = true;
            loadAllData2();
            LogUtils.i(TAG, "状态为 = " + isVisibleToUser);
        } else {
            EventBus.getDefault().unregister(this);//解绑
            LogUtils.i(TAG, "状态为 = " + isVisibleToUser);
        }
    }

    /**
     * Makes this fragment the delegate, so a pull calls onBGARefreshLayoutBeginRefreshing and
     * reaching the bottom calls onBGARefreshLayoutBeginLoadingMore. The true argument of the view
     * holder turns on the load-more footer.
     */
    private void initRefreshLayout(View view) {
        // 获取控件实例
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);
        // 设置监听器
        mRefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // 设置正在加载更多时的文本
        refreshViewHolder.setLoadingMoreText("正在加载更多");
    }

    /**
     * A pull always starts over from page 1 and replaces the whole list.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 在这里加载最新数据
        mPageNo = 1;
        ispull = true;
        LogUtils.i(TAG, "Refreshing" + mPageNo + "---" + ispull);
        loadAllData2();
    }

    /**
     * Moves to the next page in append mode and records the scroll position first, because the
     * response callback calls setAdapter again. Returning true keeps the load-more footer visible
     * until endLoadingMore runs in a callback.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // 在这里加载更多数据
        mPageNo++;
        ispull = false;
        LogUtils.i(TAG, "Refreshing" + mPageNo + "---" + ispull);

        /**
         *  获取第一个item距离父容器的距离，没有滚动时是0
         */
        View topView = mListView.getChildAt(0);
        // getTop is zero or negative for a partly scrolled first row. For example, a row scrolled
        // 40px above the top gives -40, and setSelectionFromTop(position, -40) later puts it back
        // in the same place. An empty list gives 0.
        mScrollTo_Top = (topView == null) ? 0 : topView.getTop();
        //获取当前第一个可见item的索引值
        mSelect_position = mListView.getFirstVisiblePosition();

        loadAllData2();
        //当返回false时，不显示加载更多这个View,开始联网请求数据，联网成功后调用endLoadingMore();
        return true;
    }

    /**
     * The customer id is read from preferences and defaults to "". Parameters go into a TreeMap,
     * so HttpUtils.getUrlParamsByMap sees the keys in sorted order: cuid, currentTime, pageNo,
     * pageSize, puState. That text plus a fixed suffix is passed through MeUtils.getJiaMi and sent
     * as sign. The form fields use the same variables, so the signed values and the posted values
     * match.
     */
    private void loadAllData2() {
        String customerId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String pageNo = String.valueOf(mPageNo);
        String pageSize = "30";
        // Trimmed once, so the map and the posted field carry the identical timestamp string.
        String currentTime = MeUtils.getDate().trim();
        String puState = "";

        TreeMap<String, String> pageMap = new TreeMap<>();
        pageMap.put("cuid",customerId);
        pageMap.put("pageNo",pageNo);
        pageMap.put("pageSize",pageSize);
        pageMap.put("currentTime",currentTime);
        pageMap.put("puState",puState);
        String s = HttpUtils.getUrlParamsByMap(pageMap);
        String s1 = s + "123321";

        LogUtils.i(TAG, "sign = " + s1);

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/purchase/readPurchase.do")
                .addParams("cuid", customerId)
                .addParams("pageNo", pageNo)
                .addParams("pageSize", pageSize)
                .addParams("currentTime", currentTime)
                .addParams("puState", puState)
                .addParams("sign", MeUtils.getJiaMi(s1))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undoes the page step of a failed load-more, so the next attempt asks for
                        // the same page. For example, page 2 is raised to 3, the request fails,
                        // and it goes back to 2. The > 1 check keeps the page from dropping below
                        // 1.
                        if (!ispull && mPageNo > 1) {
                            mPageNo--;
                        }
                        // Both indicators are stopped, because the callback cannot tell which
                        // gesture started the request.
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, "AllEduBook" + UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, response);
                        // Success is a substring test for "2000" anywhere in the body. Any other
                        // response leaves the list unchanged, with the indicators already stopped.
                        if (response.contains("2000")) {
                            Gson gson1 = new Gson();
                            // Replace mode swaps in the new bean. Append mode adds the new page's
                            // datas onto the existing bean, so an earlier replace load must have
                            // filled mMyAllOrdersBean.
                            if (ispull) {
                                mMyAllOrdersBean = gson1.fromJson(response, MyAllOrdersBean.class);
                            } else {
                                MyAllOrdersBean myAllOrdersBean = gson1.fromJson(response, MyAllOrdersBean.class);
                                mMyAllOrdersBean.data.datas.addAll(myAllOrdersBean.data.datas);
                            }
                            // The first success creates the adapter. Later ones point the existing
                            // adapter at the current bean, attach it again and ask it to redraw.
                            if (mAdapter == null) {
                                mAdapter = new MyAdapter(mMyAllOrdersBean);
                                mListView.setAdapter(mAdapter);
                            } else {
                                mAdapter.mMyAllOrdersBean = mMyAllOrdersBean;
                                mListView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }
                            //设置显示到某一位置
                            if (!ispull) {
                                mListView.setSelection(mSelect_position);
                                mListView.setSelectionFromTop(mSelect_position, mScrollTo_Top);
                            }
                        }
                    }
                });
    }

    /**
     * Clearing the adapter makes the first response after the next onCreateView build a new
     * adapter and attach it to the new ListView.
     */
    @Override
    public void onDestroyView() {
        mSelect_position = 1;
        mAdapter = null;
        super.onDestroyView();
    }

    /**
     * Unregisters only if still registered, since setUserVisibleHint may already have done so when
     * the page was hidden.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//解绑
        }
        super.onDestroy();
    }

    /**
     * Sets up the buttons held in the fields by the getView call that runs just before it. State
     * "0" shows cancel and pay, "1" shows remind, "2" shows confirm receipt, "3" shows comment,
     * and "4" shows a completed label plus delete. Any other state leaves the layout's default
     * visibility. The listeners capture this row's puId and position.
     */
    public void btnShowOrHide(String puState, final String puId, final int position) {
        switch (puState) {
            case "0":
                //待付款
                mBtnCancelOrder.setVisibility(View.VISIBLE);
                mBtnFuKuan.setVisibility(View.VISIBLE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnDeleteOrder.setVisibility(View.GONE);
                break;
            case "1":
                //待发货
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.VISIBLE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnDeleteOrder.setVisibility(View.GONE);

                // Reminding the seller only shows a local dialog; no request is sent from here.
                mBtnHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("提示:");
                        builder.setMessage("已提醒卖家发货");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.create().show();
                    }
                });
                break;
            case "2":
                //待收货
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.VISIBLE);
                mBtnComment.setVisibility(View.GONE);
                mBtnDeleteOrder.setVisibility(View.GONE);
                mBtnConfirmOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("提示:");
                        builder.setMessage("您确定要确认收货吗?");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Stored before the request so that the MessageEvent("3") posted
                                // by okOrder updates this same row.
                                mCurrentPosition = position;
                                okOrder(puId, position);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.create().show();
                    }
                });
                break;
            case "3":
                //待评价
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.VISIBLE);
                mBtnDeleteOrder.setVisibility(View.GONE);
                mBtnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrentPosition = position;
                        // The casts select the Serializable overload of putExtra for the product
                        // list and the order id.
                        Intent intent = new Intent(v.getContext(), NeedCommentGoodsListActivity.class);
                        intent.putExtra("orderList", ((Serializable) mMyAllOrdersBean.data.datas.get(position).odList));
                        intent.putExtra("puId", ((Serializable) mMyAllOrdersBean.data.datas.get(position).puId));
                        // Row views come from the application context, so v.getContext() is not an
                        // Activity, and starting an activity from such a context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(intent);
                    }
                });
                break;
            // State "4" relabels the comment button as completed and sets no click listener on it
            // here; delete gets its listener in getView.
            case "4":
                //已完成
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.VISIBLE);
                mBtnComment.setText("已完成");
                mBtnDeleteOrder.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Posts to the update endpoint with purchaseDel "1" and puState "3". Signed keys in sorted
     * order are currentTime, puId, puState, purchaseDel. On success it shows the server message
     * and posts an empty event, which onMessageEvent treats as "remove the row at
     * mCurrentPosition".
     */
    private void deleteOrder(String puId, final int position, final List<MyAllOrdersBean.DataBean.DatasBean> datas) {
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> pageMap = new TreeMap<>();
        pageMap.put("puId",puId);
        pageMap.put("purchaseDel","1");
        pageMap.put("currentTime",currentTime);
        pageMap.put("puState","3");
        String s = HttpUtils.getUrlParamsByMap(pageMap);
        String s1 = s + "123321";

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/purchase/updatePurchase.do")
                .addParams("puId", puId)
                .addParams("purchaseDel", "1")
                .addParams("puState", "3")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(s1))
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
                            QueRenShouHuoBean queRenShouHuoBean = gson.fromJson(response, QueRenShouHuoBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), queRenShouHuoBean.msg);
                            EventBus.getDefault().post(new MessageEvent(""));
                        }

                    }

                });
    }

    /**
     * Posts to the same update endpoint with puState "3", without the delete flag. Signed keys are
     * currentTime, puId, puState. On success it posts "3", so the row stays in the list and its
     * state becomes "3", which brings up the comment button.
     */
    private void okOrder(String puId, int position) {
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> pageMap = new TreeMap<>();
        pageMap.put("puId",puId);
        pageMap.put("currentTime",currentTime);
        pageMap.put("puState","3");
        String s = HttpUtils.getUrlParamsByMap(pageMap);
        String s1 = s + "123321";

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/purchase/updatePurchase.do")
                .addParams("puId", puId)
                .addParams("puState", "3")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(s1))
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
                            QueRenShouHuoBean queRenShouHuoBean = gson.fromJson(response, QueRenShouHuoBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), queRenShouHuoBean.msg);
                            EventBus.getDefault().post(new MessageEvent("3"));
                        }

                    }

                });

    }

    /**
     * Calls the deletepurchase endpoint, signing currentTime and puId. On success it posts an
     * empty event, so the cancelled order is removed from the list.
     */
    private void cancelOrder(String puId, final int position) {
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> pageMap = new TreeMap<>();
        pageMap.put("puId",puId);
        pageMap.put("currentTime",currentTime);
        String s = HttpUtils.getUrlParamsByMap(pageMap);
        String s1 = s + "123321";

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/purchase/deletepurchase.do")
                .addParams("puId", puId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(s1))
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
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                            EventBus.getDefault().post(new MessageEvent(""));
                        }

                    }

                });
    }

    /**
     * Handles results posted by the action methods. Null and "100" are ignored. An empty value
     * removes the row at mCurrentPosition, and any other value becomes that row's new puState.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MessageEvent event) {
        LogUtils.i(TAG, "mCurrentPosition = " + mCurrentPosition + "; event.value = " + event.value);
        if (event.value == null) {
            return;
        }
        if ("100".equals(event.value)) {
            return;
        }
        if (TextUtils.isEmpty(event.value)) {
            LogUtils.i(TAG, "hahahahaha");
            mMyAllOrdersBean.data.datas.remove(mCurrentPosition);
            mAdapter.notifyDataSetChanged();
            // Keeps the index pointing before the removed row. For example, in rows 0 to 4,
            // removing row 2 shifts rows 3 and 4 down and leaves mCurrentPosition at 1.
            mCurrentPosition--;
        } else {
            LogUtils.i(TAG, "heheheheheheheheh");
            // For example, "3" from okOrder changes a row from state "2" to "3", and the redraw
            // lets btnShowOrHide show the comment button for it.
            mMyAllOrdersBean.data.datas.get(mCurrentPosition).puState = event.value;
            mAdapter.notifyDataSetChanged();
        }

        // Marks the event object as handled, so if this same object reaches the handler again, for
        // instance as a sticky event on the next register, the "100" check above ignores it.
        event.value = String.valueOf(100);
    }

    /**
     * The adapter keeps its own reference to the orders bean, which loadAllData2 replaces after
     * each successful load. getItem and getItemId return fixed values, and rows are built only
     * from getCount and getView.
     */
    class MyAdapter extends BaseAdapter {

        public MyAllOrdersBean mMyAllOrdersBean;

        public MyAdapter(MyAllOrdersBean myAllOrdersBean) {
            mMyAllOrdersBean = myAllOrdersBean;
        }

        @Override
        public int getCount() {
            // Before any data has arrived the bean is null, and the list shows no rows.
            if (mMyAllOrdersBean != null) {
                return mMyAllOrdersBean.data.datas.size();
            }
            return 0;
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
        public View getView(final int position, View convertView, ViewGroup parent) {


            // A new row is inflated on every call instead of reusing convertView, so the product
            // views added below always go into an empty container, one inner view per entry of
            // odList.
            View view = View.inflate(UiUtils.getContext(), R.layout.item_order_container, null);
            LinearLayout ll_container = ((LinearLayout) view.findViewById(R.id.item_prder_container_ll_container));
            if (mMyAllOrdersBean.data.datas.get(position).odList.size() > 0) {
                for (int i = 0; i < mMyAllOrdersBean.data.datas.get(position).odList.size(); i++) {
                    View view1 = View.inflate(UiUtils.getContext(), R.layout.item_order_inner, null);
                    ImageView iv_img = ((ImageView) view1.findViewById(R.id.item_all_orders_iv_img));
                    TextView tv_title = ((TextView) view1.findViewById(R.id.item_all_orders_tv_title));
                    TextView tv_money = ((TextView) view1.findViewById(R.id.item_all_orders_tv_money));
                    TextView tv_count = ((TextView) view1.findViewById(R.id.item_all_orders_tv_count));
                    // The image URL is AppUrl.BaseUrl, a slash and the item's imgAddr. If loading
                    // fails, the error drawable is shown instead.
                    Glide
                            .with(view.getContext())
                            .load(AppUrl.BaseUrl + "/" + mMyAllOrdersBean.data.datas.get(position).odList.get(i).imgAddr)
                            .error(SimpleUtils.getDrawable(R.drawable.error))
                            .into(iv_img);
                    tv_title.setText(mMyAllOrdersBean.data.datas.get(position).odList.get(i).productName);
                    tv_money.setText(mMyAllOrdersBean.data.datas.get(position).odList.get(i).price);
                    tv_count.setText(mMyAllOrdersBean.data.datas.get(position).odList.get(i).orderNum);
                    ll_container.addView(view1);
                }
            }

            // The buttons must be stored in the fields before btnShowOrHide runs, because that
            // method reads only these fields.
            mBtnCancelOrder = ((Button) view.findViewById(R.id.item_all_orders_btn_cancel_order));
            mBtnFuKuan = ((Button) view.findViewById(R.id.item_all_orders_btn_fu_kuan));
            mBtnHint = ((Button) view.findViewById(R.id.item_all_orders_btn_hint));
            mBtnLookLogistics = ((Button) view.findViewById(R.id.item_all_orders_btn_look_logistics));
            mBtnConfirmOk = ((Button) view.findViewById(R.id.item_all_orders_btn_confirm_ok));
            mBtnComment = ((Button) view.findViewById(R.id.item_all_orders_btn_comment));
            mBtnDeleteOrder = ((Button) view.findViewById(R.id.item_all_orders_btn_delete_order));
            btnShowOrHide(mMyAllOrdersBean.data.datas.get(position).puState, mMyAllOrdersBean.data.datas.get(position).puId, position);
            // A cancel listener is set on every row, but the button is visible only in state "0".
            mBtnCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("提示:");
                    builder.setMessage("您确定要取消订单吗?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mCurrentPosition = position;
                            cancelOrder(mMyAllOrdersBean.data.datas.get(position).puId, position);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                }
            });
            mBtnDeleteOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("提示:");
                    builder.setMessage("您确定要删除订单吗?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mCurrentPosition = position;
                            // Any exception thrown while reading the order or sending the request
                            // is caught, and the confirm tap then does nothing.
                            try {
                                deleteOrder(mMyAllOrdersBean.data.datas.get(position).puId, position, mMyAllOrdersBean.data.datas);

                            } catch (Exception e) {

                            }
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                }
            });
            mBtnFuKuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Global flags in AppConfig are set before the payment screen is opened.
                        AppConfig.TO_MY_ORDER = false;
                        AppConfig.SHOW_Y_J = true;
                        mCurrentPosition = position;
                        // The first product's purchaseId identifies the order. An order with an
                        // empty odList throws here, and the catch below turns the tap into a
                        // no-op.
                        String purchaseId = mMyAllOrdersBean.data.datas.get(position).odList.get(0).purchaseId;
                        //请求订单详情,在获取订单详情后开启付款界面
                        String currentTime = MeUtils.getDate().trim();

                        // The signed keys in sorted order are currentTime and purchaseId.
                        TreeMap<String, String> pageMap = new TreeMap<>();
                        pageMap.put("purchaseId",purchaseId);
                        pageMap.put("currentTime",currentTime);
                        String s = HttpUtils.getUrlParamsByMap(pageMap);
                        String s1 = s + "123321";
                        LogUtils.i(TAG,s1);

                        OkHttpUtils
                                .post()
                                .url(AppConfig.URL + "/api/shopping/findorderdetailsbypuid.do")
                                .addParams("purchaseId", purchaseId)
                                .addParams("currentTime", currentTime)
                                .addParams("sign", MeUtils.getJiaMi(s1))
                                .build()
                                .execute(new StringCallback() {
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
                                            OrderDetailedBean orderDetailedBean = gson.fromJson(response, OrderDetailedBean.class);
                                            List<OrderDetailedBean.DataBean.OdListBean> list = new ArrayList<>();
                                            for (int i = 0; i < orderDetailedBean.data.odList.size(); i++) {
                                                list.add(orderDetailedBean.data.odList.get(i));
                                            }

                                            // money sums each detail item's totalPrice but is only
                                            // logged. The payment screen receives
                                            // purchase.totalMoney formatted by MeUtils.toTwo.
                                            float money = 0;
                                            for (int i = 0; i < list.size(); i++) {
                                                float productTotalMoney = Float.parseFloat(list.get(i).totalPrice);
                                                money += productTotalMoney;
                                            }
                                            Intent intent = new Intent(UiUtils.getContext(), SelectPayModeActivity.class);
                                            // prePayId is the purchaseId of the first detail item.
                                            intent.putExtra("prePayId", list.get(0).purchaseId);
                                            intent.putExtra("totalMoney", MeUtils.toTwo(String.valueOf(orderDetailedBean.data.purchase.totalMoney)));
                                            LogUtils.i(TAG, "money" + money);
                                            LogUtils.i(TAG, "totalMoney" + MeUtils.toTwo(String.valueOf(orderDetailedBean.data.purchase.totalMoney)));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            UiUtils.getContext().startActivity(intent);
                                        }
                                    }
                                });
                    } catch (Exception e) {

                    }

                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Tapping the row itself opens CommentDetailedActivity only when
                        // reserveTwo is "product"; for other orders the tap does nothing.
                        if ("product".equals(mMyAllOrdersBean.data.datas.get(position).reserveTwo)) {
                            mCurrentPosition = position;
                            Intent intent = new Intent(v.getContext(), CommentDetailedActivity.class);
                            intent.putExtra("purchaseId", mMyAllOrdersBean.data.datas.get(position).odList.get(0).purchaseId);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            UiUtils.getContext().startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            return view;
        }

    }

}
