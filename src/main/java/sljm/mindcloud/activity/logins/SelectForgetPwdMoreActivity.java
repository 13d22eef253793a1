/*
 * Lets the user pick personal or enterprise password recovery and opens the matching screen. The
 * activity adds itself to AppConfig.ACTIVITY_LIST on creation and removes itself on destruction,
 * so code that finishes everything in that list can close it without the list keeping a reference
 * after it is destroyed.
 */
package sljm.mindcloud.activity.logins;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;

/**
 * 选择找回密码的方式: 个人(手机号) 或 单位; 重置成功后由重置页面关闭本页面
 */
public class SelectForgetPwdMoreActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_forget_pwd_more);
        AppConfig.ACTIVITY_LIST.add(this);
        ((TextView) findViewById(R.id.item_head_bar_tv_title)).setText("找回密码");
        findViewById(R.id.item_head_bar_iv_back).setOnClickListener(this);
        findViewById(R.id.select_forget_pwd_ll_phone).setOnClickListener(this);
        findViewById(R.id.select_forget_pwd_ll_enterprise).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_forget_pwd_ll_phone:
                startActivity(new Intent(this, PhoneForgetPwdActivity.class));
                break;
            case R.id.select_forget_pwd_ll_enterprise:
                startActivity(new Intent(this, EnterpriseForgetPwActivity.class));
                break;
            // The default branch handles the back icon, the only other view given this listener;
            // any other id routed here would also finish the screen.
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppConfig.ACTIVITY_LIST.remove(this);
    }
}
