/*
 * Checks the help reached from the login screen. The agreement link opens a screen whose text
 * arrives later and must show without raw paragraph tags. The more button opens an action sheet of
 * three entries. Its second entry, 登录时遇到问题, leads to a trouble screen whose two items open the
 * forgotten-password chooser and the other-recovery screen.
 */
package sljm.mindcloud.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.logins.LoginActivity;
import sljm.mindcloud.activity.logins.SelectForgetPwdMoreActivity;
import sljm.mindcloud.activity.logins.XieYiActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginHelpTest extends LoginTestBase {

    @Test
    public void readTheUserAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_tv_server_clause);
        XieYiActivity xieYi = next(login, XieYiActivity.class);
        TextView content = (TextView) xieYi.findViewById(R.id.xie_yi_tv_content);
        // The agreement text loads asynchronously, so the test waits until it contains the
        // heading.
        waitFor(() -> content.getText().toString().contains("用户协议"));
        // Markup must be rendered, so no literal paragraph tag may remain in the text.
        assertTrue(!content.getText().toString().contains("<p>"));
    }

    @Test
    public void theLoginTroubleScreens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_tv_more);
        ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.action_sheet_ll_content);
        // The sheet's content holds exactly three children, and the second one is the trouble
        // entry.
        assertEquals(3, sheet.getChildCount());
        View trouble = sheet.getChildAt(1);
        assertEquals("登录时遇到问题", ((TextView) trouble).getText().toString());
        trouble.performClick();

        LoginOtherActivity other = next(login, LoginOtherActivity.class);
        click(other, R.id.login_other_ll_forget_pwd);
        next(other, SelectForgetPwdMoreActivity.class);
        click(other, R.id.login_other_ll_forget_pwd_other);
        OtherRecoveryActivity recovery = next(other, OtherRecoveryActivity.class);
        assertEquals("其他方式找回", ((TextView) recovery.findViewById(R.id.item_head_bar_tv_title)).getText().toString());
    }
}
