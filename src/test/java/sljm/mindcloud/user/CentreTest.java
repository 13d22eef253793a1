/*
 * Drives several user-centre screens end to end against the test backend. Each test seeds a
 * logged-in customer with one member through customerWithMember, starts a screen and acts on its
 * views. It then checks either the rendered text or the rows the backend holds. Screens opened by
 * a click are followed with next or started instead of being built by hand. Every asynchronous
 * load is awaited with waitFor before anything is asserted on it.
 */
package sljm.mindcloud.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;

import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.activity.usercenter.AboutActivity;
import sljm.mindcloud.activity.usercenter.QRCodeActivity;
import sljm.mindcloud.activity.usercenter.SelectOpenTypeActivity;
import sljm.mindcloud.activity.usercenter.SettingActivity;
import sljm.mindcloud.login.SelectLoginModeActivity;
import sljm.mindcloud.me.RunRecordActivity;
import sljm.mindcloud.me.pwd2.PhonePwd2Activity;
import sljm.mindcloud.me.pwd2.SelectPwd2TypeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class CentreTest extends UserTest {

    @Test
    public void qrBusinessCardShowsTheProfileAndCode() {
        // The nickname is set on the seeded user, so the QR title is expected to show it rather
        // than the member name passed in.
        customerWithMember("13700000071", "张明").addProperty("nickname", "明明");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_rb_me);
        // Seeing the nickname proves the profile request has finished before the QR entry is
        // clicked.
        waitFor(() -> "明明".equals(text(main, R.id.me_nickname)));
        click(main, R.id.me_ll_qr_code);
        QRCodeActivity qr = next(main, QRCodeActivity.class);
        assertEquals("明明", text(qr, R.id.qr_tv_title));
        assertEquals("13700000071", text(qr, R.id.qr_tv_phone));
        // The code image is checked only for having a drawable; its content is not inspected.
        assertNotNull(((ImageView) qr.findViewById(R.id.qr_code_iv_qr_code)).getDrawable());
    }

    @Test
    public void transactionRecordListsPaidOrdersOnly() {
        customerWithMember("13700000072", "张明");
        // One paid order, and one unpaid one (a null payDate gives puState "0" and no payDate), so
        // a count of exactly 1 shows that unpaid orders are left out.
        order("1", "365.00", "2026-02-01 08:00:00");
        order("1", "1999.00", null);
        RunRecordActivity record = start(RunRecordActivity.class);
        RecyclerView rv = (RecyclerView) record.findViewById(R.id.run_record_rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // A RecyclerView has no child views until it is measured and laid out, so without these
        // two calls getChildAt(0) would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 2000);
        // The stored total "365.00" is expected to show as "- 365.0".
        assertEquals("- 365.0", text(rv.getChildAt(0), R.id.item_run_tv_money));
    }

    @Test
    public void resetTheSecondPasswordBySms() {
        JsonObject user = customerWithMember("13700000073", "张明");
        // Seeding a known second password makes the later change to "654321" visible on this same
        // object.
        user.addProperty("checkPassword", "111111");
        SelectPwd2TypeActivity type = start(SelectPwd2TypeActivity.class);
        click(type, R.id.phone_seek_pwd);
        PhonePwd2Activity reset = next(type, PhonePwd2Activity.class);
        type(reset, R.id.forget_pwd_et_user_name_or_phone, "13700000073");
        click(reset, R.id.forget_pwd_tv_get_check_code);
        // The SMS code is not known in advance, so it is read from the backend store once the
        // asynchronous request has placed it there.
        waitFor(() -> backend().store.sms.get("13700000073") != null);
        type(reset, R.id.forget_pwd_et_check_code, backend().store.sms.get("13700000073"));
        // Five digits must be refused with the six-digit-password toast before the valid value is
        // tried on the same screen.
        type(reset, R.id.forget_pwd_et_user_new_pwd, "12345");
        click(reset, R.id.btn_set_new_pwd);
        waitToast("请设置6位数字密码");
        type(reset, R.id.forget_pwd_et_user_new_pwd, "654321");
        click(reset, R.id.btn_set_new_pwd);
        waitFor(() -> "654321".equals(user.get("checkPassword").getAsString()));
        // After a successful reset the screen moves on to the settings screen.
        started(reset, SettingActivity.class);
    }

    @Test
    public void chooseHowToUnlockAReportIndicator() {
        customerWithMember("13700000074", "张明");
        // The extras describe the indicator to unlock, and the cuid extra links the order created
        // later to this member through checkedUId.
        Intent intent = new Intent().putExtra("parentId", "2").putExtra("checkedUId", cuid)
                .putExtra("custDataId", "cd1").putExtra("money", "30").putExtra("detectionType", "d7").putExtra("typeName", "注意力");
        SelectOpenTypeActivity open = start(SelectOpenTypeActivity.class, intent);
        ViewGroup ways = (ViewGroup) open.findViewById(R.id.select_open_type_ll_he_zi);
        waitFor(() -> ways.getChildCount() == 5);

        // The first way creates an order and opens payment, passing the order's puId as prePayId
        // while the order is still unpaid (puState "0").
        ways.getChildAt(0).performClick();
        Intent pay = started(open, SelectPayModeActivity.class);
        JsonObject order = backend().store.find("orders", "checkedUId", cuid);
        assertEquals(order.get("puId").getAsString(), pay.getStringExtra("prePayId"));
        assertEquals("0", order.get("puState").getAsString());

        // Giving the stored order a payDate makes the next load offer one way fewer (5 becomes 4),
        // and the entry at position 1 is then titled 会员开通.
        order.addProperty("payDate", "2026-02-01 08:00:00");
        SelectOpenTypeActivity again = start(SelectOpenTypeActivity.class, intent);
        ViewGroup left = (ViewGroup) again.findViewById(R.id.select_open_type_ll_he_zi);
        waitFor(() -> left.getChildCount() == 4);
        assertEquals("会员开通", ((TextView) left.getChildAt(1).findViewById(R.id.item_open_type_tv_title)).getText().toString());
    }

    @Test
    public void settingsOpenTheAboutPageAndLogOut() {
        customerWithMember("13700000075", "张明");
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.setting_ll_about);
        started(setting, AboutActivity.class);
        // Logging out both finishes the settings screen and starts login-mode selection, and a
        // fresh MainActivity then finishes at once.
        click(setting, R.id.setting_btn_logout);
        started(setting, SelectLoginModeActivity.class);
        assertTrue(setting.isFinishing());
        assertTrue(start(MainActivity.class).isFinishing());
    }
}
