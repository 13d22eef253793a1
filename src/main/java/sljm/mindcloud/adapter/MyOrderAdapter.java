/*
 * Binds a list of orders to list rows, building each row fresh with one inner product view per
 * line item and a set of action buttons. Which buttons show, and what they do, depends on the
 * order's state string "0" to "4". The cancel, confirm-receipt and delete actions each post a
 * signed form request. When the response contains "2000", the order is removed from the shared
 * list and notifyDataSetChanged redraws the list. The pay action first fetches the order details,
 * sums the item prices and opens SelectPayModeActivity. getView must look up the button fields
 * before calling btnShowOrHide, because that method reads those fields.
 */
package sljm.mindcloud.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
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
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 描述:订单的adapter
 */
public class MyOrderAdapter extends BaseAdapter {

    /**
     * Used only to build the delete confirmation dialog; the other activity starts use
     * UiUtils.getContext() or the clicked view's context.
     */
    private Context mContext;
    /**
     * These seven button fields hold the buttons of the row that getView built last. btnShowOrHide
     * reads them, so they are meaningful only between their lookup in getView and the end of that
     * same call.
     */
    private Button mBtnCancelOrder;
    private Button mBtnFuKuan;
    private Button mBtnHint;
    private Button mBtnLookLogistics;
    private Button mBtnConfirmOk;
    private Button mBtnComment;
    private Button mBtnDeleteOrder;
    private static final String TAG = "MyOrderAdapter";

    /**
     * The list passed to the constructor is stored by reference, not copied. The removals in the
     * network callbacks therefore change the caller's list too. Each entry supplies puState, puId
     * and odList. The pay button and the row click read odList index 0, so they need at least one
     * item.
     */
    List<MyAllOrdersBean.DataBean.DatasBean> mDatasBeanList;

    public MyOrderAdapter(List<MyAllOrdersBean.DataBean.DatasBean> datasBeanList, Context context) {
        this.mDatasBeanList = datasBeanList;
        this.mContext = context;
    }

    /**
     * A null list yields zero rows, so the ListView shows nothing instead of failing.
     */
    @Override
    public int getCount() {
        if (mDatasBeanList != null) {
            return mDatasBeanList.size();
        }
        return 0;
    }

    /**
     * Returns null only when the list itself is null; an out-of-range position throws from
     * List.get.
     */
    @Override
    public Object getItem(int position) {
        if (mDatasBeanList != null) {
            return mDatasBeanList.get(position);
        }
        return null;
    }

    /**
     * The id is the position itself, so after a removal every later order's id shifts down by one.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a new row from item_order_container on every call; convertView is not read. Click
     * listeners capture the position and read the list entry at click time.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LogUtils.i("AllOrdersFragment", "jinlaile66666666666666666666666666");
        View view = View.inflate(UiUtils.getContext(), R.layout.item_order_container, null);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.item_prder_container_ll_container);
        // Copies the order's line items into a local list, which is only read to build the inner
        // views below.
        List<MyAllOrdersBean.DataBean.DatasBean.OdListBean> orderList = new ArrayList<>();
        for (int i = 0; i < mDatasBeanList.get(position).odList.size(); i++) {
            orderList.add(mDatasBeanList.get(position).odList.get(i));
        }
        LogUtils.i(TAG, "mDatasBeanList.Size() = " + mDatasBeanList.size());
        LogUtils.i(TAG, "position = " + position);
        LogUtils.i(TAG, "orderList.Size() = " + orderList.size());
        LogUtils.i(TAG, "mDatasBeanList.get(1).odList.size() = " + mDatasBeanList.get(position).odList.size());
        // An order with an empty odList gets no inner views, so its row shows only the buttons.
        if (orderList.size() > 0) {
            for (int i = 0; i < orderList.size(); i++) {


                // Each line item gets its own inflated inner view, appended in list order. For
                // example, an order with three items stacks three inner views in the container.
                View viewInner = View.inflate(UiUtils.getContext(), R.layout.item_order_inner, null);
                ImageView ivImg = (ImageView) viewInner.findViewById(R.id.item_all_orders_iv_img);
                TextView tvTitle = (TextView) viewInner.findViewById(R.id.item_all_orders_tv_title);
                TextView tvMoney = (TextView) viewInner.findViewById(R.id.item_all_orders_tv_money);
                TextView tvCount = (TextView) viewInner.findViewById(R.id.item_all_orders_tv_count);

                //初始化控件内容
                Glide.with(view.getContext()).load(AppUrl.BaseUrl + "/" + orderList.get(i).imgAddr).into(ivImg);
                tvTitle.setText(orderList.get(i).productName);
                // Concatenating with "" turns totalPrice into text, so the CharSequence overload
                // of setText is used.
                tvMoney.setText("" + orderList.get(i).totalPrice);
                tvCount.setText(orderList.get(i).orderNum);

                // Inner views are added one by one, so their on-screen order follows odList.
                linearLayout.addView(viewInner);
            }
        }

        // These lookups must come before btnShowOrHide, which sets visibility and listeners
        // through these fields.
        mBtnCancelOrder = (Button) view.findViewById(R.id.item_all_orders_btn_cancel_order);
        mBtnFuKuan = (Button) view.findViewById(R.id.item_all_orders_btn_fu_kuan);
        mBtnHint = (Button) view.findViewById(R.id.item_all_orders_btn_hint);
        mBtnLookLogistics = (Button) view.findViewById(R.id.item_all_orders_btn_look_logistics);
        mBtnConfirmOk = (Button) view.findViewById(R.id.item_all_orders_btn_confirm_ok);
        mBtnComment = (Button) view.findViewById(R.id.item_all_orders_btn_comment);
        mBtnDeleteOrder = (Button) view.findViewById(R.id.item_all_orders_btn_delete_order);

        //订单的状态 puState,puId 控制按钮是否显示
        btnShowOrHide(mDatasBeanList.get(position).puState, mDatasBeanList.get(position).puId, position);


        //初始化启用删除按钮的点击事件,此处只是意味着删除,就是将订单的删除状态从0变为1
        mBtnDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletion happens only when the positive button is pressed. The negative listener
                // does nothing, and the dialog just closes.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示:");
                builder.setMessage("您确定要删除吗?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The puId and position are read when the user confirms, not when the row
                        // was built.
                        deleteOrder(mDatasBeanList.get(position).puId, position);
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


        //初始化付款的点击事件
        mBtnFuKuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay request is keyed on the first line item's purchaseId, so an order with
                // no items cannot be paid from here.
                final String purchaseId = mDatasBeanList.get(position).odList.get(0).purchaseId;

                // The same trimmed timestamp goes into both the sign input and the posted params,
                // so the two match.
                String currentTime = MeUtils.getDate().trim();
                //拿到sign
                TreeMap<String, String> paramLinkedMap = new TreeMap<>();
                paramLinkedMap.put("purchaseId", purchaseId);
                paramLinkedMap.put("currentTime", currentTime);
                // TreeMap keeps its keys in sorted order, so "currentTime" comes before
                // "purchaseId" in the joined string no matter which order they were put in.
                String urlParamsByMap = HttpUtils.getUrlParamsByMap(paramLinkedMap);
                // A fixed suffix is appended here, and MeUtils.getJiaMi is applied to the result
                // only when it is added as the "sign" param.
                String sign = urlParamsByMap + "YOUR_SIGN_SALT";
                LogUtils.i(TAG, urlParamsByMap);

                //获取订单详情
                OkHttpUtils.post()
                        .url(AppConfig.URL + "/api/shopping/findorderdetailsbypuid.do")
                        .addParams("purchaseId", purchaseId)
                        .addParams("currentTime", currentTime)
                        .addParams("sign", MeUtils.getJiaMi(sign))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // On failure the code logs, shows a toast and opens no payment
                                // screen.
                                LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                                LogUtils.i(TAG, "获取到订单详情,为了发起付款 = " + UiUtils.getString(R.string.stringNetError));
                                ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtils.i(TAG, "获取到订单详情,为了发起付款 = " + response);
                                // Success is detected by a substring test on the raw body. Any
                                // other response is ignored without user feedback.
                                if (response.contains("2000")) {
                                    Gson gson = new Gson();
                                    OrderDetailedBean orderDetailedBean = gson.fromJson(response, OrderDetailedBean.class);
                                    List<OrderDetailedBean.DataBean.OdListBean> orderList = new ArrayList<OrderDetailedBean.DataBean.OdListBean>();
                                    //存储订单条目商品信息计算总价
                                    float moneyTotal = 0;
                                    //用于存储订单条目
                                    for (int i = 0; i < orderDetailedBean.data.odList.size(); i++) {
                                        orderList.add(orderDetailedBean.data.odList.get(i));
                                    }

                                    for (int i = 0; i < orderList.size(); i++) {
                                        // Sums the item prices as floats. For example, "12.5" and
                                        // "7.5" give 20.0, which is sent as "20.0". A non-numeric
                                        // totalPrice throws NumberFormatException here.
                                        moneyTotal += Float.parseFloat(orderList.get(i).totalPrice);
                                    }


                                    Intent intent = new Intent(UiUtils.getContext(), SelectPayModeActivity.class);
                                    // The payment id comes from the first item of the freshly
                                    // fetched details, not from the row's own list.
                                    intent.putExtra("prePayId", orderList.get(0).purchaseId);
                                    intent.putExtra("totalMoney", String.valueOf(moneyTotal));
                                    LogUtils.i(TAG, "money" + String.valueOf(moneyTotal));
                                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a
                                    // context that is not an Activity, such as an application
                                    // context.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    UiUtils.getContext().startActivity(intent);
                                }
                            }
                        });
            }
        });


        //初始化整个条目的点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping anywhere on the row opens the detail screen for the order's first line
                // item's purchaseId.
                Intent intent = new Intent(v.getContext(), CommentDetailedActivity.class);
                intent.putExtra("purchaseId", mDatasBeanList.get(position).odList.get(0).purchaseId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                UiUtils.getContext().startActivity(intent);
            }
        });

        return view;
    }

    //删除订单
    private void deleteOrder(String puId, final int position) {
        // Marks the order deleted on the server. The sign covers four params in sorted key order:
        // currentTime, puId, puState, purchaseDel. It posts to the same endpoint as okOrder, plus
        // purchaseDel "1".
        String currentTime = MeUtils.getDate().trim();
        //拿到sign
        TreeMap<String, String> paramLinkedMap = new TreeMap<>();
        paramLinkedMap.put("puId", puId);
        paramLinkedMap.put("purchaseDel", "1");
        paramLinkedMap.put("currentTime", currentTime);
        paramLinkedMap.put("puState", "3");
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(paramLinkedMap);
        String sign = urlParamsByMap + "YOUR_SIGN_SALT";

        //提交删除
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/purchase/updatePurchase.do")
                .addParams("puId", puId)
                .addParams("purchaseDel", "1")
                .addParams("puState", "3")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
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
                        // On success the code shows the server's msg and removes the entry at the
                        // position captured when the row was built. notifyDataSetChanged then
                        // rebuilds the rows, so later orders move up by one.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            QueRenShouHuoBean qrBean = gson.fromJson(response, QueRenShouHuoBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), qrBean.msg);
                            mDatasBeanList.remove(position);
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    //以订单的状态0到4控制按钮的显示到底是显示还是不显示
    public void btnShowOrHide(String state, final String puId, final int position) {
        // A null state throws NullPointerException from the string switch. A value outside "0" to
        // "4" leaves every button as the layout inflated it, with no listeners from here.
        switch (state) {
            // State "0" shows only cancel and pay. The pay listener is set in getView, and the
            // cancel listener is set just below.
            case "0":
                mBtnCancelOrder.setVisibility(View.VISIBLE);
                mBtnFuKuan.setVisibility(View.VISIBLE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnDeleteOrder.setVisibility(View.GONE);


                //初始化启用取消订单的点击事件
                mBtnCancelOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        cancelOrder(puId, position);
                    }
                });
                break;
            // State "1" shows only the hint button. Its click shows a local toast and sends no
            // request.
            case "1":
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.VISIBLE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnDeleteOrder.setVisibility(View.GONE);

                mBtnHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShort(v.getContext(), "已提醒");
                    }
                });

                break;
            // State "2" shows only the confirm button, which calls okOrder and removes the order
            // from this list on success.
            case "2":
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.VISIBLE);
                mBtnComment.setVisibility(View.GONE);
                mBtnDeleteOrder.setVisibility(View.GONE);


                //初始化确认收货的方法
                mBtnConfirmOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        okOrder(puId, position);

                    }
                });
                break;
            // State "3" shows only the comment button. The cast requires the runtime odList to be
            // Serializable, or putExtra fails with ClassCastException.
            case "3":
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.VISIBLE);
                mBtnDeleteOrder.setVisibility(View.GONE);

                //初始化评价的点击事件
                mBtnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), NeedCommentGoodsListActivity.class);
                        intent.putExtra("orderList", (Serializable) mDatasBeanList.get(position).odList);
                        intent.putExtra("puId", (Serializable) mDatasBeanList.get(position).puId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(intent);

                    }
                });
                break;
            // State "4" relabels the comment button and shows it, but sets no listener on it in
            // this branch. Delete is visible only in this state, so the confirmation dialog from
            // getView can only be reached for such orders.
            case "4":
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.VISIBLE);
                mBtnComment.setText("已评价");

                mBtnDeleteOrder.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * Posts puState "3" for the order, signed over currentTime, puId and puState in sorted order.
     * On a "2000" response the code shows the server's msg and removes the row.
     */
    private void okOrder(String puId, final int position) {
        String currentTime = MeUtils.getDate().trim();
        //拿到sign
        TreeMap<String, String> paramLinkedMap = new TreeMap<>();
        paramLinkedMap.put("puId", puId);
        paramLinkedMap.put("currentTime", currentTime);
        paramLinkedMap.put("puState", "3");
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(paramLinkedMap);
        String sign = urlParamsByMap + "YOUR_SIGN_SALT";

        //确认收货
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/purchase/updatePurchase.do")
                .addParams("puId", puId)
                .addParams("puState", "3")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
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
                            QueRenShouHuoBean qrBean = gson.fromJson(response, QueRenShouHuoBean.class);

                            ToastUtil.showShort(UiUtils.getContext(), qrBean.msg);
                            mDatasBeanList.remove(position);
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Uses a separate endpoint from okOrder and deleteOrder. It sends only puId and currentTime,
     * signed in that sorted order. On success it shows the msg parsed as CheckCodeBean and removes
     * the order at the captured position.
     */
    private void cancelOrder(String puId, final int position) {
        String currentTime = MeUtils.getDate().trim();
        //拿到sign
        TreeMap<String, String> paramLinkedMap = new TreeMap<>();
        paramLinkedMap.put("puId", puId);
        paramLinkedMap.put("currentTime", currentTime);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(paramLinkedMap);
        String sign = urlParamsByMap + "YOUR_SIGN_SALT";

        //取消订单
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/purchase/deletepurchase.do")
                .addParams("puId", puId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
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
                            mDatasBeanList.remove(position);
                            notifyDataSetChanged();
                        }
                    }
                });
    }

}
