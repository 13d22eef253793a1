/*
 * Binds MyOrdersActivity's title text, tab strip, pager and tab layout fields to views in a view
 * tree, and wires the back view to onViewClicked. Lookups throw through ButterKnife's Utils when a
 * required id is missing or of the wrong type. unbind reverses all of this and can succeed only
 * once.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStripExtends;

import sljm.mindcloud.R;

public class MyOrdersActivity_ViewBinding implements Unbinder {
  private MyOrdersActivity target;

  /**
   * Back view, kept so unbind can drop its listener.
   */
  private View view2131230989;

  @UiThread
  public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
    // The decor view as root lets lookups reach any id in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrdersActivity_ViewBinding(final MyOrdersActivity target, View source) {
    this.target = target;

    View view;
    target.mBbsItemTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.bbs_item_tv_head_title, "field 'mBbsItemTvHeadTitle'", TextView.class);
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.my_orders_pager_sliding_tab_strip, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStripExtends.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.my_orders_vp, "field 'mVp'", ViewPager.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.bbs_item_iv_back, "method 'onViewClicked'");
    view2131230989 = view;
    // The debouncing listener ignores a repeat tap until it re-enables itself on the main thread;
    // the handler takes no argument, so the clicked view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersActivity target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBbsItemTvHeadTitle = null;
    target.mPagerSlidingTabStrip = null;
    target.mVp = null;
    target.mTablayout = null;

    view2131230989.setOnClickListener(null);
    view2131230989 = null;
  }
}
