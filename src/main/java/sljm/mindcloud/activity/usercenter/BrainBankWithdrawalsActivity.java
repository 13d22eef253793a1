/*
 * Lets a user withdraw their balance. onCreate reads a bank-list entry passed as the "bean" extra.
 * Only when the entry and both of its ids are non-null does it request the balance, which is shown
 * in mTvMoney and kept in mMoney. Tapping one of the two platform icons sets payMode and refreshes
 * their highlight, and the withdraw button refuses to proceed until a platform is chosen.
 * withdrawals then checks the account text and the stored balance, signs the parameters, shows a
 * progress dialog and posts the request. A response containing "2000" shows the server message and
 * closes the screen.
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
import sljm.mindcloud.bean.BrainBankBean;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 脑银提现
 */
public class BrainBankWithdrawalsActivity extends BaseActivity {


  private static final String TAG = "BrainBankWithdrawalsActivity";
  @BindView(R.id.withdrawals_et_user_name)
  EditText mEtUserName;
  @BindView(R.id.withdrawals_et_money)
  TextView mTvMoney;
  @BindView(R.id.withdrawals_iv_alipay)
  ImageView mIvAlipay;
  @BindView(R.id.withdrawals_iv_weixinpay)
  ImageView mIvWeixinpay;
  @BindView(R.id.withdrawals_tv_head)
  TextView mTvHead;
  private BrainBankBean.DataBean.BankListBean mBean;
  /**
   * -1 is the unset value that blocks the withdraw button in onViewClicked; once chosen, the value
   * is sent as the accountType string.
   */
  private int payMode = -1;//1 支付宝 0  微信
  private Dialog mDialog;
  /**
   * Holds the balance as formatted by MeUtils.toTwo from the last successful balance response; it
   * stays null until then, which withdrawals treats as an empty amount.
   */
  private String mMoney;
  private String mIsShare;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_brain_bank_withdrawals);
    ButterKnife.bind(this);
    mBean = (BrainBankBean.DataBean.BankListBean) getIntent()
        .getSerializableExtra("bean");

    // If the bean or either id is missing, no balance request is sent, so mMoney stays null and
    // any withdrawal stops at the empty-amount check.
    if (mBean == null) {
      return;
    }
    if (mBean.checkedusersid == null) {
      return;
    }
    if (mBean.custid == null) {
      return;
    }

    //加载用户余额
    loadResidue(mBean.checkedusersid, mBean.custid);

  }

  /**
   * One handler serves all four ids and dispatches on the clicked view's id.
   */
  @OnClick({R.id.withdrawals_btn_withdrawals, R.id.accurate_edu_iv_back, R.id.withdrawals_iv_alipay, R.id.withdrawals_iv_weixinpay})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.withdrawals_iv_alipay:
        payMode = 1;//1 支付宝 0  微信
        refreshUi();
        break;
      case R.id.withdrawals_iv_weixinpay:
        payMode = 0;
        refreshUi();
        break;
      case R.id.withdrawals_btn_withdrawals:
        // The platform check lives here rather than in withdrawals, so withdrawals only ever runs
        // with payMode 0 or 1.
        if (payMode == -1) {
          ToastUtil.showShort(this, "请选择到账平台");
          return;
        }
        withdrawals();
        break;
      case R.id.accurate_edu_iv_back:
        finish();
        break;
    }
  }

  /**
   * Requests the balance for the given ids; the result updates both the displayed text and mMoney
   * asynchronously, so a withdrawal tapped before the response arrives sees no amount.
   */
  private void loadResidue(String checkedUsersid, String custId) {
    String date = MeUtils.getDate();

    String currentTime = date.trim();
    //根据签名规则生成 sign
    TreeMap<String, String> treeMap = new TreeMap<>();
    // The TreeMap keeps the parameters sorted by key, so the signature string has a fixed order no
    // matter which order the put calls run in.
    treeMap.put("currentTime", currentTime);
    treeMap.put("custId", custId);
    treeMap.put("checkedUsersId", checkedUsersid);
    String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
    // The constant suffix is appended before MeUtils.getJiaMi transforms the string; the log below
    // prints only the unsuffixed parameters.
    String sign = urlParamsByMap + "SIGN_SALT";
    LogUtils.i("BrainBankWithdrawalsActivity", "加载用户余额 sign = " + urlParamsByMap);
    // The posted values are the same strings that went into the signature, including the one
    // currentTime read above.
    OkHttpUtils.post()
        .url(AppConfig.URL + "/api/detectionbank/getbankinfo.do")
        .addParams("currentTime", currentTime)
        .addParams("custId", custId)
        .addParams("checkedUsersId", checkedUsersid)
        .addParams("sign", MeUtils.getJiaMi(sign))
        .build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int i) {
            LogUtils.i("BrainBankWithdrawalsActivity", "加载用户余额 网络连接失败");
            ToastUtil.showShort(BrainBankWithdrawalsActivity.this, UiUtils.getString(R.string.stringNetError));
          }

          @Override
          public void onResponse(String response, int i) {
            LogUtils.i("BrainBankWithdrawalsActivity", "加载用户余额 response = " +
                response);
            // Success is recognised by the substring "2000" anywhere in the body; any other body
            // is logged and otherwise ignored, leaving the balance unset.
            if (response.contains("2000")) {
              CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
              // The same formatted string is shown and stored, so the withdrawal sends exactly the
              // amount the user sees.
              mTvMoney.setText(MeUtils.toTwo(checkCodeBean.data));
              mMoney = MeUtils.toTwo(checkCodeBean.data);
            }
          }
        });
  }

  private void withdrawals() {
    if (mBean == null) {
      return;
    }
    String checkedUId = mBean.checkedusersid;
    // This custId comes from shared preferences under KEY_CUSTOMER_ID, defaulting to empty, not
    // from the bean used for the balance request.
    String custId = SPUtils.getString(BrainBankWithdrawalsActivity.this, "KEY_CUSTOMER_ID", "");
    String accountType = String.valueOf(payMode);
    // isShare is read from the launching intent at tap time and goes into both the signature and
    // the post unchanged.
    String isShare = getIntent().getStringExtra("isShare");
    String date = MeUtils.getDate();

    String currentTime = date.trim();
    String accountNum = mEtUserName.getText().toString().trim();
    if (TextUtils.isEmpty(accountNum)) {
      ToastUtil.showShort(this, "请输入支付宝/微信账号");
      return;
    }
    String divideMoney = mMoney;
    if (TextUtils.isEmpty(divideMoney)) {
      ToastUtil.showShort(this, "提现金额不能为空");
      return;
    }
    // A lone "." would make Float.parseFloat throw NumberFormatException, so it returns silently
    // before the parse.
    if (".".equals(divideMoney)) {
      return;
    }

    // For example "0.00" parses to 0 and is refused with a message, while "12.50" passes on to the
    // request.
    if (Float.parseFloat(divideMoney) <= 0) {
      ToastUtil.showShort(this, "您暂时不能提现");
      return;
    }

    //根据签名规则生成 sign
    TreeMap<String, String> treeMap = new TreeMap<>();
    treeMap.put("checkedUId", checkedUId);
    treeMap.put("custId", custId);
    treeMap.put("accountNum", accountNum);
    treeMap.put("amount", divideMoney);
    treeMap.put("accountType", accountType);
    treeMap.put("isShare", isShare);
    treeMap.put("currentTime", currentTime);
    String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
    String sign = urlParamsByMap + "SIGN_SALT";
    LogUtils.i("BrainBankWithdrawalsActivity", urlParamsByMap);
    //提现
    mDialog = new Dialog(this, R.style.progress_dialog);
    MeUtils.zhuangShiDialog(mDialog);
    TextView msg = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
    msg.setText("正在提现");
    mDialog.show();
    OkHttpUtils.post()
        .url(AppConfig.URL + "/api/withdraw/addWithdraw.do")
        .addParams("checkedUId", checkedUId)
        .addParams("custId", custId)
        .addParams("accountNum", accountNum)
        .addParams("amount", divideMoney)
        .addParams("accountType", accountType)
        .addParams("isShare", isShare)
        .addParams("currentTime", currentTime)
        .addParams("sign", MeUtils.getJiaMi(sign))
        .build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int i) {
            mDialog.dismiss();
            LogUtils.i("BrainBankWithdrawalsActivity", UiUtils.getString(R.string.stringNetError));
            ToastUtil.showShort(BrainBankWithdrawalsActivity.this, UiUtils.getString(R.string.stringNetError));
          }

          @Override
          public void onResponse(String response, int i) {
            mDialog.dismiss();
            LogUtils.i("BrainBankWithdrawalsActivity", response);
            // On success the server's msg is shown and the screen finishes; any other body only
            // closes the dialog and leaves the screen open with no message.
            if (response.contains("2000")) {
              CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
              ToastUtil.showShort(BrainBankWithdrawalsActivity.this, checkCodeBean.msg);
              finish();
            }

          }
        });
  }

  /**
   * Marks the chosen platform with the blue xuanze_lan image and the other with the grey
   * xuanze_hui; payMode -1 matches neither case, so the images are left as they are.
   */
  private void refreshUi() {
    Drawable lan = getResources().getDrawable(R.drawable.xuanze_lan);
    Drawable hui = getResources().getDrawable(R.drawable.xuanze_hui);
    switch (payMode) {
      case 0:
        mIvAlipay.setImageDrawable(hui);
        mIvWeixinpay.setImageDrawable(lan);
        break;
      case 1:
        mIvAlipay.setImageDrawable(lan);
        mIvWeixinpay.setImageDrawable(hui);
        break;
    }
  }
}
