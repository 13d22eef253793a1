/*
 * Lets the user choose how to recover a password: both choices open PhonePwd2Activity, passing
 * "from" as 0 for phone or 1 for enterprise name, and the back icon closes the screen. initView
 * makes the header transparent, sets its title and reads the "pwdState" extra, defaulting to 0,
 * into mPwdState.
 */
package sljm.mindcloud.me.pwd2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sljm.mindcloud.R;

/**
 * 选择找回密码方式:以手机或以企业名称
 */
public class SelectPwd2TypeActivity extends AppCompatActivity {

    @BindView(R.id.item_head_bar_rl)
    RelativeLayout mRl;
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;

    private int mPwdState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pwd2_type);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mRl.setBackgroundColor(Color.TRANSPARENT);
        mTvTitle.setText("选择身份");
        mPwdState = getIntent().getIntExtra("pwdState", 0);
    }

    @OnClick({R.id.phone_seek_pwd, R.id.enterprise_seek_pwd,R.id.item_head_bar_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_bar_iv_back:
                finish();
                break;
            // The braces give each case its own intent variable; only the "from" value differs,
            // and PhonePwd2Activity uses it solely to choose the first field's hint.
            case R.id.phone_seek_pwd: {
                Intent intent = new Intent(this, PhonePwd2Activity.class);
                intent.putExtra("from",0);
                startActivity(intent);
                break;
            }
            case R.id.enterprise_seek_pwd: {
                Intent intent = new Intent(this, PhonePwd2Activity.class);
                intent.putExtra("from",1);
                startActivity(intent);
                break;
            }
        }
    }
}
