/*
 * Shows a list of items passed in through the intent, keeps a selection state and a running total
 * for them, and submits the selected items as a signed order before opening the payment-method
 * screen. onCreate reads the extras, refreshUi sets up the selection array and adapter, and
 * selectAll then marks every item and computes the total through afreshTotalMoney. The settlement
 * button posts the order through commitOrder, whose callback passes the returned id and the total
 * to SelectPayModeActivity. addOpenRootOrder and addZhiBiao form a second two-stage path: the
 * purchase id from the first request is stored in mOrderId and read by each item request that
 * follows.
 */
package sljm.mindcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.ConfirmOrderBean;
import sljm.mindcloud.bean.GoodsItemBean;
import sljm.mindcloud.bean.NotOpenBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * Selection state lives in three fields that move together: mBooleans by list position, mJumpList
 * holding the selected items, and isAllSelected telling selectAll which way to toggle.
 */
public class SimgleOpenShoppingCartActivity extends BaseActivity {
    private static final String TAG = "SimgleOpenShoppingCartActivity";

    @BindView(R.id.simgle_open_shopping_cart_lv)
    ListView mLv;
    @BindView(R.id.simgle_open_shopping_cart_item_iv_all_select)
    ImageView mIvAllSelect;
    @BindView(R.id.simgle_open_shopping_cart_tv_shang_pin_total2)
    TextView mTvShangPinTotal2;
    @BindView(R.id.simgle_open_shopping_cart_tv_commit_jie_suan)
    TextView mTvCommitJieSuan;

    private NotOpenBean mNotOpenBean;
    private MyAdapter mMyAdapter;
    private boolean isAllSelected;
    /**
     * Rebuilt from zero by afreshTotalMoney as the sum of price times commpernet over mJumpList,
     * and used as the totalMoney value posted to the server and passed to the payment screen.
     */
    public BigDecimal mTotalMoney = new BigDecimal(0);//选中商品总价

    /**
     * One flag per entry of dtList, sized in refreshUi; it stays null when no bean arrived with
     * the intent.
     */
    private boolean[] mBooleans;
    /**
     * Items currently selected; commitOrder and addOpenRootOrder build their requests from this
     * list, and selectAll replaces it with a new list on every call.
     */
    private List<NotOpenBean.DataBean.DtListBean> mJumpList;
    private String mCheckedUId;
    private String mCustDataId;
    /**
     * Purchase id taken from the addOpenRootOrder response and read by every addZhiBiao call; it
     * is null until that response arrives.
     */
    private String mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simgle_open_shopping_cart);
        ButterKnife.bind(this);

        Intent mIntent=getIntent();
        mCheckedUId = mIntent.getStringExtra("checkedUId");
        mCustDataId = mIntent.getStringExtra("custDataId");
        // Missing extras become empty strings so the request parameters built from them are never
        // null.
        if(mCheckedUId==null){
            mCheckedUId="";
        }
        if(mCustDataId==null){
            mCustDataId="";
        }

        mJumpList = new ArrayList<>();
        // selectAll dereferences mBooleans and mMyAdapter, which refreshUi creates only for a
        // non-null bean, so this screen needs the "Bean" extra.
        mNotOpenBean = (NotOpenBean) getIntent().getSerializableExtra("Bean");
        // Must run before selectAll, which iterates mBooleans and notifies the adapter created
        // here.
        refreshUi();
        selectAll();
    }

    private void refreshUi() {
        if (mNotOpenBean != null) {
            for (int i = 0; i < mNotOpenBean.data.dtList.size(); i++) {
                // selectAll, called next in onCreate, resets mTotalMoney to zero and recomputes
                // it, so the displayed total comes from afreshTotalMoney rather than from this
                // sum.
                mTotalMoney = mTotalMoney.add(new BigDecimal(MeUtils.toTwo(mNotOpenBean.data.dtList.get(i).price)));
            }
            mBooleans = new boolean[mNotOpenBean.data.dtList.size()];
        }
        if (mNotOpenBean != null) {
            mMyAdapter = new MyAdapter();
            mLv.setAdapter(mMyAdapter);
        }
    }

    @OnClick({R.id.simgle_open_shopping_cart_iv_back, R.id.simgle_open_shopping_cart_item_iv_all_select, R.id.simgle_open_shopping_cart_tv_commit_jie_suan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.simgle_open_shopping_cart_iv_back:
                finish();
                break;
            case R.id.simgle_open_shopping_cart_tv_commit_jie_suan:
                // Nothing is submitted when no item is selected, for example after a toggle has
                // emptied mJumpList.
                if (mJumpList != null && mJumpList.size() > 0) {
                    AppConfig.TO_MY_ORDER = false;
                    AppConfig.SHOW_Y_J = true;
                    // Disabling the button keeps repeated taps from posting more orders while a
                    // request is running; both callbacks turn it back on.
                    mTvCommitJieSuan.setEnabled(false);
                    jieSuan();
                }
                break;
            default:
                break;
        }
    }

    private void jieSuan() {
        commitOrder();
    }

    /**
     * 提交订单
     */
    private void commitOrder() {
        // The customer id comes from shared preferences and falls back to an empty string.
        String customerId = SPUtils.getString(SimgleOpenShoppingCartActivity.this, "KEY_CUSTOMER_ID", "");
        // The trimmed MeUtils.getDate value is sent as currentTime and is part of the signed
        // parameters.
        String userName = MeUtils.getDate().trim();
        String checkedUId = mCheckedUId;
        List<GoodsItemBean> goodsItemBeanList = new ArrayList<>();
        for (int i = 0; i < mJumpList.size(); i++) {
            GoodsItemBean mGoodsItemBean = new GoodsItemBean();
            // Every detail line carries the whole cart total rather than its own price, together
            // with a fixed quantity of one.
            mGoodsItemBean.totalPrice = MeUtils.toTwo(String.valueOf(mTotalMoney));
            mGoodsItemBean.orderNum = "1";
            mGoodsItemBean.price = mJumpList.get(i).price;
            mGoodsItemBean.productId = mJumpList.get(i).detectionType;
            mGoodsItemBean.productName = mJumpList.get(i).typeName;
            mGoodsItemBean.custDataId="";
            goodsItemBeanList.add(mGoodsItemBean);
        }
        // The detail list travels as a single JSON string in the orderDetails parameter.
        String memberOrderDetails = new Gson().toJson(goodsItemBeanList);

        // A TreeMap keeps its keys sorted, so the string built for the signature has the same key
        // order whatever order the entries are put in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)));
        params.put("addrId", "");
        params.put("freight", "");
        params.put("cuid", customerId);
        params.put("checkedUId", checkedUId);
        params.put("reserveOne", "");
        params.put("reserveTwo", "0");
        params.put("orderDetails", memberOrderDetails);
        params.put("currentTime", userName);
        // The signature is the MeUtils.getJiaMi result of the joined sorted parameters plus a
        // fixed suffix; each value posted below carries the same value as the map entry with the
        // same key.
        String jiaMiBefore = HttpUtils.getUrlParamsByMap(params) + "SIGN_SALT_PLACEHOLDER";
        LogUtils.i(TAG, HttpUtils.getUrlParamsByMap(params));

        OkHttpUtils.post()
                .url(AppUrl.addOrder)
                .addParams("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)))
                .addParams("addrId", "")
                .addParams("freight", "")
                .addParams("cuid", customerId)
                .addParams("checkedUId", checkedUId)
                .addParams("reserveOne", "")
                .addParams("reserveTwo", "0")
                .addParams("orderDetails", memberOrderDetails)
                .addParams("currentTime", userName)
                .addParams("sign", MeUtils.getJiaMi(jiaMiBefore))
                .build()
                .execute(new StringCallback() {
                    // A failure is logged and shown to the user, and the screen stays as it is.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mTvCommitJieSuan.setEnabled(true);
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(SimgleOpenShoppingCartActivity.this, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mTvCommitJieSuan.setEnabled(true);
                        LogUtils.i(TAG, "立即购买 = " + response);
                        // Success is detected only by the text 2000 appearing anywhere in the raw
                        // response; any other response is logged and nothing else happens.
                        if (response.contains("2000")) {
                            ConfirmOrderBean mConfirmOrderBean = new Gson().fromJson(response, ConfirmOrderBean.class);

                            Intent mIntent = new Intent(SimgleOpenShoppingCartActivity.this, SelectPayModeActivity.class);
                            // The data field of the parsed response becomes prePayId, sent along
                            // with the same formatted total that was posted.
                            mIntent.putExtra("prePayId", mConfirmOrderBean.data);
                            mIntent.putExtra("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)));
                            mIntent.putExtra("payType", "开通权限");
                            startActivity(mIntent);
                            // The activity is registered in the shared AppConfig.ACTIVITY_LIST
                            // after the payment screen has been started.
                            AppConfig.ACTIVITY_LIST.add(SimgleOpenShoppingCartActivity.this);
                            LogUtils.i(TAG, "data = " + mConfirmOrderBean.data);
                        }

                    }
                });
    }

    /**
     * 添加开通订单
     */
    private void addOpenRootOrder() {
        // First stage of the two-stage purchase: the signed parameters are cuid, checkedUId,
        // totalMoney, reserveTwo and currentTime.
        String ouid = SPUtils.getString(SimgleOpenShoppingCartActivity.this, "KEY_CUSTOMER_ID", "");
        String checkedUId = mCheckedUId;
        String totalMoney = MeUtils.toTwo(String.valueOf(mTotalMoney));
        String userName = MeUtils.getDate().trim();

        TreeMap<String, String> params = new TreeMap<>();
        params.put("cuid", ouid);
        params.put("checkedUId", checkedUId);
        params.put("totalMoney", totalMoney);
        params.put("reserveTwo", "0");
        params.put("currentTime", userName);
        String jiaMiBefore = HttpUtils.getUrlParamsByMap(params) + "SIGN_SALT_PLACEHOLDER";

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/member/purchase/addMemberPurchase.do")
                .addParams("cuid", ouid)
                .addParams("checkedUId", checkedUId)
                .addParams("totalMoney", totalMoney)
                .addParams("reserveTwo", "0")
                .addParams("currentTime", userName)
                .addParams("sign", MeUtils.getJiaMi(jiaMiBefore))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "添加开通权限订单 = " + UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(SimgleOpenShoppingCartActivity.this, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "添加开通权限订单 = " + response);
                        if (response.contains("2000")) {
                            ConfirmOrderBean mConfirmOrderBean = new Gson().fromJson(response, ConfirmOrderBean.class);
                            // mOrderId has to be stored before the loop below, because each
                            // addZhiBiao call reads it as purchaseId.
                            mOrderId = mConfirmOrderBean.data;

                            // One detail request is sent per selected item; the requests do not
                            // wait for each other, and the payment screen opens without waiting
                            // for any of them.
                            for (int i = 0; i < mJumpList.size(); i++) {
                                addZhiBiao(mJumpList.get(i).detectionType, mJumpList.get(i).typeName, mJumpList.get(i).price);
                            }

                            Intent mIntent = new Intent(SimgleOpenShoppingCartActivity.this, SelectPayModeActivity.class);
                            mIntent.putExtra("prePayId", mConfirmOrderBean.data);
                            mIntent.putExtra("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)));
                            mIntent.putExtra("payType", String.valueOf("开通"));
                            // On this path the activity is registered before startActivity, and
                            // payType carries a different label than in commitOrder.
                            AppConfig.ACTIVITY_LIST.add(SimgleOpenShoppingCartActivity.this);
                            startActivity(mIntent);
                        }
                    }
                });
    }

    /**
     * 添加开通权限的指标
     */
    private void addZhiBiao(String productId, String productName, String price) {
        // purchaseId and custDataId come from fields rather than parameters, so this depends on
        // addOpenRootOrder having set mOrderId first.
        String purchaseId = mOrderId;
        String custDataId = mCustDataId;
        String userName = MeUtils.getDate().trim();

        TreeMap<String, String> params = new TreeMap<>();
        params.put("productId", productId);
        params.put("productName", productName);
        params.put("price", price);
        params.put("purchaseId", purchaseId);
        params.put("custDataId", custDataId);
        params.put("currentTime", userName);
        String jiaMiBefore = HttpUtils.getUrlParamsByMap(params) + "SIGN_SALT_PLACEHOLDER";

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/member/addmemberorderdetails.do")
                .addParams("productId", productId)
                .addParams("productName", productName)
                .addParams("price", price)
                .addParams("purchaseId", purchaseId)
                .addParams("custDataId", custDataId)
                .addParams("currentTime", userName)
                .addParams("sign", MeUtils.getJiaMi(jiaMiBefore))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(SimgleOpenShoppingCartActivity.this, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "循环添加指标订单 = " + response);
                        if (response.contains("2000")) {

                        }
                    }
                });
    }

    //顶部全选
    private void selectAll() {
        // The total is cleared first, and both branches rebuild it from the new mJumpList.
        mTotalMoney = new BigDecimal(0);

        // isAllSelected flips on each call: from false every item is selected, from true every
        // item is cleared. The single call in onCreate therefore starts with everything selected.
        if (isAllSelected) {
            mJumpList = new ArrayList<>();
            isAllSelected = false;
            for (int i = 0; i < mBooleans.length; i++) {
                mBooleans[i] = false;
                mJumpList.remove(mNotOpenBean.data.dtList.get(i));
            }
            afreshTotalMoney();
            // After clearing, mJumpList is empty, so the total written here is 0.
            mTvShangPinTotal2.setText(String.valueOf(mTotalMoney));
            mIvAllSelect.setImageDrawable(UiUtils.getResources().getDrawable(R.drawable.xuanze));
            mMyAdapter.notifyDataSetChanged();
        } else {
            // The new list is filled from dtList in order, so index i of mJumpList matches list
            // position i while everything is selected.
            mJumpList = new ArrayList<>();
            isAllSelected = true;
            for (int i = 0; i < mBooleans.length; i++) {
                mBooleans[i] = true;
                mJumpList.add(mNotOpenBean.data.dtList.get(i));
            }
            afreshTotalMoney();
            mIvAllSelect.setImageDrawable(UiUtils.getResources().getDrawable(R.drawable.xuanze_dui));
            mMyAdapter.notifyDataSetChanged();
        }
    }

    private void afreshTotalMoney() {
        // Each selected item costs price times commpernet; for example, prices 10 and 20.5 with
        // commpernet 3 give 30 + 61.5 = 91.5. The strings are parsed by BigDecimal, so a
        // non-numeric price or commpernet throws NumberFormatException.
        mTotalMoney = new BigDecimal(0);
        LogUtils.i(TAG, "mJumpList = "+mJumpList.toString());
        for (int j = 0; j < mJumpList.size(); j++) {
            BigDecimal price = new BigDecimal(mJumpList.get(j).price);
            BigDecimal month = new BigDecimal(mNotOpenBean.data.commpernet);
            BigDecimal amount = price.multiply(month);
            mTotalMoney = mTotalMoney.add(amount);
        }
        mTvShangPinTotal2.setText(MeUtils.toTwo(String.valueOf(mTotalMoney)));
        LogUtils.i(TAG,mTotalMoney.toString());
        // The button label shows how many items are selected, for example 结算(2) for two items.
        mTvCommitJieSuan.setText("结算(" + mJumpList.size() + ")");
    }

    /**
     * Adapter over dtList; each row shows the type name and the amount price times commpernet, the
     * same formula afreshTotalMoney uses.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 when the bean has no data, so the list shows no rows.
            if (mNotOpenBean.data != null) {
                return mNotOpenBean.data.dtList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            if (mNotOpenBean.data != null) {
                return mNotOpenBean.data.dtList.get(i);
            }
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and the recycled view argument is not reused.
            View mView = View.inflate(SimgleOpenShoppingCartActivity.this, R.layout.item_simgle_open_shopping_cart, null);
            TextView tv_title = (TextView) mView.findViewById(R.id.item_tv_title);
            TextView tv_shang_pin_total = (TextView) mView.findViewById(R.id.item_tv_shang_pin_total);

            tv_title.setText(mNotOpenBean.data.dtList.get(position).typeName);
            // The price is read from mJumpList at the row position, so this needs mJumpList to
            // hold an entry at every position the list shows.
            BigDecimal price = new BigDecimal(mJumpList.get(position).price);
            BigDecimal month = new BigDecimal(mNotOpenBean.data.commpernet);
            BigDecimal amount = price.multiply(month);
            tv_shang_pin_total.setText(MeUtils.toTwo(amount.toString()));

            return mView;
        }
    }
}
