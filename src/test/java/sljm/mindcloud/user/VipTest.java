/*
 * Follows buying membership from the VIP page: opening it creates an unpaid order, the agreement
 * must be accepted, and payment mode then gets the order's id. The state stays unopened until the
 * test posts the balance payment straight to the backend, after which a fresh page shows an
 * expiry.
 */
package sljm.mindcloud.user;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.me.vip.MeVipActivity;
import sljm.mindcloud.me.vip.VipOpenProtocolActivity;

import static org.junit.Assert.assertEquals;

public class VipTest extends UserTest {

    @Test
    public void buyingVipGoesToPaymentAndStaysUnpaidUntilPaid() throws IOException {
        JsonObject user = customerWithMember("13700000041", "张明");
        MeVipActivity vip = start(MeVipActivity.class);
        waitFor(() -> "未开通会员".equals(text(vip, R.id.me_vip_tv_state)));
        waitFor(() -> "张明".equals(text(vip, R.id.me_vip_tv_name)));
        waitFor(() -> "365.00".equals(text(vip, R.id.me_vip_tv_open1_money)));

        click(vip, R.id.me_vip_tv_open1);
        // The order is created on the first click, before the agreement screen is even confirmed.
        waitFor(() -> !backend().store.where("orders", "checkedUId", cuid).isEmpty());
        VipOpenProtocolActivity protocol = next(vip, VipOpenProtocolActivity.class);
        click(protocol, R.id.apply_sure);
        // Confirming without ticking the agreement is refused with a toast.
        waitToast("请同意会员开通协议");
        click(protocol, R.id.apply_protocol);
        click(protocol, R.id.apply_sure);
        JsonObject order = backend().store.find("orders", "checkedUId", cuid);
        assertEquals(order.get("puId").getAsString(), started(protocol, SelectPayModeActivity.class).getStringExtra("prePayId"));
        assertEquals("0", order.get("puState").getAsString());

        MeVipActivity again = start(MeVipActivity.class);
        waitFor(() -> "未开通会员".equals(text(again, R.id.me_vip_tv_state)));

        // Gives the user 400 points, above the 365.00 price shown, before paying the order
        // directly over HTTP with type "1".
        user.addProperty("score", "400");
        new OkHttpClient().newCall(new Request.Builder().url(backend().url() + "/api/pay/yjpay.do")
                .post(new FormBody.Builder().add("shopOrder", order.get("puId").getAsString()).add("type", "1").build())
                .build()).execute().close();
        // A new page is started because the earlier ones loaded the unpaid state.
        MeVipActivity paid = start(MeVipActivity.class);
        waitFor(() -> text(paid, R.id.me_vip_tv_state).startsWith("会员到期"));
    }
}
