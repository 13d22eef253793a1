/*
 * Logs a user in with a phone number and an SMS code. getCheckCode validates the number and posts
 * a signed request for a code; any non-empty reply starts a 60-second countdown that disables the
 * resend text. loginBySmsCheckCode validates the number and code and posts them signed. On result
 * 2000 it saves the user's ID, phone and type to preferences, opens MainActivity, and finishes
 * both the login screen held in AppConfig and this screen. delayed() and onDestroy share mTimer,
 * which onDestroy cancels.
 */
package sljm.mindcloud.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.logins.SelectForgetPwdMoreActivity;
import sljm.mindcloud.activity.logins.SelectRegisterRoleActivity;
import sljm.mindcloud.activity.logins.XieYiActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.SmsLoginBean;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.widgets.camera.ActionSheetDialog;

/**
 * 短信验证码登录
 */
public class SmsLoginActivity extends BaseActivity {
    private static final String TAG = "SmsLoginActivity";
    @BindView(R.id.sms_login_et_check_code)
    EditText mEtCheckCode;
    @BindView(R.id.sms_login_et_phone)
    EditText mEtPhone;
    @BindView(R.id.item_head_bar_rl)
    RelativeLayout mRl;
    @BindView(R.id.sms_login_tv_get_check_code)
    TextView mTvGetCheckCode;
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, so older devices skip both steps and keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 布局延伸到状态栏下方
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 设置状态栏颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_sms_login);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching mTvGetCheckCode after the activity is
        // gone; mTimer is still null if no code was requested.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        mTvTitle.setText("短信验证码登录");
        // Clears the head bar's background so the bar no longer paints its own color.
        mRl.setBackground(null);
    }

    @OnClick({R.id.item_head_bar_iv_back, R.id.sms_login_forget_pwd, R.id.sms_btn_login,
            R.id.sms_login_tv_get_check_code, R.id.sms_login_tv_server_clause,
            R.id.sms_login_tv_more, R.id.sms_login_tv_login_by_user_and_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_bar_iv_back:
                finish();
                break;
            case R.id.sms_login_forget_pwd:
                startActivity(new Intent(this, SelectForgetPwdMoreActivity.class));
                break;
            case R.id.sms_btn_login:
                loginBySmsCheckCode();
                break;
            case R.id.sms_login_tv_get_check_code:
                getCheckCode();
                break;
            case R.id.sms_login_tv_server_clause:
                startActivity(new Intent(this, XieYiActivity.class));
                break;
            case R.id.sms_login_tv_more:
                showOther();
                break;
            // Same effect as the back icon: this screen is finished.
            case R.id.sms_login_tv_login_by_user_and_pwd:
                finish();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCheckCode() {
        // Only emptiness and an exact length of 11 characters are checked; for example a
        // 10-character entry is rejected, while any 11-character text passes.
        String loginName = SimpleUtils.getViewText(mEtPhone);
        if (TextUtils.isEmpty(loginName)) {
            ToastUtil.showShort(this, "手机号不能为空");
            return;
        }
        if (loginName.length() != 11) {
            ToastUtil.showShort(this, "手机号不正确");
            return;
        }

        String currentTime = MeUtils.getDate().trim();

        // TreeMap sorts the keys as currentTime, loginName, purpose, and the signed string follows
        // that order, not the order of the addParams calls.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("loginName", loginName);
        treeMap.put("currentTime", currentTime);
        treeMap.put("purpose", "1005");

        // The signature covers the sorted parameters plus a fixed suffix, and the suffix is never
        // sent as a parameter.
        String url_params = HttpUtils.getUrlParamsByMap(treeMap) + "YOUR_SIGN_SALT";
        OkHttpUtils.post().url(AppUrl.sendSmsCheckCode)
                .addParams("loginName", loginName)
                .addParams("purpose", "1005")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(url_params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "获取验证码 失败" + e.getMessage());
                        ToastUtil.showShort(SmsLoginActivity.this, "验证码发送失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The body's content is not inspected: any non-empty reply starts the
                        // countdown.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "获取验证码 成功 = " + response);
                            delayed();
                        }
                    }
                });
    }

    /**
     * 验证码登录
     */
    private void loginBySmsCheckCode() {
        String loginName = SimpleUtils.getViewText(mEtPhone);
        if (TextUtils.isEmpty(loginName)) {
            ToastUtil.showShort(this, "手机号不能为空");
            return;
        }
        if (loginName.length() != 11) {
            ToastUtil.showShort(this, "手机号不正确");
            return;
        }

        // The code is only checked for being non-empty; its length and format are not checked.
        String checkCode = SimpleUtils.getViewText(mEtCheckCode);
        if (TextUtils.isEmpty(checkCode)) {
            ToastUtil.showShort(this, "验证码不能为空");
            return;
        }

        String currentTime = MeUtils.getDate().trim();

        // The sorted key order here is checkCode, currentTime, loginName, and the signature
        // depends on it.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("loginName", loginName);
        treeMap.put("checkCode", checkCode);
        treeMap.put("currentTime", currentTime);

        String url_params = HttpUtils.getUrlParamsByMap(treeMap) + "YOUR_SIGN_SALT";
        OkHttpUtils.post().url(AppUrl.phoneCheckCodeLogin)
                .addParams("loginName", loginName)
                .addParams("checkCode", checkCode)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(url_params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "验证码登录 失败" + e.getMessage());
                        ToastUtil.showShort(SmsLoginActivity.this, "登录失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body is ignored without any message.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "验证码登录 成功 = " + response);
                            try {
                                SmsLoginBean smsLoginBean = GsonUtils.parseJson(response, SmsLoginBean.class);

                                // The server's msg is shown whether or not the login succeeded.
                                ToastUtil.showShort(SmsLoginActivity.this, smsLoginBean.msg);
                                // Only res equal to the string 2000 counts as success; any other
                                // value leaves the user on this screen after the toast.
                                if ("2000".equals(smsLoginBean.res)) {
                                    // Saves the session: the phone number doubles as the stored
                                    // user name, and the stored password is blanked because no
                                    // password was entered. KEY_IS_LOGIN is set last.
                                    SPUtils.saveString(SmsLoginActivity.this, "KEY_CUSTOMER_ID", smsLoginBean.data.customerId);
                                    SPUtils.saveString(SmsLoginActivity.this, "KEY_USER_NAME", smsLoginBean.data.phone);
                                    SPUtils.saveString(SmsLoginActivity.this, "KEY_USER_PWD", "");
                                    SPUtils.saveString(SmsLoginActivity.this, "KEY_USER_PHONE", smsLoginBean.data.phone);
                                    SPUtils.saveString(SmsLoginActivity.this, "KEY_USER_TYPE", smsLoginBean.data.custType);
                                    SPUtils.saveBoolean(SmsLoginActivity.this, "KEY_IS_LOGIN", true);

                                    // Both the login screen held in AppConfig and this one are
                                    // finished, so neither stays behind MainActivity.
                                    startActivity(new Intent(SmsLoginActivity.this, MainActivity.class));
                                    // 销毁 登录界面
                                    AppConfig.loginActivity.finish();
                                    finish();
                                }
                            } catch (Exception e) {
                                LogUtils.i(TAG, "验证码登录 解析失败" + e.getMessage());
                                ToastUtil.showShort(SmsLoginActivity.this, "登录失败");
                            }
                        }
                    }
                });
    }

    // 倒计时
    private void delayed() {
        // Disabling clicks before the timer starts means taps during the countdown never reach
        // getCheckCode.
        mTvGetCheckCode.setClickable(false);
        mTvGetCheckCode.setText(60 + "秒后重试");
        // Counts down 60,000 ms in 1,000 ms ticks. onTick shows whole seconds left by integer
        // division, so 59,400 ms displays as 59.
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                mTvGetCheckCode.setText(l / 1000 + "秒后重试");
            }

            @Override
            public void onFinish() {
                // At the end of the countdown the text becomes tappable again and shows its
                // original label.
                mTvGetCheckCode.setClickable(true);
                mTvGetCheckCode.setText("获取验证码");
            }
        };
        // mTimer keeps the running timer so onDestroy can cancel it.
        mTimer.start();
    }

    /**
     * 更多登录方式
     */
    private void showOther() {
        // The first sheet item is a two-line text shrunk to 80% size across its whole length; its
        // click handler is empty, so it serves as a label.
        SpannableString spannableString = new SpannableString("提示\n" + "推荐您使用微信快捷登录");
        spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        new ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem(spannableString, ActionSheetDialog.SheetItemColor.Gray66, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                    }
                })
                .addSheetItem("登录时遇到问题", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        startActivity(new Intent(SmsLoginActivity.this, LoginOtherActivity.class));
                    }
                })
                .addSheetItem("注册账号", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        startActivity(new Intent(SmsLoginActivity.this, SelectRegisterRoleActivity.class));
                    }
                }).show();
    }
}
