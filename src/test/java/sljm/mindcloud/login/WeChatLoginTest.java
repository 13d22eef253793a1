/*
 * Simulates WeChat answering a login by building the response intent by hand and starting the
 * app's WeChat entry screen with it. One case is an unbound account that must bind a phone by SMS
 * and then logs straight in. The others are a cancelled login, an account that is already bound,
 * and a login whose backend call fails. The code in the response ends up as the user's openid on
 * the backend.
 */
package sljm.mindcloud.login;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WeChatLoginTest extends LoginTestBase {

    @Test
    public void anUnboundWeChatAccountBindsAPhoneThenLogsIn() {
        SelectLoginModeActivity mode = Robolectric.buildActivity(SelectLoginModeActivity.class).setup().get();
        click(mode, R.id.select_login_mode_ll_wx);   // goes to the WeChat SDK; no WeChat app answers here

        // Started directly with the response, as WeChat would return to the app after the user
        // agreed.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, authResponse("wx-openid-7")).setup().get();
        waitToast("该微信未绑定手机号, 请先绑定");
        BindPhoneActivity bind = next(entry, BindPhoneActivity.class);
        type(bind, R.id.bind_phone_et_phone, "13855556666");
        click(bind, R.id.bind_phone_tv_get_check_code);
        waitToast("验证码已发送");
        type(bind, R.id.bind_phone_et_check_code, code("13855556666"));
        click(bind, R.id.bind_phone_btn_submit);
        waitToast("绑定成功");
        // After binding, the main screen stays open and the login-mode screen built at the start
        // is finished.
        assertFalse(next(bind, MainActivity.class).isFinishing());
        assertTrue(mode.isFinishing());
        // The response code became the openid stored on the user row found by the bound phone.
        assertEquals("wx-openid-7", backend().store.find("users", "phone", "13855556666").get("openid").getAsString());

        // A fresh login-mode screen is built so that its finishing can be checked when the
        // now-bound account logs in.
        mode = Robolectric.buildActivity(SelectLoginModeActivity.class).setup().get();
        entry = Robolectric.buildActivity(WXEntryActivity.class, authResponse("wx-openid-7")).setup().get();
        waitToast("登录成功");
        next(entry, MainActivity.class);
        assertTrue(mode.isFinishing());
        assertTrue(SPUtils.getBoolean(entry, "KEY_IS_LOGIN", false));
    }

    @Test
    public void aCancelledWeChatLoginOnlySaysSo() {
        Intent cancelled = authResponse("wx-openid-8");
        // Overrides the error code of the OK response so that the entry screen sees a user cancel.
        cancelled.putExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_USER_CANCEL);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, cancelled).setup().get();
        waitToast("取消了微信登录");
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void aBoundWeChatAccountWhoseDataHolds4009OnlyLogsIn() {
        account("13840090000", "", "0", "wx").addProperty("openid", "wx-openid-9");
        Robolectric.buildActivity(SelectLoginModeActivity.class).setup();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, authResponse("wx-openid-9")).setup().get();
        // A bound account logs straight in: the entry screen finishes after starting the main
        // screen and nothing else.
        waitFor(entry::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void aFailedWeChatLoginSaysSoAndCloses() {
        String url = AppUrl.wxLogin;
        // Points the WeChat login call at a path the backend doesn't serve. The static field is
        // restored in finally so that other tests see the real URL.
        AppUrl.wxLogin = backend().url() + "/api/customer/none.do";
        try {
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, authResponse("wx-openid-10")).setup().get();
            waitToast("微信登录失败");
            assertTrue(entry.isFinishing());
        } finally {
            AppUrl.wxLogin = url;
        }
    }

    /** What WeChat sends back to the app after the user allowed a login: a SendAuth response. */
    private static Intent authResponse(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "diandi_wx_login";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        intent.putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", Build.SDK_INT);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // The checksum is computed from the same content, SDK version and package name put in the
        // extras, so all three must stay in step with it.
        intent.putExtra("_mmessage_checksum", a.a(content, Build.SDK_INT, "com.tencent.mm"));
        intent.putExtra("_wxapi_command_type", 1);
        return intent;
    }
}
