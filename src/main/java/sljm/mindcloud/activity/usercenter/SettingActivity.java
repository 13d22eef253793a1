/*
 * Settings screen with three actions. Back closes it, the about row opens AboutActivity, and
 * logout wipes the saved session and jumps to the login-mode screen.
 */
package sljm.mindcloud.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.login.SelectLoginModeActivity;
import sljm.mindcloud.utils.SPUtils;

/**
 * 设置: 关于我们, 退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // onClick handles only the three ids registered here. A view added to the layout needs
        // both a listener here and a case in onClick.
        findViewById(R.id.setting_iv_back).setOnClickListener(this);
        findViewById(R.id.setting_ll_about).setOnClickListener(this);
        findViewById(R.id.setting_btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_iv_back:
                finish();
                break;
            case R.id.setting_ll_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.setting_btn_logout:
                // 退出登录, 回到登录方式选择页
                SPUtils.saveBoolean(this, "KEY_IS_LOGIN", false);
                // KEY_CUSTOMER_ID is the id the share-record and news requests read, so after
                // logout they would send an empty custId. Clearing the cached user center bean
                // drops the old user's data from memory too.
                SPUtils.saveString(this, "KEY_CUSTOMER_ID", "");
                AppConfig.userCenterBean = null;
                Intent intent = new Intent(this, SelectLoginModeActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back on
                // the login screen cannot return to a page of the logged-out user.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }
}
