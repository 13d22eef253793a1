/*
 * Confirms a completed payment and closes the purchase flow. The back arrow only closes this
 * screen. The OK button posts a sticky MessageEvent("1"), finishes every activity registered in
 * AppConfig.ACTIVITY_LIST, and then finishes this one. It also opens MyOrdersActivity when the
 * shared TO_MY_ORDER flag is set, clearing the flag first.
 */
package sljm.mindcloud.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.MessageEvent;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.usercenter.MyOrdersActivity;
import sljm.mindcloud.base.BaseActivity;

/**
 * 支付成功的界面
 */
public class PaySuccessActivity extends BaseActivity {

    private static final String TAG = "PaySuccessActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.pay_success_iv_back, R.id.pay_success_btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_success_iv_back:
                finish();
                break;
            case R.id.pay_success_btn_ok:
                //发送粘性事件
                EventBus.getDefault().postSticky(new MessageEvent("1"));
                //关闭activity
                for (int i = 0; i < AppConfig.ACTIVITY_LIST.size(); i++) {
                    if (AppConfig.ACTIVITY_LIST.get(i) != null) {
                        AppConfig.ACTIVITY_LIST.get(i).finish();
                    }
                }

                finish();
                //需要时跳转到我的订单
                if (AppConfig.TO_MY_ORDER) {
                    // The flag is cleared before the jump, so a later payment opens the orders
                    // screen only if something sets the flag again. startActivity still works
                    // after finish because this activity is not yet destroyed.
                    AppConfig.TO_MY_ORDER = false;
                    Intent intent = new Intent(view.getContext(), MyOrdersActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
