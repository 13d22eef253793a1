/*
 * Shows the signed-in customer's orders with puState 2 in a paged, pull-to-refresh ListView and
 * lets the user act on each one. loadAllData posts a signed request for one page. On refresh the
 * response replaces the list, and on load-more it is appended; either way it feeds a single
 * MyAdapter. btnShowOrHide picks each row's buttons from the order's puState. The confirm, cancel
 * and delete actions post signed update requests and, on success, post a MessageEvent. While
 * visible, this fragment receives that event and removes the row at mCurrentPosition, which every
 * action sets before its request is sent.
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
 * Acts as the refresh layout's delegate: a pull-down calls back here to reload page 1, and a
 * pull-up calls back here to fetch the next page.
 */
public class NotReceivedOrdersFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    private static final String TAG = "NotReceivedOrdersFragment";
    // 签名用的密钥,追加在参数串之后
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private MyAdapter mAdapter;
    private ListView mListView;
    BGARefreshLayout mRefreshLayout;
    /**
     * The whole response model the list shows. It is replaced on refresh and grown in place on
     * load-more, and the adapter is pointed at this same reference after each response.
     */
    private MyAllOrdersBean mMyAllOrdersBean;
    private List<MyAllOrdersBean.DataBean.DatasBean> mDatasBeanList;
    /**
     * These hold the buttons of the row most recently built by getView. btnShowOrHide and the
     * listeners set in getView work through these fields, so getView must assign them before
     * either uses them.
     */
    private Button mBtnCancelOrder;
    private Button mBtnFuKuan;
    private Button mBtnHint;
    private Button mBtnLookLogistics;
    private Button mBtnConfirmOk;
    private Button mBtnComment;
    private Button mBtnDeleteOrder;
    /**
     * Index of the row the last confirm, cancel, delete, pay or open action targeted.
     * onMessageEvent removes this row when the server's success event arrives.
     */
    private int mCurrentPosition;
    /**
     * Together with top, this records the first visible row and its pixel offset before a
     * load-more, so the list can scroll back there after the adapter is set again.
     */
    private int position = 0;
    /**
     * The 1-based page sent as pageNo; each page asks for 30 orders.
     */
    private int page = 1;
    /**
     * True when the next response should replace the data (refresh or becoming visible), false
     * when it should be appended (load-more).
     */
    private boolean ispull = true;
    private int top = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the UiUtils context and no parent. Data is not requested here but in
        // setUserVisibleHint, when the page becomes visible.
        View view = View.inflate(UiUtils.getContext(), R.layout.fragment_my_order,null);
        mListView = (ListView) view.findViewById(R.id.my_order_lv);
        initRefreshLayout(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The subscriber is registered each time the page is shown and unregistered each time it
        // is hidden, so row-removal events are handled only while visible. Every show also reloads
        // from page 1.
        if (isVisibleToUser) {
            EventBus.getDefault().register(this);
            page = 1;
            ispull = true;
            loadAllData();
            LogUtils.i(TAG, "状态为 = " + isVisibleToUser);
        } else {
            EventBus.getDefault().unregister(this);
            LogUtils.i(TAG, "状态为 = " + isVisibleToUser);
        }
    }

    private void initRefreshLayout(View view) {
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);
        mRefreshLayout.setDelegate(this);
        // 设置刷新头部视图
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载更多");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always restarts from page 1 and replaces the current list.
        page = 1;
        ispull = true;
        LogUtils.i(TAG,"Refreshing"+page+"---"+ispull);
        //读取数据
        loadAllData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the request is sent. onError steps it back, so if page 3
        // fails it returns to 2 and the next pull-up asks for 3 again.
        page++;
        ispull = false;
        LogUtils.i(TAG,"Refreshing"+page+"---"+ispull);
        // The first child's top offset and the first visible index are captured now, because the
        // setAdapter call in onResponse resets the list's scroll position.
        View v = mListView.getChildAt(0);
        top = (v == null) ? 0 : v.getTop();
        position = mListView.getFirstVisiblePosition();
        loadAllData();
        // Returning true keeps the loading footer shown until endLoadingMore is called in either
        // callback.
        return true;
    }

    private void loadAllData(){
        // An empty string is sent as cuid when no customer id is stored.
        final String customer_id = SPUtils.getString(UiUtils.getContext(),"KEY_CUSTOMER_ID","");
        final String pageNo = String.valueOf(page);
        final String pageSize = "30";
        final String currentTime = MeUtils.getDate().trim();
        final String puState = "2";//待收货为2

        // A TreeMap iterates its keys in sorted order (cuid, currentTime, pageNo, pageSize,
        // puState). The joined string that gets signed therefore has a fixed key order whatever
        // the insertion order. The same values are also sent as plain parameters alongside the
        // signature.
        TreeMap<String, String> maps = new TreeMap<>();
        maps.put("cuid",customer_id);
        maps.put("pageNo",pageNo);
        maps.put("pageSize",pageSize);
        maps.put("currentTime",currentTime);
        maps.put("puState",puState);

        String postString = HttpUtils.getUrlParamsByMap(maps);

        // The key is appended after the joined parameters, and the result goes through
        // MeUtils.getJiaMi to become the sign parameter.
        String sign = postString+SIGN_KEY;
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/purchase/readPurchase.do")
                .addParams("cuid", customer_id)
                .addParams("pageNo",pageNo)
                .addParams("pageSize",pageSize)
                .addParams("currentTime",currentTime)
                .addParams("puState",puState)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a failed load-more rolls the page back; a failed refresh leaves
                        // page at 1.
                        if (!ispull && page > 1) {
                            page--;
                        }
                        // Both indicators are stopped because this callback serves refresh and
                        // load-more alike.
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, "AllEduBook" + UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, response);
                        // The body is parsed only when its raw text contains "2000". Otherwise
                        // nothing changes and the list keeps its current rows.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            // A null model forces replacement even during a load-more, so
                            // appending only ever happens onto an existing list.
                            if (ispull || mMyAllOrdersBean == null){
                                mMyAllOrdersBean = gson.fromJson(response, MyAllOrdersBean.class);
                            }else {
                                MyAllOrdersBean bean = gson.fromJson(response, MyAllOrdersBean.class);
                                mMyAllOrdersBean.data.datas.addAll(bean.data.datas);
                            }


                            // The adapter is created once per view. Because onDestroyView nulls
                            // it, the first successful load after a new onCreateView builds a
                            // fresh one for the new ListView.
                            if (mAdapter == null) {
                                mAdapter = new MyAdapter(mMyAllOrdersBean);
                                mListView.setAdapter(mAdapter);
                            } else {
                                // Setting the adapter again scrolls the list back to the top,
                                // which is why a load-more restores the saved position below.
                                mAdapter.mMyAllOrdersBean = mMyAllOrdersBean;
                                mListView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }

                            if (!ispull) {
                                //加载完 刷新后指定位置 item的索引
                                mListView.setSelection(position);
                                // This puts the saved row back at its saved pixel offset. For
                                // example, row 12 whose top was 40 px above the list edge returns
                                // with top -40.
                                mListView.setSelectionFromTop(position, top);//listView精确到行
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        position = 1;
        mDatasBeanList = new ArrayList<>();
        // Dropping the adapter makes the next successful load create one and attach it to the new
        // ListView.
        mAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // setUserVisibleHint may already have unregistered this fragment, so registration is
        // checked first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Sets visibility on the current row's button fields for puState "0" to "4". For "1" to "3" it
     * also binds the single visible button's click, and any other value leaves the inflated
     * layout's visibility as is. The position and puId are captured by the listeners, so a click
     * acts on the row it was built for.
     */
    public void btnShowOrHide(String puState,final String puId,final int position){
        switch (puState){
            case "0":
                // State 0 offers cancel and pay; their click listeners are set in getView.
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
                // The reminder only shows a toast; no request is sent.
                mBtnHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShort(v.getContext(),"已提醒");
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
                // Confirmation goes through a dialog. Only the positive button records the row and
                // calls okOrder; the negative button does nothing.
                mBtnConfirmOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("提示:");
                        builder.setMessage("您确定要确认收货吗?");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mCurrentPosition = position;
                                okOrder(puId,position);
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
                        // Recording the row before leaving lets a later event remove the right
                        // row.
                        mCurrentPosition = position;
                        // 跳转评论清单
                        Intent intent = new Intent(v.getContext(), NeedCommentGoodsListActivity.class);
                        intent.putExtra("orderList", (Serializable) mMyAllOrdersBean.data.datas.get(position).odList);
                        intent.putExtra("puId", (Serializable) mMyAllOrdersBean.data.datas.get(position).puId);
                        // v.getContext() is the context the row was inflated with, which may not
                        // be an Activity, and starting an activity from a non-Activity context
                        // needs FLAG_ACTIVITY_NEW_TASK.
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
                // State 4 turns the comment button into a label with no click listener. The delete
                // button shown here gets its listener in getView.
                mBtnComment.setText("已评价");
                mBtnDeleteOrder.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Marks the order deleted on the server by sending purchaseDel 1 and puState 3, signed the
     * same way as loadAllData. On success it posts an empty MessageEvent, which makes
     * onMessageEvent drop the row at mCurrentPosition.
     */
    private void deleteOrder(String puId, final int position, final List<MyAllOrdersBean.DataBean.DatasBean> datasBeanList) {

        final String currentTime = MeUtils.getDate().trim();
        final String purchaseDel = "1";
        final String puState = "3";

        // Sorted, these keys are signed in the order currentTime, puId, puState, purchaseDel.
        TreeMap<String, String> maps = new TreeMap<>();
        maps.put("puId",puId);
        maps.put("purchaseDel",purchaseDel);
        maps.put("currentTime",currentTime);
        maps.put("puState",puState);

        String postString = HttpUtils.getUrlParamsByMap(maps);

        String sign = postString+SIGN_KEY;

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/purchase/updatePurchase.do")
                .addParams("puId", puId)
                .addParams("purchaseDel",purchaseDel)
                .addParams("puState",puState)
                .addParams("currentTime",currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "AllEduBook" + UiUtils.getString(R.string.stringNetError));
                        // Unlike a failed list load, which is only logged, a failed action shows a
                        // toast.
                        ToastUtil.showShort(UiUtils.getContext(),UiUtils.getString(R.string.stringNetError));

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "确认收货 = " + response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            QueRenShouHuoBean bean = gson.fromJson(response,QueRenShouHuoBean.class);
                            ToastUtil.showShort(UiUtils.getContext(),bean.msg);
                            EventBus.getDefault().post(new MessageEvent(""));
                        }
                    }
                });
    }

    /**
     * Moves the order to puState 3 on the server. On success it posts "3", which onMessageEvent
     * writes into the row at mCurrentPosition before removing that row from this list.
     */
    private void okOrder(String puId, final int position) {

        final String currentTime = MeUtils.getDate().trim();
        final String puState = "3";//已收货为3

        // Sorted, the signed order is currentTime, puId, puState.
        TreeMap<String, String> maps = new TreeMap<>();
        maps.put("puId",puId);
        maps.put("currentTime",currentTime);
        maps.put("puState",puState);

        String postString = HttpUtils.getUrlParamsByMap(maps);

        String sign = postString+SIGN_KEY;

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/purchase/updatePurchase.do")
                .addParams("puId", puId)
                .addParams("puState",puState)
                .addParams("currentTime",currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "AllEduBook" + UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(),UiUtils.getString(R.string.stringNetError));

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "确认收货 = " + response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            QueRenShouHuoBean bean = gson.fromJson(response,QueRenShouHuoBean.class);
                            ToastUtil.showShort(UiUtils.getContext(),bean.msg);
                            //通知更新待收货界面
                            EventBus.getDefault().post(new MessageEvent("3"));

                        }
                    }
                });
    }

    /**
     * Sends the order id to the purchase delete endpoint, signed over currentTime and puId. On
     * success it shows the server's message and posts an empty MessageEvent so the row is dropped.
     */
    private void cancelOrder(String puId) {

        final String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> maps = new TreeMap<>();
        maps.put("puId",puId);
        maps.put("currentTime",currentTime);

        String postString = HttpUtils.getUrlParamsByMap(maps);

        String sign = postString+SIGN_KEY;

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/purchase/deletepurchase.do")
                .addParams("puId", puId)
                .addParams("currentTime",currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "AllEduBook" + UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(),UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            CheckCodeBean bean = gson.fromJson(response,CheckCodeBean.class);
                            ToastUtil.showShort(UiUtils.getContext(),bean.msg);
                            EventBus.getDefault().post(new MessageEvent(""));
                        }
                    }
                });
    }

    /**
     * Because the subscription is sticky, registering in setUserVisibleHint can deliver a retained
     * MessageEvent right away on the main thread, not only events posted afterwards.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        LogUtils.i(TAG, "mCurrentPosition = " + mCurrentPosition+"; event.value = "+event.value);
        if (event.value!=null){
            // "100" 表示该事件已处理过
            if ("100".equals(event.value)){
                return;
            }
        }else {
            return;
        }
        // An empty value, from cancel or delete, removes the row and moves mCurrentPosition back
        // by one; for example, removing row 4 leaves it at 3.
        if (TextUtils.isEmpty(event.value)) {
            LogUtils.i(TAG,"hahahahaha");
            mMyAllOrdersBean.data.datas.remove(mCurrentPosition);
            mAdapter.notifyDataSetChanged();
            mCurrentPosition--;
        } else {
            LogUtils.i(TAG,"heheheheheheheheh");
            // Any other value, such as "3" from okOrder, is first stored as the row's puState, and
            // the row is then removed as well.
            mMyAllOrdersBean.data.datas.get(mCurrentPosition).puState = event.value;
            mMyAllOrdersBean.data.datas.remove(mCurrentPosition);
            mAdapter.notifyDataSetChanged();
        }
        // Marking the event object as handled makes any later delivery of the same object, such as
        // a sticky replay on the next register, return at the "100" check.
        event.value = String.valueOf(100);
    }

    /**
     * Lists the datas of its own MyAllOrdersBean reference, which loadAllData reassigns after each
     * successful response.
     */
    class MyAdapter extends BaseAdapter {

        MyAllOrdersBean mMyAllOrdersBean;

        public MyAdapter(MyAllOrdersBean mMyAllOrdersBean) {
            this.mMyAllOrdersBean = mMyAllOrdersBean;
        }

        @Override
        public int getCount() {
            // With no model yet the list shows no rows, so the adapter can exist before any data
            // arrives.
            if (mMyAllOrdersBean != null) {
                return mMyAllOrdersBean.data.datas.size();
            }
            return 0;
        }


        @Override
        public Object getItem(int position) {
            // Rows are read by position straight from the model in getView, so no item or stable
            // id is offered here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused. Each call
            // therefore also reassigns the fragment's button fields to this new row.
            View view = View.inflate(UiUtils.getContext(), R.layout.item_order_container, null);
            LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.item_prder_container_ll_container);
            // The order's items are copied into a local list, which drives the inner rows below.
            List<MyAllOrdersBean.DataBean.DatasBean.OdListBean> odListBeanList = new ArrayList<>();
            for (int i = 0; i < mMyAllOrdersBean.data.datas.get(position).odList.size(); i++) {
                odListBeanList.add(mMyAllOrdersBean.data.datas.get(position).odList.get(i));
            }

            if (odListBeanList.size() > 0) {
                for (int i = 0; i < odListBeanList.size(); i++) {
                    // One inner view is added to the row's container for each ordered item. An
                    // order with no items leaves the container empty.
                    View viewInner = View.inflate(UiUtils.getContext(), R.layout.item_order_inner, null);
                    ImageView ivImg = (ImageView) viewInner.findViewById(R.id.item_all_orders_iv_img);
                    TextView tvTitle = (TextView) viewInner.findViewById(R.id.item_all_orders_tv_title);
                    TextView tvMoney = (TextView) viewInner.findViewById(R.id.item_all_orders_tv_money);
                    TextView tvCount = (TextView) viewInner.findViewById(R.id.item_all_orders_tv_count);

                    // Image URLs are AppUrl.BaseUrl joined to the item's imgAddr with a slash,
                    // with an error drawable if loading fails.
                    Glide.with(view.getContext()).load(AppUrl.BaseUrl + "/" + odListBeanList.get(i).imgAddr)
                            .error(SimpleUtils.getDrawable(R.drawable.error)).into(ivImg);
                    tvTitle.setText(odListBeanList.get(i).productName);
                    tvMoney.setText("" + odListBeanList.get(i).price);
                    tvCount.setText(odListBeanList.get(i).orderNum);
                    llContainer.addView(viewInner);
                }
            }
            // These assignments must come before btnShowOrHide, which reads the fields rather than
            // taking the buttons as arguments.
            mBtnCancelOrder = (Button) view.findViewById(R.id.item_all_orders_btn_cancel_order);
            mBtnFuKuan = (Button) view.findViewById(R.id.item_all_orders_btn_fu_kuan);
            mBtnHint = (Button) view.findViewById(R.id.item_all_orders_btn_hint);
            mBtnLookLogistics = (Button) view.findViewById(R.id.item_all_orders_btn_look_logistics);
            mBtnConfirmOk = (Button) view.findViewById(R.id.item_all_orders_btn_confirm_ok);
            mBtnComment = (Button) view.findViewById(R.id.item_all_orders_btn_comment);
            mBtnDeleteOrder = (Button) view.findViewById(R.id.item_all_orders_btn_delete_order);

            //根据返回的puState确定按钮的显示和隐藏
            btnShowOrHide(mMyAllOrdersBean.data.datas.get(position).puState,
                    mMyAllOrdersBean.data.datas.get(position).puId, position);

            //取消订单
            mBtnCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("提示:");
                    builder.setMessage("您确定要取消订单吗?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The listener captures this row's index, so mCurrentPosition is the
                            // clicked row, not whichever row getView built last.
                            mCurrentPosition = position;
                            cancelOrder(mMyAllOrdersBean.data.datas.get(position).puId);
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
                            // Recording the row first lets the empty event posted by deleteOrder
                            // remove exactly this row.
                            mCurrentPosition = position;
                            deleteOrder(mMyAllOrdersBean.data.datas.get(position).puId,position,mMyAllOrdersBean.data.datas);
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

            //如果点击了付款
            mBtnFuKuan.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Both static AppConfig flags are set as soon as pay is tapped, before the
                    // request is sent and whether or not it succeeds.
                    AppConfig.TO_MY_ORDER = false;
                    AppConfig.SHOW_Y_J = true;
                    mCurrentPosition =position;
                    // The first item's purchaseId is sent as the order id for the detail lookup.
                    final String purchaseId = mMyAllOrdersBean.data.datas.get(position).odList.get(0).purchaseId;

                    final String currentTime = MeUtils.getDate().trim();

                    TreeMap<String, String> maps = new TreeMap<>();
                    maps.put("purchaseId",purchaseId);
                    maps.put("currentTime",currentTime);

                    String postString = HttpUtils.getUrlParamsByMap(maps);

                    String sign = postString+SIGN_KEY;

                    LogUtils.i(TAG,postString);

                    // Signed like the other requests; the sorted keys are currentTime, purchaseId.
                    OkHttpUtils
                            .post()
                            .url(AppConfig.URL + "/api/shopping/findorderdetailsbypuid.do")
                            .addParams("purchaseId", purchaseId)
                            .addParams("currentTime",currentTime)
                            .addParams("sign", MeUtils.getJiaMi(sign))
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
                                        // The total is the sum of each item's price string parsed
                                        // as a float. For example, "12.5" and "7.5" give 20.0,
                                        // passed on as the string "20.0".
                                        float money = 0;
                                        List<OrderDetailedBean.DataBean.OdListBean> odListBean = new ArrayList<>();
                                        for (int i = 0; i < orderDetailedBean.data.odList.size(); i++) {
                                            odListBean.add(orderDetailedBean.data.odList.get(i));
                                        }
                                        for (int i = 0; i < odListBean.size(); i++) {
                                            String stringMoney = odListBean.get(i).price;
                                            money = money + Float.parseFloat(stringMoney);
                                        }

                                        Intent intent = new Intent(UiUtils.getContext(), SelectPayModeActivity.class);
                                        // The pay screen receives the first item's purchaseId as
                                        // prePayId together with the computed total.
                                        intent.putExtra("prePayId", odListBean.get(0).purchaseId);
                                        intent.putExtra("totalMoney", String.valueOf(money));
                                        LogUtils.i(TAG, "money" + money);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        UiUtils.getContext().startActivity(intent);
                                    }
                                }

                            });
                }
            });

            //点击商品订单条目跳转评论详情
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Only rows whose reserveTwo is "product" open the comment details. Any
                        // exception inside the block is caught, and the click then does nothing.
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
