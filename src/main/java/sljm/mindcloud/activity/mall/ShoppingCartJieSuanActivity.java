/*
 * Shows the checkout screen for cart items passed in the launching Intent. The user can change
 * each item's quantity, pick a delivery address and submit a signed order. onCreate calls init,
 * which builds one row per item into mLlHeZi and recomputes totals through afreshTotalMoney after
 * every quantity change. loadAddress then fetches the user's addresses and shows the one whose
 * silent flag is "1"; picking another goes through MyAddressActivity and back into
 * onActivityResult, which refreshes via loadAddress2. Submitting needs mReturnAddrId, after which
 * commitOrder posts the order and opens SelectPayModeActivity; every request signs its sorted
 * parameters with MeUtils.getJiaMi.
 */
package sljm.mindcloud.activity.mall;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.usercenter.MyAddressActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.ConfirmOrderBean;
import sljm.mindcloud.bean.GoodsItemBean;
import sljm.mindcloud.bean.ShoppingCartBean;
import sljm.mindcloud.bean.ShouHuoAddressListBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

// 确认订单的页面.
public class ShoppingCartJieSuanActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; the address loaders switch these views between the
     * no-address state and the has-address state.
     */
    @BindView(R.id.confirm_order_tv_not_address)
    TextView mTvNotAddress;
    @BindView(R.id.confirm_order_item_tv_shou_huo_ren_name)
    TextView mTvShouHuoRenName;
    @BindView(R.id.confirm_order_item_tv_shou_huo_ren_phone)
    TextView mTvShouHuoRenPhone;
    @BindView(R.id.confirm_order_item_tv_shou_huo_ren_address)
    TextView mTvShouHuoRenAddress;
    @BindView(R.id.confirm_order_rl_have_address)
    RelativeLayout mRlHaveAddress;
    @BindView(R.id.confirm_order_select_address)
    RelativeLayout mSelectAddress;
    @BindView(R.id.confirm_order_item_tv_null)
    TextView mTvNull;
    @BindView(R.id.confirm_order_ll_he_zi)
    LinearLayout mLlHeZi;
    @BindView(R.id.confirm_order_list_view)
    ListView mListView;
    @BindView(R.id.confirm_order_word)
    EditText mWord;
    @BindView(R.id.confirm_order_tv_shang_pin_count)
    TextView mTvShangPinCount;
    @BindView(R.id.confirm_order_tv_shang_pin_total1)
    TextView mTvShangPinTotal;
    @BindView(R.id.confirm_order_tv_shang_pin_total2)
    TextView mTvShangPinTotal2;
    @BindView(R.id.confirm_order_tv_commit_ding_dan)
    TextView mTvCommitDingDan;

    private static final String TAG = "ShoppingCartJieSuanActivity";
    /**
     * Addresses from the last successful fetch; stays null until a response holds at least one
     * entry.
     */
    List<ShouHuoAddressListBean.DataBean.DatasBean> mDatasBeanList;
    /**
     * Address id sent as addrId with the order; null until a default address is found or one is
     * picked, and commitOrder refuses to submit while it is null.
     */
    private String mReturnAddrId;
    /**
     * Cart lines from the Intent. Each num and money must be a numeric string, since the totals
     * parse them with BigDecimal and Integer.parseInt; the quantity handlers write new num values
     * back into this list.
     */
    public List<ShoppingCartBean.DataBean.DatasBean> mList = null;
    private String mBookCount;
    /**
     * Rebuilt from zero by afreshTotalMoney after each quantity change, so it follows the current
     * quantities in mList; it is sent as totalMoney.
     */
    public BigDecimal mTotalMoney = new BigDecimal(0);     // 待订单金额.
    /**
     * Shared by the quantity dialog in show and the progress dialog in buyNow; dismiss closes
     * whichever of them was created last.
     */
    private Dialog mDialog;
    /**
     * Set by the per-item upload callbacks in updateShangPin: true on a "2000" response, false on
     * "4000", and left unchanged otherwise.
     */
    public boolean isSuccess;
    private float mSingleMoney;
    private float mAllMoney;


    // lv的个数不是固定的, 随着购物车上传的数据的改变而改变, 按钮十字号下面是一个Linearlayout, 用它的addView
    // 功能, 来addView lv

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // Must run after setContentView and before init, because init's afreshTotalMoney writes to
        // the bound total and count views, and the rows are added to the bound mLlHeZi.
        ButterKnife.bind(this);
        // Registers this activity in the shared static AppConfig.ACTIVITY_LIST.
        AppConfig.ACTIVITY_LIST.add(this);

        // init runs first so the rows and totals exist; loadAddress fills the address area later,
        // when its response arrives.
        init();
        loadAddress();

    }


    private void init() {
        // Expects the launching Intent to carry the cart list under the "gou" extra.
        mList = (List<ShoppingCartBean.DataBean.DatasBean>) getIntent().getSerializableExtra("gou");
        for (int i = 0; i < mList.size(); i++) {
            LogUtils.i(TAG, mList.get(i).toString());
        }

        // 计算下总价和总数量.
        afreshTotalMoney();

        LogUtils.i(TAG, "mList.size = " + mList.size());
        for (int i = 0; i < mList.size(); i++) {
            // 结账的页面, lv要注意, 没有备注所在的栏下面的横线.
            View view = View.inflate(this, R.layout.item_shang_pin_que_ren_ding_dan, null);
            ImageView imgYuan = (ImageView) view.findViewById(R.id.item_iv_img);
            final ImageView mIvRadio = (ImageView) view.findViewById(R.id.item_iv_radio);
            mIvRadio.setVisibility(View.GONE);
            TextView imgName = (TextView) view.findViewById(R.id.item_tv_title);
            Button mBtnJia = (Button) view.findViewById(R.id.item_btn_jia);
            Button mBtnJian = (Button) view.findViewById(R.id.item_btn_jian);
            final TextView mEtCount = (TextView) view.findViewById(R.id.item_et_count);
            final TextView mTvTotalprice = (TextView) view.findViewById(R.id.item_tv_shang_pin_total);
            // Shows the item's unit money, not num times money; the plus and minus handlers below
            // leave this text as it is.
            mTvTotalprice.setText(MeUtils.toTwo(mList.get(i).money.trim()));
            Glide.with(ShoppingCartJieSuanActivity.this).load(mList.get(i).img).into(imgYuan);
            imgName.setText(mList.get(i).productName);
            mEtCount.setText(mList.get(i).num);
            // Copied into a final local so each row's listeners update their own mList entry.
            final int finalI = i;
            mEtCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    show(mEtCount, finalI);
                }
            });
            mBtnJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the count from the row's text rather than from mList. For example, "3"
                    // becomes 4, which goes to the text, mBookCount and mList before the totals
                    // are recomputed.
                    final int count = Integer.parseInt(mEtCount.getText().toString().trim()) + 1;
                    mEtCount.setText("" + count);
                    mBookCount = "" + count;
                    mList.get(finalI).num = String.valueOf(count);
                    afreshTotalMoney();
                }
            });

            mBtnJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int count = Integer.parseInt(mEtCount.getText().toString().trim());
                    // A count of 1 stays at 1 and shows a toast, so this button never takes a
                    // quantity below 1.
                    if (count == 1) {
                        ToastUtil.showShort(UiUtils.getContext(), "购买数量不能小于1");
                        return;
                    }
                    mEtCount.setText("" + (count - 1));
                    mList.get(finalI).num = String.valueOf(count - 1);
                    mBookCount = "" + (count - 1);
                    afreshTotalMoney();
                }
            });

            // Each row is appended in mList order, so row i matches mList entry i.
            mLlHeZi.addView(view);
        }
    }

    // Loading address...
    private void loadAddress() {
        // The customer id comes from shared preferences; if none is stored, the empty default is
        // sent as it is.
        String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        // TreeMap keeps the keys sorted (cuid, currentTime, pageNo, pageSize), so the string built
        // for the sign has a fixed order. The form below repeats the same values, so the sign
        // covers exactly what is sent.
        Map<String, String> params = new TreeMap<>();
        params.put("cuid", customerId);
        params.put("pageNo", "1");
        params.put("pageSize", "100");
        params.put("currentTime", currentTime);
        String encode = HttpUtils.getUrlParamsByMap(params);
        // The fixed suffix is appended to the parameter string before it goes to MeUtils.getJiaMi
        // to produce the sign value.
        encode += "123321";

        OkHttpUtils.post().url(AppConfig.URL + "/api/receiving/readReceiving.do")
                .addParams("cuid", customerId)
                .addParams("pageNo", "1")
                .addParams("pageSize", "100")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(encode))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged; the address area stays as the layout
                        // left it.
                        LogUtils.i(TAG, "进来订单确认页面, 应该先从服务器获取地址, = 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Success is detected by the substring "2000" anywhere in the body.
                        if (response.contains("2000")) {
                            ShouHuoAddressListBean bean = new Gson().fromJson(response, ShouHuoAddressListBean.class);
                            // An empty address list leaves mDatasBeanList null and the UI
                            // untouched.
                            if (bean.data.datas.size() > 0) {
                                // Creates a new list on each call, so a repeat call replaces the
                                // earlier results instead of adding to them.
                                mDatasBeanList = new ArrayList<>();
                                for (int i = 0; i < bean.data.datas.size(); i++) {
                                    mDatasBeanList.add(bean.data.datas.get(i));
                                }
                                // 设置地址到界面上.
                                setAddressToUi();
                            }
                        }
                    }
                });
    }

    // 设置地址到界面上.
    private void setAddressToUi() {
        // Set once any address is applied; it decides whether the no-address hint is hidden.
        boolean isChange = false;       // 标志位.
        // 循环, 根据silent的值来决定, 取一个元素而已.
        for (int i = 0; i < mDatasBeanList.size(); i++) {
            // Each address whose silent is "1" overwrites the shown fields and mReturnAddrId, so
            // when two entries carry "1", the later one wins.
            if (mDatasBeanList.get(i).silent.equals("1")) {
                mReturnAddrId = mDatasBeanList.get(i).addrId;
                LogUtils.i(TAG, "mDatasBeanList.get(i).addrId = " + mDatasBeanList.get(i).addrId);
                mTvShouHuoRenName.setText(mDatasBeanList.get(i).people);
                mTvShouHuoRenPhone.setText(mDatasBeanList.get(i).phone);
                mTvShouHuoRenAddress.setText("收货地址: " + mDatasBeanList.get(i).allName + mDatasBeanList.get(i).street + mDatasBeanList.get(i).detailed);
                isChange = true;
            }
        }
        // With no "1" entry, mReturnAddrId keeps its earlier value and the no-address hint stays
        // visible.
        if (isChange) {
            mTvNotAddress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode rather than on request code 20. Only 21 is handled, and it
        // expects data with a "return" extra that holds the picked address id.
        switch (resultCode) {
            case 21: // 通过选定的后返回
                mReturnAddrId = data.getStringExtra("return");
                // 重新再加载一遍地址.
                loadAddress2();
                break;
        }


    }

    @OnClick({R.id.confirm_order_iv_back, R.id.confirm_order_select_address, R.id.confirm_order_tv_commit_ding_dan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_order_iv_back:
                finish();
                break;
            case R.id.confirm_order_select_address:
                // 是from确认订单的页面, 所以调过去的页面不一样.
                Intent intent = new Intent(ShoppingCartJieSuanActivity.this, MyAddressActivity.class);
                // 也要带一个当前的mID.  通过选定的前去.
                intent.putExtra("action", 1);
                // Sends the current id, which is null if no address has been set yet; the picker's
                // choice comes back through onActivityResult.
                intent.putExtra("selectAddId",mReturnAddrId);
                startActivityForResult(intent, 20);
                break;
            case R.id.confirm_order_tv_commit_ding_dan:
                // 传一个标识, 然跳到订单页面后, 直接展示待付款页面.
                AppConfig.TO_MY_ORDER = true;
                // 传一个标识, 显示成油节.
                AppConfig.SHOW_Y_J = true;
                commitOrder();
                break;
        }
    }

    private void commitOrder() {
        // Only null is rejected here; buyNow uses TextUtils.isEmpty, which also rejects an empty
        // id.
        if (mReturnAddrId == null) {
            ToastUtil.showShort(this, "请选择收货地址");
            return;
        }
        String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");

        // 参数value
        String reserveOne = mWord.getText().toString().trim();
        String currentTime = MeUtils.getDate().trim();

        // One GoodsItemBean per cart line, serialized to JSON and sent as orderDetails.
        List<GoodsItemBean> lv = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            GoodsItemBean goodsItemBean = new GoodsItemBean();
            // The line total is computed as a double: num "2" with money "9.90" gives 19.8, which
            // is then formatted through MeUtils.toTwo.
            double totalPrice = Integer.parseInt(mList.get(i).num) * Double.parseDouble(mList.get(i).money);
            goodsItemBean.totalPrice = MeUtils.toTwo(String.valueOf(totalPrice));
            goodsItemBean.orderNum = mList.get(i).num;
            goodsItemBean.price = mList.get(i).money;
            goodsItemBean.productId = mList.get(i).bookId;
            goodsItemBean.productName = mList.get(i).productName;
            lv.add(goodsItemBean);
        }
        Gson gson = new Gson();
        String listGson = gson.toJson(lv);

        Map<String, String> params = new TreeMap<>();
        // The BigDecimal total kept by afreshTotalMoney is formatted the same way here, in the
        // form field and in the pay-screen Intent.
        params.put("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)));       // 待订没有传服务的过来.
        params.put("addrId", mReturnAddrId);
        params.put("freight", "0");       // 暂时没有服务费, 传的是0
        params.put("cuid", customerId);
        params.put("reserveOne", reserveOne);
        params.put("reserveTwo", "product");   // 上传的是商品.
        // The JSON string is itself one of the signed parameters, so changing GoodsItemBean's
        // fields changes the sign input.
        params.put("orderDetails", listGson);
        params.put("currentTime", currentTime);
        String encode = HttpUtils.getUrlParamsByMap(params);
        encode += "123321";
        LogUtils.i(TAG, encode);

        // Each form value must equal its map entry, since the sign was computed from the map.
        OkHttpUtils.post().url(AppUrl.addOrder)
                .addParams("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)))
                .addParams("addrId", mReturnAddrId)
                .addParams("freight", "0")
                .addParams("cuid", customerId)
                .addParams("reserveOne", reserveOne)
                .addParams("reserveTwo", "product")
                .addParams("orderDetails", listGson)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(encode))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(ShoppingCartJieSuanActivity.this, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "立即购买 = " + response);
                        // Only a body containing "2000" opens the pay screen; any other body is
                        // logged and ignored.
                        if (response.contains("2000")) {
                            ConfirmOrderBean bean = new Gson().fromJson(response, ConfirmOrderBean.class);
                                Intent intent = new Intent(ShoppingCartJieSuanActivity.this, SelectPayModeActivity.class);
                                // bean.data, the id the server returns, is passed on as prePayId.
                                intent.putExtra("prePayId", bean.data);
                                intent.putExtra("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)));
                                intent.putExtra("payType", String.valueOf("购书"));
                                startActivity(intent);
                                LogUtils.i(TAG, "data = " + bean.data);
                        }
                    }
                });
    }

    /**
     * Submits in two steps: it posts the purchase header with the total and address behind a
     * progress dialog, and on a "2000" response hands the returned id to updateShangPin, which
     * uploads each line.
     */
    private void buyNow() {
        // 先循环, 再上传图书信息. 然后再进行下面的操作.(成功的上传的回调中做
        String productTotal = "" + mTotalMoney;
        String addressId = mReturnAddrId;
        if (TextUtils.isEmpty(addressId)) {
            ToastUtil.showShort(this, "请选择收货地址");
            return;
        }
        String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String serviceOrderTotal = "0";

        // 参数value
        String reserveOne = mWord.getText().toString().trim();

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(AppConfig.URL + "/api/purchase/addPurchase.do")
                .addParams("totalMoney", productTotal);

        String currentTime = MeUtils.getDate().trim();
        Map<String, String> params = new TreeMap<>();
        params.put("totalMoney", productTotal);      // 待订单金额是指商品总金额+服务费(现在服务费是0)
        params.put("addrId", addressId);
        params.put("freight", serviceOrderTotal);       // 服务费
        params.put("cuid", customerId);
        params.put("reserveOne", reserveOne);
        postFormBuilder.addParams("reserveOne", reserveOne);
        params.put("currentTime", currentTime);
        String encode = HttpUtils.getUrlParamsByMap(params);
        encode += "123321";
        LogUtils.i(TAG, encode);

        // The dialog is created and shown before the request starts, and both callbacks dismiss
        // it.
        mDialog = new Dialog(ShoppingCartJieSuanActivity.this, R.style.progress_dialog);
        MeUtils.zhuangShiDialog(mDialog);
        TextView tv = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
        tv.setText("正在提交订单");
        mDialog.show();


        postFormBuilder.addParams("addrId", addressId)
                .addParams("freight", serviceOrderTotal)
                .addParams("cuid", customerId)
                .addParams("reserveOne", reserveOne)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(encode))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialog.dismiss();
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mDialog.dismiss();
                        LogUtils.i(TAG, "立即购买 = " + response);
                        if (response.contains("2000")) {
                            ConfirmOrderBean bean = new Gson().fromJson(response, ConfirmOrderBean.class);
                            updateShangPin(bean);
                        }
                    }
                });
    }


    // 参数有purchase了.
    public void updateShangPin(ConfirmOrderBean bean) {
        // purchaseId is the id returned by the purchase request, and it links every detail line to
        // that purchase.
        String purchaseId = bean.data;
        for (int i = 0; i < mList.size(); i++) {
            // bookId
            String productId = mList.get(i).bookId;
            String productName = mList.get(i).productName;
            // 传的是num
            String orderNum = mList.get(i).num;
            String price = mList.get(i).money;
            // The line total is a float: num "3" times price "2.5" gives 7.5, sent through
            // String.valueOf without formatting.
            float singleMoney = Integer.parseInt(orderNum) * Float.parseFloat(price);
            mAllMoney += singleMoney;
            String totalPrice = String.valueOf(singleMoney);
            String currentTime = MeUtils.getDate().trim();
            Map<String, String> params = new TreeMap<>();
            params.put("productId", productId);
            params.put("productName", productName);
            params.put("orderNum", orderNum);
            params.put("price", price);
            params.put("totalPrice", totalPrice);
            params.put("purchaseId", purchaseId);
            params.put("currentTime", currentTime);
            String encode = HttpUtils.getUrlParamsByMap(params);
            encode += "123321";
            LogUtils.i(TAG, encode);

            // Starts one request per cart line without waiting between them, so their responses
            // can arrive in any order, and each one sets isSuccess.
            OkHttpUtils.post().url(AppConfig.URL + "/api/shopping/addorderdetails.do")
                    .addParams("productId", productId)
                    .addParams("productName", productName)
                    .addParams("orderNum", orderNum)
                    .addParams("price", price)
                    .addParams("totalPrice", totalPrice)
                    .addParams("purchaseId", purchaseId)
                    .addParams("currentTime", currentTime)
                    .addParams("sign", MeUtils.getJiaMi(encode))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            mDialog.dismiss();
                            LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.i(TAG, "循环上传商品信息 = " + response);
                            if (response.contains("2000")) {
                                LogUtils.i(TAG, "成功");
                                isSuccess = true;
                            } else if (response.contains("4000")) {
                                isSuccess = false;
                            }
                        }
                    });
        }
        // The pay screen opens right after the loop has started the requests, not from their
        // callbacks, so opening it does not depend on isSuccess.
        Intent intent = new Intent(ShoppingCartJieSuanActivity.this, SelectPayModeActivity.class);
        intent.putExtra("prePayId",bean.data);
        intent.putExtra("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)));
        intent.putExtra("payType", String.valueOf("购书"));
        startActivity(intent);
    }

    // 计算总金额
    private void afreshTotalMoney() {
        // Starts from zero on every call, so repeated calls never add up. Lines with money "12.50"
        // × num "2" and money "3.00" × num "1" give 25.00 + 3.00 = 28.00 and a count of 3.
        mTotalMoney = new BigDecimal(0);
        int productCount = 0;    // 计算商品的数量.
        for (int i = 0; i < mList.size(); i++) {
            BigDecimal money = new BigDecimal(mList.get(i).money);
            BigDecimal count = new BigDecimal(mList.get(i).num);
            mTotalMoney = mTotalMoney.add(money.multiply(count));
            productCount += Integer.parseInt(mList.get(i).num);
        }
        // Both total views show the same formatted value.
        mTvShangPinTotal2.setText(MeUtils.toTwo(String.valueOf(mTotalMoney)));
        mTvShangPinTotal.setText(MeUtils.toTwo(String.valueOf(mTotalMoney)));
        mTvShangPinCount.setText("共" + productCount + "件商品");
        LogUtils.i(TAG, "mTotalMoney = " + mTotalMoney);
    }

    // loading address again...
    private void loadAddress2() {
        // Builds the same signed request as loadAddress; only the way the response is applied
        // differs.
        String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        Map<String, String> params = new TreeMap<>();
        params.put("cuid", customerId);
        params.put("pageNo", "1");
        params.put("pageSize", "100");
        params.put("currentTime", currentTime);
        String encode = HttpUtils.getUrlParamsByMap(params);
        encode += "123321";

        OkHttpUtils.post().url(AppConfig.URL + "/api/receiving/readReceiving.do")
                .addParams("cuid", customerId)
                .addParams("pageNo", "1")
                .addParams("pageSize", "100")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(encode))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "一进来加载收货地址 = " + response);
                        if (response.contains("2000")) {
                            ShouHuoAddressListBean bean = new Gson().fromJson(response, ShouHuoAddressListBean.class);
                            if (bean.data.datas.size() > 0) {
                                // 首次加载时可能还没有地址, 列表尚未创建.
                                if (mDatasBeanList == null) {
                                    mDatasBeanList = new ArrayList<>();
                                }
                                // Appends to the existing list instead of replacing it; every
                                // entry whose addrId equals mReturnAddrId then sets the shown
                                // fields.
                                for (int i = 0; i < bean.data.datas.size(); i++) {
                                    mDatasBeanList.add(bean.data.datas.get(i));
                                }
                                // Any non-empty result switches to the has-address layout, even
                                // when no entry matches mReturnAddrId.
                                mTvNotAddress.setVisibility(View.GONE);
                                mRlHaveAddress.setVisibility(View.VISIBLE);
                                if (mDatasBeanList != null) {
                                    for (int i = 0; i < mDatasBeanList.size(); i++) {
                                        if (mDatasBeanList.get(i).addrId.equals(mReturnAddrId)) {
                                            mTvShouHuoRenName.setText(mDatasBeanList.get(i).people);
                                            mTvShouHuoRenPhone.setText(mDatasBeanList.get(i).phone);
                                            // Unlike setAddressToUi, this text carries no "收货地址: "
                                            // prefix.
                                            mTvShouHuoRenAddress.setText(mDatasBeanList.get(i).allName +
                                                    mDatasBeanList.get(i).street + mDatasBeanList.get(i).detailed);
                                        }
                                    }
                                }
                            } else {
                                // An empty result shows the no-address hint, and mReturnAddrId
                                // keeps the picked id.
                                mTvNotAddress.setVisibility(View.VISIBLE);
                                mRlHaveAddress.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Opens a dialog for typing a quantity for the row at position; OK applies the number to that
     * row's text, to mList and to the totals.
     */
    private void show(final TextView tvCount, final int position) {

        mDialog = new Dialog(ShoppingCartJieSuanActivity.this);
        View view = View.inflate(this, R.layout.dialog_update_me_info, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.dialog_update_me_info_tv_tile);
        final EditText etContent = (EditText) view.findViewById(R.id.dialog_update_me_info_et_content);
        Button btnOk = (Button) view.findViewById(R.id.dialog_update_me_info_btn_ok);
        Button btnCancel = (Button) view.findViewById(R.id.dialog_update_me_info_btn_cancel);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count;
                try {
                    // Non-numeric or empty input becomes 0, so text like "abc" is rejected by the
                    // check below and the dialog stays open.
                    count = Integer.parseInt(etContent.getText().toString().trim());
                } catch (NumberFormatException e) {
                    count = 0;
                }
                // Same lower bound as the minus button: quantities below 1 are refused with a
                // toast.
                if (count < 1) {
                    ToastUtil.showShort(UiUtils.getContext(), "购买数量不能小于1");
                    return;
                }
                tvCount.setText("" + count);
                mBookCount = "" + count;
                mList.get(position).num = String.valueOf(count);
                afreshTotalMoney();
                mDialog.dismiss();
                afreshTotalMoney();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });


        mDialog.setContentView(view);
        mDialog.show();
    }


    /**
     * Builds the same row layout as init, but for a given list. Its button handlers write back
     * into mList by position, so they rely on list and mList sharing indexes.
     */
    class MyAdapter extends BaseAdapter {
        private List<ShoppingCartBean.DataBean.DatasBean> list = null;

        public MyAdapter(List<ShoppingCartBean.DataBean.DatasBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list reports zero rows and a null item.
            if (list != null) {
                return list.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (list != null) {
                return list.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // 结账的页面, lv要注意, 没有备注所在的栏下面的横线.
            View view = View.inflate(ShoppingCartJieSuanActivity.this, R.layout.item_shang_pin_que_ren_ding_dan, null);
            ImageView imgYuan = (ImageView) view.findViewById(R.id.item_iv_img);
            final ImageView mIvRadio = (ImageView) view.findViewById(R.id.item_iv_radio);
            mIvRadio.setVisibility(View.GONE);
            TextView imgName = (TextView) view.findViewById(R.id.item_tv_title);
            Button mBtnJia = (Button) view.findViewById(R.id.item_btn_jia);
            Button mBtnJian = (Button) view.findViewById(R.id.item_btn_jian);
            final TextView mEtCount = (TextView) view.findViewById(R.id.item_et_count);
            final TextView mTvTotalprice = (TextView) view.findViewById(R.id.item_tv_shang_pin_total);
            mTvTotalprice.setText(MeUtils.toTwo(list.get(position).money));
            Glide.with(ShoppingCartJieSuanActivity.this).load(list.get(position).img).into(imgYuan);
            imgName.setText(list.get(position).productName);
            mEtCount.setText(list.get(position).num);
            mBtnJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same increment as in init: it reads the row's text, adds 1, and writes the
                    // new value to mList before recomputing the totals.
                    final int count = Integer.parseInt(mEtCount.getText().toString().trim()) + 1;
                    mEtCount.setText("" + count);
                    mBookCount = "" + count;
                    mList.get(position).num = String.valueOf(count);
                    afreshTotalMoney();
                }
            });

            mBtnJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int count = Integer.parseInt(mEtCount.getText().toString().trim());
                    // The same floor of 1 as in init's minus handler.
                    if (count == 1) {
                        ToastUtil.showShort(UiUtils.getContext(), "购买数量不能小于1");
                        return;
                    }
                    mEtCount.setText("" + (count - 1));
                    mList.get(position).num = String.valueOf(count - 1);
                    mBookCount = "" + (count - 1);
                    afreshTotalMoney();
                }
            });
            return view;
        }
    }
}
