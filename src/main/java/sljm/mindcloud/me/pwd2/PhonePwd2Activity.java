/*
 * Lets a user reset a password in two requests. getCheckCode validates the typed phone number,
 * shows a progress dialog and posts a signed request for a verification code, then locks the
 * get-code view for a 60-second countdown on success. submit posts the code and a new 6-character
 * password with the stored customer id and a signature, and opens SettingActivity when the server
 * answers "2000". The "from" extra only changes the hint of the first field, and onDestroy cancels
 * any countdown still running in mTimer.
 */
package sljm.mindcloud.me.pwd2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.usercenter.SettingActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 通过手机找回密码
 */
public class PhonePwd2Activity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.forget_pwd_et_user_name_or_phone)
    EditText mEtUserNameOrPhone;
    @BindView(R.id.forget_pwd_et_check_code)
    EditText mEtCheckCode;
    @BindView(R.id.forget_pwd_et_user_new_pwd)
    EditText mEtUserNewPwd;
    @BindView(R.id.btn_set_new_pwd)
    Button mBtnSetNewPwd;
    @BindView(R.id.forget_pwd_tv_get_check_code)
    TextView mTvGetCheckCode;

    /**
     * Progress dialog created anew on each code request and dismissed by whichever callback of
     * that request runs.
     */
    private Dialog mDialog;
    /**
     * Countdown started after a successful code request; null until then, which is why onDestroy
     * checks it before cancelling.
     */
    private CountDownTimer mTimer;
    private static String TAG = "PhonePwd2Activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_pwd2);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        // "from" defaults to 0 when absent, so a missing extra gives the phone-number hint; any
        // other value, such as the 1 sent by SelectPwd2TypeActivity, gives the enterprise-name
        // hint.
        int from = getIntent().getIntExtra("from", 0);
        if (from==0){
            mEtUserNameOrPhone.setHint("请输入手机号");
        }else {
            mEtUserNameOrPhone.setHint("请输入企业名称");
        }
    }

    @OnClick({R.id.forget_pwd_iv_back,R.id.forget_pwd_tv_get_check_code, R.id.btn_set_new_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd_iv_back:
                finish();
                break;
            case R.id.btn_set_new_pwd:
                submit();
                break;
            case R.id.forget_pwd_tv_get_check_code:
                getCheckCode();
                break;
        }
    }

    /**
     * Checks the three fields in order and stops at the first problem with a toast, so no request
     * is sent unless all pass; the new password must be exactly 6 characters, so "12345" and
     * "1234567" are both rejected.
     */
    private void submit() {
        String loginName = SimpleUtils.getViewText(mEtUserNameOrPhone);
        if (TextUtils.isEmpty(loginName)) {
            ToastUtil.showShort("请输入手机号");
            return;
        }
        String checkCode = SimpleUtils.getViewText(mEtCheckCode);
        if (TextUtils.isEmpty(checkCode)) {
            ToastUtil.showShort("请输入验证码");
            return;
        }
        String checkPassword = SimpleUtils.getViewText(mEtUserNewPwd);
        if (TextUtils.isEmpty(checkPassword)) {
            ToastUtil.showShort("请设置6位数字密码");
            return;
        }else if (checkPassword.length()!=6){
            ToastUtil.showShort("请设置6位数字密码");
            return;
        }
        // The account is identified by the customer id saved under KEY_CUSTOMER_ID, which becomes
        // an empty string when nothing is stored.
        String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        // TreeMap keeps keys sorted, so the signed string is built in the fixed order chCode,
        // checkPassword, currentTime, customerId regardless of insertion order; the posted
        // parameters below carry the same four values that were signed.
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("currentTime", currentTime);
        paramsMap.put("customerId", customerId);
        paramsMap.put("checkPassword", checkPassword);
        paramsMap.put("chCode", checkCode);
        String params = HttpUtils.getUrlParamsByMap(paramsMap);
        // The signature input is the joined parameter string with a fixed suffix appended;
        // MeUtils.getJiaMi turns it into the value of the "sign" parameter.
        String sign = params + "SIGN_SECRET";

        OkHttpUtils.post()//
                .url(AppUrl.checkPasswordUpdate)
                .addParams("currentTime", currentTime)
                .addParams("customerId", customerId)
                .addParams("checkPassword", checkPassword)
                .addParams("chCode", checkCode)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(PhonePwd2Activity.this, "修改密码失败,请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body is ignored with no toast; otherwise the server message is
                        // always shown, and only result code "2000" moves on to SettingActivity.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "修改密码" + response);
                            CheckCodeBean checkCodeBean = GsonUtils.parseJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(checkCodeBean.msg);
                            if ("2000".equals(checkCodeBean.res)) {
                                Intent intent = new Intent(PhonePwd2Activity.this, SettingActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    /**
     * Reads the first field trimmed, rejects empty or non-matching input with the same toast, and
     * only then shows the dialog and sends the request.
     */
    private void getCheckCode() {
        final String phoneNumber = mEtUserNameOrPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShort(this, "请输入有效手机号");
            return;
        }

        // Accepts exactly 11 digits starting with 13, 14, 15 (third digit not 4), 17, 18 or 19;
        // for example "13812345678" passes, while "15412345678" and "1381234567" fail.
        boolean isPhoneNumber = phoneNumber.matches("^((17[0-9])|(14[0-9])|(13[0-9])|(15[^4,\\D])|(18[0-9])|(19[0-9]))\\d{8}$");
        if (!isPhoneNumber) {
            ToastUtil.showShort(this, "请输入有效手机号");
            return;
        }

        //显示进度对话框
        mDialog = new Dialog(PhonePwd2Activity.this, R.style.progress_dialog);
        MeUtils.zhuangShiDialog(mDialog);
        TextView tv = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
        tv.setText("正在发送验证码");
        mDialog.show();

        //请求网络
        String currentTime = MeUtils.getDate().trim();
        String custType = "0";
        // These keys sort as currentTime, custType, loginName, phone for the signed string; the
        // phone number fills both loginName and phone.
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("loginName", phoneNumber);
        paramsMap.put("custType", custType);
        paramsMap.put("phone", phoneNumber);
        paramsMap.put("currentTime", currentTime);
        String params = HttpUtils.getUrlParamsByMap(paramsMap);
        String sign = params + "SIGN_SECRET";
        final String url = AppConfig.URL + "/api/customer/sendcheckcode.do";
        OkHttpUtils.post()
                .url(url)
                .addParams("currentTime", currentTime)
                .addParams("custType", custType)           //用户类型传0
                .addParams("loginName", phoneNumber)  //登录名用户的手机号
                .addParams("phone", phoneNumber)      //手机传用户的手机号
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // Dismissing in both callbacks keeps the dialog from staying on screen
                        // whether the request fails or completes.
                        mDialog.dismiss();       //关闭进度对话框
                        ToastUtil.showShort(PhonePwd2Activity.this, "验证码发送失败,请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mDialog.dismiss();       //关闭进度对话框
                        LogUtils.i(TAG, response);
                        //解析json
                        CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                        ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                        // On "2000" the get-code view is made unclickable before the timer starts,
                        // so further taps do nothing until onFinish restores it.
                        if ("2000".equals(checkCodeBean.res)) {

                            // 启动定时器（60秒后重新获取验证码，这个期间按钮无法操作，防止用户连续点击）
                            mTvGetCheckCode.setClickable(false);
                            mTvGetCheckCode.setText(60 + "秒后重试");
                            mTimer = new CountDownTimer(1000 * 60, 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Integer division truncates, so a tick with 59400 ms left
                                    // shows "59秒后重试".
                                    mTvGetCheckCode.setText(((millisUntilFinished / 1000)) + "秒后重试");
                                }

                                @Override
                                public void onFinish() {
                                    // Restores the view's clickability and original label so a new
                                    // code can be requested.
                                    mTvGetCheckCode.setClickable(true);
                                    mTvGetCheckCode.setText("获取验证码");
                                }
                            }.start();
                        }
                    }
                });


    }
}
