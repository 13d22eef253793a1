/*
 * Wires VipPayActivity to its layout: it fills the two TextView fields and routes clicks on four
 * views to onViewClicked. unbind later reverses every step. Each clickable view is also kept in a
 * field so that its listener can be detached during unbind.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class VipPayActivity_ViewBinding implements Unbinder {
  private VipPayActivity target;

  private View view2131232553;

  private View view2131232555;

  private View view2131232554;

  private View view2131232552;

  @UiThread
  public VipPayActivity_ViewBinding(VipPayActivity target) {
    // With no explicit root, lookups search the window's decor view, so the layout must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPayActivity_ViewBinding(final VipPayActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups stop with an exception if an id is missing from the layout, so a
    // renamed view fails at bind time instead of later.
    target.mTvSelectCheckPeople = Utils.findRequiredViewAsType(source, R.id.vip_pay_tv_select_check_people, "field 'mTvSelectCheckPeople'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.vip_pay_tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_pay_iv_back, "method 'onViewClicked'");
    view2131232553 = view;
    // DebouncingOnClickListener ignores further taps on any bound view until the main loop has
    // moved on, which keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_pay_ll_select_check_people, "method 'onViewClicked'");
    view2131232555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_pay_ll_money, "method 'onViewClicked'");
    view2131232554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_pay_btn_pay, "method 'onViewClicked'");
    view2131232552 = view;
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
    VipPayActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelectCheckPeople = null;
    target.mTvMoney = null;

    // Detaching each listener and dropping each view reference removes the ties from the views
    // back to the activity.
    view2131232553.setOnClickListener(null);
    view2131232553 = null;
    view2131232555.setOnClickListener(null);
    view2131232555 = null;
    view2131232554.setOnClickListener(null);
    view2131232554 = null;
    view2131232552.setOnClickListener(null);
    view2131232552 = null;
  }
}
