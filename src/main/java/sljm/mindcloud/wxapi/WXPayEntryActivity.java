/*
 * Receives the WeChat SDK's callbacks: onCreate and onNewIntent hand the launching intent to the
 * shared API object kept in MyApplication, which calls onReq or onResp back. For a pay response,
 * success toasts and opens PaySuccessActivity, while a cancel or any other error code only toasts.
 * The activity finishes after every response, pay or not.
 */
package sljm.mindcloud.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import sljm.mindcloud.activity.mall.PaySuccessActivity;
import sljm.mindcloud.base.MyApplication;
import sljm.mindcloud.utils.ToastUtil;

/**
 * 微信支付的回调,结果的处理和支付宝一样
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the relaunch that reused this
        // instance.
        setIntent(intent);
        MyApplication.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "error_code:---->" + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtil.showShort(this, "支付成功");
                    startActivity(new Intent(this, PaySuccessActivity.class));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showShort(this, "取消支付");
                    break;
                default:
                    ToastUtil.showShort(this, "订单支付失败");
                    break;
            }
        }
        // Sits outside the type check, so a response of any other command also closes this screen.
        finish();
    }
}
