/*
 * Runs the forgot-password screen for a unit account (customer type "1"). The user enters the unit
 * name, asks for a verification code, then submits that code with a new password. Clicks arrive
 * through onViewClicked, which calls getCheckCode or changePwd. Each of these validates its
 * fields, shows a progress dialog stored in mDialog, and posts a signed form request whose
 * callback dismisses that dialog. A successful code request starts a 60-second countdown in mTimer
 * that keeps the code label unclickable, and onDestroy cancels it; a successful password change
 * opens LoginActivity and finishes this screen plus the first activity in AppConfig.ACTIVITY_LIST.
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
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class EnterpriseForgetPwActivity extends BaseActivity {

    private static String TAG = "PhoneForgetPwdActivity";
    @BindView(R.id.forget_pwd_et_user_name_or_phone)
    EditText mEtUserNameOrPhone;
    @BindView(R.id.et_user_email_name)
    EditText mEtUserEmailName;
    @BindView(R.id.forget_pwd_et_check_code)
    EditText mEtCheckCode;
    @BindView(R.id.forget_pwd_tv_get_check_code)
    TextView mTvGetCheckCode;
    @BindView(R.id.forget_pwd_et_user_new_pwd)
    EditText mEtUserNewPwd;
    @BindView(R.id.btn_set_new_pwd)
    Button mBtnSetNewPwd;
    /**
     * Progress dialog of the latest request; each request replaces it, and the response callback
     * dismisses whatever this field holds when the response arrives.
     */
    private Dialog mDialog;
    /**
     * Countdown started after a code is sent; it is kept here so onDestroy can cancel it before
     * the views it writes to go away.
     */
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays the content out under a transparent status bar; setStatusBarColor exists only from
        // API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_enterprise_forget_pw);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout, and the @BindView fields stay null until then.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The timer is null unless a code was sent successfully; cancelling it stops later onTick
        // and onFinish calls from touching the views of a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_set_new_pwd, R.id.forget_pwd_iv_back, R.id.forget_pwd_tv_get_check_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_set_new_pwd: // 设置新密码
                changePwd();
                break;
            case R.id.forget_pwd_iv_back: //关闭
                finish();
                break;

            case R.id.forget_pwd_tv_get_check_code: //获取验证码
                getCheckCode();
                break;
        }
    }

    /**
     * Asks the server to send a verification code for the entered unit name; nothing is sent if
     * that field is empty after trimming.
     */
    private void getCheckCode() {

        String userNameOrPhone = mEtUserNameOrPhone.getText().toString().trim();
        if (TextUtils.isEmpty(userNameOrPhone)) {
            ToastUtil.showShort(this, "请输入单位名称");
            return;
        }
        mDialog = new Dialog(this, R.style.progress_dialog);
        MeUtils.zhuangShiDialog(mDialog);//圆圈转动
        TextView msg = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("正在发送验证码");
        mDialog.show();


        // The same timestamp goes into both the signed string and the posted fields, so both carry
        // identical values.
        final String currentTime = MeUtils.getDate().trim();
        // A TreeMap iterates its keys in sorted order (currentTime, custType, loginName), so the
        // string given to getUrlParamsByMap has a fixed key order whatever the insertion order. A
        // fixed suffix is then appended before getJiaMi produces the sign field.
        TreeMap<String, String> stringStringTreeMap = new TreeMap<>();
        stringStringTreeMap.put("loginName", userNameOrPhone);
        stringStringTreeMap.put("custType", "1");
        stringStringTreeMap.put("currentTime", currentTime);
        String s = HttpUtils.getUrlParamsByMap(stringStringTreeMap) + "YOUR_SIGN_SALT";
        OkHttpUtils.post().url(AppConfig.URL + "/api/customer/sendcheckcode.do")
                .addParams("currentTime", currentTime)
                .addParams("custType", "1")
                .addParams("loginName", userNameOrPhone)
                .addParams("sign", MeUtils.getJiaMi(s))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mDialog.dismiss();
                ToastUtil.showShort(EnterpriseForgetPwActivity.this, "验证码发送失败,请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                mDialog.dismiss();
                LogUtils.i(TAG, response);
                CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                // Success is recognised here by the exact message text rather than a status code;
                // any other message is only shown as a toast.
                if (checkCodeBean.msg.equals("验证码已发送")) {
                    //获取验证码倒计时
                    mTvGetCheckCode.setClickable(false);
                    mTvGetCheckCode.setText("60秒后重试");
                    // Counts 60 s in 1 s steps, and integer division truncates, so 59,400 ms left
                    // shows 59秒后重试; onFinish makes the label clickable again.
                    mTimer = new CountDownTimer(60*1000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            mTvGetCheckCode.setText((millisUntilFinished / 1000) + "秒后重试");
                        }

                        public void onFinish() {
                            mTvGetCheckCode.setClickable(true);
                            mTvGetCheckCode.setText("获取验证码");
                        }
                    }.start();
                }
            }
        });
    }

    /**
     * Checks the unit name, the code and the new password in that order, stopping at the first
     * empty one with a toast. A password shorter than 6 characters after trimming, such as
     * "abc12", gets the same message as an empty one.
     */
    private void changePwd() {
        String name = mEtUserNameOrPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(UiUtils.getContext(), "请输入单位名称");
            return;
        }
        final String checkCode = mEtCheckCode.getText().toString().trim();
        if (TextUtils.isEmpty(checkCode)) {
            ToastUtil.showShort(UiUtils.getContext(), "请输入验证码");
            return;
        }
        final String pwd = mEtUserNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.please_input_en_pwd));
            return;
        }
        if (pwd.length() < 6) {
            ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.please_input_en_pwd));
            return;
        }
        mDialog = new Dialog(this, R.style.progress_dialog);
        // Not cancelable, so the back key cannot dismiss the dialog while the change is pending.
        mDialog.setCancelable(false);
        MeUtils.zhuangShiDialog(mDialog);//圆圈转动
        TextView msg = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("正在修改密码");
        mDialog.show();

        final String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> stringStringTreeMap = new TreeMap<>();
        stringStringTreeMap.put("loginName", name);
        stringStringTreeMap.put("password", pwd);
        // The unit name is sent as both loginName and phone, and both keys are part of the
        // signature.
        stringStringTreeMap.put("phone", name);
        stringStringTreeMap.put("currentTime", currentTime);
        stringStringTreeMap.put("checkCode", checkCode);
        String s = HttpUtils.getUrlParamsByMap(stringStringTreeMap) + "YOUR_SIGN_SALT";

        OkHttpUtils.post().url(AppConfig.URL + "/api/customer/updatepwd.do")
                .addParams("loginName", name)
                .addParams("password", pwd)
                .addParams("phone", name)
                .addParams("checkCode", checkCode)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(s))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mDialog.dismiss();
                ToastUtil.showShort(EnterpriseForgetPwActivity.this, "修改密码失败,请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                mDialog.dismiss();

                LogUtils.i(TAG, response);
                CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                ToastUtil.showShort(EnterpriseForgetPwActivity.this, checkCodeBean.msg);
                // Success here is any response text containing 2000, checked on the raw string
                // rather than on the parsed bean.
                if (response.contains("2000")) {
                    startActivity(new Intent(EnterpriseForgetPwActivity.this, LoginActivity.class));
                    EnterpriseForgetPwActivity.this.finish();
                    // Also finishes the first activity recorded in AppConfig.ACTIVITY_LIST, not
                    // only this screen.
                    AppConfig.ACTIVITY_LIST.get(0).finish();
                }

            }
        });
    }
}
