/*
 * Receives WeChat's callbacks after a login or share started elsewhere in the app. onCreate hands
 * the launching intent to the shared API object in MyApplication, which calls back into onResp on
 * this activity. A successful login response carries a code that wxLogin signs and posts to the
 * server. The server's res value then decides among opening phone binding, saving the session and
 * opening MainActivity, or showing a failure.
 */
package sljm.mindcloud.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.MainActivity;
import sljm.mindcloud.base.MyApplication;
import sljm.mindcloud.bean.WxLoginNoHave;
import sljm.mindcloud.bean.WxLoginSuccessBean;
import sljm.mindcloud.login.BindPhoneActivity;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    //微信回调的类型
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    /**
     * Both type constants are matched against resp.getType(); a response of any other type matches
     * no branch in onResp.
     */
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    /**
     * Set in onCreate before handleIntent runs, because onResp uses it for its toasts.
     */
    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        // Dispatch happens during this call, so onResp can run before onCreate returns.
        MyApplication.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "onResp:------>");
        Log.i(TAG, "error_code:---->" + resp.errCode);
        int type = resp.getType();

        // The error code is checked before the type. Codes other than OK, denied or cancelled show
        // nothing.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (type) {
                    case RETURN_MSG_TYPE_LOGIN : //登录回调
                        //拿到微信返回的code，交给服务器登录
                        String code = ((SendAuth.Resp) resp).code;
                        Log.i(TAG, "code:------>" + code);
                        // The cast in the line above is valid only because this branch handles
                        // login responses.
                        wxLogin(code);
                        break;
                    case RETURN_MSG_TYPE_SHARE: //分享回调
                        ToastUtil.showShort(mContext,"微信分享成功");
                        break;
                }
                return;
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //拒绝授权
                ToastUtil.showShort(mContext, "拒绝授权微信登录");
                //继续提示取消
            case BaseResp.ErrCode.ERR_USER_CANCEL: //取消
                // A denied or cancelled response whose type is neither login nor share leaves this
                // empty, and the empty string is what gets toasted.
                String result = "";
                if (type == RETURN_MSG_TYPE_LOGIN) {
                    result = "取消了微信登录";
                } else if (type == RETURN_MSG_TYPE_SHARE) {
                    result = "取消了微信分享";
                }
                ToastUtil.showShort(mContext, result);
                break;
        }
    }

    /**
     * Signs the authorization code with the current time and posts both to AppUrl.wxLogin. Every
     * result path that finishes the activity does so inside the async callback.
     */
    private void wxLogin(String code){
        String currentTime = MeUtils.getDate().trim();

        // A TreeMap iterates keys in sorted order, so the signature input always puts "code"
        // before "currentTime", whatever the order of the put calls.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("currentTime", currentTime);//	必填	当前时间，以String类型保存
        params.put("code", code);//	必填	用户授权凭证


        // A fixed key string is appended before hashing with MeUtils.getJiaMi. The code and
        // currentTime posted below must be the same values used here, or the signature will not
        // match them.
        String upSign = HttpUtils.getUrlParamsByMap(params) + "YOUR_SIGN_KEY";
        OkHttpUtils.post().url(AppUrl.wxLogin)
                .addParams("code", code)
                .addParams("currentTime", currentTime)//	必填	当前时间，以String类型保存
                .addParams("sign", MeUtils.getJiaMi(upSign))//	必填	请求参数签名
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "微信登录 失败 = " + e.getMessage());
                        ToastUtil.showShort(WXEntryActivity.this, "微信登录失败");
                        WXEntryActivity.this.finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body takes no branch, so the activity stays open.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "微信登录成功");

                            // The res field alone picks the branch: "4009" leads to binding,
                            // "2000" to login, and any other value to failure.
                            WxLoginSuccessBean bean = GsonUtils.parseJson(response, WxLoginSuccessBean.class);
                            //未绑定，需要绑定手机
                            if ("4009".equals(bean.res)){
                                // The same JSON is parsed again into WxLoginNoHave so that
                                // BindPhoneActivity receives it as the "bean" extra. putExtra
                                // accepts it only as a Serializable or Parcelable.
                                WxLoginNoHave noHave = GsonUtils.parseJson(response, WxLoginNoHave.class);
                                ToastUtil.showShort(WXEntryActivity.this, noHave.msg);
                                //跳转到绑定手机
                                Intent intent = new Intent(WXEntryActivity.this, BindPhoneActivity.class);
                                intent.putExtra("bean", noHave);
                                startActivity(intent);
                                WXEntryActivity.this.finish();
                            } else if ("2000".equals(bean.res)) {
                                //微信登录
                                ToastUtil.showShort(WXEntryActivity.this, bean.msg);
                                startActivity(new Intent(WXEntryActivity.this, MainActivity.class));

                                // loginName is stored under both KEY_USER_NAME and KEY_USER_PHONE.
                                SPUtils.saveString(WXEntryActivity.this, "KEY_CUSTOMER_ID", bean.data.customerId);
                                SPUtils.saveString(WXEntryActivity.this, "KEY_USER_NAME", bean.data.loginName);
                                SPUtils.saveString(WXEntryActivity.this, "KEY_USER_PWD", bean.data.password);
                                SPUtils.saveString(WXEntryActivity.this, "KEY_USER_PHONE", bean.data.loginName);
                                SPUtils.saveString(WXEntryActivity.this, "KEY_USER_TYPE", bean.data.custType);

                                // The logged-in flag is written only after every user field has
                                // been saved.
                                SPUtils.saveBoolean(WXEntryActivity.this, "KEY_IS_LOGIN", true);

                                WXEntryActivity.this.finish();

                                // After this activity closes, the screen held in
                                // AppConfig.SelectLoginMode is finished as well.
                                AppConfig.SelectLoginMode.finish();
                            } else {
                                ToastUtil.showShort(WXEntryActivity.this, "微信登录失败");
                                WXEntryActivity.this.finish();
                            }

                        }
                    }
                });

    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // Any non-null message opens the app's own launcher activity.
        if (msg != null) {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(launchIntent);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // Only app-extend media are shown, as a toast of their extInfo.
        if (msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests sent from WeChat are ignored here.
     */
    @Override
    public void onReq(BaseReq req) {

    }


}
