/*
 * Shows the membership purchase screen. onCreate picks a price from the NewVipInfoBean in the
 * intent and keeps it in mTotalMoney, so onCreate must run before any tap. The open button calls
 * commitOrder, which posts a signed one-item order to AppUrl.addOrder. When the response contains
 * 2000, the order number, the two-decimal total and the order type name go to
 * SelectPayModeActivity. A network error is only logged.
 */
package sljm.mindcloud.me.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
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
import sljm.mindcloud.bean.BrainBankBean;
import sljm.mindcloud.bean.ConfirmOrderBean;
import sljm.mindcloud.bean.GoodsItemBean;
import sljm.mindcloud.bean.MyVipBean;
import sljm.mindcloud.bean.NewVipInfoBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.UiUtils;

/**
 * 开通会员信息
 */

public class OpenVipInfoActivity extends AppCompatActivity {

    private static final String TAG = "OpenVipInfoActivity";
    @BindView(R.id.open_vip_tv_info)
    TextView mTvInfo;
    @BindView(R.id.open_vip_btn_open_vip)
    Button mBtnOpenVip;
    @BindView(R.id.open_vip_tv_money)
    TextView mTvMoney;
    @BindView(R.id.open_vip_tv_title)
    TextView mTvTitle;

    @BindView(R.id.open_vip_tv_head)
    TextView mTvHead;
    private MyVipBean mMyVipBean;
    private int mType;
    private BrainBankBean mBrainBankBean;
    private NewVipInfoBean mNewVipInfoBean;
    /**
     * Set once in onCreate and read by commitOrder and its response callback, formatted with
     * MeUtils.toTwo each time it is sent.
     */
    private String mTotalMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vip_info);
        ButterKnife.bind(this);
        // "from" defaults to 0 when absent, so only an explicit 1 selects the yearly price; any
        // other value, such as 0 or 2, gives the lifetime price.
        int from = getIntent().getIntExtra("from", 0);
        // Precondition: the launching intent must carry a NewVipInfoBean under "bean" whose data
        // holds both prices read below.
        mNewVipInfoBean = (NewVipInfoBean) getIntent().getSerializableExtra("bean");

        if (from == 1) {
            mTotalMoney = mNewVipInfoBean.data.yearMember.price;
        } else {
            mTotalMoney = mNewVipInfoBean.data.lifeMember.price;
        }

    }


    @OnClick({R.id.open_vip_iv_back, R.id.open_vip_btn_open_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_vip_iv_back:
                finish();
                break;
            case R.id.open_vip_btn_open_vip://开通会员
                // Each tap puts this activity in the shared AppConfig.ACTIVITY_LIST before the
                // order request is sent.
                AppConfig.ACTIVITY_LIST.add(OpenVipInfoActivity.this);
                // Code "1" picks the label 开通会员 as product name and payType, and is sent as
                // reserveTwo.
                commitOrder("1");


                break;
            default:
                break;
        }


    }

    /**
     * Builds a one-item order whose price and total both equal mTotalMoney, then signs and posts
     * it. typeCode "0" to "3" picks the product name; any other code leaves it empty.
     */
    private void commitOrder(final String typeCode) {

        final String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        String typeClass2 = "";
        switch (typeCode) {
            case "0":
                typeClass2 = "开通权限";
                break;
            case "1":
                typeClass2 = "开通会员";
                break;
            case "2":
                typeClass2 = "脑力银行开通";
                break;
            case "3":
                typeClass2 = "开通脑力课";
                break;
            default:
                break;
        }
        // Copied to a final local so the anonymous callback can pass it on as payType.
        final String finalName = typeClass2;
        String checkedUId = SimpleUtils.getCuId();

        GoodsItemBean bean = new GoodsItemBean();
        bean.totalPrice = MeUtils.toTwo(String.valueOf(mTotalMoney));
        bean.orderNum = "1";
        bean.price = MeUtils.toTwo(String.valueOf(mTotalMoney));
        bean.productId = "";
        bean.productName = typeClass2;
        bean.custDataId = "";

        // orderDetails is a JSON array holding just this item, with orderNum fixed at "1".
        List<GoodsItemBean> list = new ArrayList<>();
        list.add(bean);
        String ss = new Gson().toJson(list);


        // The TreeMap keeps keys sorted, so iteration yields addrId, checkedUId, cuid,
        // currentTime, freight, orderDetails, reserveOne, reserveTwo, totalMoney whatever the put
        // order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)));
        map.put("addrId", "");
        map.put("freight", "");
        map.put("cuid", custId);
        map.put("checkedUId", checkedUId);
        map.put("reserveOne", "");
        map.put("reserveTwo", typeCode);
        map.put("orderDetails", ss);
        map.put("currentTime", currentTime);

        String s = HttpUtils.getUrlParamsByMap(map);
        // The sign input is the encoded parameter string with a fixed suffix appended; s1 itself
        // is only logged.
        String s1 = s + "123321";
        LogUtils.i(TAG, s1);

        // The posted parameters repeat the map entries one for one. Any parameter added or changed
        // here must change in the map too, or sign no longer covers what is sent.
        OkHttpUtils.post()
                .url(AppUrl.addOrder)
                .addParams("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)))//总金额
                .addParams("addrId", "")//收货地址
                .addParams("freight", "")//运费
                .addParams("cuid", custId)//custmerId
                .addParams("checkedUId", checkedUId)
                .addParams("reserveOne", "")
                .addParams("reserveTwo", typeCode)
                .addParams("orderDetails", ss)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(s + "123321"))//参数拼接在加上一个123321参数
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtils.i(TAG, "立即购买 = " + response);
                        // Success is judged by the text 2000 anywhere in the body. Any other body
                        // leaves the user on this screen with nothing shown.
                        if (response.contains("2000")) {
                            ConfirmOrderBean confirmOrderBean =
                                new Gson().fromJson(response, ConfirmOrderBean.class);
                            Intent intent = new Intent(OpenVipInfoActivity.this, SelectPayModeActivity.class);
                            // The server's order number from data is passed on as prePayId.
                            intent.putExtra("prePayId", confirmOrderBean.data);//单号
                            intent.putExtra("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)));//金额
                            intent.putExtra("payType", finalName);//订单类型
                            startActivity(intent);

                            LogUtils.i(TAG, "data = " + confirmOrderBean.data);
                        }
                    }
                });
    }
}
