/*
 * Connects HomeMemberActivity to its layout for ButterKnife.bind. The constructor looks up the
 * list and two text views into the activity's fields and routes clicks on the add row and the back
 * icon to onViewClicked. unbind reverses each of those steps.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class HomeMemberActivity_ViewBinding implements Unbinder {
  private HomeMemberActivity target;

  private View view2131231392;

  private View view2131231391;

  @UiThread
  public HomeMemberActivity_ViewBinding(HomeMemberActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set; onCreate
    // calls setContentView before bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMemberActivity_ViewBinding(final HomeMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mLv = Utils.findRequiredViewAsType(source, R.id.home_member_lv, "field 'mLv'", ListView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.home_member_tv_head, "field 'mTvHead'", TextView.class);
    target.mTvAddHomeMember = Utils.findRequiredViewAsType(source, R.id.home_member_tv_add_home_member, "field 'mTvAddHomeMember'", TextView.class);
    // findRequiredView fails at bind time if the id is absent. The view is kept in a field so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.home_member_ll_add_home_member, "method 'onViewClicked'");
    view2131231392 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_member_iv_back, "method 'onViewClicked'");
    view2131231391 = view;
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
    HomeMemberActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mTvHead = null;
    target.mTvAddHomeMember = null;

    view2131231392.setOnClickListener(null);
    view2131231392 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
  }
}
