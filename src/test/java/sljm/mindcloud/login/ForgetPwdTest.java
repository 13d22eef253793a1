/*
 * Resets passwords through the chooser reached from the login screen's forgotten-password link. A
 * phone account first gets a wrong code, rejected with 验证码错误, then the real code from code(),
 * after which the new password must be stored and the login screen opened. An enterprise account
 * is found by its unit name instead of its login email. Accounts are created through account with
 * a password, type 0 or 1 and a display name, and openChooser builds the login screen each time.
 */
package sljm.mindcloud.login;

import org.junit.Test;
import org.robolectric.Robolectric;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.logins.EnterpriseForgetPwActivity;
import sljm.mindcloud.activity.logins.LoginActivity;
import sljm.mindcloud.activity.logins.PhoneForgetPwdActivity;
import sljm.mindcloud.activity.logins.SelectForgetPwdMoreActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ForgetPwdTest extends LoginTestBase {

    @Test
    public void resetAPhoneAccountsPassword() {
        account("13844445555", "old12345", "0", "小王");
        SelectForgetPwdMoreActivity more = openChooser();
        click(more, R.id.select_forget_pwd_ll_phone);
        PhoneForgetPwdActivity reset = next(more, PhoneForgetPwdActivity.class);

        type(reset, R.id.forget_pwd_et_user_name_or_phone, "13844445555");
        click(reset, R.id.forget_pwd_tv_get_check_code);
        waitToast("验证码已发送");
        // Picks a code that surely differs from the real one: 111111 if the real code is 000000,
        // else 000000.
        type(reset, R.id.forget_pwd_et_check_code, "000000".equals(code("13844445555")) ? "111111" : "000000");
        type(reset, R.id.forget_pwd_et_user_new_pwd, "new12345");
        click(reset, R.id.btn_set_new_pwd);
        waitToast("验证码错误");

        // The same screen accepts the real code right after the failure, with no new code
        // requested.
        type(reset, R.id.forget_pwd_et_check_code, code("13844445555"));
        click(reset, R.id.btn_set_new_pwd);
        waitToast("密码修改成功");
        next(reset, LoginActivity.class);
        assertTrue(reset.isFinishing());
        assertEquals("new12345", backend().store.find("users", "loginName", "13844445555").get("password").getAsString());
    }

    @Test
    public void resetAnEnterpriseAccountsPasswordByItsUnitName() {
        account("hr@unit.example", "old12345", "1", "脑力测试单位");
        SelectForgetPwdMoreActivity more = openChooser();
        click(more, R.id.select_forget_pwd_ll_enterprise);
        EnterpriseForgetPwActivity reset = next(more, EnterpriseForgetPwActivity.class);

        // The unit name, not the email login, identifies the account here and is also the key
        // code() looks up below.
        type(reset, R.id.forget_pwd_et_user_name_or_phone, "脑力测试单位");
        click(reset, R.id.forget_pwd_tv_get_check_code);
        waitToast("验证码已发送");
        type(reset, R.id.forget_pwd_et_check_code, code("脑力测试单位"));
        type(reset, R.id.forget_pwd_et_user_new_pwd, "new12345");
        click(reset, R.id.btn_set_new_pwd);
        waitToast("密码修改成功");
        next(reset, LoginActivity.class);
        assertEquals("new12345", backend().store.find("users", "loginName", "hr@unit.example").get("password").getAsString());
    }

    /**
     * Builds a new login screen and follows its forgotten-password link to the chooser, so each
     * test starts from the login screen.
     */
    private static SelectForgetPwdMoreActivity openChooser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forget_pwd);
        return next(login, SelectForgetPwdMoreActivity.class);
    }
}
