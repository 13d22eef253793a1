/*
 * Shows the price and description of one of two membership kinds, chosen by the int extra "type",
 * and forwards the formatted price to VipPayActivity. Type 1 reads a MyVipBean and type 0 reads a
 * BrainBankBean, both from the "Bean" extra. The "showOpenButton" extra decides whether the pay
 * button is visible. The type and the bean are kept in fields so onViewClicked can build the
 * payment intent later.
 */
package sljm.mindcloud.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BrainBankBean;
import sljm.mindcloud.bean.MyVipBean;
import sljm.mindcloud.utils.MeUtils;

public class OpenVipActivity extends BaseActivity {

    private BrainBankBean mBrainBankBean;
    private MyVipBean mMyVipBean;
    @BindView(R.id.open_vip_tv_info)
    TextView mTvInfo;
    @BindView(R.id.open_vip_btn_open_vip)
    Button mBtnOpenVip;
    @BindView(R.id.open_vip_tv_money)
    TextView mTvMoney;
    @BindView(R.id.open_vip_tv_title)
    TextView mTvTitle;
    @BindView(R.id.open_vip_tv_head)
    TextView mTvHead;
    /**
     * It is -1 when the extra is missing. Then neither branch runs, the layout texts stay
     * unchanged and the pay button opens nothing.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vip);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        /**
         * 根据type值判断显示的是哪类会员的信息
         * 0:脑力银行会员
         * 1:VIP会员
         */
        mType = intent.getIntExtra("type", -1);
        if (mType == 1) {
            // 01:开通VIP会员 02:开通脑力银行
            mMyVipBean = (MyVipBean) intent.getSerializableExtra("Bean");
            // The button is shown unless the caller passes false, as MyVipActivity's pager link
            // does.
            boolean showOpenButton = intent.getBooleanExtra("showOpenButton", true);
            if (showOpenButton) {
                mBtnOpenVip.setVisibility(View.VISIBLE);
            } else {
                mBtnOpenVip.setVisibility(View.GONE);
            }
            if (mMyVipBean.data.memberText != null) {
                mTvInfo.setText(mMyVipBean.data.memberText);
            }
            if (mMyVipBean.data.memberMoney != null) {
                mTvMoney.setText(MeUtils.toTwo(mMyVipBean.data.memberMoney));
            }
        } else if (mType == 0) {
            mBrainBankBean = (BrainBankBean) intent.getSerializableExtra("Bean");
            boolean showOpenButton = intent.getBooleanExtra("showOpenButton", true);
            if (showOpenButton) {
                mBtnOpenVip.setVisibility(View.VISIBLE);
            } else {
                mBtnOpenVip.setVisibility(View.GONE);
            }
            // Only the brain-bank branch changes the two titles. Type 1 keeps the titles from the
            // layout.
            mTvTitle.setText("开通脑力银行");
            mTvHead.setText("开通脑力银行");
            if (mBrainBankBean.data.bankText != null) {
                mTvInfo.setText(mBrainBankBean.data.bankText);
            }
            if (mBrainBankBean.data.bankMoney != null) {
                mTvMoney.setText(MeUtils.toTwo(mBrainBankBean.data.bankMoney));
            }
        }
    }

    @OnClick({R.id.open_vip_iv_back, R.id.open_vip_btn_open_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_vip_iv_back:
                finish();
                break;
            case R.id.open_vip_btn_open_vip:
                // This activity is added to AppConfig.ACTIVITY_LIST before the type checks, so it
                // is added even when no payment screen opens.
                AppConfig.ACTIVITY_LIST.add(this);
                // The outgoing pay type is a string with different numbers from the incoming type:
                // incoming 0 (brain bank) sends "2" and incoming 1 (VIP) sends "1". A null amount
                // opens nothing.
                if (mType == 0 && mBrainBankBean.data.bankMoney != null) {
                    Intent intent = new Intent(this, VipPayActivity.class);
                    intent.putExtra("money", MeUtils.toTwo(mBrainBankBean.data.bankMoney));
                    intent.putExtra("type", "2");
                    startActivity(intent);
                } else if (mType == 1 && mMyVipBean.data.memberMoney != null) {
                    Intent intent = new Intent(this, VipPayActivity.class);
                    intent.putExtra("money", MeUtils.toTwo(mMyVipBean.data.memberMoney));
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
                break;
        }
    }
}
