/*
 * Tests the promotion and sharing pages and their withdrawal flows. Records are seeded straight
 * into backend tables through row, and the user's balance fields are set on the seeded user.
 * Totals and first records are checked, then the withdraw helper fills and submits the withdrawal
 * form. The balance left afterwards is asserted, and the first test also opens the commission
 * explanation page.
 */
package sljm.mindcloud.user;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import org.junit.Test;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.usercenter.JiFenAndYongJinInfoActivity;
import sljm.mindcloud.activity.usercenter.MyExtensionActivity;
import sljm.mindcloud.activity.usercenter.MySharedActivity;
import sljm.mindcloud.activity.usercenter.WithdrawalsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PromotionTest extends UserTest {

    @Test
    public void myPromotionTotalsRecordsCommissionWithdrawalAndExplanation() {
        JsonObject user = customerWithMember("13700000061", "张明");
        user.addProperty("comm", "150.5");
        // One promotion row whose homeId is this customer is what makes the total read "累计: 1人".
        row("promotions", "homeId", custId, "loginName", "13900000077", "time", "2026-03-01 09:00:00", "yjjfScore", "30");
        MyExtensionActivity ext = start(MyExtensionActivity.class);
        waitFor(() -> "累计: 1人".equals(text(ext, R.id.my_extension_tv_count)));
        assertEquals("150.5", text(ext, R.id.my_extension_tv_score));
        View record = rows(ext, R.id.score_detailed_lv, 1).getChildAt(0);
        assertEquals("被推广人的注册手机号：13900000077", text(record, R.id.item_score_detailed_tv_item_title));

        click(ext, R.id.my_extension_btn_withdrawals);
        WithdrawalsActivity withdraw = next(ext, WithdrawalsActivity.class);
        assertEquals("佣金提现", text(withdraw, R.id.withdrawals_tv_head));
        // Withdrawing 50 from a commission of 150.5 should leave 100.5 and add a commDetails row
        // recording the 50.
        withdraw(withdraw, "50");
        waitFor(withdraw::isFinishing);
        assertEquals("100.5", user.get("comm").getAsString());
        assertEquals("50", backend().store.find("commDetails", "custId", custId).get("kcdeducTion").getAsString());

        click(ext, R.id.my_extension_tv_yong_jin_info);
        JiFenAndYongJinInfoActivity info = next(ext, JiFenAndYongJinInfoActivity.class);
        assertEquals("佣金说明", text(info, R.id.tv_head));
        WebView web = (WebView) info.findViewById(R.id.and_web_view);
        // Waits for the explanation HTML to reach the WebView before checking that it mentions
        // commission.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("佣金"));
    }

    @Test
    public void mySharingTotalsRecordsAndTheThousandPointRule() {
        JsonObject user = customerWithMember("13700000062", "张明");
        user.addProperty("score", "800");
        row("shares", "custId", custId, "sharePlace", "微信朋友圈", "createTime", "2026-03-02 10:00:00", "fracTion", "20");
        MySharedActivity shared = start(MySharedActivity.class);
        waitFor(() -> "累计: 1次".equals(text(shared, R.id.my_shared_tv_count)));
        assertEquals("800", text(shared, R.id.my_shared_tv_score));
        assertEquals("分享到：微信朋友圈", text(rows(shared, R.id.score_detailed_lv, 1).getChildAt(0), R.id.item_score_detailed_tv_item_title));
        click(shared, R.id.my_shared_btn_withdrawals);
        // With 800 points, below the 1000-point threshold, the withdraw button shows a toast and
        // opens no form.
        waitToast("积分小于1000不能体现");

        user.addProperty("score", "1200");
        // A fresh screen is started so it reads the raised 1200-point score.
        MySharedActivity richer = start(MySharedActivity.class);
        waitFor(() -> "1200".equals(text(richer, R.id.my_shared_tv_score)));
        click(richer, R.id.my_shared_btn_withdrawals);
        WithdrawalsActivity withdraw = next(richer, WithdrawalsActivity.class);
        // Amounts are checked on the same form: 500 is under the 1000 minimum, 1500 is over the
        // 1200 held, and 1000 is accepted, leaving 1200 − 1000 = 200.
        withdraw(withdraw, "500");
        waitToast("提现金额应大于等于1000");
        withdraw(withdraw, "1500");
        waitToast("积分不足");
        withdraw(withdraw, "1000");
        waitFor(withdraw::isFinishing);
        assertEquals("200", user.get("score").getAsString());
    }

    /**
     * Chooses Alipay, then fills the account and amount and submits; each call retypes both
     * fields, so it can be repeated on one screen.
     */
    private void withdraw(Activity withdraw, String amount) {
        click(withdraw, R.id.withdrawals_iv_alipay);
        type(withdraw, R.id.withdrawals_et_user_name, "zhangming@alipay.com");
        type(withdraw, R.id.withdrawals_et_money, amount);
        click(withdraw, R.id.withdrawals_btn_withdrawals);
    }

    /**
     * Builds one string-valued row from alternating name/value arguments; an odd count makes
     * fields[i + 1] go out of bounds.
     */
    private static void row(String table, String... fields) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            row.addProperty(fields[i], fields[i + 1]);
        }
        backend().store.table(table).add(row);
    }
}
