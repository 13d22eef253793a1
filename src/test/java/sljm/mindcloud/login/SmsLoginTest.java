/*
 * Logs an existing account in with an SMS code. A wrong code must leave the device logged out with
 * no screen started. The right code must open the main screen, finish both login screens and store
 * the logged-in flag and the customer id.
 */
package sljm.mindcloud.login;

import org.junit.Test;
import org.robolectric.Robolectric;

import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.logins.LoginActivity;
import sljm.mindcloud.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SmsLoginTest extends LoginTestBase {

    @Test
    public void logInWithAnSmsCode() {
        String customerId = account("13833334444", "pass1234", "0", "小李").get("customerId").getAsString();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_tv_sms_login);
        SmsLoginActivity sms = next(login, SmsLoginActivity.class);

        type(sms, R.id.sms_login_et_phone, "13833334444");
        click(sms, R.id.sms_login_tv_get_check_code);
        // Waits until the backend has recorded a code for the number, since code returns null
        // before that.
        waitFor(() -> code("13833334444") != null);
        // Picks a code that surely differs from the real one: if the backend sent 000000, the test
        // types 111111, otherwise it types 000000.
        type(sms, R.id.sms_login_et_check_code, "000000".equals(code("13833334444")) ? "111111" : "000000");
        click(sms, R.id.sms_btn_login);
        waitToast("验证码错误");
        assertFalse(SPUtils.getBoolean(sms, "KEY_IS_LOGIN", false));
        assertNull(shadowOf(sms).getNextStartedActivity());

        type(sms, R.id.sms_login_et_check_code, code("13833334444"));
        click(sms, R.id.sms_btn_login);
        waitToast("登录成功");

        next(sms, MainActivity.class);
        assertTrue(sms.isFinishing() && login.isFinishing());
        assertTrue(SPUtils.getBoolean(sms, "KEY_IS_LOGIN", false));
        assertEquals(customerId, SPUtils.getString(sms, "KEY_CUSTOMER_ID", ""));
    }
}
