package sljm.mindcloud.mall;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.PaySuccessActivity;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends MallTest {

    @Test
    public void alipayAndWechatStayUnpaidTheBalancePaysWhenItSuffices() throws Exception {
        JsonObject user = login("13700000007");
        user.addProperty("score", "100");
        user.addProperty("comm", "10");
        String puId = order(user.get("customerId").getAsString(), "510", "68.00");
        JsonObject order = backend().store.find("orders", "puId", puId);
        AppConfig.SHOW_Y_J = true;
        SelectPayModeActivity pay = start(SelectPayModeActivity.class, new Intent()
                .putExtra("prePayId", puId).putExtra("totalMoney", "68.00").putExtra("payType", "购书"));
        waitFor(() -> text(pay, R.id.ji_fen_num).equals("100.00"));

        click(pay, R.id.select_pay_mode_iv_alipay);
        click(pay, R.id.select_pay_mode_btn_pay);
        waitToast("取消支付");
        click(pay, R.id.select_pay_mode_iv_wxpay);
        click(pay, R.id.select_pay_mode_btn_pay);
        waitFor(() -> backend().store.where("payments", "shopOrder", puId).size() == 2);
        assertEquals("0", order.get("puState").getAsString());
        assertNull(shadowOf(pay).getNextStartedActivity());

        click(pay, R.id.select_pay_mode_iv_yongjinpay);
        click(pay, R.id.select_pay_mode_btn_pay);
        waitToast("佣金余额不足");
        assertEquals("0", order.get("puState").getAsString());
        assertEquals("10", user.get("comm").getAsString());

        click(pay, R.id.select_pay_mode_iv_jifenpay);
        click(pay, R.id.select_pay_mode_btn_pay);
        waitToast("积分支付成功");
        next(pay, PaySuccessActivity.class);
        assertEquals("1", order.get("puState").getAsString());
        assertEquals("32.00", user.get("score").getAsString());
    }
}
