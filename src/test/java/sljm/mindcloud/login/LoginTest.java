/*
 * Drives the password login screen through its refusals: an empty phone field, then an empty
 * password, then a wrong password checked by the backend. Each refusal shows its toast, keeps no
 * logged-in state and opens no screen.
 */
package sljm.mindcloud.login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.logins.LoginActivity;
import sljm.mindcloud.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends LoginTestBase {

    @Test
    public void emptyFieldsAndWrongPasswordShowTheCodesMessages() {
        login("13822223333");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_btn);
        assertEquals("请输入有效手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_user_name, "13822223333");
        click(login, R.id.login_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_user_pwd, "wrong-password");
        click(login, R.id.login_btn);
        waitToast("密码错误");
        // The default here is true, so this passes only if the failed login stored false
        // explicitly, not if the key was simply left unset.
        assertFalse(SPUtils.getBoolean(login, "KEY_IS_LOGIN", true));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
