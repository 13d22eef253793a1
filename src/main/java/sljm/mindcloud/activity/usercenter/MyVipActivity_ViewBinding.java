/*
 * Connects MyVipActivity to its layout. The constructor looks up the list and pager into the
 * activity's fields and routes clicks on the map icon, the open-VIP button and the back icon to
 * onViewClicked. unbind reverses all of this. The one-argument constructor searches the window's
 * decor view, so it must run after setContentView.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class MyVipActivity_ViewBinding implements Unbinder {
  private MyVipActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View viewGps;
  private View viewOpenVip;
  private View viewBack;

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.my_vip_lv, "field 'mLv'", ListView.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.my_vip_vp, "field 'mVp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.my_vip_iv_gps, "method 'onViewClicked'");
    viewGps = view;
    // Through the debouncing listener, ButterKnife drops rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_vip_tv_open_vip, "method 'onViewClicked'");
    viewOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_vip_iv_back, "method 'onViewClicked'");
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
    MyVipActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mVp = null;

    // Removing the listeners stops the views' anonymous listeners from keeping the activity
    // reachable.
    viewGps.setOnClickListener(null);
    viewGps = null;
    viewOpenVip.setOnClickListener(null);
    viewOpenVip = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
