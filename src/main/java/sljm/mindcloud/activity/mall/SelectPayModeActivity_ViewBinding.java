/*
 * Binds SelectPayModeActivity's fields to views in its layout. Clicks from six views, the four
 * payment icons, the back arrow and the pay button, all go to one onViewClicked, which tells them
 * apart by the passed view's id. The four icons are stored as fields as well as click sources,
 * while the back arrow and the pay button are click sources only. unbind undoes all of this once
 * and throws if called again.
 */
package sljm.mindcloud.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class SelectPayModeActivity_ViewBinding implements Unbinder {
  private SelectPayModeActivity target;

  /**
   * The back arrow is looked up by the id me_info_iv_back, so the layout must contain a view with
   * that id or binding throws.
   */
  private View viewMeInfoIvBack;

  private View viewSelectPayModeIvWxpay;

  private View viewSelectPayModeIvAlipay;

  private View viewSelectPayModeBtnPay;

  private View viewSelectPayModeIvJifenpay;

  private View viewSelectPayModeIvYongjinpay;

  /**
   * Searches the whole window through its decor view, so it must run after the layout is set.
   */
  @UiThread
  public SelectPayModeActivity_ViewBinding(SelectPayModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayModeActivity_ViewBinding(final SelectPayModeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view's type differs.
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.select_pay_mode_tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    // The view is found once, cast for mIvWxpay and kept for the listener; each payment icon
    // follows the same pattern.
    view = Utils.findRequiredView(source, R.id.select_pay_mode_iv_wxpay, "field 'mIvWxpay' and method 'onViewClicked'");
    target.mIvWxpay = Utils.castView(view, R.id.select_pay_mode_iv_wxpay, "field 'mIvWxpay'", ImageView.class);
    viewSelectPayModeIvWxpay = view;
    // Every handler funnels into the same onViewClicked, and the debouncing listener drops taps
    // that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_pay_mode_iv_alipay, "field 'mIvAlipay' and method 'onViewClicked'");
    target.mIvAlipay = Utils.castView(view, R.id.select_pay_mode_iv_alipay, "field 'mIvAlipay'", ImageView.class);
    viewSelectPayModeIvAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_pay_mode_iv_jifenpay, "field 'mIvJifenpay' and method 'onViewClicked'");
    target.mIvJifenpay = Utils.castView(view, R.id.select_pay_mode_iv_jifenpay, "field 'mIvJifenpay'", ImageView.class);
    viewSelectPayModeIvJifenpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_pay_mode_iv_yongjinpay, "field 'mIvYongjinpay' and method 'onViewClicked'");
    target.mIvYongjinpay = Utils.castView(view, R.id.select_pay_mode_iv_yongjinpay, "field 'mIvYongjinpay'", ImageView.class);
    viewSelectPayModeIvYongjinpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The JiFen and YongJin number labels and rows are plain fields with no click handler.
    target.mTvJiFenNum = Utils.findRequiredViewAsType(source, R.id.ji_fen_num, "field 'mTvJiFenNum'", TextView.class);
    target.mTvYongJinNum = Utils.findRequiredViewAsType(source, R.id.yong_jin_num, "field 'mTvYongJinNum'", TextView.class);
    target.mLlJiFen = Utils.findRequiredViewAsType(source, R.id.select_pay_mode_ll_ji_fen, "field 'mLlJiFen'", LinearLayout.class);
    target.mLlYongJin = Utils.findRequiredViewAsType(source, R.id.select_pay_mode_ll_yong_jin, "field 'mLlYongJin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.me_info_iv_back, "method 'onViewClicked'");
    viewMeInfoIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button has no field, only a handler.
    view = Utils.findRequiredView(source, R.id.select_pay_mode_btn_pay, "method 'onViewClicked'");
    viewSelectPayModeBtnPay = view;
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
    SelectPayModeActivity target = this.target;
    // Fails on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first. Then each of the six listeners is removed, so the
    // views stop referencing the activity through the anonymous handlers.
    target.mTvTotalMoney = null;
    target.mIvWxpay = null;
    target.mIvAlipay = null;
    target.mIvJifenpay = null;
    target.mIvYongjinpay = null;
    target.mTvJiFenNum = null;
    target.mTvYongJinNum = null;
    target.mLlJiFen = null;
    target.mLlYongJin = null;

    viewMeInfoIvBack.setOnClickListener(null);
    viewMeInfoIvBack = null;
    viewSelectPayModeIvWxpay.setOnClickListener(null);
    viewSelectPayModeIvWxpay = null;
    viewSelectPayModeIvAlipay.setOnClickListener(null);
    viewSelectPayModeIvAlipay = null;
    viewSelectPayModeBtnPay.setOnClickListener(null);
    viewSelectPayModeBtnPay = null;
    viewSelectPayModeIvJifenpay.setOnClickListener(null);
    viewSelectPayModeIvJifenpay = null;
    viewSelectPayModeIvYongjinpay.setOnClickListener(null);
    viewSelectPayModeIvYongjinpay = null;
  }
}
