/*
 * Shows a membership agreement page and gates payment behind it. onCreate loads the agreement URL
 * into a WebView, and taps on the tick icon or its label flip an agreed flag. The confirm button
 * forwards the prePayId, totalMoney and payType extras this screen was started with to
 * SelectPayModeActivity, but only once that flag is set. The class also holds commitOrder, which
 * builds and signs an addOrder request and, on a 2000 response, starts payment with the returned
 * order number.
 */
package sljm.mindcloud.me.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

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

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.ConfirmOrderBean;
import sljm.mindcloud.bean.GoodsItemBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.UiUtils;

/**
 * 会员开通协议
 */

public class VipOpenProtocolActivity extends BaseActivity {

    private static final String TAG = "VipOpenProtocolActivity";
    @BindView(R.id.apply_contentUrl)
    WebView apply_contentUrl;

    @BindView(R.id.apply_protocol)
    ImageView apply_protocol;

    /**
     * Relative path of the agreement page, read from the "xieyi" extra.
     */
    private String xieyi;
    /**
     * Agreement state: 0 is not agreed, 1 is agreed. It starts at 0, so the user must tick before
     * continuing.
     */
    private int type = 0;
    private String gameid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_open_protocol);
        ButterKnife.bind(this);
        xieyi = getIntent().getStringExtra("xieyi");
        gameid = getIntent().getStringExtra("gameid");
        setWebViewSettings();
        // The URL is the base URL and the extra joined by a slash; an extra of vip.html gives
        // BaseUrl/vip.html. Settings are applied first so this first load already uses them.
        apply_contentUrl.loadUrl(AppUrl.BaseUrl + "/" + xieyi);

    }
    private void setWebViewSettings() {
        // With caching off, the agreement is fetched again on every open instead of being shown
        // from a stored copy.
        apply_contentUrl.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        apply_contentUrl.getSettings().setJavaScriptEnabled(true);
        apply_contentUrl.getSettings().setSupportZoom(true);
        apply_contentUrl.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        apply_contentUrl.getSettings().setDisplayZoomControls(false);
        apply_contentUrl.setBackgroundColor(Color.TRANSPARENT);
        // This runs after the transparent colour, so the drawable ends up as the background.
        apply_contentUrl.setBackgroundResource(R.drawable.webview_backgroup);
    }

    @OnClick({R.id.apply_ivBack, R.id.apply_sure, R.id.apply_protocol,R.id.tv_select_xie_yi})
    public void OnClickApply(View view) {
        switch (view.getId()) {
            case R.id.apply_ivBack:
                finish();
                break;
            case R.id.apply_protocol:
            // The icon and its text label share one toggle, so tapping either flips the state and
            // swaps the tick image.
            case R.id.tv_select_xie_yi:
                // 切换是否同意协议
                if (type == 0) {
                    apply_protocol.setImageResource(R.drawable.xuanze_dui);
                    type = 1;
                } else if (type == 1) {
                    apply_protocol.setImageResource(R.drawable.xuanze);
                    type = 0;
                }
                break;
            case R.id.apply_sure:
                // Continues only when ticked, passing the three extras on unchanged from the
                // intent that opened this screen.
                if (type == 1) {
                    Intent intent = new Intent(VipOpenProtocolActivity.this, SelectPayModeActivity.class);
                    intent.putExtra("prePayId", getIntent().getStringExtra("prePayId"));
                    intent.putExtra("totalMoney", getIntent().getStringExtra("totalMoney"));
                    intent.putExtra("payType", getIntent().getStringExtra("payType"));
                    startActivity(intent);
                    // Finishing here means pressing back from the payment screen skips this
                    // agreement page.
                    finish();

                    LogUtils.i(TAG, "prePayId = " + getIntent().getStringExtra("prePayId"));
                    LogUtils.i(TAG, "totalMoney = " + getIntent().getStringExtra("totalMoney"));
                    LogUtils.i(TAG, "payType = " + getIntent().getStringExtra("payType"));

                } else if (type == 0) {
                    // When unticked, a toast asks the user to agree and nothing else happens.
                    Toast.makeText(this, "请同意会员开通协议", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates the order itself, taking the total as an argument and the customer id from
     * SimpleUtils.getCustId. typeCode "0" to "3" picks the product name; any other code leaves it
     * empty.
     */
    private void commitOrder(final String totalMoney, final String typeCode) {

        final String custId = SimpleUtils.getCustId();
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
        final String finalName = typeClass2;
        String checkedUId = SimpleUtils.getCuId();

        GoodsItemBean bean = new GoodsItemBean();
        bean.totalPrice = MeUtils.toTwo(String.valueOf(totalMoney));
        bean.orderNum = "1";
        bean.price = MeUtils.toTwo(String.valueOf(totalMoney));
        bean.productId = "";
        bean.productName = typeClass2;
        bean.custDataId = "";

        List<GoodsItemBean> list = new ArrayList<>();
        list.add(bean);
        String ss = new Gson().toJson(list);


        // TreeMap sorts the keys, so the signed string has a fixed order whatever the put order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("totalMoney", MeUtils.toTwo(String.valueOf(totalMoney)));
        map.put("addrId", "");
        map.put("freight", "");
        map.put("cuid", custId);
        map.put("checkedUId", checkedUId);
        map.put("reserveOne", "");
        map.put("reserveTwo", typeCode);
        map.put("orderDetails", ss);
        map.put("currentTime", currentTime);

        String s = HttpUtils.getUrlParamsByMap(map);
        // The sign input is the encoded parameters plus a fixed suffix.
        String s1 = s + "123321";
        LogUtils.i(TAG, s1);

        // The posted values mirror the map, so change both together or sign stops matching what is
        // sent.
        OkHttpUtils.post()
            .url(AppUrl.addOrder)
            .addParams("totalMoney", MeUtils.toTwo(String.valueOf(totalMoney)))//总金额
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
                    // Only a body containing the text 2000 is parsed, and its data field is sent
                    // on as prePayId.
                    if (response.contains("2000")) {
                        ConfirmOrderBean confirmOrderBean =
                            new Gson().fromJson(response, ConfirmOrderBean.class);
                            Intent intent = new Intent(VipOpenProtocolActivity.this, SelectPayModeActivity.class);
                            intent.putExtra("prePayId", confirmOrderBean.data);//单号
                            intent.putExtra("totalMoney", MeUtils.toTwo(String.valueOf(totalMoney)));//金额
                            intent.putExtra("payType", finalName);//订单类型
                            startActivity(intent);
                            LogUtils.i(TAG, "data = " + confirmOrderBean.data);

                    }
                }
            });
    }

}
