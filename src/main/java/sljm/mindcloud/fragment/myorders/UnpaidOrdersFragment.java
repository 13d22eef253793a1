/*
 * Shows the user's orders with state "0" as a paged list with pull-to-refresh and load-more, and
 * lets the user act on each order from buttons that depend on its state. loadAllData posts a
 * signed request and either replaces the held orders (refresh) or appends to them (load-more),
 * then hands them to MyAdapter. Cancel, delete and confirm-receipt requests post a MessageEvent on
 * success, and onMessageEvent removes the row recorded in mCurrentPosition. The event subscription
 * is switched on and off by setUserVisibleHint, so rows are only updated while the fragment is
 * marked visible.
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
import java.util.Map;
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
 * List fragment that also serves as the refresh layout's delegate, so pull and load-more gestures
 * arrive in the two onBGARefreshLayout callbacks below.
 */
public class UnpaidOrdersFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = "UnpaidOrdersFragment";
    /**
     * 取消订单
     */
    private Button mBtnCancelOrder;
    /**
     * 付款
     */
    private Button mBtnFuKuan;
    /**
     * 提醒
     */
    private Button mBtnHint;
    /**
     * 查看物流
     */
    private Button mBtnLookLogistics;
    /**
     * 确认收货
     */
    private Button mBtnConfirmOk;
    /**
     * 评论
     */
    private Button mBtnComment;
    /**
     * 删除订单
     */
    private Button mBtnDeleteOrder;
    /**
     * Orders shown by the list; a refresh replaces it and a load-more appends to its data.datas,
     * so a load-more needs an earlier successful refresh.
     */
    private MyAllOrdersBean mMyAllOrdersBean;
    private List<MyAllOrdersBean.DataBean.DatasBean> mDatasBeanList;
    private MyAdapter mAdapter;
    private ListView mListView;
    /**
     * Index of the first visible row, saved before a load-more so the list can be put back there
     * after new rows are appended.
     */
    private int mPosition = 0;
    /**
     * One-based page requested next; refresh sets it to 1 and load-more increments it.
     */
    private int mPageNo = 1;
    /**
     * True for a refresh (replace the data) and false for a load-more (append the data and restore
     * the scroll position); the response callback reads it to pick the branch.
     */
    private boolean ispull = true;
    /**
     * Pixel offset of the first visible row's top edge, paired with mPosition for
     * setSelectionFromTop.
     */
    private int mTop = 0;
    /**
     * Row touched by the last order action; onMessageEvent removes or updates the row at this
     * index, so only one pending action is tracked at a time.
     */
    private int mCurrentPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates a new view for each call, and the list and refresh layout are looked up inside
        // it; data arrives later through loadAllData.
        View view = View.inflate(UiUtils.getContext(), R.layout.fragment_my_order, null);
        mListView = (ListView) view.findViewById(R.id.my_order_lv);
        initRefreshLayout(view);
        return view;
    }

    /**
     * 判断fragment的状态
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the fragment becomes visible it subscribes to events and reloads page 1 as a
        // refresh; when hidden it unsubscribes, so events posted while hidden do not reach
        // onMessageEvent.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventBus.getDefault().register(this);
            //执行数据加载操作
            mPageNo = 1;
            ispull = true;
            loadAllData();
            //这边记的是状态
            LogUtils.i(TAG, "状态为 = " + isVisibleToUser);
        } else {
            EventBus.getDefault().unregister(this);
            LogUtils.i(TAG, "状态为 = " + isVisibleToUser);
        }
    }

    /**
     * Refresh layout wrapping the list; both response callbacks end its refreshing and
     * loading-more animations whatever the outcome.
     */
    BGARefreshLayout mRefreshLayout;

    private void initRefreshLayout(View view) {
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);
        mRefreshLayout.setDelegate(this);
        // The second argument lets the refresh view holder show the load-more footer, which is
        // what triggers onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh starts again from page 1 and marks the load as a replace.
        mPageNo = 1;
        ispull = true;
        LogUtils.i(TAG, "Refreshing" + mPageNo + "---" + ispull);
        loadAllData();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // If the request fails, onError moves mPageNo back, so the next load-more asks for the
        // same page again.
        mPageNo++;
        ispull = false;
        LogUtils.i(TAG, "Refreshing" + mPageNo + "---" + ispull);
        // Records the first visible row and its top offset before loading; e.g. row 12 scrolled 40
        // px past the top gives mPosition 12 and mTop -40, restored after the append.
        View view = mListView.getChildAt(0);
        mTop = (view == null) ? 0 : view.getTop();
        mPosition = mListView.getFirstVisiblePosition();
        loadAllData();
        // Returning true tells the layout a load-more is under way; it is ended in onResponse or
        // onError.
        return true;
    }

    /**
     * 加载全部的数据
     */
    private void loadAllData() {
        // Customer id comes from shared preferences under this key, defaulting to an empty string
        // if none is stored.
        String key = "KEY_CUSTOMER_ID";
        String KC_id = SPUtils.getString(UiUtils.getContext(), key, "");
        String str_currentPage = String.valueOf(mPageNo);
        String currentDate = MeUtils.getDate().trim();
        // A TreeMap sorts keys, so the signed string always lists cuid, currentTime, pageNo,
        // pageSize, puState in that order no matter the order of put calls.
        Map<String, String> urlParamsMapPlus = new TreeMap<String, String>();
        urlParamsMapPlus.put("cuid", KC_id);
        urlParamsMapPlus.put("pageNo", str_currentPage);
        urlParamsMapPlus.put("pageSize", 30 + "");
        urlParamsMapPlus.put("currentTime", currentDate);
        // The "0" state filter here is what keeps this list to one order state; it is sent both in
        // the signed map and in the posted params.
        urlParamsMapPlus.put("puState", "0");
        String urlParamsByMapPlus = HttpUtils.getUrlParamsByMap(urlParamsMapPlus);
        // A fixed suffix string is appended before hashing; the signature covers exactly the same
        // five values posted below, so any new parameter has to be added to both the map and the
        // request.
        urlParamsByMapPlus += "YOUR_SIGN_SALT";

        // Page size is fixed at 30 rows per request.
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/purchase/readPurchase.do")
                .addParams("cuid", KC_id)
                .addParams("pageNo", str_currentPage)
                .addParams("pageSize", 30 + "")
                .addParams("currentTime", currentDate)
                .addParams("puState", "0")
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMapPlus))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a failed load-more moves the page back; a failed refresh keeps page
                        // 1.
                        if (!ispull) {
                            mPageNo--;
                        }
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, "AllEduBook" + UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, response);
                        // A response is treated as successful whenever its text contains "2000"
                        // anywhere; otherwise the list is left unchanged.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            //当进行刷新时
                            if (ispull) {
                                mMyAllOrdersBean = gson.fromJson(response, MyAllOrdersBean.class);
                            } else {
                                MyAllOrdersBean bean = gson.fromJson(response, MyAllOrdersBean.class);
                                mMyAllOrdersBean.data.datas.addAll(bean.data.datas);
                            }
                            // The adapter is created on the first success and again after
                            // onDestroyView clears it, so a recreated view gets its own adapter
                            // attached to the new ListView.
                            if (mAdapter == null) {
                                mAdapter = new MyAdapter(mMyAllOrdersBean);
                                mListView.setAdapter(mAdapter);
                            } else {
                                // The adapter keeps its own reference to the orders, so it is
                                // repointed at the current object after a refresh replaced it.
                                mAdapter.mMyAllOrdersBean = mMyAllOrdersBean;
                                mListView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }
                            // After an append the list jumps back to the saved row and offset, so
                            // new rows load below without the visible content moving.
                            if (!ispull) {
                                mListView.setSelection(mPosition);
                                mListView.setSelectionFromTop(mPosition, mTop);
                            }
                        }
                    }
                });
    }

    /**
     * Adapter over mMyAllOrdersBean.data.datas; each row is one order holding one inner view per
     * product and the state-dependent action buttons.
     */
    class MyAdapter extends BaseAdapter {
        MyAllOrdersBean mMyAllOrdersBean;

        public MyAdapter(MyAllOrdersBean myAllOrdersBean) {
            this.mMyAllOrdersBean = myAllOrdersBean;
        }

        @Override
        public int getCount() {
            // Reports zero rows until the first successful response sets the data.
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
            // A fresh row is inflated on every call and convertView is not reused, so no state has
            // to be cleared from a recycled row.
            final View view = View.inflate(UiUtils.getContext(), R.layout.item_order_container, null);
            LinearLayout llOrderContainer = (LinearLayout) view.findViewById(R.id.item_prder_container_ll_container);
            // Copies the order's product entries into a local list; an order with no products gets
            // a row with no inner product views.
            List<MyAllOrdersBean.DataBean.DatasBean.OdListBean> odList = new ArrayList<>();
            for (int i = 0; i < mMyAllOrdersBean.data.datas.get(position).odList.size(); i++) {
                odList.add(mMyAllOrdersBean.data.datas.get(position).odList.get(i));
            }
            if (odList.size() > 0) {
                //将所有的商品赋予外面的容器里面
                for (int i = 0; i < odList.size(); i++) {
                    View inView = View.inflate(UiUtils.getContext(), R.layout.item_order_inner, null);
                    ImageView imgIv = (ImageView) inView.findViewById(R.id.item_all_orders_iv_img);
                    TextView titleTv = (TextView) inView.findViewById(R.id.item_all_orders_tv_title);
                    TextView moneyTv = (TextView) inView.findViewById(R.id.item_all_orders_tv_money);
                    TextView countTv = (TextView) inView.findViewById(R.id.item_all_orders_tv_count);
                    //拼出图片URL
                    String url = new StringBuilder().append(AppUrl.BaseUrl).append("/").append(odList.get(i).imgAddr).toString();
                    //赋值
                    Glide.with(view.getContext())
                            .load(url)
                            .error(SimpleUtils.getDrawable(R.drawable.error))
                            .into(imgIv);
                    titleTv.setText(odList.get(i).productName);
                    moneyTv.setText("" + odList.get(i).price);
                    countTv.setText(odList.get(i).orderNum);
                    llOrderContainer.addView(inView);
                }
            }
            //增加点击事件(根据订单的状态,显示对应的按钮)
            //初始化这些按钮
            mBtnCancelOrder = (Button) view.findViewById(R.id.item_all_orders_btn_cancel_order);
            mBtnFuKuan = (Button) view.findViewById(R.id.item_all_orders_btn_fu_kuan);
            mBtnHint = (Button) view.findViewById(R.id.item_all_orders_btn_hint);
            mBtnLookLogistics = (Button) view.findViewById(R.id.item_all_orders_btn_look_logistics);
            mBtnConfirmOk = (Button) view.findViewById(R.id.item_all_orders_btn_confirm_ok);
            mBtnComment = (Button) view.findViewById(R.id.item_all_orders_btn_comment);
            mBtnDeleteOrder = (Button) view.findViewById(R.id.item_all_orders_btn_delete_order);
            //按照订单状态来进行显示
            btnShowOrHide(mMyAllOrdersBean.data.datas.get(position).puState, mMyAllOrdersBean.data.datas.get(position).puId, position);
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
                            // Position is recorded before the request so the success event removes
                            // this row.
                            mCurrentPosition = position;
                            cancelOrder(mMyAllOrdersBean.data.datas.get(position).puId);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });
            //删除订单
            mBtnDeleteOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("提示:");
                    builder.setMessage("您确定要删除订单吗?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Recorded first so that, when the delete succeeds and posts an empty
                            // event, this row is the one removed.
                            mCurrentPosition = position;
                            //给服务器发送请求
                            deleteOrder(mMyAllOrdersBean.data.datas.get(position).puId, position, mMyAllOrdersBean.data.datas);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });
            mBtnFuKuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Payment is only started for orders whose reserveTwo is "product"; for
                        // other orders the click does nothing.
                        if ("product".equals(mMyAllOrdersBean.data.datas.get(position).reserveTwo)) {
                            //获取订单详情后跳到选择支付方式页面
                            AppConfig.TO_MY_ORDER = false;
                            AppConfig.SHOW_Y_J = true;
                            mCurrentPosition = position;
                            // The order detail is requested with the purchase id of the first
                            // product, so the order must have at least one product.
                            String purchaseId = mMyAllOrdersBean.data.datas.get(position).odList.get(0).purchaseId;
                            String currentDate = MeUtils.getDate().trim();
                            //计算sign值
                            Map<String, String> urlParamsMapPlus = new TreeMap<String, String>();
                            urlParamsMapPlus.put("purchaseId", purchaseId);
                            urlParamsMapPlus.put("currentTime", currentDate);
                            String urlParamsByMapPlus = HttpUtils.getUrlParamsByMap(urlParamsMapPlus);
                            urlParamsByMapPlus += "YOUR_SIGN_SALT";
                            LogUtils.i(TAG, urlParamsByMapPlus);
                            OkHttpUtils.post()
                                    .url(AppConfig.URL + "/api/shopping/findorderdetailsbypuid.do")
                                    .addParams("purchaseId", purchaseId)
                                    .addParams("currentTime", currentDate)
                                    .addParams("sign", MeUtils.getJiaMi(urlParamsByMapPlus))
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
                                                List<OrderDetailedBean.DataBean.OdListBean> listWouldCheck = new ArrayList<OrderDetailedBean.DataBean.OdListBean>();
                                                for (int i = 0; i < orderDetailedBean.data.odList.size(); i++) {
                                                    listWouldCheck.add(orderDetailedBean.data.odList.get(i));
                                                }
                                                //计算出支付金额
                                                float totalMoney = 0;
                                                for (int i = 0; i < listWouldCheck.size(); i++) {
                                                    totalMoney = totalMoney + Float.parseFloat(listWouldCheck.get(i).totalPrice);
                                                }
                                                //跳到选择支付方式页面
                                                Intent intent_goto_select_pay_mode = new Intent(UiUtils.getContext(), SelectPayModeActivity.class);
                                                // The payment screen gets the first detail line's
                                                // purchase id and the order's totalMoney formatted
                                                // by MeUtils.toTwo, not the summed line prices.
                                                intent_goto_select_pay_mode.putExtra("prePayId", listWouldCheck.get(0).purchaseId);
                                                intent_goto_select_pay_mode.putExtra("totalMoney", MeUtils.toTwo(String.valueOf(orderDetailedBean.data.purchase.totalMoney)));
                                                LogUtils.i(TAG, "money" + totalMoney);
                                                //开启页面
                                                intent_goto_select_pay_mode.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                UiUtils.getContext().startActivity(intent_goto_select_pay_mode);
                                            }
                                        }
                                    });
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // Tapping anywhere else on the row opens the order detail screen for the first
            // product's purchase id; any exception while building the intent is caught and nothing
            // opens.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mCurrentPosition = position;
                        Intent intent = new Intent(v.getContext(), CommentDetailedActivity.class);
                        intent.putExtra("purchaseId", mMyAllOrdersBean.data.datas.get(position).odList.get(0).purchaseId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        UiUtils.getContext().startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter is dropped with the view so the next successful load builds a new one for
        // the recreated ListView.
        mPosition = 1;
        //把adapater清空,重新创建
        mDatasBeanList = new ArrayList<>();
        mAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unsubscribes here too, because the fragment can be destroyed while still registered from
        // the last visible hint.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Maps a state code to the buttons shown: "0" cancel and pay, "1" reminder, "2" confirm
     * receipt, "3" comment, "4" comment plus delete. Any other code leaves the layout's default
     * visibilities, and a null type throws from the string switch.
     */
    public void btnShowOrHide(String type, final String puId, final int position) {
        switch (type) {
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
                // The reminder only shows a toast; no request is sent.
                mBtnHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShort(v.getContext(), "已提醒");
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
                mBtnConfirmOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrentPosition = position;
                        // Confirming receipt marks the order with state "3" on the server; success
                        // posts event "3".
                        okOrder(puId, position);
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
                //执行评论操作
                mBtnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrentPosition = position;
                        //跳转到评论列表页面,把订单中的商品信息传过去
                        Intent intent = new Intent(v.getContext(), NeedCommentGoodsListActivity.class);
                        intent.putExtra("orderList", (Serializable) mMyAllOrdersBean.data.datas.get(position).odList);
                        intent.putExtra("puId", (Serializable) mMyAllOrdersBean.data.datas.get(position).puId);
                        //开启页面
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
                // Reuses the comment button as a label with the fixed text for already reviewed
                // orders; no click handler is set for it in this state.
                mBtnComment.setText("已评价");
                mBtnDeleteOrder.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Marks the order deleted on the server by posting purchaseDel "1" with state "3"; success
     * posts an empty event, which removes the row at mCurrentPosition.
     */
    private void deleteOrder(final String puId, final int position, final List<MyAllOrdersBean.DataBean.DatasBean> datas) {
        //给服务器发请求
        String currentDate = MeUtils.getDate().trim();
        //计算sign值
        Map<String, String> urlParamsMapPlus = new TreeMap<String, String>();
        urlParamsMapPlus.put("puId", puId);
        urlParamsMapPlus.put("purchaseDel", "1");
        urlParamsMapPlus.put("currentTime", currentDate);
        urlParamsMapPlus.put("puState", "3");
        String urlParamsByMapPlus = HttpUtils.getUrlParamsByMap(urlParamsMapPlus);
        urlParamsByMapPlus += "YOUR_SIGN_SALT";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/purchase/updatePurchase.do")
                .addParams("puId", puId)
                .addParams("purchaseDel", "1")
                .addParams("puState", "3")
                .addParams("currentTime", currentDate)
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMapPlus))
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
                            //告诉提示用户
                            ToastUtil.showShort(UiUtils.getContext(), queRenShouHuoBean.msg);
                            //重新设置
                            EventBus.getDefault().post(new MessageEvent(""));
                        }
                    }
                });
    }

    /**
     * Confirms receipt by setting the order's state to "3" on the server; success posts event "3",
     * which stamps that state on the row and removes it.
     */
    private void okOrder(final String puId, final int position) {
        //给服务器发请求
        String currentDate = MeUtils.getDate().trim();
        //计算sign值
        Map<String, String> urlParamsMapPlus = new TreeMap<String, String>();
        urlParamsMapPlus.put("puId", puId);
        urlParamsMapPlus.put("currentTime", currentDate);
        urlParamsMapPlus.put("puState", "3");
        String urlParamsByMapPlus = HttpUtils.getUrlParamsByMap(urlParamsMapPlus);
        urlParamsByMapPlus += "YOUR_SIGN_SALT";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/purchase/updatePurchase.do")
                .addParams("puId", puId)
                .addParams("puState", "3")
                .addParams("currentTime", currentDate)
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMapPlus))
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
                            //告诉提示用户
                            ToastUtil.showShort(UiUtils.getContext(), queRenShouHuoBean.msg);
                            //重新设置
                            EventBus.getDefault().post(new MessageEvent("3"));
                        }
                    }
                });
    }

    /**
     * Cancels the order through a separate endpoint sending only puId and the time; success posts
     * an empty event so the row is removed.
     */
    private void cancelOrder(String puId) {
        //给服务器发请求
        String currentDate = MeUtils.getDate().trim();
        //计算sign值
        Map<String, String> urlParamsMapPlus = new TreeMap<String, String>();
        urlParamsMapPlus.put("puId", puId);
        urlParamsMapPlus.put("currentTime", currentDate);
        String urlParamsByMapPlus = HttpUtils.getUrlParamsByMap(urlParamsMapPlus);
        urlParamsByMapPlus += "YOUR_SIGN_SALT";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/purchase/deletepurchase.do")
                .addParams("puId", puId)
                .addParams("currentTime", currentDate)
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMapPlus))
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
                            //告诉提示用户
                            ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                            EventBus.getDefault().post(new MessageEvent(""));
                        }
                    }
                });
    }

    /**
     * 根据订单操作的结果更新列表
     *
     * @param messageEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Handles events on the main thread; being a sticky subscriber, it can also receive the
        // last sticky event of this type when it registers.
        LogUtils.i(TAG, "mCurrentPosition = " + mCurrentPosition + "; event.value = " + messageEvent.value);
        //如果传过来是初始化数据,那就不执行
        if (messageEvent.value == null) {
            return;
        }
        //已处理过的事件,不要刷新数据
        if ("100".equals(messageEvent.value)) {
            return;
        }
        // Empty value means the order is gone: the row at mCurrentPosition is removed and the
        // index drops by one, e.g. 3 becomes 2 while rows 4 and up shift down.
        if (TextUtils.isEmpty(messageEvent.value)) {
            LogUtils.i(TAG, "hahahahaha");
            mMyAllOrdersBean.data.datas.remove(mCurrentPosition);
            mAdapter.notifyDataSetChanged();
            mCurrentPosition--;
        } else {
            LogUtils.i(TAG, "heheheheheheheheh");
            // Any other value is the order's new state; since this list holds only state "0", the
            // row is removed after the state is stamped.
            mMyAllOrdersBean.data.datas.get(mCurrentPosition).puState = messageEvent.value;
            mMyAllOrdersBean.data.datas.remove(mCurrentPosition);
            mAdapter.notifyDataSetChanged();
        }
        // Marks the event handled so a repeat delivery returns early at the check above.
        messageEvent.value = String.valueOf(100);
    }
}
