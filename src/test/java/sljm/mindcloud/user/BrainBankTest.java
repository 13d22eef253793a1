/*
 * Robolectric tests of the brain bank. The first test seeds a deposit order, views it and renews
 * it, then withdraws all of it and checks the stored deposit and withdrawal. The second opens a
 * bank with no deposit: it goes through the VIP screens, picks the person to test, pays, and
 * checks the order and the payment screen. Child screens started for a result are run separately,
 * and their result is fed back with result.
 */
package sljm.mindcloud.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.activity.usercenter.BrainBankActivity;
import sljm.mindcloud.activity.usercenter.BrainBankWithdrawalsActivity;
import sljm.mindcloud.activity.usercenter.OpenVipActivity;
import sljm.mindcloud.activity.usercenter.SelectCheckPeopleActivity;
import sljm.mindcloud.activity.usercenter.VipPayActivity;

import static org.junit.Assert.assertEquals;

/**
 * Each test creates its own customer and member, so the rows it reads are that customer's only.
 */
public class BrainBankTest extends UserTest {

    @Test
    public void viewRenewAndWithdrawADeposit() {
        customerWithMember("13700000051", "张明");
        order("2", "1000.00", "2024-01-10 10:00:00");   // a brain-bank deposit
        BrainBankActivity bank = start(BrainBankActivity.class);
        // The single row shows the member's name and the whole deposit as the remainder.
        View row = rows(bank, R.id.brain_bank_lv, 1).getChildAt(0);
        assertEquals("张明", text(row, R.id.item_branin_bank_tv_name));
        assertEquals("1000.00", text(row, R.id.item_branin_bank_tv_residue));

        clickRow(bank, R.id.brain_bank_lv, 0, R.id.item_brain_bank_btn_xu_cun);
        // Renewing asks for confirmation, and only the positive button sends it.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        JsonObject deposit = backend().store.find("banks", "custid", custId);
        // The stored deposit object is read again on each poll, so it sees the change once the
        // reply is handled.
        waitFor(() -> "0".equals(deposit.get("isEnd").getAsString()));

        clickRow(bank, R.id.brain_bank_lv, 0, R.id.item_brain_bank_btn_ti_xian);
        BrainBankWithdrawalsActivity withdraw = next(bank, BrainBankWithdrawalsActivity.class);
        // The amount field is filled with the whole remainder.
        waitFor(() -> "1000.00".equals(text(withdraw, R.id.withdrawals_et_money)));
        click(withdraw, R.id.withdrawals_btn_withdrawals);
        // Withdrawing without choosing a platform is refused.
        waitToast("请选择到账平台");
        click(withdraw, R.id.withdrawals_iv_alipay);
        type(withdraw, R.id.withdrawals_et_user_name, "zhangming@alipay.com");
        click(withdraw, R.id.withdrawals_btn_withdrawals);
        waitFor(withdraw::isFinishing);
        // Withdrawing the full 1000.00 leaves the deposit at "0.00".
        assertEquals("0.00", deposit.get("price").getAsString());
        assertEquals("2", backend().store.find("withdrawals", "custId", custId).get("isShare").getAsString());
    }

    @Test
    public void openingABankGoesToPaymentAndStaysUnpaid() {
        customerWithMember("13700000052", "张明");
        BrainBankActivity bank = start(BrainBankActivity.class);
        // Waits until the list has loaded before tapping, so the tap isn't lost while the screen
        // is still loading.
        waitFor(() -> ((android.widget.ListView) bank.findViewById(R.id.brain_bank_lv)).getAdapter() != null);
        click(bank, R.id.brain_bank_ll_open_brain_bank);
        OpenVipActivity open = next(bank, OpenVipActivity.class);
        click(open, R.id.open_vip_btn_open_vip);
        VipPayActivity pay = next(open, VipPayActivity.class);
        assertEquals("1000.00", text(pay, R.id.vip_pay_tv_money));
        click(pay, R.id.vip_pay_btn_pay);
        // Paying with no person selected is refused.
        waitToast("请选择测评人");

        click(pay, R.id.vip_pay_ll_select_check_people);
        // The person list is only asked for; the test starts it itself and then returns its result
        // to the payment screen.
        Intent request = started(pay, SelectCheckPeopleActivity.class);
        SelectCheckPeopleActivity people = start(SelectCheckPeopleActivity.class, request);
        rows(people, R.id.select_check_people_lv, 1).getChildAt(0).performClick();
        result(pay, request, people);
        assertEquals("张明", text(pay, R.id.vip_pay_tv_select_check_people));
        click(pay, R.id.vip_pay_btn_pay);
        // The order is written by the server, so the test waits until a row for this child exists.
        waitFor(() -> !backend().store.where("orders", "checkedUId", cuid).isEmpty());
        JsonObject order = backend().store.find("orders", "checkedUId", cuid);
        assertEquals("2", order.get("reserveTwo").getAsString());
        // The payment screen gets the stored order's puId as prePayId.
        assertEquals(order.get("puId").getAsString(), started(pay, SelectPayModeActivity.class).getStringExtra("prePayId"));

        // Reopened after paying; the unpaid order must not add a row.
        BrainBankActivity after = start(BrainBankActivity.class);
        rows(after, R.id.brain_bank_lv, 0);
    }
}
