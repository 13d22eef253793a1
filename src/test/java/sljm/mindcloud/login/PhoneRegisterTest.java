/*
 * Takes a new user from the login-mode screen through role choice and phone registration, using
 * the SMS code the backend stored for the number, and on to the main screen. Registering leaves
 * the device logged out. The test then logs in with the same phone and password and checks the
 * four-page main screen and the stored customer id against the backend's user row.
 */
package sljm.mindcloud.login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.logins.LoginActivity;
import sljm.mindcloud.activity.logins.PhoneRegisterActivity;
import sljm.mindcloud.activity.logins.SelectRegisterRoleActivity;
import sljm.mindcloud.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class PhoneRegisterTest extends LoginTestBase {

    @Test
    public void registerWithPhoneAndSmsCodeThenLogIn() {
        SelectLoginModeActivity mode = Robolectric.buildActivity(SelectLoginModeActivity.class).setup().get();
        click(mode, R.id.select_login_mode_tv_to_register);
        SelectRegisterRoleActivity role = next(mode, SelectRegisterRoleActivity.class);
        click(role, R.id.select_register_role_ll_phone);
        PhoneRegisterActivity register = next(role, PhoneRegisterActivity.class);

        type(register, R.id.et_user_name, "13811112222");
        click(register, R.id.tv_get_check_code);
        waitToast("验证码已发送");
        // code reads what the backend recorded for this number, so the test never needs to know
        // the code's value.
        type(register, R.id.et_check_code, code("13811112222"));
        type(register, R.id.et_user_pwd, "pass1234");
        click(register, R.id.btn_register);
        waitToast("注册成功");

        // Registration does not log in: the main screen sends the user to the login-mode screen.
        MainActivity main = next(register, MainActivity.class);
        assertFalse(SPUtils.getBoolean(RuntimeEnvironment.getApplication(), "KEY_IS_LOGIN", false));
        mode = next(main, SelectLoginModeActivity.class);
        click(mode, R.id.select_login_mode_ll_nly);
        LoginActivity login = next(mode, LoginActivity.class);
        type(login, R.id.et_user_name, "13811112222");
        type(login, R.id.et_user_pwd, "pass1234");
        click(login, R.id.login_btn);
        waitToast("登录成功");

        main = next(login, MainActivity.class);
        assertEquals(4, ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_vp)).getAdapter().getCount());
        // The id saved on the device must be the one the backend gave the new user row, found here
        // by its login name.
        assertEquals(backend().store.find("users", "loginName", "13811112222").get("customerId").getAsString(),
                SPUtils.getString(main, "KEY_CUSTOMER_ID", ""));
    }
}
