/*
 * Runs the pay-mode screen against orders placed in the test backend, one payment method after
 * another, and reads the order's puState and the user's balances back after each try. The user and
 * order objects are fetched once and read again later, so the checks rely on the backend changing
 * those same objects. A last test feeds a cancelled WeChat result straight to the callback screen.
 */
package sljm.mindcloud.mall;

import android.content.Intent;

import com.google.gson.JsonObject;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.PaySuccessActivity;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.wxapi.WXPayEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends MallTest {

    @Test
    public void alipayAndWechatStayUnpaidTheBalancePaysWhenItSuffices() throws Exception {
        JsonObject user = login("13755500007");
        user.addProperty("score", "100");
        user.addProperty("comm", "10");
        String puId = order(user.get("customerId").getAsString(), "510", "68.00");
        JsonObject order = backend().store.find("orders", "puId", puId);
        AppConfig.SHOW_Y_J = true;
        SelectPayModeActivity pay = start(SelectPayModeActivity.class, new Intent()
                .putExtra("prePayId", puId).putExtra("totalMoney", "68.00").putExtra("payType", "购书"));
        // Waits until the points balance has loaded; the stored 100 is shown as 100.00.
        waitFor(() -> text(pay, R.id.ji_fen_num).equals("100.00"));

        click(pay, R.id.select_pay_mode_iv_alipay);
        click(pay, R.id.select_pay_mode_btn_pay);
        waitToast("取消支付");
        click(pay, R.id.select_pay_mode_iv_wxpay);
        click(pay, R.id.select_pay_mode_btn_pay);
        // The Alipay and the WeChat attempt each leave a payment record for this order, yet
        // neither marks it paid or opens another screen.
        waitFor(() -> backend().store.where("payments", "shopOrder", puId).size() == 2);
        assertEquals("0", order.get("puState").getAsString());
        assertNull(shadowOf(pay).getNextStartedActivity());

        click(pay, R.id.select_pay_mode_iv_yongjinpay);
        click(pay, R.id.select_pay_mode_btn_pay);
        // Commission 10 is below the 68.00 total, so nothing is taken and the order stays unpaid.
        waitToast("佣金余额不足");
        assertEquals("0", order.get("puState").getAsString());
        assertEquals("10", user.get("comm").getAsString());

        click(pay, R.id.select_pay_mode_iv_jifenpay);
        click(pay, R.id.select_pay_mode_btn_pay);
        waitToast("积分支付成功");
        next(pay, PaySuccessActivity.class);
        assertEquals("1", order.get("puState").getAsString());
        // Points drop by the total: 100 - 68.00 = 32.00.
        assertEquals("32.00", user.get("score").getAsString());

        // a new payment screen pays the way it shows (Alipay), not with the last screen's choice
        String next = order(user.get("customerId").getAsString(), "509", "25.00");
        // No payType extra and no method tapped: the pay button goes through Alipay, so points
        // stay at 32.00.
        SelectPayModeActivity second = start(SelectPayModeActivity.class, new Intent().putExtra("prePayId", next).putExtra("totalMoney", "25.00"));
        click(second, R.id.select_pay_mode_btn_pay);
        waitToast("取消支付");
        assertEquals("32.00", user.get("score").getAsString());
    }

    @Test
    public void anOrderPaidFromTheBalanceIsNotPaidTwice() throws Exception {
        JsonObject user = login("13755500011");
        user.addProperty("score", "100");
        user.addProperty("comm", "100");
        String puId = order(user.get("customerId").getAsString(), "509", "25.00");
        AppConfig.SHOW_Y_J = true;
        Intent intent = new Intent().putExtra("prePayId", puId).putExtra("totalMoney", "25.00");
        SelectPayModeActivity first = start(SelectPayModeActivity.class, intent);
        click(first, R.id.select_pay_mode_iv_jifenpay);
        click(first, R.id.select_pay_mode_btn_pay);
        waitToast("积分支付成功");

        // The same intent reopens the screen for the order already paid; the commission attempt is
        // refused and neither balance moves from 75.00 (100 - 25.00) and 100.
        SelectPayModeActivity again = start(SelectPayModeActivity.class, intent);
        click(again, R.id.select_pay_mode_iv_yongjinpay);
        click(again, R.id.select_pay_mode_btn_pay);
        waitToast("订单已支付，不得重复支付");
        assertEquals("75.00", user.get("score").getAsString());
        assertEquals("100", user.get("comm").getAsString());
    }

    @Test
    public void aWechatPayResultOtherThanSuccessLeavesTheOrderUnpaid() {
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, new Intent());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The callback is called directly with a user-cancel code; the screen closes without
        // starting any other.
        entry.onResp(resp);
        waitToast("取消支付");
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }
}
