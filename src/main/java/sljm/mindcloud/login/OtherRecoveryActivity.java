/*
 * Shows a recovery form with name, phone and user-name inputs, and sets the head bar title in
 * code. ButterKnife fills the fields after setContentView, and a tap on the back icon finishes the
 * activity.
 */
package sljm.mindcloud.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;

/**
 * 其他方式找回
 */
public class OtherRecoveryActivity extends BaseActivity {
    @BindView(R.id.other_recovery_et_name)
    EditText mEtName;
    @BindView(R.id.other_recovery_et_phone)
    EditText mEtPhone;
    @BindView(R.id.other_recovery_et_user_name)
    EditText mEtUserName;
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_recovery);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set; initView depends on mTvTitle being bound.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mTvTitle.setText("其他方式找回");
    }

    @OnClick({R.id.item_head_bar_iv_back, R.id.other_recovery_btn_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.item_head_bar_iv_back) {
            finish();
        }
    }
}
