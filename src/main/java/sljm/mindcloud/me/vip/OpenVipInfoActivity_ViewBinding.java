/*
 * Connects OpenVipInfoActivity to its layout. The constructor finds each annotated view by id,
 * stores it in the activity's fields and routes taps on the open button and back icon to
 * onViewClicked; unbind undoes all of this.
 */
package sljm.mindcloud.me.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class OpenVipInfoActivity_ViewBinding implements Unbinder {
  private OpenVipInfoActivity target;

  /**
   * Held so unbind can remove the open button's click listener.
   */
  private View view2131232004;

  /**
   * Held so unbind can remove the back icon's click listener.
   */
  private View view2131232005;

  @UiThread
  public OpenVipInfoActivity_ViewBinding(OpenVipInfoActivity target) {
    // With no explicit root, views are searched in the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipInfoActivity_ViewBinding(final OpenVipInfoActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing from the source rather than leaving a
    // field null.
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.open_vip_tv_info, "field 'mTvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_vip_btn_open_vip, "field 'mBtnOpenVip' and method 'onViewClicked'");
    target.mBtnOpenVip = Utils.castView(view, R.id.open_vip_btn_open_vip, "field 'mBtnOpenVip'", Button.class);
    view2131232004 = view;
    // The debouncing listener ignores repeat taps until the main thread re-enables clicks after
    // the first, so a quick double tap runs onViewClicked once.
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
    view2131232005 = view;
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
    OpenVipInfoActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfo = null;
    target.mBtnOpenVip = null;
    target.mTvMoney = null;
    target.mTvTitle = null;
    target.mTvHead = null;

    // Listeners are detached so the views stop referencing the activity.
    view2131232004.setOnClickListener(null);
    view2131232004 = null;
    view2131232005.setOnClickListener(null);
    view2131232005 = null;
  }
}
