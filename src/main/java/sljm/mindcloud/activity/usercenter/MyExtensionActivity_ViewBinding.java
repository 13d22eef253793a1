/*
 * Connects MyExtensionActivity's annotated fields and click handler to views in a view tree, and
 * later disconnects them. The constructor looks up each id under the source view through
 * ButterKnife's Utils, which throws when a required view is missing or has the wrong type. It
 * stores each view and sets debouncing listeners that forward clicks to onViewClicked. unbind
 * clears the fields and listeners and can succeed only once.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class MyExtensionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MyExtensionActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove them.
   */
  private View view2131231951;
  private View view2131231955;
  private View view2131231339;

  @UiThread
  public MyExtensionActivity_ViewBinding(MyExtensionActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExtensionActivity_ViewBinding(final MyExtensionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.my_extension_tv_score, "field 'mTvScore'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.my_extension_tv_count, "field 'mTvCount'", TextView.class);
    // The withdraw button both fills a field and takes clicks, so it is looked up once as a View
    // and then cast to Button.
    view = Utils.findRequiredView(source, R.id.my_extension_btn_withdrawals, "field 'mBtnWithdrawals' and method 'onViewClicked'");
    target.mBtnWithdrawals = Utils.castView(view, R.id.my_extension_btn_withdrawals, "field 'mBtnWithdrawals'", Button.class);
    view2131231951 = view;
    // ButterKnife's debouncing listener ignores a repeat click until it re-enables itself on the
    // main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.my_extension_tv_yong_jin_info, "method 'onViewClicked'");
    view2131231955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extension_iv_back, "method 'onViewClicked'");
    view2131231339 = view;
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
    MyExtensionActivity target = this.target;
    // A second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvScore = null;
    target.mTvCount = null;
    target.mBtnWithdrawals = null;
    target.mTablayout = null;
    target.mVp = null;

    // Removing listeners stops the views from holding the activity through the anonymous listener
    // objects.
    view2131231951.setOnClickListener(null);
    view2131231951 = null;
    view2131231955.setOnClickListener(null);
    view2131231955 = null;
    view2131231339.setOnClickListener(null);
    view2131231339 = null;
  }
}
