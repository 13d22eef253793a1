/*
 * Shows one shop order's details (receiver address, line items, order number and dates) and the
 * action buttons that fit its state, fetched by the id passed in the "purchaseId" extra. Each time
 * the screen starts, loadCommentDetailed posts a signed request. On a response containing "2000"
 * it parses the JSON into mCommentDetailedBean, and refreshUi fills the views and calls
 * btnShowOrHide to pick buttons by puState "0" to "4". Those buttons open confirm dialogs that
 * call cancelOrder, okOrder or deleteOrder, each signing its fields the same way, while the pay
 * and comment handlers read the shared mCommentDetailedBean.
 */
package sljm.mindcloud.activity.mall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.CommentDetailedBean;
import sljm.mindcloud.bean.QueRenShouHuoBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * All view fields are injected by ButterKnife.bind in onCreate, so every method below assumes
 * onCreate has already run.
 */
public class CommentDetailedActivity extends BaseActivity {

    private static final String TAG = "CommentDetailedActivity";
    /**
     * These bound views are null until ButterKnife.bind runs; after that they point into
     * activity_comment_detailed.
     */
    @BindView(R.id.item_address_single_name)
    TextView mTvAcceptName;
    @BindView(R.id.item_address_single_phone)
    TextView mTvAcceptPhone;
    @BindView(R.id.item_address_single_address)
    TextView mTvAddress;
    @BindView(R.id.comment_detailed_ll_he_zi)
    LinearLayout mLlHeZi;
    @BindView(R.id.item_order_info_tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.item_order_info_tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.item_order_info_ll_pay_type)
    LinearLayout mLlPayType;
    @BindView(R.id.item_order_info_tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.item_order_info_tv_fa_huo_time)
    TextView mTvFaHuoTime;
    @BindView(R.id.item_order_info_ll_fa_huo_time)
    LinearLayout mLlFaHuoTime;
    @BindView(R.id.item_order_info_tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.item_order_info_ll_pay_time)
    LinearLayout mLlPayTime;
    @BindView(R.id.item_order_info_tv_ok_time)
    TextView mTvOkTime;
    @BindView(R.id.item_order_info_ll_ok_time)
    LinearLayout mLlOkTime;
    @BindView(R.id.comment_detailed_btn_cancel_order)
    Button mBtnCancelOrder;
    @BindView(R.id.comment_detailed_btn_fu_kuan)
    Button mBtnFuKuan;
    @BindView(R.id.comment_detailed_btn_hint)
    Button mBtnHint;
    @BindView(R.id.comment_detailed_btn_look_logistics)
    Button mBtnLookLogistics;
    @BindView(R.id.comment_detailed_btn_confirm_ok)
    Button mBtnConfirmOk;
    @BindView(R.id.comment_detailed_btn_comment)
    Button mBtnComment;
    @BindView(R.id.comment_detailed_btn_delete_order)
    Button mBtnDeleteOrder;

    /**
     * Read once from the launching intent; sent as "purchaseId" when loading details and as
     * "prePayId" to the pay screen.
     */
    private String mPurchaseId;
    /**
     * Replaced on each successful load; the pay and comment click handlers read it later, and they
     * are only attached by refreshUi after this field has been set.
     */
    private CommentDetailedBean mCommentDetailedBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detailed);
        ButterKnife.bind(this);
        // getStringExtra gives null when the extra is absent, and that null would then be sent as
        // the purchaseId parameter.
        mPurchaseId = getIntent().getStringExtra("purchaseId");

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refetches the order every time the screen
        // becomes visible again, e.g. after returning from the pay or comment screens, so state
        // changes made there show up.
        loadCommentDetailed();
        // The request above is asynchronous, so this log runs before any response arrives.
        LogUtils.i(TAG, mPurchaseId);
    }

    /**
     * 加载订单信息
     */
    private void loadCommentDetailed() {
        // Captured once because the same value must go into both the signed string and the posted
        // field; reading the date twice could make them differ.
        String currentTime = MeUtils.getDate().trim();
        // A TreeMap keeps keys sorted, so the string built from it has a fixed order regardless of
        // put order: here currentTime comes before purchaseId.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("purchaseId", mPurchaseId);
        params.put("currentTime", currentTime);
        String mapUrl = HttpUtils.getUrlParamsByMap(params);
        // The fixed suffix is appended before hashing; the posted fields must match the map
        // entries exactly, or the sign covers different data than is sent.
        String ss = mapUrl + "123321";
        LogUtils.i(TAG, mapUrl);
        // The call returns at once; the outcome arrives in one of the two callbacks below.
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/shopping/findorderdetailsbypuid.do")
                .addParams("purchaseId", mPurchaseId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(ss))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the screen keeps whatever it showed before; only a log line
                        // and a toast are produced.
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(CommentDetailedActivity.this, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Success is judged by the text "2000" appearing anywhere in the body; any
                        // other response is logged and ignored, leaving views unchanged.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            // Stored in the field, not just passed on, because click handlers
                            // attached later read totalMoney, data and puId from it.
                            mCommentDetailedBean = gson.fromJson(response, CommentDetailedBean.class);
                            refreshUi(mCommentDetailedBean);

                        }
                    }
                });
    }

    /**
     * 刷新订单详情界面
     */
    private void refreshUi(CommentDetailedBean commentDetailedBean) {
        if (commentDetailedBean == null) return;
        // When there is no receiving block, the three address views keep their previous or layout
        // text.
        if (commentDetailedBean.data.receiving != null) {
            if (commentDetailedBean.data.receiving.people != null) {
                mTvAcceptName.setText(commentDetailedBean.data.receiving.people);
            }
            if (commentDetailedBean.data.receiving.phone != null) {
                mTvAcceptPhone.setText(commentDetailedBean.data.receiving.phone);
            }
            if (commentDetailedBean.data.receiving.allName != null) {
                // The three parts are joined with no separator, e.g. "A" + "B" + "C" gives "ABC".
                mTvAddress.setText(commentDetailedBean.data.receiving.allName + commentDetailedBean.data.receiving.street + commentDetailedBean.data.receiving.detailed);
            }
        }
        //商品盒子
        if (commentDetailedBean.data.odList == null) return;
        // Reaching here means odList was non-null; when it is null the method has already
        // returned, so order number, dates and buttons are not updated.
        if (mLlHeZi != null) {
            // Cleared first because this runs on every load (each onStart and after okOrder);
            // without it rows would be appended again and duplicated.
            mLlHeZi.removeAllViews();
        }
        for (int i = 0; i < commentDetailedBean.data.odList.size(); i++) {
            // Null entries produce no row, so the row count can be less than odList.size().
            if (commentDetailedBean.data.odList.get(i) == null) continue;
            // Inflated with a null parent, so the item root's layout_* attributes are not applied
            // until addView gives it default params.
            View inflate = View.inflate(this, R.layout.item_order_inner, null);
            ImageView itemAllOrdersIvImg = (ImageView) inflate.findViewById(R.id.item_all_orders_iv_img);
            TextView itemAllOrdersTvTitle = (TextView) inflate.findViewById(R.id.item_all_orders_tv_title);
            TextView itemAllOrdersTvMoney = (TextView) inflate.findViewById(R.id.item_all_orders_tv_money);
            TextView itemAllOrdersTvCount = (TextView) inflate.findViewById(R.id.item_all_orders_tv_count);
            // The image URL is BaseUrl, a slash, then imgAddr; e.g. imgAddr "p/1.jpg" loads
            // BaseUrl/p/1.jpg.
            Glide.with(this).load(AppUrl.BaseUrl + "/" + commentDetailedBean.data.odList.get(i).imgAddr).into(itemAllOrdersIvImg);
            itemAllOrdersTvTitle.setText(commentDetailedBean.data.odList.get(i).productName);
            itemAllOrdersTvMoney.setText(commentDetailedBean.data.odList.get(i).price);
            itemAllOrdersTvCount.setText(commentDetailedBean.data.odList.get(i).orderNum);
            mLlHeZi.addView(inflate);
        }
        mTvOrderNum.setText(commentDetailedBean.data.purchase.shopOrder);
        mTvOrderTime.setText(commentDetailedBean.data.purchase.time);
        // The pay-type row is shown for any non-empty payment, but the state switch below can hide
        // it again, as state "0" does.
        if (commentDetailedBean.data.purchase.payment != null && !"".equals(commentDetailedBean.data.purchase.payment)) {
            mLlPayType.setVisibility(View.VISIBLE);
            mTvPayType.setText(commentDetailedBean.data.purchase.payment);
        }
        // Buttons are chosen before the info-row switch; both decisions come from the same puState
        // string.
        btnShowOrHide(commentDetailedBean.data.purchase.puState, commentDetailedBean.data.purchase.puId);
        // Only the rows named in a case change: "2" leaves the ship-time row as it was, "3" leaves
        // the done-time row's visibility alone, "4" and any unmatched value change nothing, so
        // those rows keep their layout or earlier visibility.
        switch (commentDetailedBean.data.purchase.puState) {
            case "0":
                mLlFaHuoTime.setVisibility(View.GONE);
                mLlPayTime.setVisibility(View.GONE);
                mLlPayType.setVisibility(View.GONE);
                mLlOkTime.setVisibility(View.GONE);
                break;
            case "1":
                mLlFaHuoTime.setVisibility(View.GONE);
                mLlPayTime.setVisibility(View.VISIBLE);
                mLlPayType.setVisibility(View.VISIBLE);
                mLlOkTime.setVisibility(View.GONE);

                mTvPayTime.setText(commentDetailedBean.data.purchase.payDate);
                // In state "1" the ship date is written even though its row was just hidden.
                mTvFaHuoTime.setText(commentDetailedBean.data.purchase.fhDate);
                break;
            case "2":
                mLlPayTime.setVisibility(View.VISIBLE);
                mLlPayType.setVisibility(View.VISIBLE);
                mLlOkTime.setVisibility(View.GONE);

                mTvPayTime.setText(commentDetailedBean.data.purchase.payDate);
                break;
            case "3":
                mLlFaHuoTime.setVisibility(View.VISIBLE);
                mLlPayTime.setVisibility(View.VISIBLE);
                mLlPayType.setVisibility(View.VISIBLE);

                mTvPayTime.setText(commentDetailedBean.data.purchase.payDate);
                mTvFaHuoTime.setText(commentDetailedBean.data.purchase.fhDate);
                // closeDate goes into the done-time row, whose visibility this case does not set.
                mTvOkTime.setText(commentDetailedBean.data.purchase.closeDate);
                break;

            case "4":
                break;
        }


    }

    /**
     * Each case makes its own buttons visible and hides the rest, so a state change on reload
     * leaves no stale button. Listeners set here replace any earlier listener on the same button.
     * puId is final so the dialog callbacks can capture it. A state outside "0"–"4" changes
     * nothing.
     */
    public void btnShowOrHide(String puState, final String puId) {
        switch (puState) {
            //待付款，显示取消订单和付款按钮
            case "0":
                mBtnCancelOrder.setVisibility(View.VISIBLE);
                mBtnFuKuan.setVisibility(View.VISIBLE);

                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnDeleteOrder.setVisibility(View.GONE);
                // A view holds one click listener, so this replaces the one ButterKnife attached
                // for this id and onViewClicked(View) no longer runs for this button.
                mBtnFuKuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.i(TAG, "111111111111111");
                        // Both flags are static fields on AppConfig, set before launching the pay
                        // screen; they stay set after this activity is gone.
                        AppConfig.TO_MY_ORDER = true;
                        AppConfig.SHOW_Y_J = true;
                        Intent intent = new Intent(CommentDetailedActivity.this, SelectPayModeActivity.class);
                        // prePayId carries the id from the launching intent (mPurchaseId), not the
                        // puId from the response.
                        intent.putExtra("prePayId", mPurchaseId);
                        // totalMoney is turned into a string and passed through MeUtils.toTwo
                        // before being sent as the "totalMoney" extra.
                        String money = MeUtils.toTwo(String.valueOf(mCommentDetailedBean.data.purchase.totalMoney));
                        intent.putExtra("totalMoney", money);  //实付款

                        LogUtils.i(TAG, "money" + mCommentDetailedBean.data.purchase.totalMoney);
                        startActivity(intent);
                    }
                });
                // Cancelling needs confirmation: only the positive button calls cancelOrder with
                // the puId captured when this listener was set.
                mBtnCancelOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CommentDetailedActivity.this);
                        builder.setTitle("提示:");
                        builder.setMessage("您确定要取消订单吗?");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelOrder(puId);
                            }
                        });
                        // The empty handler is enough, because an AlertDialog button dismisses the
                        // dialog on its own.
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                });
                break;
            //已付款，显示提醒发货按钮
            case "1":
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.VISIBLE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnDeleteOrder.setVisibility(View.GONE);
                // This only shows a local message dialog; no request is sent to the server.
                mBtnHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CommentDetailedActivity.this);
                        builder.setTitle("提示:");
                        builder.setMessage("已提醒卖家发货");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                });
                break;
            //已发货，显示确认收货
            case "2":
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.VISIBLE);
                mBtnComment.setVisibility(View.GONE);
                mBtnDeleteOrder.setVisibility(View.GONE);
                // Confirming receipt calls okOrder, which reloads this screen afterwards.
                mBtnConfirmOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CommentDetailedActivity.this);
                        builder.setTitle("提示:");
                        builder.setMessage("您确定要确认收货吗?");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                okOrder(puId);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                });

                break;
            //已收货，显示去评价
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
                        // The comment screen gets the whole data object, a type of 1 and the
                        // order's puId.
                        Intent intent = new Intent(v.getContext(), NeedCommentGoodsListActivity.class);
                        intent.putExtra("orderList", mCommentDetailedBean.data);
                        intent.putExtra("type", 1);
                        // The cast makes putExtra resolve to its Serializable overload instead of
                        // the String one.
                        intent.putExtra("puId", ((Serializable) mCommentDetailedBean.data.purchase.puId));
                        startActivity(intent);
                    }
                });
                break;
            //已评价，显示已评价、删除订单
            case "4":
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.VISIBLE);
                // The button stays visible but becomes a label: its text changes and its listener
                // is cleared, which also removes the ButterKnife listener.
                mBtnComment.setText("已评价");
                mBtnComment.setOnClickListener(null);
                mBtnDeleteOrder.setVisibility(View.VISIBLE);
                // Deleting needs confirmation; only the positive button calls deleteOrder.
                mBtnDeleteOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CommentDetailedActivity.this);
                        builder.setTitle("提示:");
                        builder.setMessage("您确定要删除订单吗?");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteOrder(puId);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                });
                break;
        }
    }

    /**
     * 逻辑删除订单
     */
    private void deleteOrder(String puId) {
        // Signs four entries and posts the same four plus sign; sorted, they run currentTime,
        // puId, puState, purchaseDel, since 'I' < 'S' < 'r'.
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("puId", puId);
        // Uses the same endpoint as okOrder; the only difference in the request is this extra
        // purchaseDel field.
        params.put("purchaseDel", "1");
        params.put("currentTime", currentTime);
        params.put("puState", "3");
        String mapUrl = HttpUtils.getUrlParamsByMap(params);
        String ss = mapUrl + "123321";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/purchase/updatePurchase.do")
                .addParams("puId", puId)
                .addParams("purchaseDel", "1")
                .addParams("puState", "3")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(ss))
                .build().

                execute(new StringCallback() {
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
                            QueRenShouHuoBean okOrderBean = gson.fromJson(response, QueRenShouHuoBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), okOrderBean.msg);
                            // The screen closes only on success; on any other response it stays
                            // open with the old data.
                            finish();
                        }
                    }
                });
    }

    /**
     * 确认收货
     */
    private void okOrder(String puId) {
        // Posts puState "3" for this order to the update endpoint, with puId, puState and
        // currentTime signed together.
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("puId", puId);
        params.put("currentTime", currentTime);
        params.put("puState", "3");
        String mapUrl = HttpUtils.getUrlParamsByMap(params);
        String ss = mapUrl + "123321";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/purchase/updatePurchase.do")
                .addParams("puId", puId)
                .addParams("puState", "3")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(ss))
                .build().

                execute(new StringCallback() {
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
                            QueRenShouHuoBean okOrderBean = gson.fromJson(response, QueRenShouHuoBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), okOrderBean.msg);
                        }
                        // Placed outside the check, so the screen reloads whether or not the
                        // response contained "2000" and then shows the server's current state.
                        loadCommentDetailed();
                    }
                });
    }

    /**
     * 取消订单(删除订单)
     */
    private void cancelOrder(String puId) {
        // Calls a different endpoint from the other two actions and signs only puId and
        // currentTime.
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("puId", puId);
        params.put("currentTime", currentTime);
        String mapUrl = HttpUtils.getUrlParamsByMap(params);
        String ss = mapUrl + "123321";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/purchase/deletepurchase.do")
                .addParams("puId", puId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(ss))
                .build().

                execute(new StringCallback() {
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
                            // After a successful cancel the screen closes; otherwise it stays and
                            // the response is only logged.
                            finish();
                        }
                    }
                });
    }

    /**
     * The back icon simply closes the screen.
     */
    @OnClick(R.id.comment_detailed_iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * ButterKnife attaches this to all seven buttons, but btnShowOrHide replaces it on each button
     * it gives a listener, so it only runs until then, e.g. for the confirm button before state
     * "2" is loaded.
     */
    @OnClick({R.id.comment_detailed_btn_cancel_order, R.id.comment_detailed_btn_comment, R.id.comment_detailed_btn_delete_order,
            R.id.comment_detailed_btn_fu_kuan, R.id.comment_detailed_btn_look_logistics, R.id.comment_detailed_btn_hint,
            R.id.comment_detailed_btn_confirm_ok})
    public void onViewClicked(View view) {
        // Only the confirm button is matched and it just logs; clicks from the other ids fall
        // through with no effect.
        switch (view.getId()) {
            case R.id.comment_detailed_btn_confirm_ok:
                LogUtils.i(TAG, "333333333333333333333");
                break;
        }
    }

    /**
     * Builds rows for odList with the same item layout as refreshUi, reading directly from the
     * bean passed to its constructor.
     */
    class MyAdapter extends BaseAdapter {
        private CommentDetailedBean commentDetailedBean;

        public MyAdapter(CommentDetailedBean commentDetailedBean) {
            this.commentDetailedBean = commentDetailedBean;
        }

        @Override
        public int getCount() {
            // Returns 0 when odList is null; data itself must be non-null.
            if(commentDetailedBean.data.odList!=null){
                return commentDetailedBean.data.odList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if(commentDetailedBean.data.odList!=null){
                return commentDetailedBean.data.odList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; convertView is not reused.
            View inflate = View.inflate(CommentDetailedActivity.this, R.layout.item_order_inner, null);
            ImageView itemAllOrdersIvImg = (ImageView) inflate.findViewById(R.id.item_all_orders_iv_img);
            TextView itemAllOrdersTvTitle = (TextView) inflate.findViewById(R.id.item_all_orders_tv_title);
            TextView itemAllOrdersTvMoney = (TextView) inflate.findViewById(R.id.item_all_orders_tv_money);
            TextView itemAllOrdersTvCount = (TextView) inflate.findViewById(R.id.item_all_orders_tv_count);
                // Loads imgAddr as given, without the BaseUrl prefix that refreshUi adds.
                Glide.with(CommentDetailedActivity.this).load( commentDetailedBean.data.odList.get(position).imgAddr).into(itemAllOrdersIvImg);
                itemAllOrdersTvTitle.setText(commentDetailedBean.data.odList.get(position).productName);
                itemAllOrdersTvMoney.setText(commentDetailedBean.data.odList.get(position).price);
                itemAllOrdersTvCount.setText(commentDetailedBean.data.odList.get(position).orderNum);

            return inflate;
        }
    }
}
