/*
 * Sends a cash withdrawal request. The "isShare" extra chooses the heading, is sent with the
 * request, and sets whether a minimum amount applies. payMode starts at -1 and becomes 1 or 0 when
 * the user taps one of the two platform icons; refreshUi redraws both icons to match. The submit
 * button calls withdrawals, which validates the account and the amount, posts a signed request
 * behind a progress dialog, shows the reply's message, and closes the screen when the reply
 * matches.
 */
package sljm.mindcloud.activity.usercenter;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 提现
 */
public class WithdrawalsActivity extends BaseActivity {

    private static final String TAG = "WithdrawalsActivity";
    @BindView(R.id.withdrawals_iv_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.withdrawals_et_money)
    EditText mEtMoney;
    @BindView(R.id.withdrawals_et_user_name)
    EditText mEtUserName;
    @BindView(R.id.withdrawals_iv_weixinpay)
    ImageView mIvWeixinpay;
    /**
     * -1 means no platform chosen, 1 is set by the alipay icon and 0 by the weixinpay icon. It is
     * posted as accountType in text form.
     */
    private int payMode = -1;
    /**
     * Only "0" adds the 1000 minimum in withdrawals; "1" and "2" only change the heading.
     */
    private String mIsShare;

    @BindView(R.id.withdrawals_tv_head)
    TextView mTvHead;
    /**
     * Kept as a field so that both network callbacks can dismiss it.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        ButterKnife.bind(this);
        mIsShare = getIntent().getStringExtra("isShare");

        if ("1".equals(mIsShare)) {
            mTvHead.setText("佣金提现");
        } else if ("0".equals(mIsShare)) {
            mTvHead.setText("积分提现");
        } else if ("2".equals(mIsShare)) {
            mTvHead.setText("脑力银行提现");
        }

    }


    @OnClick({R.id.withdrawals_btn_withdrawals, R.id.accurate_edu_iv_back, R.id.withdrawals_iv_alipay, R.id.withdrawals_iv_weixinpay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accurate_edu_iv_back:
                finish();
                break;
            case R.id.withdrawals_btn_withdrawals:

                // Stops the request until one of the icons has set payMode.
                if (payMode == -1) {
                    ToastUtil.showShort(this, "请选择到账平台");
                    return;
                }
                LogUtils.i(TAG, "payMode  = " + payMode);
                withdrawals();
                break;
            case R.id.withdrawals_iv_alipay:
                payMode = 1;
                refreshUi();
                break;
            case R.id.withdrawals_iv_weixinpay:
                payMode = 0;
                refreshUi();
                break;
        }
    }

    /**
     * 提现
     */
    private void withdrawals() {
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String accountType = String.valueOf(payMode);
        String isShare = mIsShare;
        //当前时间
        String currentTime = MeUtils.getDate().trim();
        // The account number is checked before the amount, so an empty account is reported first.
        String accountNum = mEtUserName.getText().toString().trim();
        if (TextUtils.isEmpty(accountNum)) {
            ToastUtil.showShort(this, "收款账号不能为空");
            return;
        }

        String s = mEtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showShort(this, "提现金额不能为空");
            return;
        }
        // A lone "." would make Float.parseFloat throw, so it returns here without showing any
        // message.
        if (".".equals(s)) {
            return;
        }
        // For example, "12.5" passes the check that the amount is greater than zero. The posted
        // amount is still the trimmed text s, not f, so it is sent exactly as typed.
        float f = Float.parseFloat(s);
        if (f <= 0) {
            ToastUtil.showShort(this, "提现金额应大于0");
            return;
        }

        // The minimum applies only when isShare is "0". For example, 999.99 is rejected and 1000
        // is accepted.
        if ("0".equals(isShare)) {
            if (f < 1000) {
                ToastUtil.showShort(this, "提现金额应大于等于1000");
                return;
            }
        }

        // The sorted map, plus the fixed suffix added below, produces the sign value. The posted
        // fields must carry the same six values.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("custId", custId);
        map.put("accountNum", accountNum);
        map.put("amount", s);
        map.put("accountType", accountType);
        map.put("isShare", isShare);
        map.put("currentTime", currentTime);
        String urlParams = HttpUtils.getUrlParamsByMap(map);
        String ss = urlParams + "SIGN_SALT_PLACEHOLDER";
        LogUtils.i(TAG, urlParams);

        // The dialog is created only after every check has passed, so the early returns above
        // never leave it open.
        mDialog = new Dialog(this, R.style.progress_dialog);
        MeUtils.zhuangShiDialog(mDialog);
        TextView tv = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
        tv.setText("正在提现");
        mDialog.show();

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/withdraw/addWithdraw.do")
                .addParams("custId", custId)
                .addParams("accountNum", accountNum)
                .addParams("amount", s)
                .addParams("accountType", accountType)
                .addParams("isShare", isShare)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(ss))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mDialog.dismiss();
                LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                ToastUtil.showShort(WithdrawalsActivity.this, UiUtils.getString(R.string.stringNetError));
            }

            @Override
            public void onResponse(String response, int id) {
                mDialog.dismiss();
                LogUtils.i(TAG, response);
                // Both branches parse CheckCodeBean and show its msg, but only a reply containing
                // "2000" closes the screen.
                if (response.contains("2000")) {
                    Gson gson = new Gson();
                    CheckCodeBean bean = gson.fromJson(response, CheckCodeBean.class);
                    ToastUtil.showShort(WithdrawalsActivity.this, bean.msg);
                    finish();
                } else {
                    Gson gson = new Gson();
                    CheckCodeBean bean = gson.fromJson(response, CheckCodeBean.class);
                    ToastUtil.showShort(WithdrawalsActivity.this, bean.msg);
                }
            }
        });
    }

    /**
     * 刷新UI
     */
    private void refreshUi() {
        // xuanze_lan marks the chosen platform and xuanze_hui the other one. payMode -1 matches
        // neither case, so the icons stay as they are.
        Drawable drawable1 = getResources().getDrawable(R.drawable.xuanze_lan);
        Drawable drawable2 = getResources().getDrawable(R.drawable.xuanze_hui);

        switch (payMode) {
            case 0:
                mIvAlipay.setImageDrawable(drawable2);
                mIvWeixinpay.setImageDrawable(drawable1);
                break;
            case 1:
                mIvAlipay.setImageDrawable(drawable1);
                mIvWeixinpay.setImageDrawable(drawable2);
                break;
        }
    }


}
