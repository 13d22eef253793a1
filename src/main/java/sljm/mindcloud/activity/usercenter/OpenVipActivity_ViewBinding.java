/*
 * Connects OpenVipActivity to its layout. The five views are looked up into the activity's fields,
 * and clicks on the pay button and the back icon are routed to onViewClicked. unbind clears those
 * fields and listeners again. The single-argument constructor searches the window's decor view, so
 * setContentView must already have run.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class OpenVipActivity_ViewBinding implements Unbinder {
  private OpenVipActivity target;

  /**
   * These two views are held only so unbind can remove their listeners.
   */
  private View viewOpenVipButton;
  private View viewBack;

  @UiThread
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.open_vip_tv_info, "field 'mTvInfo'", TextView.class);
    View view;
    // The button is first found as a plain View and then cast to Button, because the same view
    // also receives the click listener below. The description strings name the field and method in
    // the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.open_vip_btn_open_vip, "field 'mBtnOpenVip' and method 'onViewClicked'");
    target.mBtnOpenVip = Utils.castView(view, R.id.open_vip_btn_open_vip, "field 'mBtnOpenVip'", Button.class);
    viewOpenVipButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.open_vip_tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.open_vip_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.open_vip_tv_head, "field 'mTvHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_vip_iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    OpenVipActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfo = null;
    target.mBtnOpenVip = null;
    target.mTvMoney = null;
    target.mTvTitle = null;
    target.mTvHead = null;

    // The fields are cleared first, then the listeners are removed, so the views no longer
    // reference the activity through their anonymous listeners.
    viewOpenVipButton.setOnClickListener(null);
    viewOpenVipButton = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
