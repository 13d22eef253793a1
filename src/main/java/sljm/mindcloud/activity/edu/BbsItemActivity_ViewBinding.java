/*
 * Binds BbsItemActivity's header title and list view into its fields and sends back-button clicks
 * to onViewClicked. unbind nulls those fields and detaches the listener.
 */
package sljm.mindcloud.activity.edu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class BbsItemActivity_ViewBinding implements Unbinder {
  private BbsItemActivity target;

  private View view2131230989;

  @UiThread
  public BbsItemActivity_ViewBinding(BbsItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BbsItemActivity_ViewBinding(final BbsItemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or is not of the given class, so a
    // layout that no longer matches fails when binding, not later.
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.bbs_item_tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.bbs_item_lv, "field 'mLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bbs_item_iv_back, "method 'onViewClicked'");
    view2131230989 = view;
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
    // The local copy lets the activity's fields be cleared after this.target is nulled; a second
    // unbind throws.
    BbsItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeadTitle = null;
    target.mLv = null;

    view2131230989.setOnClickListener(null);
    view2131230989 = null;
  }
}
