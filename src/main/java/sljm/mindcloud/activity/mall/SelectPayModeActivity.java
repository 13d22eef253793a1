/*
 * Lets the user choose how to pay for an order described by Intent extras, then starts that
 * payment. onCreate reads the extras, shows the total, requests the jiFen and yongJin balances and
 * registers the WeChat API object. Icon taps set payMode and refreshUi repaints the icons. The pay
 * button then routes on the from extra, jiGe and flag to one ordering method. Each method posts
 * form fields plus a sign built from a TreeMap of the same fields. Alipay replies run PayTask on a
 * worker thread that reports to mHandler, WeChat replies go to sendWXPayReq, and jiFenOrYongJinPay
 * settles on the server.
 */
package sljm.mindcloud.activity.mall;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import org.apache.http.message.BasicNameValuePair;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BrainBigDataBean;
import sljm.mindcloud.bean.BrainReportListBean;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.GoodsItemBean;
import sljm.mindcloud.bean.JiFenAndYongJinBean;
import sljm.mindcloud.bean.NewWxPayBean;
import sljm.mindcloud.bean.NewZfbPayBean;
import sljm.mindcloud.bean.ReportDataListBean;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class SelectPayModeActivity extends BaseActivity {

    /**
     * Set as msg.what on every Alipay result message, but mHandler never reads what; it acts on
     * the text in msg.obj alone.
     */
    private static final int SDK_PAY_FLAG = 3;
    /**
     * ButterKnife fills these bound views in onCreate, so they are null until ButterKnife.bind has
     * run.
     */
    @BindView(R.id.select_pay_mode_tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.select_pay_mode_iv_wxpay)
    ImageView mIvWxpay;
    @BindView(R.id.select_pay_mode_iv_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.select_pay_mode_iv_jifenpay)
    ImageView mIvJifenpay;
    @BindView(R.id.select_pay_mode_iv_yongjinpay)
    ImageView mIvYongjinpay;
    @BindView(R.id.ji_fen_num)
    TextView mTvJiFenNum;
    @BindView(R.id.yong_jin_num)
    TextView mTvYongJinNum;
    @BindView(R.id.select_pay_mode_ll_ji_fen)
    LinearLayout mLlJiFen;
    @BindView(R.id.select_pay_mode_ll_yong_jin)
    LinearLayout mLlYongJin;
    private static final String TAG = "SelectPayModeActivity";
    /**
     * Created and registered with AppConfig.APP_ID in onCreate; sendWXPayReq sends through it, so
     * every WeChat flow depends on onCreate having run first.
     */
    private IWXAPI msgApi;
    /**
     * From the prePayId extra and may be null; only aliXiaaDan, weiXinXiaDan and jiFenOrYongJinPay
     * use it, each sending it as shopOrder.
     */
    private String mPrePayId;
    /**
     * Shown in the total view and used by newZfbPay; the report methods re-read the totalMoney
     * extra directly instead of using this field.
     */
    private String mTotalMoney;
    /**
     * Stays 0 until another icon is tapped, so Alipay is the selection when the user presses pay
     * straight away.
     */
    private int payMode = 0; // 0:支付宝  1:微信  2:积分  3:佣金
    /**
     * Sent as moneyFlow by jiFenOrYongJinPay, which substitutes a fixed label when this is null.
     */
    private String mPayType;
    /**
     * These three are filled from the allBean, oneBean and bigBean extras only when the matching
     * pay method runs, not in onCreate.
     */
    private ReportDataListBean mReportListBean;
    private BrainReportListBean.DataBean.PresentListBean mBean;
    /**
     * The pay button compares this against two fixed labels to pick a flow; any other value, null
     * included, takes the prePayId flow.
     */
    private String mFrom;
    /**
     * Written only after a successful jiFenOrYongJinPay reply and read only at the start of that
     * method, so it guards just that path within this activity instance.
     */
    private boolean isPay;
    BrainBigDataBean.DataBean.DListBean mBigDataBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay_mode);
        // Binding must follow setContentView so the views exist, and must come before the
        // visibility changes below that use them.
        ButterKnife.bind(this);
        // AppConfig.SHOW_Y_J only decides whether the jiFen and yongJin rows are shown.
        if (AppConfig.SHOW_Y_J) {
            mLlJiFen.setVisibility(View.VISIBLE);
            mLlYongJin.setVisibility(View.VISIBLE);
        } else {
            mLlJiFen.setVisibility(View.GONE);
            mLlYongJin.setVisibility(View.GONE);
        }

        // mHandler adds this activity to the same shared list again after an Alipay success.
        AppConfig.ACTIVITY_LIST.add(this);

        // The balance request needs only the stored customer id, so it can start before the extras
        // are read.
        loadJiFenAndYongJin();

        msgApi = WXAPIFactory.createWXAPI(this, AppConfig.APP_ID, true);
        // 将该app注册到微信
        msgApi.registerApp(AppConfig.APP_ID);
        // 获取prePayId
        Intent intent = getIntent();
        // The rest of onCreate only stores extras; which ones a payment later needs depends on the
        // flow chosen at the pay button.
        mPrePayId = intent.getStringExtra("prePayId");
        mTotalMoney = intent.getStringExtra("totalMoney");
        mPayType = intent.getStringExtra("payType");
        // Shown exactly as passed; newZfbPay is the one place that passes it through
        // MeUtils.toTwo.
        mTvTotalMoney.setText(mTotalMoney);
        mFrom = intent.getStringExtra("from");
    }


    /**
     * Fetches the customer's jiFen and yongJin balances and writes them, through MeUtils.toTwo,
     * into the two balance views. The TreeMap yields its keys in sorted order, so currentTime
     * comes before custId whatever order put is called in. The fixed suffix is then appended and
     * MeUtils.getJiaMi turns the result into the sign field. The same pattern is repeated by every
     * request method below.
     */
    private void loadJiFenAndYongJin() {
        // An empty id is sent when none is stored; nothing here stops the request.
        String cid = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        // 获取当前的系统时间
        String createTime = MeUtils.getDate().trim();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("custId", cid);
        treeMap.put("currentTime", createTime);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        String jiaMi = urlParamsByMap + "123321";
        LogUtils.i(TAG, jiaMi);
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/customer/findcustomerinfo.do")
                .addParams("custId", cid)
                .addParams("currentTime", createTime)
                .addParams("sign", MeUtils.getJiaMi(jiaMi))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "网络连接失败");
                        ToastUtil.showShort(UiUtils.getContext(), "网络连接失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // A reply counts as success if its text contains "2000" anywhere; other
                        // replies are dropped silently and the balance views keep their layout
                        // text.
                        if (response.contains("2000")) {
                            JiFenAndYongJinBean jiFenAndYongJinBean = new Gson().fromJson(response, JiFenAndYongJinBean.class);
                            mTvJiFenNum.setText(MeUtils.toTwo(jiFenAndYongJinBean.data.score));
                            mTvYongJinNum.setText(MeUtils.toTwo(jiFenAndYongJinBean.data.comm));
                        }
                    }
                });
    }

    /**
     * Option icons only record payMode and repaint; the pay button reads payMode together with the
     * extras to choose one of seven request methods.
     */
    @OnClick({R.id.me_info_iv_back, R.id.select_pay_mode_iv_wxpay, R.id.select_pay_mode_iv_alipay, R.id.select_pay_mode_btn_pay,
            R.id.select_pay_mode_iv_jifenpay, R.id.select_pay_mode_iv_yongjinpay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_pay_mode_iv_alipay: {
                payMode = 0;
                refreshUi();
                break;
            }
            case R.id.select_pay_mode_iv_wxpay: {
                payMode = 1;
                refreshUi();
                break;
            }
            case R.id.me_info_iv_back: {
                finish();
                break;
            }
            case R.id.select_pay_mode_iv_jifenpay: {
                payMode = 2;
                refreshUi();
                break;
            }
            case R.id.select_pay_mode_iv_yongjinpay: {
                payMode = 3;
                refreshUi();
                break;
            }
            case R.id.select_pay_mode_btn_pay: {
                // For this label only payMode 0 and 1 act; 2 and 3 match no inner case, so the tap
                // does nothing.
                if ("学科优选".equals(mFrom)) {
                    switch (payMode) {
                        case 0: {
                            newZfbPay("aliPay");
                            break;
                        }
                        case 1: {
                            newZfbPay("wechatPay");
                            break;
                        }
                    }
                } else {
                    if ("报告下单".equals(mFrom)) {
                        // jiGe defaults to 0 when absent, which takes the allBean path, so a
                        // single-report order must pass 1.
                        int jiGe = getIntent().getIntExtra("jiGe", 0);
                        if (1 == jiGe) {
                            switch (payMode) {
                                case 0: { // 支付宝
                                    // flag "bigBean" sends the bigBean extra through bigDataPay.
                                    // Otherwise reportOnePay reads oneBean, and falls back to
                                    // bigBean itself when oneBean is missing.
                                    if ("bigBean".equals(getIntent().getStringExtra("flag"))) {
                                        bigDataPay("aliPay");
                                    } else {
                                        reportOnePay("aliPay");
                                    }
                                    break;
                                }
                                case 1: { // 微信
                                    if ("bigBean".equals(getIntent().getStringExtra("flag"))) {
                                        bigDataPay("wechatPay");
                                    } else {
                                        reportOnePay("wechatPay");
                                    }
                                    break;
                                }
                            }
                        } else {
                            // Here too, payMode 2 and 3 do nothing.
                            switch (payMode) {
                                case 0: { // 支付宝
                                    reportAllPay("aliPay");
                                    break;
                                }
                                case 1: { // 微信
                                    reportAllPay("wechatPay");
                                    break;
                                }
                            }
                        }

                    } else {
                        // Only this flow uses mPrePayId and offers the jiFen and yongJin options;
                        // mode 2 sends type "1" and mode 3 sends "0".
                        switch (payMode) {
                            case 0: { // 支付宝
                                aliXiaaDan();
                                break;
                            }
                            case 1: {
                                weiXinXiaDan();
                                break;
                            }
                            case 2: { // 积分
                                jiFenOrYongJinPay("1");
                                break;
                            }
                            case 3: { // 佣金
                                jiFenOrYongJinPay("0");
                                break;
                            }
                        }
                    }

                }

                break;
            }
        }
    }

    /**
     * Builds a one-item order for the fixed elective product and posts it to AppUrl.courseToPay
     * with type as the payment value. Both price and totalPrice come from mTotalMoney via
     * MeUtils.toTwo, and orderNum is fixed at "1". checkId and cuid are read from the Intent, not
     * from SPUtils as the report methods do.
     */
    private void newZfbPay(String type) {
        Intent intent = getIntent();
        String checkedUId = intent.getStringExtra("checkId");
        GoodsItemBean goodsItemBean = new GoodsItemBean();
        goodsItemBean.totalPrice = MeUtils.toTwo(String.valueOf(mTotalMoney));
        goodsItemBean.orderNum = "1";
        goodsItemBean.price = MeUtils.toTwo(String.valueOf(mTotalMoney));
        goodsItemBean.productId = "elective";
        goodsItemBean.productName = "学科优选";
        goodsItemBean.custDataId = "";
        List<GoodsItemBean> list = new ArrayList<>();
        list.add(goodsItemBean);
        // Gson serializes the list, so orderDetails is a JSON array holding one object; that same
        // string is both signed and sent.
        String orderDetails = new Gson().toJson(list);

        String customerId = intent.getStringExtra("cuid");
        // 获取当前的系统时间
        String currentTime = MeUtils.getDate().trim();
        // Sorted, the keys come out as checkedUId, cuid, currentTime, orderDetails, payment,
        // reserveOne, reserveTwo, so the signed string does not depend on put order. Each key is
        // sent again below as a form field with the same value.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("checkedUId", checkedUId);
        treeMap.put("cuid", customerId);
        treeMap.put("payment", type);
        treeMap.put("reserveOne", "");
        treeMap.put("reserveTwo", "4");
        treeMap.put("orderDetails", orderDetails);
        treeMap.put("currentTime", currentTime);
        String sign = HttpUtils.getUrlParamsByMap(treeMap);
        String jiaMi = sign + "123321";
        OkHttpUtils.post()
                .url(AppUrl.courseToPay)
                .addParams("checkedUId", checkedUId)
                .addParams("cuid", customerId)
                .addParams("payment", type)
                .addParams("reserveOne", "")
                .addParams("reserveTwo", "4")
                .addParams("orderDetails", orderDetails)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(jiaMi))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Without "2000" in the reply nothing happens and no message is shown.
                        if (response.contains("2000")) {
                            if ("aliPay".equals(type)) {
                                // For Alipay the order string sits at data.data of the reply and
                                // is handed unchanged to PayTask.
                                final String orderInfo = GsonUtils.parseJson(response, NewZfbPayBean.class).data.data;
                                LogUtils.i(TAG, "orderInfo=" + orderInfo);
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // 支付宝的app支付  orderInfo是服务器返回的orderInfo字段
                                        PayTask alipay = new PayTask(SelectPayModeActivity.this);
                                        // pay blocks until the Alipay flow ends, which is why it
                                        // runs on payThread; the second argument asks the SDK to
                                        // show its loading UI.
                                        String result = alipay.pay(orderInfo, true);

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        // mHandler was created on the main thread, so the toasts
                                        // and startActivity it runs happen on the UI thread rather
                                        // than on payThread.
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                            // For WeChat the reply's data.data is taken as the prepay id.
                            if ("wechatPay".equals(type)) {
                                NewWxPayBean newWxPayBean = GsonUtils.parseJson(response, NewWxPayBean.class);
                                sendWXPayReq(newWxPayBean.data.data);
                            }
                        }
                    }
                });
    }

    /**
     * Settles the prepaid order mPrePayId from a jiFen or yongJin balance on the server. type is
     * "1" for payMode 2 and "0" for payMode 3. A success reply sets isPay, so a later tap in this
     * activity only shows a toast. A failure reply shows the server's msg and leaves isPay false,
     * so the user can try again.
     */
    private void jiFenOrYongJinPay(String type) {
        if (isPay) {
            ToastUtil.showShort(SelectPayModeActivity.this, "订单已支付，不得重复支付");
            return;
        }
        // The fallback label is used whenever no payType extra was passed.
        String moneyFlow = mPayType == null ? "购书" : mPayType;
        String shopOrder = mPrePayId;
        // 获取当前的系统时间
        String createTime = MeUtils.getDate().trim();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("moneyFlow", moneyFlow);
        treeMap.put("shopOrder", shopOrder);
        treeMap.put("type", type);
        treeMap.put("currentTime", createTime);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        String jiaMi = urlParamsByMap + "123321";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/pay/yjpay.do")
                .addParams("moneyFlow", moneyFlow)
                .addParams("shopOrder", shopOrder)
                .addParams("type", type)
                .addParams("currentTime", createTime)
                .addParams("sign", MeUtils.getJiaMi(jiaMi))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Both branches parse the reply as CheckCodeBean and show its msg; only
                        // the "2000" branch marks the order paid and opens PaySuccessActivity.
                        if (response.contains("2000")) {
                            CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(SelectPayModeActivity.this, checkCodeBean.msg);
                            isPay = true;
                            startActivity(new Intent(SelectPayModeActivity.this, PaySuccessActivity.class));
                        } else {
                            CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(SelectPayModeActivity.this, checkCodeBean.msg);
                        }
                    }
                });
    }

    /**
     * Asks the server for an Alipay order string for the existing order mPrePayId. On a "2000"
     * reply the parsed CheckCodeBean goes to sendAliPay, whose data field is the string PayTask
     * needs.
     */
    private void aliXiaaDan() {
        String shopOrder = mPrePayId;
        // 获取当前的系统时间
        String createTime = MeUtils.getDate().trim();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("shopOrder", shopOrder);
        treeMap.put("currentTime", createTime);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        String jiaMi = urlParamsByMap + "123321";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/alipay/getAliPayOrderInfo.do")
                .addParams("shopOrder", shopOrder)
                .addParams("currentTime", createTime)
                .addParams("sign", MeUtils.getJiaMi(jiaMi))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        if (response.contains("2000")) {
                            CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                            LogUtils.i(TAG, "checkCodeBean=" + checkCodeBean.toString());
                            sendAliPay(checkCodeBean);
                        }
                    }
                });
    }

    /**
     * Same worker-thread pattern as the other Alipay branches, with checkCodeBean.data as the
     * order string and the result posted to mHandler.
     */
    private void sendAliPay(CheckCodeBean checkCodeBean) {
        final String orderInfo = checkCodeBean.data;
        LogUtils.i(TAG, "orderInfo=" + orderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 支付宝的app支付  orderInfo是服务器返回的orderInfo字段
                PayTask alipay = new PayTask(SelectPayModeActivity.this);
                String result = alipay.pay(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Receives the Alipay result string from every pay thread. The substrings are checked in a
     * fixed order, so "{9000}" is tested first, and a result containing none of the four codes is
     * ignored silently. Returning false lets the Handler's own handleMessage run too, which does
     * nothing for a plain Handler.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The status codes are matched with their braces, as in resultStatus={9000}, so "9000"
            // appearing elsewhere in the string does not count as success.
            if (((String) msg.obj).contains("{9000}")) {
                ToastUtil.showShort(SelectPayModeActivity.this, "支付成功");
                AppConfig.ACTIVITY_LIST.add(SelectPayModeActivity.this);
                startActivity(new Intent(SelectPayModeActivity.this, PaySuccessActivity.class));
            } else if (((String) msg.obj).contains("{4000}")) {
                ToastUtil.showShort(SelectPayModeActivity.this, "订单支付失败");
            } else if (((String) msg.obj).contains("{6001}")) {
                ToastUtil.showShort(SelectPayModeActivity.this, "取消支付");
            } else if (((String) msg.obj).contains("{6002}")) {
                ToastUtil.showShort(SelectPayModeActivity.this, "网络连接出错");
            }
            return false;
        }
    });

    /**
     * Requests a WeChat prepay id for mPrePayId and, on a "2000" reply, sends CheckCodeBean.data
     * to sendWXPayReq; error replies are only logged.
     */
    private void weiXinXiaDan() {
        String shopOrder = mPrePayId;
        // 获取当前的系统时间
        String createTime = MeUtils.getDate().trim();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("shopOrder", shopOrder);
        treeMap.put("currentTime", createTime);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        String jiaMi = urlParamsByMap + "123321";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/weixinpay/getprepayid.do")
                .addParams("shopOrder", shopOrder)
                .addParams("currentTime", createTime)
                .addParams("sign", MeUtils.getJiaMi(jiaMi))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, e.getMessage());
                        LogUtils.i(TAG, "服务器的微信下单接口 = " + UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "微信下单 = " + response);
                        if (response.contains("2000")) {
                            CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                            sendWXPayReq(checkCodeBean.data);
                        }
                    }
                });
    }

    /**
     * Builds a WeChat PayReq around the prepay id and signs it on the client with
     * MeUtils.genAppSign. The six sign pairs are added in ascending key order (appid, noncestr,
     * package, partnerid, prepayid, timestamp). Their values must equal the request fields,
     * because the sign is computed from the pairs while the fields are what gets sent.
     */
    private void sendWXPayReq(String data) {
        PayReq request = new PayReq();
        request.appId = AppConfig.APP_ID;
        request.partnerId = AppConfig.SHANG_HU_ID;
        request.prepayId = data;
        // Sign=WXPay is the fixed package value the WeChat app-pay request uses.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = "1101000000140429eb40476f8896f4c9";
        // Seconds, not milliseconds: 1,234,567 ms becomes "1234".
        request.timeStamp = (System.currentTimeMillis() / 1000) + "";
        List<BasicNameValuePair> signParams = new LinkedList<>();
        signParams.add(new BasicNameValuePair("appid", request.appId));
        signParams.add(new BasicNameValuePair("noncestr", request.nonceStr));
        signParams.add(new BasicNameValuePair("package", request.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", request.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", request.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", request.timeStamp));
        String apkSign = MeUtils.genAppSign(signParams);
        request.sign = apkSign;
        LogUtils.i(TAG, "signParams.toString() = " + signParams.toString());
        LogUtils.i(TAG, "request.sign = " + request.sign);
        // sendReq only dispatches the request; nothing in this class waits for or reads the
        // payment outcome.
        msgApi.sendReq(request);
    }

    /**
     * Marks exactly one of the four icons with selectLan and the other three with selectHui,
     * according to payMode. A payMode outside 0 to 3 leaves the icons unchanged. Both drawables
     * are loaded again on each call.
     */
    private void refreshUi() {
        Drawable selectLan = getResources().getDrawable(R.drawable.xuanze_lan);
        Drawable selectHui = getResources().getDrawable(R.drawable.xuanze_hui);
        switch (payMode) {
            case 0: { // 支付宝
                mIvAlipay.setImageDrawable(selectLan);
                mIvWxpay.setImageDrawable(selectHui);
                mIvJifenpay.setImageDrawable(selectHui);
                mIvYongjinpay.setImageDrawable(selectHui);
                break;
            }
            case 1: { // 微信
                mIvAlipay.setImageDrawable(selectHui);
                mIvWxpay.setImageDrawable(selectLan);
                mIvJifenpay.setImageDrawable(selectHui);
                mIvYongjinpay.setImageDrawable(selectHui);
                break;
            }
            case 2: { // 积分
                mIvAlipay.setImageDrawable(selectHui);
                mIvWxpay.setImageDrawable(selectHui);
                mIvJifenpay.setImageDrawable(selectLan);
                mIvYongjinpay.setImageDrawable(selectHui);
                break;
            }
            case 3: { // 佣金
                mIvAlipay.setImageDrawable(selectHui);
                mIvWxpay.setImageDrawable(selectHui);
                mIvJifenpay.setImageDrawable(selectHui);
                mIvYongjinpay.setImageDrawable(selectLan);
                break;
            }
        }
    }

    /**
     * Places a one-report order at AppUrl.reportToPay. Item data comes from the oneBean extra,
     * using the position extra (default 0) as an index into its dataList, or from bigBean when
     * oneBean is missing. checkedUId and cuid come from SPUtils, and totalMoney comes straight
     * from the Intent.
     */
    private void reportOnePay(String payType) {
        mBean = (BrainReportListBean.DataBean.PresentListBean) getIntent().getSerializableExtra("oneBean");
        ReportDataListBean.DataBean.OrderDetailsBean glB = new ReportDataListBean.DataBean.OrderDetailsBean();
        int type = getIntent().getIntExtra("position", 0);
        String typeTranslate;
        if (null == mBean) {
            BrainBigDataBean.DataBean.DListBean brainBigDataBean = (BrainBigDataBean.DataBean.DListBean) getIntent().getSerializableExtra("bigBean");
            glB.custDataId = brainBigDataBean.CUSTDATAID;
            glB.price = brainBigDataBean.price;
            glB.productId = brainBigDataBean.Name;
            typeTranslate = brainBigDataBean.Name;
        } else {
            // position must be a valid index into dataList, or get throws
            // IndexOutOfBoundsException.
            glB.custDataId = mBean.dataList.get(type).CUSTDATAID;
            glB.price = mBean.price;
            glB.productId = mBean.name;
            typeTranslate = mBean.name;
        }
        // Maps the product key to its display name. A key not listed leaves productName null,
        // which Gson omits by default, so the item is sent without a name. A null key throws
        // NullPointerException in a String switch.
        switch (typeTranslate) {
            case "psychology": { // 心理报告
                glB.productName = "心理报告";
                break;
            }
            case "brain": { // 脑生理报告
                glB.productName = "脑生理报告";
                break;
            }
            case "study": { // 学习力报告
                glB.productName = "学习力报告";
                break;
            }
            case "sweet": { // 甜蜜神经记忆报告
                glB.productName = "甜蜜神经记忆报告";
                break;
            }
            case "interest": { // 兴趣优选报告
                glB.productName = "兴趣优选报告";
                break;
            }
        }
        List<ReportDataListBean.DataBean.OrderDetailsBean> list = new ArrayList<>();
        list.add(glB);
        String orderDetails = new Gson().toJson(list);
        String checkedUId = SPUtils.getString(SelectPayModeActivity.this, "KEY_CUID", "");
        String customerId = SPUtils.getString(SelectPayModeActivity.this, "KEY_CUSTOMER_ID", "");
        String totalMoney = getIntent().getStringExtra("totalMoney");
        // 获取当前的系统时间
        String currentTime = MeUtils.getDate().trim();
        // This map also carries totalMoney, so the sorted order is checkedUId, cuid, currentTime,
        // orderDetails, payment, totalMoney.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("checkedUId", checkedUId);
        treeMap.put("cuid", customerId);
        treeMap.put("payment", payType);
        treeMap.put("orderDetails", orderDetails);
        treeMap.put("totalMoney", totalMoney);
        treeMap.put("currentTime", currentTime);
        String jiaMi = HttpUtils.getUrlParamsByMap(treeMap);
        String sign = jiaMi + "123321";
        LogUtils.i(TAG, "sign = " + sign);
        OkHttpUtils
                .post()
                .url(AppUrl.reportToPay)
                .addParams("checkedUId", checkedUId)
                .addParams("cuid", customerId)
                .addParams("payment", payType)
                .addParams("orderDetails", orderDetails)
                .addParams("totalMoney", totalMoney)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "报告单个下单 = " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // This reply is parsed straight into the bean for the chosen payment type,
                        // with no "2000" check first.
                        LogUtils.i("报告单个下单 支付 = " + response);
                        // 支付宝支付
                        if ("aliPay".equals(payType)) {
                            final String orderInfo = GsonUtils.parseJson(response, NewZfbPayBean.class).data.data;
                            LogUtils.i(TAG, "orderInfo=" + orderInfo);
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // 支付宝的app支付  orderInfo是服务器返回的orderInfo字段
                                    PayTask alipay = new PayTask(SelectPayModeActivity.this);
                                    String result = alipay.pay(orderInfo, true);

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                        // 微信支付
                        if ("wechatPay".equals(payType)) {
                            NewWxPayBean newWxPayBean = GsonUtils.parseJson(response, NewWxPayBean.class);
                            sendWXPayReq(newWxPayBean.data.data);
                        }
                    }
                });
    }

    /**
     * Places an order for every item in the allBean extra. Its data.orderDetails list is
     * serialized as it is, so the caller builds the items. totalMoney is taken from the Intent and
     * not recomputed from them.
     */
    private void reportAllPay(String payType) {
        mReportListBean = (ReportDataListBean) getIntent().getSerializableExtra("allBean");
        String orderDetails = new Gson().toJson(mReportListBean.data.orderDetails);
        String checkedUId = SPUtils.getString(SelectPayModeActivity.this, "KEY_CUID", "");
        String customerId = SPUtils.getString(SelectPayModeActivity.this, "KEY_CUSTOMER_ID", "");
        String totalMoney = getIntent().getStringExtra("totalMoney");
        // 获取当前的系统时间
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("checkedUId", checkedUId);
        treeMap.put("cuid", customerId);
        treeMap.put("payment", payType);
        treeMap.put("orderDetails", orderDetails);
        treeMap.put("totalMoney", totalMoney);
        treeMap.put("currentTime", currentTime);
        String jiaMi = HttpUtils.getUrlParamsByMap(treeMap);
        String sign = jiaMi + "123321";
        LogUtils.i(TAG, "sign = " + sign);
        OkHttpUtils
                .post()
                .url(AppUrl.reportToPay)
                .addParams("checkedUId", checkedUId)
                .addParams("cuid", customerId)
                .addParams("payment", payType)
                .addParams("orderDetails", orderDetails)
                .addParams("totalMoney", totalMoney)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    // Network errors here produce no log and no toast.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // 支付宝支付
                        if ("aliPay".equals(payType)) {
                            final String orderInfo = GsonUtils.parseJson(response, NewZfbPayBean.class).data.data;
                            LogUtils.i(TAG, "orderInfo=" + orderInfo);
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // 支付宝的app支付  orderInfo是服务器返回的orderInfo字段
                                    PayTask alipay = new PayTask(SelectPayModeActivity.this);
                                    String result = alipay.pay(orderInfo, true);

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                        // 微信支付
                        if ("wechatPay".equals(payType)) {
                            NewWxPayBean newWxPayBean = GsonUtils.parseJson(response, NewWxPayBean.class);
                            sendWXPayReq(newWxPayBean.data.data);
                        }
                    }
                });
    }

    /**
     * Places a one-item order from the bigBean extra, taking productName from its title field
     * instead of the fixed name table in reportOnePay. Request signing and reply handling
     * otherwise match reportOnePay, including the lack of a "2000" check before parsing.
     */
    private void bigDataPay(String payType) {
        mBigDataBean = (BrainBigDataBean.DataBean.DListBean) getIntent().getSerializableExtra("bigBean");
        ReportDataListBean.DataBean.OrderDetailsBean glB = new ReportDataListBean.DataBean.OrderDetailsBean();
        glB.custDataId = mBigDataBean.CUSTDATAID;
        glB.price = mBigDataBean.price;
        glB.productId = mBigDataBean.Name;
        glB.productName = mBigDataBean.title;
        List<ReportDataListBean.DataBean.OrderDetailsBean> list = new ArrayList<>();
        list.add(glB);
        String orderDetails = new Gson().toJson(list);
        String checkedUId = SPUtils.getString(SelectPayModeActivity.this, "KEY_CUID", "");
        String customerId = SPUtils.getString(SelectPayModeActivity.this, "KEY_CUSTOMER_ID", "");
        String totalMoney = getIntent().getStringExtra("totalMoney");
        // 获取当前的系统时间
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("checkedUId", checkedUId);
        treeMap.put("cuid", customerId);
        treeMap.put("payment", payType);
        treeMap.put("orderDetails", orderDetails);
        treeMap.put("totalMoney", totalMoney);
        treeMap.put("currentTime", currentTime);
        String jiaMi = HttpUtils.getUrlParamsByMap(treeMap);
        String sign = jiaMi + "123321";
        LogUtils.i(TAG, "sign = " + sign);
        OkHttpUtils
                .post()
                .url(AppUrl.reportToPay)
                .addParams("checkedUId", checkedUId)
                .addParams("cuid", customerId)
                .addParams("payment", payType)
                .addParams("orderDetails", orderDetails)
                .addParams("totalMoney", totalMoney)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // 支付宝支付
                        if ("aliPay".equals(payType)) {
                            final String orderInfo = GsonUtils.parseJson(response, NewZfbPayBean.class).data.data;
                            LogUtils.i(TAG, "orderInfo=" + orderInfo);
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // 支付宝的app支付  orderInfo是服务器返回的orderInfo字段
                                    PayTask alipay = new PayTask(SelectPayModeActivity.this);
                                    String result = alipay.pay(orderInfo, true);

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                        // 微信支付
                        if ("wechatPay".equals(payType)) {
                            NewWxPayBean newWxPayBean = GsonUtils.parseJson(response, NewWxPayBean.class);
                            sendWXPayReq(newWxPayBean.data.data);
                        }
                    }
                });
    }
}
