/*
 * Runs the account-and-password login screen. onCreate inflates the layout and binds the views.
 * onClick dispatches taps by view id to other screens, to an action sheet, or to login. login
 * checks the two trimmed inputs, shows a progress dialog and sends a signed POST to the server's
 * checklogin endpoint. Its async callback closes the dialog and then either saves the session
 * through SPUtils and opens MainActivity, or marks the user as logged out and shows the server's
 * message; mDialog is shared between login and that callback.
 */
package sljm.mindcloud.activity.logins;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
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

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.LoginBackBean;
import sljm.mindcloud.login.LoginOtherActivity;
import sljm.mindcloud.login.SmsLoginActivity;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.widgets.camera.ActionSheetDialog;

public class LoginActivity extends BaseActivity {

    private final static String TAG = LoginActivity.class.getSimpleName();

    /**
     * The view fields are injected by ButterKnife.bind in onCreate, so they are null before that
     * call and after the binding's unbind.
     */
    @BindView(R.id.et_user_name)
    EditText mEtUserName;

    @BindView(R.id.et_user_pwd)
    EditText mEtUserPwd;

    @BindView(R.id.forget_pwd)
    TextView mTvForgetPwd;

    @BindView(R.id.login_btn)
    Button mBtnLogin;

    @BindView(R.id.new_user)
    TextView mTvNewUser;

    // 公共
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;

    @BindView(R.id.item_head_bar_rl)
    RelativeLayout mRl;

    /**
     * The progress dialog for the current login attempt; login replaces it on each call, and
     * whichever network callback fires dismisses it.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later, the layout extends under a transparent status bar; older versions
        // keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // window and throws if a required id is absent.
        setContentView(R.layout.activity_login);
        // Publishes this instance through the static AppConfig.loginActivity field.
        AppConfig.loginActivity = this;
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Must run after binding because it uses the bound header views; it sets the title text and
     * removes the header bar's background.
     */
    private void initView() {
        mTvTitle.setText("账号密码登录");
        mRl.setBackground(null);
    }

    /**
     * Each of the seven listed ids has its own case. login_btn is the only one that starts a
     * network call, item_head_bar_iv_back just closes the screen, and the others open screens or a
     * dialog.
     */
    @OnClick({R.id.item_head_bar_iv_back, R.id.login_tv_server_clause, R.id.login_tv_sms_login,
              R.id.forget_pwd, R.id.login_btn, R.id.login_tv_more, R.id.new_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_head_bar_iv_back:
                finish();
                break;
            case R.id.login_tv_server_clause:
                Intent intXieYi = new Intent(this, XieYiActivity.class);
                startActivity(intXieYi);
                break;
            case R.id.login_tv_sms_login:
                Intent intSmsLogin = new Intent(this, SmsLoginActivity.class);
                startActivity(intSmsLogin);
                break;
            case R.id.new_user:
                Intent i = new Intent(this, SelectRegisterRoleActivity.class);
                startActivity(i);
                break;
            case R.id.forget_pwd: // 忘记密码
                Intent intent = new Intent(this, SelectForgetPwdMoreActivity.class);
                startActivity(intent);
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.login_tv_more:
                showOther();
                break;
        }
    }

    /**
     * The action sheet's first item is a smaller two-line prompt with an empty handler, so tapping
     * it does nothing. The other two items open LoginOtherActivity or the same role selection
     * screen as the new_user link. Back-key and outside-touch cancellation are switched off
     * through the builder.
     */
    private void showOther() {
        SpannableString spannableString = new SpannableString("提示\n推荐您使用微信快捷登录");
        // RelativeSizeSpan(0.8f) covers the whole string, so the prompt is drawn at 80% of the
        // item's normal text size.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        new ActionSheetDialog(this)
                .builder()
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
                        startActivity(new Intent(LoginActivity.this, LoginOtherActivity.class));
                    }
                })
                .addSheetItem("注册账号", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        startActivity(new Intent(LoginActivity.this, SelectRegisterRoleActivity.class));
                    }
                })
                .show();
    }

    private void login() {
        // params
        String userName = mEtUserName.getText().toString().trim();
        // Inputs are trimmed before the check, so "   " counts as empty. The username is checked
        // first, and each failure returns before any dialog or request is created.
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showShort(this, "请输入有效手机号");
            return;
        }
        String password = mEtUserPwd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(this, "请输入密码");
            return;
        }
        // A new dialog is created for each attempt. MeUtils.zhuangShiDialog has to prepare it
        // before findViewById, because the message view is looked up inside the dialog.
        mDialog = new Dialog(this, R.style.progress_dialog);
        MeUtils.zhuangShiDialog(mDialog);
        TextView msg = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("正在登录");
        mDialog.show();
        // The same currentTime string is both signed and sent, so both uses must come from this
        // single call.
        String currentTime = MeUtils.getDate().trim();
        // A TreeMap iterates its keys in sorted order (currentTime, loginName, password), so the
        // string built from it has a fixed key order whatever order the puts happen in.
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.put("currentTime", currentTime);
        treeMap.put("loginName", userName);
        treeMap.put("password", password);
        String params = HttpUtils.getUrlParamsByMap(treeMap);
        String SIGN_KEY = "123321";
        // SIGN_KEY is appended to the parameter string and the whole string is passed to
        // MeUtils.getJiaMi. The result is sent as the sign parameter alongside the three plain
        // values.
        params += SIGN_KEY;
        String sign = MeUtils.getJiaMi(params);
        // 手机号+密码 登录
        LogUtils.i(TAG, "sign = " + sign);
        // The request runs asynchronously, and onError and onResponse are the only places the
        // dialog is dismissed.
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/customer/checklogin.do")
                .addParams("currentTime", currentTime)
                .addParams("loginName", userName)
                .addParams("password", password)
                .addParams("sign", sign)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network or transport failure the dialog is closed and a toast is
                        // shown, and no login state is written.
                        mDialog.dismiss();
                        LogUtils.i(TAG, "登录失败, 请检查网络连接");
                        ToastUtil.showShort(LoginActivity.this, "登录失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mDialog.dismiss();
                        LogUtils.i(TAG, response);
                        // The body is parsed as LoginBackBean only when its text contains "2000";
                        // otherwise loginBackBean stays null and the else branch runs.
                        LoginBackBean loginBackBean = response.contains("2000") ? new Gson().fromJson(response, LoginBackBean.class) : null;
                        if (loginBackBean != null && loginBackBean.data != null) {
                            // 登录成功 拿到customerId  保存customerId
                            ToastUtil.showShort(LoginActivity.this, loginBackBean.msg);
                            // MainActivity is started first, then the session values are saved in
                            // this same callback before finish closes the login screen.
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            SPUtils.saveString(LoginActivity.this, "KEY_CUSTOMER_ID", loginBackBean.data.customerId);
                            SPUtils.saveString(LoginActivity.this, "KEY_USER_NAME", userName);
                            SPUtils.saveString(LoginActivity.this, "KEY_USER_PWD", password);
                            // The login name is stored under both KEY_USER_NAME and
                            // KEY_USER_PHONE.
                            SPUtils.saveString(LoginActivity.this, "KEY_USER_PHONE", userName);
                            SPUtils.saveString(LoginActivity.this, "KEY_USER_TYPE", loginBackBean.data.custType);
                            SPUtils.saveBoolean(LoginActivity.this, "KEY_IS_LOGIN", true);
                            finish();
                        } else {
                            // This branch handles any response that lacks the "2000" text or has
                            // null data. KEY_IS_LOGIN is reset to false, and the body is parsed as
                            // CheckCodeBean only to show its msg.
                            SPUtils.saveBoolean(LoginActivity.this, "KEY_IS_LOGIN", false);
                            CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(LoginActivity.this, checkCodeBean.msg);
                        }
                    }
                });
    }

}
