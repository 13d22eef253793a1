/*
 * Shows two choices, each opening its own registration screen (PhoneRegisterActivity or
 * EnterpriseRegisterActivity). The screen closes itself after any tap, including a tap on the back
 * arrow.
 */
package sljm.mindcloud.activity.logins;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;

/**
 * 选择注册类型: 个人(手机号) 或 单位(邮箱)
 */
public class SelectRegisterRoleActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_register_role);
        ((TextView) findViewById(R.id.item_head_bar_tv_title)).setText("选择注册类型");
        findViewById(R.id.item_head_bar_iv_back).setOnClickListener(this);
        findViewById(R.id.select_register_role_ll_phone).setOnClickListener(this);
        findViewById(R.id.select_register_role_ll_enterprise).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every branch calls finish, so this chooser leaves the back stack and pressing back on a
        // registration screen does not return here. The default branch handles the header back
        // arrow, the only other view given this listener.
        switch (view.getId()) {
            case R.id.select_register_role_ll_phone:
                startActivity(new Intent(this, PhoneRegisterActivity.class));
                finish();
                break;
            case R.id.select_register_role_ll_enterprise:
                startActivity(new Intent(this, EnterpriseRegisterActivity.class));
                finish();
                break;
            default:
                finish();
                break;
        }
    }
}
