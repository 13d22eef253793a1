/*
 * Binds a phone number to the account held in the WxLoginNoHave extra. getCheckCode requests a
 * verification code for the typed number and locks its button for a 60 second countdown. bindPhone
 * posts the number, the code, an optional user name and the bean's openid, unionid and access
 * token to AppUrl.wxRegister. Both requests put their fields into a TreeMap, turn it into the
 * string behind the sign value, and send the same fields again as form parameters. On success
 * bindPhone saves the returned account with SPUtils, opens MainActivity, and finishes this screen
 * and AppConfig.SelectLoginMode.
 */
package sljm.mindcloud.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BindPhoneBean;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.WxLoginNoHave;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class BindPhoneActivity extends BaseActivity {

    private static final String TAG = "BindPhoneActivity";
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    @BindView(R.id.bind_phone_et_phone)
    EditText mEtPhone;
    @BindView(R.id.bind_phone_et_check_code)
    EditText mEtCheckCode;
    @BindView(R.id.bind_phone_et_user_name)
    EditText mEtUserName;
    @BindView(R.id.bind_phone_tv_get_check_code)
    TextView mTvGetCheckCode;
    @BindView(R.id.item_head_bar_rl)
    RelativeLayout mRl;
    /**
     * Account data from the bean extra. bindPhone reads its data.map openid, unionid and
     * access_token, so the extra must be present before submit.
     */
    WxLoginNoHave mBean;


    private Dialog mDialog;
    /**
     * Countdown started after a code is sent. It is kept so onDestroy can cancel it.
     */
    private CountDownTimer mTimer;
    /**
     * Sent as custType in both requests, and also part of both signed maps.
     */
    private static final String custType = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        initView();

        // Read after the views are bound; only bindPhone uses it.
        mBean = (WxLoginNoHave) getIntent().getSerializableExtra("bean");

    }

    private void initView() {
        mTvTitle.setText("绑定手机号");
        mRl.setBackground(null);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating mTvGetCheckCode after the screen is
        // gone. mTimer stays null if no code was ever sent.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }


    @OnClick({R.id.item_head_bar_iv_back, R.id.bind_phone_tv_get_check_code, R.id.bind_phone_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_bar_iv_back:
                finish();
                break;
            case R.id.bind_phone_tv_get_check_code:
                // 点击获取验证码
                getCheckCode();
                break;
            case R.id.bind_phone_btn_submit:
                // 点击提交
                bindPhone();
                break;
        }
    }

    private void getCheckCode() {
        final String phone = SimpleUtils.getViewText(mEtPhone);
        // Only emptiness and a length of at least 11 are checked, so any input of 11 or more
        // characters passes.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtil.showShort(this, "请输入有效手机号");
            return;
        }
        // A new progress dialog is made for each request and stays up until either callback
        // dismisses it.
        mDialog = new Dialog(this, R.style.progress_dialog);
        MeUtils.zhuangShiDialog(mDialog);
        TextView msg = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("正在发送验证码");
        mDialog.show();
        String date = MeUtils.getDate().trim();
        // TreeMap orders its keys (currentTime, custType, loginName, phone), so
        // HttpUtils.getUrlParamsByMap sees them sorted whatever the insertion order. The form
        // parameters below must carry the same values as this map.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("loginName", phone);
        map.put("custType", custType);
        map.put("phone", phone);
        map.put("currentTime", date);
        String path = HttpUtils.getUrlParamsByMap(map);
        // A fixed suffix is appended to the parameter string, and MeUtils.getJiaMi of the result
        // is sent as the sign parameter.
        String strr = path + "SIGN_SALT_PLACEHOLDER";
        LogUtils.i(TAG, "获取验证码 sign = " + path);
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/customer/sendcheckcode.do")
                .addParams("currentTime", date)
                .addParams("custType", custType)
                .addParams("loginName", phone)
                .addParams("phone", phone)
                .addParams("sign", MeUtils.getJiaMi(strr))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialog.dismiss();
                        ToastUtil.showShort(BindPhoneActivity.this, "验证码发送失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mDialog.dismiss();
                        LogUtils.i(TAG, response);
                        // Success is recognised by the substring 2000 anywhere in the body. Any
                        // other body only closes the dialog: no message is shown and the button
                        // stays enabled.
                        if (response.contains("2000")) {
                            CheckCodeBean json = GsonUtils.parseJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), json.msg);

                            mTvGetCheckCode.setClickable(false);
                            // 60000 ms divided by 1000 gives 60, so the label reads 60 seconds
                            // before the timer's first tick runs.
                            long seconds = 60000 / 1000;
                            mTvGetCheckCode.setText(seconds + "秒后重试");
                            mTimer = new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Integer division truncates, so 59400 ms left shows 59.
                                    mTvGetCheckCode.setText(millisUntilFinished / 1000 + "秒后重试");

                                }

                                @Override
                                public void onFinish() {
                                    // After 60 seconds the button accepts taps again, so another
                                    // code can be requested.
                                    mTvGetCheckCode.setClickable(true);
                                    mTvGetCheckCode.setText("获取验证码");
                                }
                            }.start();
                        }
                    }
                });

    }


    // 绑定手机号
    private void bindPhone() {
        final String phone = SimpleUtils.getViewText(mEtPhone);
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtil.showShort(this, "请输入有效手机号");
            return;
        }
        final String checkCode = SimpleUtils.getViewText(mEtCheckCode);
        // Only the code's presence is checked. The user name below is optional.
        if (TextUtils.isEmpty(checkCode)) {
            ToastUtil.showShort(this, "请输入验证码");
            return;
        }

        final String userName = SimpleUtils.getViewText(mEtUserName);

        String date = MeUtils.getDate().trim();
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("loginName", phone);
        map.put("custType", custType);
        map.put("phone", phone);
        map.put("checkCode", checkCode);
        // ckUserName enters the signed map only when it is non-empty, which matches the form
        // parameter added under the same condition below. This keeps the sign and the form fields
        // aligned.
        if (!TextUtils.isEmpty(userName)) {
            map.put("ckUserName", userName);
        }
        // These lines dereference mBean.data.map, so they depend on the bean extra read in
        // onCreate.
        map.put("openID", mBean.data.map.openid);
        map.put("unionid", mBean.data.map.unionid);
        map.put("accessToken", mBean.data.map.access_token);
        map.put("currentTime", date);
        String path = HttpUtils.getUrlParamsByMap(map);
        String strr = path + "SIGN_SALT_PLACEHOLDER";


        PostFormBuilder builder = OkHttpUtils.post()
                .url(AppUrl.wxRegister);
        if (!TextUtils.isEmpty(userName)) {
            builder.addParams("ckUserName", userName);
        }
        builder.addParams("loginName", phone);
        builder.addParams("custType", custType);
        builder.addParams("phone", phone);
        builder.addParams("checkCode", checkCode);
        builder.addParams("openID", mBean.data.map.openid);
        builder.addParams("unionid", mBean.data.map.unionid);
        builder.addParams("accessToken", mBean.data.map.access_token);
        builder.addParams("currentTime", date);
        builder.addParams("sign", MeUtils.getJiaMi(strr))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "绑定手机号 失败 " + e.getMessage());
                        ToastUtil.showShort(BindPhoneActivity.this, "绑定失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body and a body without 2000 both end in the same failure
                        // toast.
                        if (TextUtils.isEmpty(response)) {
                            ToastUtil.showShort(BindPhoneActivity.this, "绑定失败");
                            return;
                        } else {
                            LogUtils.i(TAG, "绑定手机号 成功");
                            if (response.contains("2000")) {
                                BindPhoneBean bindPhoneBean = GsonUtils.parseJson(response, BindPhoneBean.class);
                                ToastUtil.showShort(BindPhoneActivity.this,bindPhoneBean.msg);
                                startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                                // Saves the returned customer id, login name, password and type,
                                // stores loginName a second time as the phone, and marks the user
                                // as logged in.
                                SPUtils.saveString(BindPhoneActivity.this, "KEY_CUSTOMER_ID", bindPhoneBean.data.customerId);
                                SPUtils.saveString(BindPhoneActivity.this,"KEY_USER_NAME",bindPhoneBean.data.loginName);
                                SPUtils.saveString(BindPhoneActivity.this,"KEY_USER_PWD",bindPhoneBean.data.password);
                                SPUtils.saveString(BindPhoneActivity.this, "KEY_USER_PHONE", bindPhoneBean.data.loginName);
                                SPUtils.saveString(BindPhoneActivity.this,"KEY_USER_TYPE",bindPhoneBean.data.custType);
                                SPUtils.saveBoolean(BindPhoneActivity.this, "KEY_IS_LOGIN", true);
                                finish();
                                // Closes the screen held in AppConfig.SelectLoginMode along with
                                // this one.
                                AppConfig.SelectLoginMode.finish();

                            } else {
                                ToastUtil.showShort(BindPhoneActivity.this, "绑定失败");
                            }
                        }
                    }
                });


    }
}
