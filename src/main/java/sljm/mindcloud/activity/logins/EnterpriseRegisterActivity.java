/*
 * Runs registration of a unit account (customer type "1"), where the user enters a unit name, an
 * email used as the login name, a verification code and a password. onClick routes the header back
 * button, the user agreement link, the go-to-login link, the code request and the register button.
 * getCheckCode and register each validate input, show a non-cancelable progress dialog in mDialog,
 * and post a signed form request. A successful code request starts the 60-second countdown in
 * mTimer, which onDestroy cancels; a successful registration stores the unit name and password
 * through SPUtils and moves on to EditInfoActivity.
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
import android.widget.RelativeLayout;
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
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class EnterpriseRegisterActivity extends BaseActivity {

    /**
     * Customer type sent and signed in both requests; it is the same value the unit
     * forgot-password screen sends.
     */
    private static final String custType = "1";
    private static String TAG = "EnterpriseRegisterActivity";
    @BindView(R.id.enterprise_register_tv_get_check_code)
    TextView mEnterpriseRegisterTvGetCheckCode;
    @BindView(R.id.enterprise_register_btn_register)
    Button mBtnRegister;
    @BindView(R.id.et_user_phone_or_name)
    EditText mEtUserPhoneOrName;//单位名称
    @BindView(R.id.et_user_email_name)
    EditText mEtUserEmailName;//邮箱登录名
    @BindView(R.id.et_check_code)
    EditText mEtCheckCode;
    @BindView(R.id.et_user_pwd)
    EditText mEtUserPwd;
    @BindView(R.id.item_head_bar_rl)
    RelativeLayout mRl;
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    /**
     * Unit name and password from the last register attempt; they are kept in fields because the
     * success callback saves them after the request returns.
     */
    private String mUserPhone;
    private Dialog mDialog;
    private String mPwd;
    /**
     * Countdown for the code label; it is cancelled before a new one starts and again in
     * onDestroy.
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
        setContentView(R.layout.activity_enterprise_register);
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
        mTvTitle.setText("注册账号");
        mRl.setBackground(null);//设置背景为null
    }

    @OnClick({R.id.enterprise_register_btn_register, R.id.item_head_bar_iv_back, R.id.tv_user_agreement, R.id.immediately_login, R.id.enterprise_register_tv_get_check_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enterprise_register_btn_register: //注册
                register();
                break;
            case R.id.item_head_bar_iv_back: //關閉
                finish();
                break;
            case R.id.tv_user_agreement://用戶協議
                startActivity(new Intent(this, XieYiActivity.class));
                break;
            // Opens login and finishes this screen, so pressing back from login does not return to
            // registration.
            case R.id.immediately_login: //立即登录
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.enterprise_register_tv_get_check_code: //获取验证码
                getCheckCode();
                break;
        }
    }

    /**
     * Needs both a unit name and a well-formed email before any request is made; the email is sent
     * as loginName and mail, and the unit name as phone.
     */
    private void getCheckCode() {
        String peopleName = mEtUserPhoneOrName.getText().toString().trim();
        if (TextUtils.isEmpty(peopleName)) {
            ToastUtil.showShort(this, "请输入单位名称");
            return;
        }
        String emailName = mEtUserEmailName.getText().toString().trim();
        if (TextUtils.isEmpty(emailName)) {
            ToastUtil.showShort(UiUtils.getContext(), "请输入有效邮箱地址");
            return;
        }
        if (!emailName.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) { //邮箱格式不正确
            ToastUtil.showShort(this, "请输入有效邮箱地址");
            return;
        }
        mDialog = new Dialog(this, R.style.progress_dialog);
        MeUtils.zhuangShiDialog(mDialog);//圆圈转动
        TextView msg = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("正在发送验证码");
        mDialog.setCancelable(false);
        mDialog.show();

        final String currentTime = MeUtils.getDate().trim();
        // The TreeMap sorts the five keys (currentTime, custType, loginName, mail, phone), giving
        // the signed string a fixed order. A fixed suffix is appended before getJiaMi computes
        // sign, and the posted fields carry the same values.
        TreeMap<String, String> stringStringTreeMap = new TreeMap<>();
        stringStringTreeMap.put("loginName", emailName);
        stringStringTreeMap.put("mail", emailName);
        stringStringTreeMap.put("custType", custType);
        stringStringTreeMap.put("phone", peopleName);
        stringStringTreeMap.put("currentTime", currentTime);
        String s1 = HttpUtils.getUrlParamsByMap(stringStringTreeMap) + "YOUR_SIGN_SALT";
        OkHttpUtils.post().url(AppConfig.URL + "/api/customer/sendcheckcode.do")
                .addParams("mail", emailName)
                .addParams("currentTime", currentTime)
                .addParams("custType", custType)
                .addParams("loginName", emailName)
                .addParams("phone", peopleName)
                .addParams("sign", MeUtils.getJiaMi(s1))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only dismisses the dialog and shows a toast; the code label
                // stays clickable for another try.
                mDialog.dismiss();
                ToastUtil.showShort(EnterpriseRegisterActivity.this, "发送验证码失败,请检查您的网络后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                mDialog.dismiss();
                LogUtils.i(TAG, response);
                CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                // Unlike the forgot-password screen, success here is any raw response containing
                // 2000; other results only show the server's message.
                if (response.contains("2000")) {
                    //获取验证码倒计时
                    mEnterpriseRegisterTvGetCheckCode.setClickable(false);
                    mEnterpriseRegisterTvGetCheckCode.setText("60秒后重试");
                    // Cancels a countdown that is still running, so two timers never write to the
                    // label at once.
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    // Counts 60 s in 1 s ticks; with 42,700 ms left the label shows 42秒后重试,
                    // because integer division truncates.
                    mTimer = new CountDownTimer(60 * 1000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            mEnterpriseRegisterTvGetCheckCode.setText((millisUntilFinished / 1000) + "秒后重试");
                        }

                        public void onFinish() {
                            mEnterpriseRegisterTvGetCheckCode.setClickable(true);
                            mEnterpriseRegisterTvGetCheckCode.setText("获取验证码");
                        }
                    }.start();
                }
            }
        });
    }

    /**
     * Validates the email (empty, then format), the unit name, the code and the password in that
     * order, stopping at the first failure. The password must be at least 6 characters after
     * trimming, so "12345" gets the same message as an empty field.
     */
    private void register() { //注册
        String emailName = mEtUserEmailName.getText().toString().trim();
        if (TextUtils.isEmpty(emailName)) {
            ToastUtil.showShort(UiUtils.getContext(), "请输入有效邮箱地址");
            return;
        }
        if (!emailName.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) { //邮箱格式不正确
            ToastUtil.showShort(this, "请输入有效邮箱地址");
            return;
        }
        mUserPhone = mEtUserPhoneOrName.getText().toString().trim();
        if (TextUtils.isEmpty(mUserPhone)) {
            ToastUtil.showShort(UiUtils.getContext(), "请输入单位名称");
            return;
        }
        final String checkCode = mEtCheckCode.getText().toString().trim();
        if (TextUtils.isEmpty(checkCode)) {
            ToastUtil.showShort(UiUtils.getContext(), "请输入验证码");
            return;
        }
        mPwd = mEtUserPwd.getText().toString().trim();
        if (TextUtils.isEmpty(mPwd)) {
            ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.please_input_en_pwd));
            return;
        }
        if (mPwd.length() < 6) {
            ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.please_input_en_pwd));
            return;
        }
        mDialog = new Dialog(this, R.style.progress_dialog);
        mDialog.setCancelable(false);
        MeUtils.zhuangShiDialog(mDialog);//圆圈转动
        TextView msg = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("正在注册");
        mDialog.setCancelable(false);
        mDialog.show();

        final String currentTime = MeUtils.getDate().trim();

        // Seven sorted keys feed the signature: checkCode, currentTime, custType, loginName, mail,
        // nickname and password. The unit name travels as nickname, and the email as both
        // loginName and mail.
        TreeMap<String, String> stringStringTreeMap = new TreeMap<>();
        stringStringTreeMap.put("checkCode", checkCode);
        stringStringTreeMap.put("nickname", mUserPhone);
        stringStringTreeMap.put("custType", custType);
        stringStringTreeMap.put("loginName", emailName);
        stringStringTreeMap.put("password", mPwd);
        stringStringTreeMap.put("mail", emailName);
        stringStringTreeMap.put("currentTime", currentTime);
        String s = HttpUtils.getUrlParamsByMap(stringStringTreeMap) + "YOUR_SIGN_SALT";
        // Posts to AppUrl.register rather than to a path built on AppConfig.URL as the code
        // request does.
        OkHttpUtils.post().url(AppUrl.register)
                .addParams("loginName", emailName)
                .addParams("nickname", mUserPhone)
                .addParams("password", mPwd)
                .addParams("custType", custType)
                .addParams("checkCode", checkCode)
                .addParams("currentTime", currentTime)
                .addParams("mail", emailName)
                .addParams("sign", MeUtils.getJiaMi(s))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mDialog.dismiss();
                ToastUtil.showShort(EnterpriseRegisterActivity.this, "注册失败, 请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                mDialog.dismiss();
                LogUtils.i(TAG, response);
                CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                ToastUtil.showShort(EnterpriseRegisterActivity.this, checkCodeBean.msg);
                if (response.contains("2000")) {
                    // The unit name, not the email login name, is what gets saved as
                    // KEY_USER_NAME, together with the password as typed.
                    SPUtils.saveString(EnterpriseRegisterActivity.this, "KEY_USER_NAME", mUserPhone);
                    SPUtils.saveString(EnterpriseRegisterActivity.this, "KEY_USER_PWD", mPwd);
                    startActivity(new Intent(EnterpriseRegisterActivity.this,EditInfoActivity.class));
                    finish();

                }
            }
        });
    }
}
