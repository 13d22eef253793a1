/*
 * Shows a help screen for sign-in problems, with a back arrow and two entries. One entry opens
 * SelectForgetPwdMoreActivity and the other opens OtherRecoveryActivity.
 */
package sljm.mindcloud.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.logins.SelectForgetPwdMoreActivity;
import sljm.mindcloud.base.BaseActivity;

public class LoginOtherActivity extends BaseActivity {

    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_other);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("登录时遇到问题");
    }

    /**
     * ButterKnife routes all three ids here. The back arrow finishes this screen, while the two
     * entries start another screen on top of this one, so pressing back returns here.
     */
    @OnClick({R.id.item_head_bar_iv_back, R.id.login_other_ll_forget_pwd, R.id.login_other_ll_forget_pwd_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_bar_iv_back:
                finish();
                break;
            case R.id.login_other_ll_forget_pwd:
                startActivity(new Intent(this, SelectForgetPwdMoreActivity.class));
                break;
            case R.id.login_other_ll_forget_pwd_other:
                startActivity(new Intent(this, OtherRecoveryActivity.class));
                break;
        }
    }
}
