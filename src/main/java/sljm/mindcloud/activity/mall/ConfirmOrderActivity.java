/*
 * Lets the user confirm a book purchase. It loads the book named by the "bookId" intent extra and
 * the customer's delivery addresses, lets the user change the quantity, and posts an order; the
 * order reply opens SelectPayModeActivity. onCreate sends the address request and the book
 * request, and each reply fills its own part of the screen when it arrives. Shared fields carry
 * state between steps: mReturnAddrId holds the chosen address, mSingleMoney the unit price,
 * mBookCount the quantity, and mTotalMoney their product, which every quantity control recomputes.
 * Each request carries currentTime and a sign made by MeUtils.getJiaMi over the parameters plus a
 * fixed suffix, and a reply is parsed only when its raw text contains "2000".
 */
package sljm.mindcloud.activity.mall;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.usercenter.MyAddressActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BookDetailedBean;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.ConfirmOrderBean;
import sljm.mindcloud.bean.GoodsItemBean;
import sljm.mindcloud.bean.ShouHuoAddressListBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * The BindView fields below are usable only after ButterKnife.bind runs in onCreate, so nothing
 * may touch them earlier.
 */
public class ConfirmOrderActivity extends BaseActivity {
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
    @BindView(R.id.confirm_order_word)
    EditText mWord;
    @BindView(R.id.confirm_order_ll_he_zi)
    LinearLayout mLlHeZi;
    @BindView(R.id.confirm_order_item_tv_null)
    TextView mTvNull;
    @BindView(R.id.confirm_order_list_view)
    ListView mListView;
    @BindView(R.id.confirm_order_tv_shang_pin_count)
    TextView mTvShangPinCount;
    @BindView(R.id.confirm_order_tv_shang_pin_total1)
    TextView mTvShangPinTotal;
    @BindView(R.id.confirm_order_tv_shang_pin_total2)
    TextView mTvShangPinTotal2;
    @BindView(R.id.confirm_order_tv_commit_ding_dan)
    TextView mTvCommitDingDan;

    private static final String TAG = "ConfirmOrderActivity";
    private MyAdapter mMyAdapter;
    /**
     * Addresses from the latest address reply. loadAddress appends to this list, loadAddress2
     * clears it first, and both read the silent and addrId fields of its entries.
     */
    List<ShouHuoAddressListBean.DataBean.DatasBean> mDatasBeanList = new ArrayList<>();
    /**
     * Delivery address id sent with the order. It stays null until a default address arrives or
     * the user picks one, and commitOrder refuses to post while it is null.
     */
    private String mReturnAddrId;
    /**
     * Books loaded from the server, one entry per reply of loadBookDetailed. commitOrder reads
     * only the first entry and rejects the order when the list is empty.
     */
    public List<BookDetailedBean> mList = null;
    /**
     * 单个图书的单价
     */
    private BigDecimal mSingleMoney = new BigDecimal(0);
    /**
     * 全部商品的总价格
     */
    public float total;
    /**
     * Quantity times unit price. It is recomputed by loadBookDetailed, refreshUi, the plus and
     * minus listeners and the count dialog, and commitOrder sends it, formatted by MeUtils.toTwo,
     * as totalMoney.
     */
    private BigDecimal mTotalMoney = new BigDecimal(0);
    /**
     * Quantity kept as a string because it goes straight into new BigDecimal(...) and into the
     * orderNum field. It starts from the count extra and changes with every quantity edit.
     */
    private String mBookCount;
    private String mBookId;
    /**
     * Quantity passed in the intent. It seeds each row's count text and is not changed by later
     * edits.
     */
    private int mCount;
    private Dialog mDialog;
    /**
     * Holds the data string returned by the last order reply.
     */
    private String mDingDanHao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        AppConfig.ACTIVITY_LIST.add(this);
        mListView.setVisibility(View.VISIBLE);
        mTvShangPinTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShort(ConfirmOrderActivity.this, mTvShangPinTotal.getText().toString() + "");
            }
        });

        // Both requests are asynchronous and may answer in either order. The address reply sets
        // mReturnAddrId and the address views, and the book reply sets the rows and prices, so
        // neither depends on the other.
        loadAddress();
        initLv();
    }

    /**
     * Reads the order inputs from the launching intent: the book id, and a quantity that defaults
     * to 1 when the "count" extra is absent. It then starts the book request.
     */
    private void initLv() {
        mList = new ArrayList<>();
        Intent intent = getIntent();
        ArrayList<BookDetailedBean> mList = (ArrayList) intent.getSerializableExtra("List");
        String bookId = intent.getStringExtra("bookId");
        // The count is turned into a string and parsed back, so mBookCount and mCount start with
        // the same value, for example "3" and 3.
        mBookCount = String.valueOf(intent.getIntExtra("count", 1));
        mCount = Integer.parseInt(mBookCount);
        mBookId = bookId;
        //根据拿到的商品ID 在网络获取所有图书的信息
        loadBookDetailed(bookId);
    }

    /**
     * Fetches one book's details. On a matching reply it appends the book to mList, rebuilds the
     * rows, and sets the unit price and both totals from preferentialPrice and mCount.
     */
    private void loadBookDetailed(String bookId) {
        String currentTime = MeUtils.getDate().trim();
        String load = AppConfig.URL + "/api/mentalbook/getmentalbook.do";
        // This sign string is written by hand instead of coming from a TreeMap. Its two keys are
        // already in the order a TreeMap would iterate them, bookId before currentTime.
        String s = "bookId=" + bookId + "&currentTime=" + currentTime + "123321";//字段值+‘123321’
        LogUtils.i(TAG, s);
        OkHttpUtils.post()
                .url(load)
                .addParams("bookId", bookId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(s))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "加载所有商品" + response);
                        // A reply is parsed if its raw text contains "2000" anywhere; any other
                        // reply is dropped without feedback.
                        if (response.contains("2000")) {
                            BookDetailedBean bookDetailedBean = new Gson().fromJson(response, BookDetailedBean.class);
                            mList.add(bookDetailedBean);

                            //填充数据
                            mMyAdapter = new MyAdapter(mList);
                            // refreshUi runs before mSingleMoney is updated below, so the
                            // mTotalMoney it computes uses the previous unit price; the last
                            // assignment in this block recomputes it with the new one.
                            refreshUi();

                            // preferentialPrice must be a numeric string, or new BigDecimal throws
                            // NumberFormatException. The value is added rather than assigned, so a
                            // second reply would add a second price.
                            mSingleMoney = mSingleMoney.add(new BigDecimal(bookDetailedBean.data.preferentialPrice));
                            // Example: price "12.50" and mCount 3 give 37.50, which MeUtils.toTwo
                            // formats before display. Both total views show the same figure.
                            mTvShangPinTotal.setText(MeUtils.toTwo(mSingleMoney.multiply(new BigDecimal(mCount)) + ""));
                            mTvShangPinTotal2.setText(MeUtils.toTwo(mSingleMoney.multiply(new BigDecimal(mCount)) + ""));

                            mBookCount = String.valueOf(mCount);
                            total += Float.parseFloat(bookDetailedBean.data.preferentialPrice);
                            mTotalMoney = mSingleMoney.multiply(new BigDecimal(mBookCount));
                        }
                    }
                });
    }

    /**
     * Rebuilds the product rows inside mLlHeZi from mList, one inflated item per book. Removing
     * all views first keeps a repeat call from doubling the rows. Every row reads and writes the
     * same mBookCount, mSingleMoney and mTotalMoney, so all rows share one quantity and one price.
     */
    private void refreshUi() {
        mLlHeZi.removeAllViews();
        for (int i = 0; i < mList.size(); i++) {
            View item = View.inflate(this, R.layout.item_shang_pin_que_ren_ding_dan, null);
            ImageView imgIcon = ((ImageView) item.findViewById(R.id.item_iv_img));
            ImageView imgRadio = ((ImageView) item.findViewById(R.id.item_iv_radio));
            imgRadio.setVisibility(View.GONE);
            TextView title = ((TextView) item.findViewById(R.id.item_tv_title));
            TextView total = ((TextView) item.findViewById(R.id.item_tv_shang_pin_total));
            Button btnJia = ((Button) item.findViewById(R.id.item_btn_jia));
            Button btnJian = ((Button) item.findViewById(R.id.item_btn_jian));
            final TextView mEtCount = ((TextView) item.findViewById(R.id.item_et_count));
            // Rows start from the intent quantity mCount, not from mBookCount.
            mEtCount.setText(mCount + "");
            mTotalMoney = new BigDecimal(mBookCount).multiply(mSingleMoney);
            // The row shows the unit price, not price times quantity.
            total.setText(MeUtils.toTwo(mList.get(i).data.preferentialPrice.trim()) + "");
            Glide.with(this).load(mList.get(i).data.imgHead).into(imgIcon);
            title.setText(mList.get(i).data.bookName);

            // Copied into a final local so the anonymous listener can capture the loop index.
            final int finalI = i;
            mEtCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(mEtCount, finalI);
                }
            });

            //点击 + - 监听
            btnJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current quantity is read back from the row's own text, so that text must
                    // hold a plain integer; the count dialog only writes values of at least 1.
                    String trim = mEtCount.getText().toString().trim();
                    int i1 = Integer.parseInt(trim);
                    mEtCount.setText((i1 + 1) + "");
                    mBookCount = (i1 + 1) + "";

                    mTvShangPinCount.setText("共" + mBookCount + "件商品");
                    // Example: mSingleMoney 12.5 and a new count of 4 give 50.0, because
                    // BigDecimal.multiply keeps the sum of the operands' scales.
                    mTotalMoney = new BigDecimal(mBookCount).multiply(mSingleMoney);

                    // These totals are written with BigDecimal.toString and not MeUtils.toTwo, so
                    // the digits after the point follow the price's scale.
                    mTvShangPinTotal.setText(mSingleMoney.multiply(new BigDecimal(mBookCount)) + "");
                    mTvShangPinTotal2.setText(mSingleMoney.multiply(new BigDecimal(mBookCount)) + "");
                }
            });
            btnJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String trim = mEtCount.getText().toString().trim();
                    int i1 = Integer.parseInt(trim);
                    // The minus button will not step down from 1. A count of 2 becomes 1, while a
                    // count of 1 stays and shows a toast.
                    if (i1 == 1) {
                        ToastUtil.showShort(UiUtils.getContext(), "购买数量不能小于1");
                        return;
                    }
                    mEtCount.setText((i1 - 1) + "");
                    mBookCount = (i1 - 1) + "";

                    mTvShangPinCount.setText("共" + mBookCount + "件商品");
                    mTotalMoney = new BigDecimal(mBookCount).multiply(mSingleMoney);

                    mTvShangPinTotal.setText(mSingleMoney.multiply(new BigDecimal(mBookCount)) + "");
                    mTvShangPinTotal2.setText(mSingleMoney.multiply(new BigDecimal(mBookCount)) + "");
                }
            });
            mLlHeZi.addView(item);
        }
    }

    /**
     * Requests up to 100 addresses for the customer id stored under KEY_CUSTOMER_ID and shows the
     * entry whose silent field is "1". It appends to mDatasBeanList without clearing it, unlike
     * loadAddress2.
     */
    private void loadAddress() {
        String cusId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        //需要排序签名
        TreeMap<String, String> stringStringTreeMap = new TreeMap<>();
        stringStringTreeMap.put("cuid", cusId);
        stringStringTreeMap.put("pageNo", "1");
        stringStringTreeMap.put("pageSize", "100");
        stringStringTreeMap.put("currentTime", currentTime);
        String paramsByMap = HttpUtils.getUrlParamsByMap(stringStringTreeMap);
        // The values added to the request below must equal the map's values, or the sign will not
        // correspond to what is sent.
        String s = paramsByMap + "123321";//字段值+‘123321’

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/receiving/readReceiving.do")
                .addParams("cuid", cusId)
                .addParams("pageNo", "1")
                .addParams("pageSize", "100")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(s))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged; no toast is shown.
                        LogUtils.i(TAG, "请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "一进来加载收货地址 = " + response);
                        if (response.contains("2000")) {
                            ShouHuoAddressListBean shouHuoAddressListBean = new Gson().fromJson(response, ShouHuoAddressListBean.class);
                            // An empty list leaves the views untouched.
                            if (shouHuoAddressListBean.data.datas.size() > 0) {
                                for (int i = 0; i < shouHuoAddressListBean.data.datas.size(); i++) {
                                    mDatasBeanList.add(shouHuoAddressListBean.data.datas.get(i));
                                }
                                setAddressToUi();
                            }
                        }
                    }
                });
    }


    /**
     * Handles the four views bound here. Both address entries open MyAddressActivity with action 1
     * and request code 20, and onActivityResult handles the reply.
     */
    @OnClick({R.id.confirm_order_select_address, R.id.confirm_order_iv_back, R.id.confirm_order_tv_not_address, R.id.confirm_order_tv_commit_ding_dan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_order_select_address: {
                Intent intent = new Intent(this, MyAddressActivity.class);
                intent.putExtra("action", 1);
                // Passes the currently chosen id, which is null if none has been set yet.
                intent.putExtra("selectAddId", mReturnAddrId);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.confirm_order_tv_not_address: {
                //需要无收货地址时添加收货地址
                Intent intent = new Intent(this, MyAddressActivity.class);
                intent.putExtra("action", 1);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.confirm_order_tv_commit_ding_dan:
                AppConfig.TO_MY_ORDER = true;
                AppConfig.SHOW_Y_J = true;
                //提交订单
                commitOrder();
                // This log runs as soon as commitOrder returns, before any reply arrives, so it
                // shows the values being sent, not the outcome.
                LogUtils.i(TAG, "mBookCount= " + mBookCount + "; mSingleMoney" + mSingleMoney + "; mTotalMoney=" + mTotalMoney);
                break;

            case R.id.confirm_order_iv_back:
                //返回
                finish();
                break;
        }
    }

    /**
     * 提交订单
     */
    private void commitOrder() {
        // Two preconditions apply: an address id must be chosen, and the book reply must already
        // have filled mList. If either is missing, a toast is shown and nothing is sent.
        if (mReturnAddrId == null) {
            ToastUtil.showShort(this, "请选择收货地址");
            return;
        }
        if (mList == null || mList.isEmpty()) {
            ToastUtil.showShort(this, UiUtils.getString(R.string.stringNetError));
            return;
        }
        String cusId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String remain = mWord.getText().toString().trim();
        String currentTime = MeUtils.getDate().trim();

        List<GoodsItemBean> goodsItemBeanList = new ArrayList<>();

        // A single order line is built from the first book in mList with the current quantity and
        // total; any further entries in mList are not sent.
        GoodsItemBean goodsItemBean = new GoodsItemBean();
        goodsItemBean.totalPrice = MeUtils.toTwo(mTotalMoney + "");

        goodsItemBean.orderNum = mBookCount;
        goodsItemBean.price = mList.get(0).data.preferentialPrice;
        goodsItemBean.productId = mList.get(0).data.bookId;
        goodsItemBean.productName = mList.get(0).data.bookName;

        goodsItemBeanList.add(goodsItemBean);

        // orderDetails is the JSON text of the one-element list, and this exact text is both
        // signed and sent.
        String orderDetails = new Gson().toJson(goodsItemBeanList);
        //需要排序签名
        TreeMap<String, String> stringStringTreeMap = new TreeMap<>();
        stringStringTreeMap.put("totalMoney", MeUtils.toTwo(mTotalMoney + ""));
        stringStringTreeMap.put("addrId", mReturnAddrId);
        // freight is sent as "0" and is not added into totalMoney.
        stringStringTreeMap.put("freight", "0");
        stringStringTreeMap.put("cuid", cusId);
        stringStringTreeMap.put("reserveOne", remain);
        stringStringTreeMap.put("reserveTwo", "product");
        stringStringTreeMap.put("orderDetails", orderDetails);
        stringStringTreeMap.put("currentTime", currentTime);
        String paramsByMap = HttpUtils.getUrlParamsByMap(stringStringTreeMap);
        String s = paramsByMap + "123321";//字段值+‘123321’
        LogUtils.i(TAG, s);
        OkHttpUtils.post()
                .url(AppUrl.addOrder)
                .addParams("totalMoney", MeUtils.toTwo(mTotalMoney + ""))
                .addParams("addrId", mReturnAddrId)
                .addParams("freight", "0")
                .addParams("cuid", cusId)
                .addParams("reserveOne", remain)
                .addParams("reserveTwo", "product")
                .addParams("orderDetails", orderDetails)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(s))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "立即购买 = " + response);
                        // On a matching reply, the returned data string becomes prePayId for
                        // SelectPayModeActivity, together with the formatted total, and is also
                        // kept in mDingDanHao. This screen is not finished and stays beneath the
                        // payment screen.
                        if (response.contains("2000")) {
                            ConfirmOrderBean confirmOrderBean = new Gson().fromJson(response, ConfirmOrderBean.class);
                            Intent intent = new Intent(ConfirmOrderActivity.this, SelectPayModeActivity.class);
                            intent.putExtra("prePayId", confirmOrderBean.data);
                            intent.putExtra("totalMoney", MeUtils.toTwo(mTotalMoney + ""));
                            intent.putExtra("payType", "购书" + "");
                            startActivity(intent);

                            LogUtils.i(TAG, "data = " + confirmOrderBean.data);
                            mDingDanHao = confirmOrderBean.data;
                        }
                    }
                });
    }

    /**
     * 立即购买
     */
    private void buyNow() {
        // Posts the order header without line items to a separate endpoint. On a matching reply it
        // hands the returned id to updateShangPin, which posts the line and then opens the payment
        // screen. Like commitOrder, it needs an address id.
        if (mReturnAddrId == null) {
            ToastUtil.showShort(this, "请选择收货地址");
            return;
        }
        String cusId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String remain = mWord.getText().toString().trim();
        String currentTime = MeUtils.getDate().trim();

        //需要排序签名
        TreeMap<String, String> stringStringTreeMap = new TreeMap<>();
        stringStringTreeMap.put("totalMoney", MeUtils.toTwo(mTotalMoney + ""));
        stringStringTreeMap.put("addrId", mReturnAddrId);
        stringStringTreeMap.put("freight", "0");
        stringStringTreeMap.put("cuid", cusId);
        stringStringTreeMap.put("reserveOne", remain);
        stringStringTreeMap.put("currentTime", currentTime);
        String paramsByMap = HttpUtils.getUrlParamsByMap(stringStringTreeMap);
        String s = paramsByMap + "123321";//字段值+‘123321’
        LogUtils.i(TAG, s);
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/purchase/addPurchase.do")
                .addParams("totalMoney", MeUtils.toTwo(mTotalMoney + ""))
                .addParams("addrId", mReturnAddrId)
                .addParams("freight", "0")
                .addParams("cuid", cusId)
                .addParams("reserveOne", remain)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(s))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "立即购买 = " + response);

                        if (response.contains("2000")) {
                            ConfirmOrderBean confirmOrderBean = new Gson().fromJson(response, ConfirmOrderBean.class);
                            updateShangPin(confirmOrderBean);

                            LogUtils.i(TAG, "data = " + confirmOrderBean.data);
                            mDingDanHao = confirmOrderBean.data;
                        }
                    }
                });
    }

    /**
     * 上传订单明细
     */
    public void updateShangPin(ConfirmOrderBean confirmOrderBean) {
        // The id returned by the header request links this line to that order.
        String purchaseId = confirmOrderBean.data;
        String productId = mBookId;
        String productName = mList.get(0).data.bookName;
        String orderNum = mBookCount;
        String price = MeUtils.toTwo(mTotalMoney + "");
        String totalPrice = MeUtils.toTwo(mTotalMoney + "");
        String currentTime = MeUtils.getDate();

        //需要排序签名
        TreeMap<String, String> stringStringTreeMap = new TreeMap<>();
        stringStringTreeMap.put("productId", productId);
        stringStringTreeMap.put("productName", productName);
        stringStringTreeMap.put("orderNum", orderNum);
        stringStringTreeMap.put("price", price);
        stringStringTreeMap.put("totalPrice", totalPrice);
        stringStringTreeMap.put("purchaseId", purchaseId);
        stringStringTreeMap.put("currentTime", currentTime);
        String paramsByMap = HttpUtils.getUrlParamsByMap(stringStringTreeMap);
        String s = paramsByMap + "123321";//字段值+‘123321’
        LogUtils.i(TAG, s);

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/shopping/addorderdetails.do")
                .addParams("productId", productId)
                .addParams("productName", productName)
                .addParams("orderNum", orderNum)
                .addParams("price", price)
                .addParams("totalPrice", totalPrice)
                .addParams("purchaseId", purchaseId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(s))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "循环上传完订单后的返回 = " + response);
                        // "4000" is checked first, so a body containing both strings shows the
                        // server message from CheckCodeBean rather than opening the payment
                        // screen.
                        if (response.contains("4000")) {
                            CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(ConfirmOrderActivity.this, checkCodeBean.msg);
                        } else if (response.contains("2000")) {
                            Intent intent = new Intent(ConfirmOrderActivity.this, SelectPayModeActivity.class);
                            intent.putExtra("prePayId", purchaseId);
                            intent.putExtra("totalMoney", MeUtils.toTwo(mTotalMoney + ""));
                            intent.putExtra("payType", "购书" + "");
                            startActivity(intent);

                        }
                    }
                });
    }

    /**
     * 将新的收货地址添加到UI中
     */
    private void setAddressToUi() {
        // Scans every stored address and fills the views from each one whose silent field is "1".
        // If several match, the last one wins, since each match overwrites the previous. Each
        // entry's silent must be non-null, because equals is called on it.
        boolean flag = false;
        for (int i = 0; i < mDatasBeanList.size(); i++) {
            if (mDatasBeanList.get(i).silent.equals("1")) {
                mReturnAddrId = mDatasBeanList.get(i).addrId;
                LogUtils.i(TAG, "mDatasBeanList.get(i).addrId = " + mDatasBeanList.get(i).addrId);
                mTvShouHuoRenName.setText(mDatasBeanList.get(i).people);
                mTvShouHuoRenPhone.setText(mDatasBeanList.get(i).phone);
                mTvShouHuoRenAddress.setText("收货地址: " + mDatasBeanList.get(i).allName + mDatasBeanList.get(i).street + mDatasBeanList.get(i).detailed);
                flag = true;
            }
        }
        // The no-address text is hidden only when a matching entry was found.
        if (flag) {
            mTvNotAddress.setVisibility(View.GONE);
        }
    }

    //返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code rather than on request code 20. For result code 21, the
        // returned intent must be non-null and carry the chosen id under "return".
        switch (resultCode) {
            case 21:
                mReturnAddrId = data.getStringExtra("return");
                // The list is fetched again so the views can show the entry with the returned id.
                loadAddress2();
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same request and signing as loadAddress, but the reply replaces mDatasBeanList and
     * the screen shows the entry matching mReturnAddrId instead of the silent one. It also
     * switches between the address layout and the no-address text.
     */
    private void loadAddress2() {
        String cusId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        //需要排序签名
        TreeMap<String, String> stringStringTreeMap = new TreeMap<>();
        stringStringTreeMap.put("cuid", cusId);
        stringStringTreeMap.put("pageNo", "1");
        stringStringTreeMap.put("pageSize", "100");
        stringStringTreeMap.put("currentTime", currentTime);
        String paramsByMap = HttpUtils.getUrlParamsByMap(stringStringTreeMap);
        String s = paramsByMap + "123321";//字段值+‘123321’

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/receiving/readReceiving.do")
                .addParams("cuid", cusId)
                .addParams("pageNo", "1")
                .addParams("pageSize", "100")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(s))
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
                            ShouHuoAddressListBean shouHuoAddressListBean = new Gson().fromJson(response, ShouHuoAddressListBean.class);
                            if (shouHuoAddressListBean.data.datas.size() > 0) {
                                // Clearing first keeps repeated returns from the address screen
                                // from piling up duplicate entries.
                                mDatasBeanList.clear();
                                for (int i = 0; i < shouHuoAddressListBean.data.datas.size(); i++) {
                                    mDatasBeanList.add(shouHuoAddressListBean.data.datas.get(i));
                                }
                                mTvNotAddress.setVisibility(View.GONE);
                                mRlHaveAddress.setVisibility(View.VISIBLE);

                                if (mDatasBeanList == null) {
                                    return;
                                }
                                for (int i = 0; i < mDatasBeanList.size(); i++) {
                                    // If no entry has the returned id, the address layout is shown
                                    // but keeps whatever text it already had.
                                    if (mDatasBeanList.get(i).addrId.equals(mReturnAddrId)) {
                                        mTvShouHuoRenName.setText(mDatasBeanList.get(i).people);
                                        mTvShouHuoRenPhone.setText(mDatasBeanList.get(i).phone);
                                        mTvShouHuoRenAddress.setText("收货地址: " + mDatasBeanList.get(i).allName + mDatasBeanList.get(i).street + mDatasBeanList.get(i).detailed);
                                    }
                                }
                            } else {
                                mTvNotAddress.setVisibility(View.VISIBLE);
                                mRlHaveAddress.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Opens a dialog for typing a quantity. OK applies it the same way the plus and minus buttons
     * do, writing into the given count view; cancel only closes the dialog.
     */
    private void show(final TextView tvCount, final int position) {

        mDialog = new Dialog(ConfirmOrderActivity.this);
        final View act = View.inflate(ConfirmOrderActivity.this, R.layout.dialog_update_me_info, null);
        TextView dialog_update_me_info_tv_tile = ((TextView) act.findViewById(R.id.dialog_update_me_info_tv_tile));
        final EditText dialog_update_me_info_et_content = ((EditText) act.findViewById(R.id.dialog_update_me_info_et_content));
        Button dialog_update_me_info_btn_ok = ((Button) act.findViewById(R.id.dialog_update_me_info_btn_ok));
        Button dialog_update_me_info_btn_cancel = ((Button) act.findViewById(R.id.dialog_update_me_info_btn_cancel));

        dialog_update_me_info_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改
                int num;
                // Text that is not an int is treated as 0, so it falls into the below-one check
                // instead of throwing. This covers an empty field and a number too large for int.
                try {
                    num = Integer.parseInt(dialog_update_me_info_et_content.getText().toString().trim());
                } catch (NumberFormatException e) {
                    num = 0;
                }
                if (num < 1) {
                    ToastUtil.showShort(UiUtils.getContext(), "购买数量不能小于1");
                    return;
                }
                tvCount.setText(num + "");
                mBookCount = num + "";
                mTvShangPinCount.setText("共" + mBookCount + "件商品");
                // Example: entering 5 with a unit price of 9.90 gives mTotalMoney 49.50.
                mTotalMoney = new BigDecimal(mBookCount).multiply(mSingleMoney);

                mTvShangPinTotal.setText(mSingleMoney.multiply(new BigDecimal(mBookCount)) + "");
                mTvShangPinTotal2.setText(mSingleMoney.multiply(new BigDecimal(mBookCount)) + "");
                mDialog.dismiss();
                // mMyAdapter is assigned before refreshUi builds any row, so it already exists
                // whenever this dialog is opened from a row.
                mMyAdapter.notifyDataSetChanged();
            }
        });
        dialog_update_me_info_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(act);
        mDialog.show();
    }

    /**
     * 自定义的适配器
     */
    public class MyAdapter extends BaseAdapter {
        /**
         * Holds the same list object passed in, so books added to the activity's mList after
         * construction appear here too.
         */
        public List<BookDetailedBean> mList;

        public MyAdapter(List<BookDetailedBean> list) {
            super();
            mList = list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            // With a null list, the position itself is returned as the item.
            return mList != null ? mList.get(i) : i;
        }

        @Override
        public long getItemId(int i) {
            return mList != null ? i : 0;
        }

        /**
         * Reassigned on every getView call to the count view of the row just built.
         */
        public TextView mEditText;


        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the recycled view argument is ignored, so
            // each call also registers fresh listeners.
            View item = View.inflate(ConfirmOrderActivity.this, R.layout.item_shang_pin_que_ren_ding_dan, null);
            ImageView imgIcon = ((ImageView) item.findViewById(R.id.item_iv_img));
            ImageView imgRadio = ((ImageView) item.findViewById(R.id.item_iv_radio));
            imgRadio.setVisibility(View.GONE);
            TextView title = ((TextView) item.findViewById(R.id.item_tv_title));
            TextView total = ((TextView) item.findViewById(R.id.item_tv_shang_pin_total));
            Button btnJia = ((Button) item.findViewById(R.id.item_btn_jia));
            Button btnJian = ((Button) item.findViewById(R.id.item_btn_jian));
            final TextView mEtCount = ((TextView) item.findViewById(R.id.item_et_count));
            mEtCount.setText(mCount + "");
            // Building a row also recomputes mTotalMoney from the shared quantity and unit price,
            // as refreshUi does.
            mTotalMoney = new BigDecimal(mBookCount).multiply(mSingleMoney);
            mEditText = mEtCount;
            total.setText(MeUtils.toTwo(mList.get(position).data.preferentialPrice.trim()) + "");
            Glide.with(ConfirmOrderActivity.this).load(mList.get(position).data.imgHead).into(imgIcon);
            title.setText(mList.get(position).data.bookName);

            mEtCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(mEditText, position);
                }
            });

            btnJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String trim = mEtCount.getText().toString().trim();
                    int i1 = Integer.parseInt(trim);
                    mEtCount.setText((i1 + 1) + "");
                    mBookCount = (i1 + 1) + "";
                    mTvShangPinCount.setText("共" + mBookCount + "件商品");
                    mTotalMoney = new BigDecimal(mBookCount).multiply(mSingleMoney);

                    mTvShangPinTotal.setText(mSingleMoney.multiply(new BigDecimal(mBookCount)) + "");
                    mTvShangPinTotal2.setText(mSingleMoney.multiply(new BigDecimal(mBookCount)) + "");
                }
            });
            btnJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String trim = mEtCount.getText().toString().trim();
                    int i1 = Integer.parseInt(trim);
                    if (i1 == 1) {
                        ToastUtil.showShort(UiUtils.getContext(), "购买数量不能小于1");
                        return;
                    }
                    mEtCount.setText((i1 - 1) + "");
                    mBookCount = (i1 - 1) + "";
                    mTvShangPinCount.setText("共" + mBookCount + "件商品");
                    mTotalMoney = new BigDecimal(mBookCount).multiply(mSingleMoney);

                    mTvShangPinTotal.setText(mSingleMoney.multiply(new BigDecimal(mBookCount)) + "");
                    mTvShangPinTotal2.setText(mSingleMoney.multiply(new BigDecimal(mBookCount)) + "");
                }
            });
            return item;
        }
    }
}
