/*
 * Wires WithdrawalsActivity to its layout: it fills two EditTexts, two ImageViews and the heading
 * TextView, and routes clicks on four views to onViewClicked. The two platform icons are both
 * fields and click targets, so the one view found for each is cast into the field and also given a
 * listener. unbind clears every field and listener it set, and it refuses to run twice.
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

public class WithdrawalsActivity_ViewBinding implements Unbinder {
  private WithdrawalsActivity target;

  private View view2131230757;

  private View view2131232568;

  private View view2131232569;

  private View view2131232565;

  @UiThread
  public WithdrawalsActivity_ViewBinding(WithdrawalsActivity target) {
    // The window's decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsActivity_ViewBinding(final WithdrawalsActivity target, View source) {
    this.target = target;

    View view;
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.withdrawals_et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.withdrawals_et_money, "field 'mEtMoney'", EditText.class);
    // A single lookup serves both the field and the click listener, and castView fails if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.withdrawals_iv_alipay, "field 'mIvAlipay' and method 'onViewClicked'");
    target.mIvAlipay = Utils.castView(view, R.id.withdrawals_iv_alipay, "field 'mIvAlipay'", ImageView.class);
    view2131232568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawals_iv_weixinpay, "field 'mIvWeixinpay' and method 'onViewClicked'");
    target.mIvWeixinpay = Utils.castView(view, R.id.withdrawals_iv_weixinpay, "field 'mIvWeixinpay'", ImageView.class);
    view2131232569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The heading is bound as a field only and gets no click listener.
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.withdrawals_tv_head, "field 'mTvHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawals_btn_withdrawals, "method 'onViewClicked'");
    view2131232565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is found by accurate_edu_iv_back, the same id that onViewClicked tests. That
    // id has to exist in this layout or binding fails.
    view = Utils.findRequiredView(source, R.id.accurate_edu_iv_back, "method 'onViewClicked'");
    view2131230757 = view;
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
    WithdrawalsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserName = null;
    target.mEtMoney = null;
    target.mIvAlipay = null;
    target.mIvWeixinpay = null;
    target.mTvHead = null;

    // Only the four views that received listeners are kept in fields, and each one is detached
    // here so that it no longer holds the activity.
    view2131232568.setOnClickListener(null);
    view2131232568 = null;
    view2131232569.setOnClickListener(null);
    view2131232569 = null;
    view2131232565.setOnClickListener(null);
    view2131232565 = null;
    view2131230757.setOnClickListener(null);
    view2131230757 = null;
  }
}
