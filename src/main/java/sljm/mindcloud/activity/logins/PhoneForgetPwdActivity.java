/*
 * Resets a forgotten password for a phone-number account in two server calls: the get-code link
 * asks the server to send a verification code to the entered number, and the submit button posts
 * the number, that code and a new password to updatepwd.do. Each request puts its fields in a
 * TreeMap, turns the map into a sign string with HttpUtils.getUrlParamsByMap plus the literal
 * "SIGN_SALT", passes it through MeUtils.getJiaMi, and posts it alongside the same values. The
 * shared fields mDialog and mTimer hold the progress dialog of the latest request and the
 * 60-second resend countdown, and onDestroy cancels that countdown.
 */
package sljm.mindcloud.activity.logins;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class PhoneForgetPwdActivity extends BaseActivity {

    private static String TAG = "PhoneForgetPwdActivity";
    @BindView(R.id.forget_pwd_iv_back)
    ImageView mIvBack;
    @BindView(R.id.btn_set_new_pwd)
    Button mBtnSetNewPwd;
    @BindView(R.id.forget_pwd_et_user_name_or_phone)
    EditText mEtUserNameOrPhone;
    @BindView(R.id.forget_pwd_et_check_code)
    EditText mEtCheckCode;
    @BindView(R.id.forget_pwd_tv_get_check_code)
    TextView mTvGetCheckCode;
    @BindView(R.id.forget_pwd_et_user_new_pwd)
    EditText mEtUserNewPwd;
    /**
     * Progress dialog of whichever request was started last; each request replaces it, and its
     * callbacks dismiss whatever the field holds when the reply arrives.
     */
    private Dialog mDialog;
    /**
     * Resend countdown, created only after a successful code request and null until then, which is
     * why onDestroy checks it before cancelling.
     */
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout flags let content extend under the status bar, which is then made
        // transparent; the version check is needed because setStatusBarColor only exists from API
        // 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置状态栏透明
            final View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_phone_forget_pwd);
        // Binding must follow setContentView, because the views it looks up and the click handlers
        // it attaches come from that layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer write to the label of a destroyed screen.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * One handler serves the three ids listed in the annotation; any other id falls through the
     * switch with no effect.
     */
    @OnClick({R.id.forget_pwd_iv_back, R.id.btn_set_new_pwd, R.id.forget_pwd_tv_get_check_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd_iv_back:
                finish();
                break;
            case R.id.btn_set_new_pwd:
                changePwd();
                break;
            case R.id.forget_pwd_tv_get_check_code:
                getCheckCode();
                break;
        }
    }

    private void getCheckCode() {
        // Trimmed before checking, so leading or trailing spaces do not fail the pattern below.
        final String phone = mEtUserNameOrPhone.getText().toString().trim();
//校验是否为有效手机号
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(this, "请输入有效手机号");
            return;
        }
        // Accepts exactly 11 digits starting 13, 14, 15, 17, 18 or 19, where after 15 the third
        // digit may be any digit but 4; e.g. 13812345678 passes (13, 8, then eight digits), while
        // 15412345678 and 12812345678 fail.
        String regex = "^((17[0-9])|(14[0-9])|(13[0-9])|(15[^4,\\D])|(18[0-9])|(19[0-9]))\\d{8}$";
        if (!phone.matches(regex)) {
            ToastUtil.showShort(this, "请输入有效手机号");
            return;
        }
        // Unlike the dialog in changePwd, this one is not made non-cancelable.
        mDialog = new Dialog(this, R.style.progress_dialog);
        MeUtils.zhuangShiDialog(mDialog);
        TextView tv = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
        tv.setText("正在发送验证码");
        mDialog.show();
        String currentTime = MeUtils.getDate().trim();
        // TreeMap keeps its keys sorted, so the map that is signed is in the order currentTime,
        // custType, loginName, phone, whatever the put order.
        TreeMap<String, String> param = new TreeMap<>();
        param.put("loginName", phone);
        param.put("custType", "0");
        param.put("phone", phone);
        param.put("currentTime", currentTime);
        String sign = HttpUtils.getUrlParamsByMap(param);
        // The literal is appended after the parameter string and the result goes through
        // MeUtils.getJiaMi to form the sign field, so the posted fields repeat exactly the values
        // put in the map.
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
                        // On a network failure only the dialog is closed and a toast shown; the
                        // link stays clickable for another try.
                        mDialog.dismiss();
                        ToastUtil.showShort(PhoneForgetPwdActivity.this, "验证码发送失败,请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mDialog.dismiss();
                        LogUtils.i(TAG, response);
                        Gson gson = new Gson();
                        // The body is parsed and its msg toasted before the success test, so the
                        // server's message shows whether or not the code was sent.
                        final CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                        ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                        // Success is judged by the raw body containing the text 2000 anywhere, not
                        // by a parsed field.
                        if (response.contains("2000")) {
                            // Making the link unclickable is what blocks another request during
                            // the 60 seconds; onFinish makes it clickable again.
                            mTvGetCheckCode.setClickable(false);
                            mTvGetCheckCode.setText(60000 / 1000 + "秒后重试");
                            mTimer = new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long l) {
                                    // l is the milliseconds left, and integer division turns e.g.
                                    // 42,300 into 42.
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
     * Checks phone, code and password in that order, stopping at the first failure with a toast,
     * then posts all three to updatepwd.do.
     */
    private void changePwd() {
        String phones = mEtUserNameOrPhone.getText().toString().trim();
        //校验是否为有效手机号
        if (TextUtils.isEmpty(phones)) {
            ToastUtil.showShort(UiUtils.getContext(), "请输入有效手机号");
            return;
        }
        String regex = "^((17[0-9])|(14[0-9])|(13[0-9])|(15[^4,\\D])|(18[0-9])|(19[0-9]))\\d{8}$";
        if (!phones.matches(regex)) {
            ToastUtil.showShort(this, "请输入有效手机号");
            return;
        }
        final String phone = phones;
        //校验是否有输入验证码
        String checkCodes = mEtCheckCode.getText().toString().trim();
        if (TextUtils.isEmpty(checkCodes)) {
            ToastUtil.showShort(UiUtils.getContext(), "请输入验证码");
            return;
        }
        final String checkCode = checkCodes;
        //校验是否有输入密码
        String pwds = mEtUserNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwds)) {
            ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.please_input_en_pwd));
            return;
        }
        // Empty and short passwords get the same message; the length is counted after trim, so "
        // abcde " counts as 5 characters and is rejected.
        if (pwds.length() < 6) {
            ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.please_input_en_pwd));
            return;
        }
        final String pwd = pwds;
        mDialog = new Dialog(this, R.style.progress_dialog);
        // Non-cancelable, so the dialog cannot be dismissed by the user while the change is in
        // flight.
        mDialog.setCancelable(false);
        MeUtils.zhuangShiDialog(mDialog);
        TextView tv = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
        tv.setText("正在修改密码");
        mDialog.show();
        final String currentTime = MeUtils.getDate().trim();
        // Sorted key order of the signed map: checkCode, currentTime, loginName, password, phone.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("loginName", phone);
        params.put("password", pwd);
        params.put("phone", phone);
        params.put("currentTime", currentTime);
        params.put("checkCode", checkCode);
        String sign = HttpUtils.getUrlParamsByMap(params);
        sign = sign + "SIGN_SALT";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/customer/updatepwd.do")
                .addParams("loginName", phone)
                .addParams("password", pwd)
                .addParams("phone", phone)
                .addParams("checkCode", checkCode)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialog.dismiss();
                        ToastUtil.showShort(PhoneForgetPwdActivity.this, "修改密码失败,请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mDialog.dismiss();
                        LogUtils.i(TAG, response);
                        Gson gson = new Gson();
                        if (response.contains("2000")) {
                            CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(PhoneForgetPwdActivity.this, checkCodeBean.msg);
                            // On success this opens LoginActivity, finishes this screen, then
                            // finishes the activity at index 0 of AppConfig.ACTIVITY_LIST, which
                            // needs that list to hold at least one entry.
                            startActivity(new Intent(PhoneForgetPwdActivity.this, LoginActivity.class));
                            finish();
                            AppConfig.ACTIVITY_LIST.get(0).finish();
                        } else {
                            // On a non-success reply the server's msg is shown and the screen
                            // stays open so the input can be corrected.
                            CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                        }
                    }
                });
    }
}
