/*
 * Registers a new account by phone number. The get-code link requests a verification code, and the
 * register button posts the number, code, password and an optional evaluating name to
 * AppUrl.register. Both requests put their fields in a key-sorted TreeMap and sign it with
 * HttpUtils.getUrlParamsByMap, the literal "SIGN_SALT" and MeUtils.getJiaMi, then send the same
 * values as form fields. A successful code request starts a 60-second countdown in mTimer that
 * keeps the link unclickable, and onDestroy cancels it. A successful registration saves the phone
 * and password through SPUtils and opens MainActivity.
 */
package sljm.mindcloud.activity.logins;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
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

import com.google.gson.Gson;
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
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class PhoneRegisterActivity extends BaseActivity {


    private static String TAG = "PhoneRegisterActivity";
    /**
     * Used only for the register request's custType field; the other places that send this field
     * use the literal "0", which is the same value.
     */
    private static final String custType = "0";

    @BindView(R.id.item_head_bar_rl)
    RelativeLayout mRl;
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_check_code)
    EditText mEtCheckCode;
    @BindView(R.id.tv_get_check_code)
    TextView mTvGetCheckCode;
    @BindView(R.id.et_user_pwd)
    EditText mEtUserPwd;
    @BindView(R.id.et_user_evaluating_name)
    EditText mEtEvaluatingName;
    /**
     * mPwd and mUserPhone are fields rather than locals because the register callback reads them
     * after the reply to save them; each register call overwrites them.
     */
    private String mPwd;
    private Dialog mDialog;
    private String mUserPhone;
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content may extend under a now-transparent status bar; setStatusBarColor only exists
        // from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置状态栏透明
            final View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_phone_register);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Sets the title on the shared header bar and removes the bar's background, so whatever
        // lies behind it shows through.
        mTvTitle.setText("注册账号");
        mRl.setBackground(null);
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            // Cancelling stops ticks from touching the label after the screen is gone; the field
            // is cleared as well.
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_register, R.id.item_head_bar_iv_back, R.id.tv_user_agreement, R.id.tv_get_check_code, R.id.immediately_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register://注册
                register();
                break;
            case R.id.item_head_bar_iv_back://返回
                finish();
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(this, XieYiActivity.class));
                break;
            case R.id.tv_get_check_code://验证码
                getCheckCode();
                break;
            // Opens the login screen and closes this one, so Back does not return to registration.
            case R.id.immediately_login:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    private void getCheckCode() {
        //校验是否为有效手机号
        final String phone = mEtUserName.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(this, "请输入有效手机号");
            return;
        }
        // Same 11-digit pattern as in register: 13, 14, 17, 18 or 19 followed by any digit, or 15
        // followed by any digit except 4, then eight more digits; 15912345678 passes, 15412345678
        // fails.
        String regex = "^((17[0-9])|(14[0-9])|(13[0-9])|(15[^4,\\D])|(18[0-9])|(19[0-9]))\\d{8}$";
        if (!phone.matches(regex)) {
            ToastUtil.showShort(this, "请输入有效手机号");
            return;
        }
        mDialog = new Dialog(this, R.style.progress_dialog);
        MeUtils.zhuangShiDialog(mDialog);
        TextView tv = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
        tv.setText("正在发送验证码");
        mDialog.show();
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> param = new TreeMap<>();
        param.put("loginName", phone);
        // Sorted key order of the signed map: currentTime, custType, loginName, phone.
        param.put("custType", "0");
        param.put("phone", phone);
        param.put("currentTime", currentTime);
        String sign = HttpUtils.getUrlParamsByMap(param);
        sign = sign + "SIGN_SALT";

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/customer/sendcheckcode.do")
                .addParams("currentTime", currentTime)
                .addParams("custType", "0")
                .addParams("loginName", phone)
                .addParams("phone", phone)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialog.dismiss();
                        ToastUtil.showShort(PhoneRegisterActivity.this, "验证码发送失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mDialog.dismiss();
                        LogUtils.i(TAG, response);
                        // Here the server message is parsed and toasted only when the body
                        // contains 2000; otherwise the reply is only logged and the link stays
                        // clickable.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                            // The starting label comes from 60000 / 1000 = 60; onTick then shows
                            // the remaining milliseconds divided by 1000, e.g. 17,800 ms left
                            // gives 17.
                            mTvGetCheckCode.setClickable(false);
                            mTvGetCheckCode.setText(60000 / 1000 + "秒后重试");
                            mTimer = new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long l) {
                                    mTvGetCheckCode.setText(l / 1000 + "秒后重试");
                                }

                                @Override
                                public void onFinish() {
                                    mTvGetCheckCode.setClickable(true);
                                    mTvGetCheckCode.setText("获取验证码");
                                }
                            };
                            mTimer.start();
                        }

                    }
                });
    }

    /**
     * Validates phone, code and password, stopping at the first failure with a toast; the
     * evaluating name is optional and is not validated.
     */
    private void register() {
        //校验是否为有效手机号
        mUserPhone = mEtUserName.getText().toString().trim();
        if (TextUtils.isEmpty(mUserPhone)) {
            ToastUtil.showShort(UiUtils.getContext(), "请输入有效手机号");
            return;
        }
        String regex = "^((17[0-9])|(14[0-9])|(13[0-9])|(15[^4,\\D])|(18[0-9])|(19[0-9]))\\d{8}$";
        if (!mUserPhone.matches(regex)) {
            ToastUtil.showShort(this, "请输入有效手机号");
            return;
        }
        //校验是否有输入验证码
        final String checkCodes = mEtCheckCode.getText().toString().trim();
        if (TextUtils.isEmpty(checkCodes)) {
            ToastUtil.showShort(UiUtils.getContext(), "请输入验证码");
            return;
        }
        final String checkCode = checkCodes;
        // Optional value, read before the password check but used only if non-empty, both in the
        // sign map and in the request.
        final String ckUserName = SimpleUtils.getViewText(mEtEvaluatingName);
        //校验是否有输入密码
        mPwd = mEtUserPwd.getText().toString().trim();
        if (TextUtils.isEmpty(mPwd)) {
            ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.please_input_en_pwd));
            return;
        }
        // Empty and shorter-than-6 passwords share one message; the length is counted after trim.
        if (mPwd.length() < 6) {
            ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.please_input_en_pwd));
            return;
        }
        mDialog = new Dialog(this, R.style.progress_dialog);
        // Non-cancelable, so the dialog holds the screen until a reply or an error arrives.
        mDialog.setCancelable(false);
        MeUtils.zhuangShiDialog(mDialog);
        TextView tv = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
        tv.setText("正在注册");
        mDialog.show();
        String currentTime = MeUtils.getDate().trim();
        // Keys sort as checkCode, ckUserName (when present), currentTime, custType, loginName,
        // password, phone.
        TreeMap<String, String> param = new TreeMap<>();
        param.put("checkCode", checkCode);
        param.put("custType", "0");
        param.put("loginName", mUserPhone);
        param.put("password", mPwd);
        param.put("phone", mUserPhone);
        param.put("currentTime", currentTime);
        // Added only when non-empty, matching the conditional addParams below, so the sign and the
        // posted fields cover the same keys.
        if (!TextUtils.isEmpty(ckUserName)) {
            param.put("ckUserName", ckUserName);
        }
        String sign = HttpUtils.getUrlParamsByMap(param);
        sign = sign + "SIGN_SALT";
        // The builder is kept in a variable so ckUserName can be appended conditionally before
        // build.
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(AppUrl.register)
                .addParams("loginName", mUserPhone)
                .addParams("password", mPwd)
                .addParams("custType", custType)
                .addParams("phone", mUserPhone)
                .addParams("checkCode", checkCode)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign));
        if (!TextUtils.isEmpty(ckUserName)) {
            builder.addParams("ckUserName", ckUserName);
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mDialog.dismiss();
                ToastUtil.showShort(PhoneRegisterActivity.this, "注册失败, 请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                mDialog.dismiss();
                LogUtils.i(TAG, response);
                Gson gson = new Gson();
                // Parsed and toasted before the success check, so the server's message appears for
                // both outcomes.
                CheckCodeBean bean = gson.fromJson(response, CheckCodeBean.class);
                ToastUtil.showShort(PhoneRegisterActivity.this, bean.msg);
                if (response.contains("2000")) {
                    // Stores the phone and password set at the start of register under
                    // KEY_USER_NAME and KEY_USER_PWD, then opens MainActivity and closes this
                    // screen.
                    SPUtils.saveString(PhoneRegisterActivity.this, "KEY_USER_NAME", mUserPhone);
                    SPUtils.saveString(PhoneRegisterActivity.this, "KEY_USER_PWD", mPwd);
                    startActivity(new Intent(PhoneRegisterActivity.this, MainActivity.class));
                    finish();
                }
            }
        });
    }
}
