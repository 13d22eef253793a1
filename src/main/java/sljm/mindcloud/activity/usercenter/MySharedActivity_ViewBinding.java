/*
 * Connects MySharedActivity's annotated fields and click handler to views in a view tree, and
 * later disconnects them. The constructor looks up each id under the source view through
 * ButterKnife's Utils, which throws on a missing or wrong-typed view. It stores the three
 * clickable views and sets debouncing listeners that forward to onViewClicked. unbind clears the
 * fields and listeners and succeeds only once.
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

public class MySharedActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind to detect a repeat call.
   */
  private MySharedActivity target;

  /**
   * Clickable views, kept so unbind can remove their listeners.
   */
  private View view2131231960;
  private View view2131231963;
  private View view2131230757;

  @UiThread
  public MySharedActivity_ViewBinding(MySharedActivity target) {
    // Decor view as root makes every id in the activity's layout reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySharedActivity_ViewBinding(final MySharedActivity target, View source) {
    this.target = target;

    View view;
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.my_shared_tv_score, "field 'mTvScore'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.my_shared_tv_count, "field 'mTvCount'", TextView.class);
    // The withdraw button is both a field and a click target, so it is found once as a View and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.my_shared_btn_withdrawals, "field 'mBtnWithdrawals' and method 'onViewClicked'");
    target.mBtnWithdrawals = Utils.castView(view, R.id.my_shared_btn_withdrawals, "field 'mBtnWithdrawals'", Button.class);
    view2131231960 = view;
    // The debouncing listener ignores a repeat tap until it re-enables itself on the main thread,
    // so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_shared_tv_jifen_info, "method 'onViewClicked'");
    view2131231963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    MySharedActivity target = this.target;
    // A second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mVp = null;
    target.mTvScore = null;
    target.mTvCount = null;
    target.mBtnWithdrawals = null;

    // Dropping the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    view2131231960.setOnClickListener(null);
    view2131231960 = null;
    view2131231963.setOnClickListener(null);
    view2131231963 = null;
    view2131230757.setOnClickListener(null);
    view2131230757 = null;
  }
}
