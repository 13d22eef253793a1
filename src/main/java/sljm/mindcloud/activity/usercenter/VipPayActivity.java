/*
 * Lets the user pick who is being assessed and then places a paid order whose price comes in as
 * the "money" extra and whose kind comes in as the "type" extra. onCreate shows the price. Tapping
 * the selector row opens SelectCheckPeopleActivity for a result, and onActivityResult stores the
 * returned name and cuid. The pay button refuses to go on until that cuid is set. commitOrder then
 * posts a signed order and, when the reply matches, opens SelectPayModeActivity with the returned
 * data as prePayId. addOpenRootOrder builds a shorter signed order for the member purchase
 * endpoint and hands off the same way.
 */
package sljm.mindcloud.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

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
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 开通VIP 选择支付页
 *
 */

public class VipPayActivity extends BaseActivity {

    private static final String TAG = "VipPayActivity";
    @BindView(R.id.vip_pay_tv_select_check_people)
    TextView mTvSelectCheckPeople;
    @BindView(R.id.vip_pay_tv_money)
    TextView mTvMoney;
    /**
     * Raw text of the "money" extra, or null when the extra is absent. It is reused for the
     * displayed price, the order fields and the extras passed to the pay screen.
     */
    private String mTotalMoney;
    /**
     * Stays null until a picker result carrying data arrives, which makes it the gate for the pay
     * button.
     */
    private String mCheckUId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_pay);
        ButterKnife.bind(this);
        // The price is shown exactly as received; nothing here parses or checks it.
        mTotalMoney = getIntent().getStringExtra("money");
        if (mTotalMoney != null) {
            mTvMoney.setText(mTotalMoney);
        }

    }


    @OnClick({R.id.vip_pay_iv_back, R.id.vip_pay_ll_select_check_people, R.id.vip_pay_ll_money, R.id.vip_pay_btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vip_pay_iv_back:
                finish();
                break;
            case R.id.vip_pay_ll_select_check_people:
                // The chosen person comes back through onActivityResult rather than through a
                // return value here.
                Intent intent = new Intent(this, SelectCheckPeopleActivity.class);
                startActivityForResult(intent, 80);
                break;
            case R.id.vip_pay_ll_money:
                break;
            case R.id.vip_pay_btn_pay:

                // Blocks ordering until a person has been picked. Without this check, checkedUId
                // would be sent as null.
                if (mCheckUId == null) {
                    ToastUtil.showShort(this, "请选择测评人");
                    return;
                }


                commitOrder();

                // commitOrder only starts an asynchronous request, so this flag is cleared before
                // any reply has arrived, whether the order succeeds or fails.
                AppConfig.SHOW_Y_J = false;


                break;
        }
    }

    /**
     * 下单
     */
    private void commitOrder() {

        // The customer id comes from shared preferences and falls back to an empty string, which
        // is still posted as cuid.
        String cuid = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String checkedUId;

        // The "type" extra does two jobs: it picks the product name below and it is sent unchanged
        // as reserveTwo.
        String checkedUId1 = getIntent().getStringExtra("type");

        String freight = "";
        String currentTime = MeUtils.getDate().trim();

        String productName = "";
        // Maps the type to the name used in the order line and later passed on as payType. For
        // example, "1" gives 开通会员, while any value outside "0" to "3" leaves the name empty.
        switch (checkedUId1) {
            case "0":
                productName = "开通权限";
                break;
            case "1":
                productName = "开通会员";
                break;
            case "2":
                productName = "脑力银行开通";
                break;
            case "3":
                productName = "开通脑力课";
                break;
        }
        checkedUId = mCheckUId;

        // A single order line is built. With orderNum "1", the unit price and the total are the
        // same value.
        GoodsItemBean goodsItemBean = new GoodsItemBean();
        goodsItemBean.totalPrice = MeUtils.toTwo(String.valueOf(mTotalMoney));
        goodsItemBean.orderNum = "1";
        goodsItemBean.price = MeUtils.toTwo(String.valueOf(mTotalMoney));
        goodsItemBean.productId = "";
        goodsItemBean.productName = productName;
        goodsItemBean.custDataId = "";

        List<GoodsItemBean> lists = new ArrayList<>();
        lists.add(goodsItemBean);

        Gson gson = new Gson();
        // orderDetails is sent as a JSON array holding this one item.
        String order_details = gson.toJson(lists);


        // A TreeMap keeps its keys sorted, so the string built from it follows key order rather
        // than insertion order.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)));
        treeMap.put("addrId", "");
        treeMap.put("freight", freight);
        treeMap.put("cuid", cuid);
        treeMap.put("checkedUId", checkedUId);
        treeMap.put("reserveOne", "");
        treeMap.put("reserveTwo", checkedUId1);
        treeMap.put("orderDetails", order_details);
        treeMap.put("currentTime", currentTime);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        // The sorted parameter string with a fixed suffix is what MeUtils.getJiaMi turns into the
        // sign parameter. The post below repeats the same nine values, so change both lists
        // together, because sign is computed only from this map.
        String sss = urlParamsByMap + "SIGN_SALT_PLACEHOLDER";
        LogUtils.i(TAG, urlParamsByMap);

        // productName is reassigned in the switch, so it cannot be captured by the anonymous
        // callback directly. This final copy carries it into onResponse.
        final String finalName = productName;
        OkHttpUtils.post().url(AppUrl.addOrder)
                .addParams("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)))
                .addParams("addrId", "")
                .addParams("freight", freight)
                .addParams("cuid", cuid)
                .addParams("checkedUId", checkedUId)
                .addParams("reserveOne", "")
                .addParams("reserveTwo", checkedUId1)
                .addParams("orderDetails", order_details)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sss))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // This error path only logs, so the user sees no message when the request fails.
                LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "立即购买 = " + response);
                // The raw text is searched rather than a parsed field, so "2000" appearing
                // anywhere in the body opens the pay screen; any other reply is only logged.
                if (response.contains("2000")) {
                    Gson gson = new Gson();
                    ConfirmOrderBean confirmOrderBean = gson.fromJson(response, ConfirmOrderBean.class);
                    Intent intent = new Intent(VipPayActivity.this, SelectPayModeActivity.class);
                    intent.putExtra("prePayId", confirmOrderBean.data);
                    intent.putExtra("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)));
                    intent.putExtra("payType", finalName);
                    startActivity(intent);
                    LogUtils.i(TAG, "data = " + confirmOrderBean.data);


                }
            }
        });
    }


    /**
     * 添加开通权限订单
     */
    private void addOpenRootOrder() {
        // Places a shorter order with five signed fields against the member purchase endpoint. It
        // sends no order lines and uses a fixed payType of 开通.
        String cuid = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String checkedUId = mCheckUId;
        // Unlike commitOrder, the total is passed through String.valueOf only, without
        // MeUtils.toTwo.
        String totalMoney = String.valueOf(mTotalMoney);
        String reserveTwo = getIntent().getStringExtra("type");
        //当前时间
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> map = new TreeMap<>();
        map.put("cuid", cuid);
        map.put("checkedUId", checkedUId);
        map.put("totalMoney", totalMoney);
        map.put("reserveTwo", reserveTwo);
        map.put("currentTime", currentTime);
        String urlParams = HttpUtils.getUrlParamsByMap(map);
        // The sign input is built the same way as in commitOrder: the sorted map string plus the
        // fixed suffix.
        String sss = urlParams + "SIGN_SALT_PLACEHOLDER";
        LogUtils.i(TAG, "sign = " + urlParams);
        OkHttpUtils.post().url(AppConfig.URL + "/api/member/purchase/addMemberPurchase.do")
                .addParams("cuid", cuid)
                .addParams("checkedUId", checkedUId)
                .addParams("totalMoney", totalMoney)
                .addParams("reserveTwo", reserveTwo)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sss))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(VipPayActivity.this, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "添加开通权限订单 = " + response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            ConfirmOrderBean confirmOrderBean = gson.fromJson(response, ConfirmOrderBean.class);
                            Intent intent = new Intent(VipPayActivity.this, SelectPayModeActivity.class);
                            intent.putExtra("prePayId", confirmOrderBean.data);
                            intent.putExtra("totalMoney", String.valueOf(mTotalMoney));
                            intent.putExtra("payType", String.valueOf("开通"));
                            // This activity is added to the shared AppConfig.ACTIVITY_LIST before
                            // the pay screen opens, so code that walks that list can still reach
                            // this instance.
                            AppConfig.ACTIVITY_LIST.add(VipPayActivity.this);
                            startActivity(intent);
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data updates the selection, whatever the request or result code.
        // A picker that returns no data leaves the earlier choice in place.
        if (data != null) {
            mTvSelectCheckPeople.setText(data.getStringExtra("name"));
            mCheckUId = data.getStringExtra("cuid");
        }
    }
}
