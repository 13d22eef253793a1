/*
 * Connects BrainBankWithdrawalsActivity to its layout. The account field, the amount text and the
 * header are looked up and cast into the activity's fields. The two platform icons, the withdraw
 * button and the back icon get debounced listeners, all of which call onViewClicked. The icons are
 * stored both in the activity and here, while the button and the back icon are stored only here,
 * because unbind needs every clicked view to remove its listener. unbind clears the five activity
 * fields, detaches all four listeners, and throws if it is called again.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class BrainBankWithdrawalsActivity_ViewBinding implements Unbinder {
  private BrainBankWithdrawalsActivity target;

  private View withdrawalsIvAlipayView;
  private View withdrawalsIvWeixinpayView;
  private View withdrawalsBtnWithdrawalsView;
  private View accurateEduIvBackView;

  @UiThread
  public BrainBankWithdrawalsActivity_ViewBinding(BrainBankWithdrawalsActivity target) {
    // Using the decor view as the root means all ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrainBankWithdrawalsActivity_ViewBinding(final BrainBankWithdrawalsActivity target, View source) {
    this.target = target;

    View view;
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.withdrawals_et_user_name, "field 'mEtUserName'", EditText.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.withdrawals_et_money, "field 'mTvMoney'", TextView.class);
    // One lookup serves both the field and the click: the view is found once, cast to ImageView
    // for mIvAlipay, and that same instance receives the listener; the description names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.withdrawals_iv_alipay, "field 'mIvAlipay' and method 'onViewClicked'");
    target.mIvAlipay = Utils.castView(view, R.id.withdrawals_iv_alipay, "field 'mIvAlipay'", ImageView.class);
    withdrawalsIvAlipayView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second tap
    // on any bound view before the main thread runs again is ignored; this covers repeated taps on
    // the withdraw button too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawals_iv_weixinpay, "field 'mIvWeixinpay' and method 'onViewClicked'");
    target.mIvWeixinpay = Utils.castView(view, R.id.withdrawals_iv_weixinpay, "field 'mIvWeixinpay'", ImageView.class);
    withdrawalsIvWeixinpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.withdrawals_tv_head, "field 'mTvHead'", TextView.class);
    // The button and the back icon have no activity field, so this binding's own reference is the
    // only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.withdrawals_btn_withdrawals, "method 'onViewClicked'");
    withdrawalsBtnWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accurate_edu_iv_back, "method 'onViewClicked'");
    accurateEduIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrainBankWithdrawalsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserName = null;
    target.mTvMoney = null;
    target.mIvAlipay = null;
    target.mIvWeixinpay = null;
    target.mTvHead = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // to the activity through onViewClicked.
    withdrawalsIvAlipayView.setOnClickListener(null);
    withdrawalsIvAlipayView = null;
    withdrawalsIvWeixinpayView.setOnClickListener(null);
    withdrawalsIvWeixinpayView = null;
    withdrawalsBtnWithdrawalsView.setOnClickListener(null);
    withdrawalsBtnWithdrawalsView = null;
    accurateEduIvBackView.setOnClickListener(null);
    accurateEduIvBackView = null;
  }
}
