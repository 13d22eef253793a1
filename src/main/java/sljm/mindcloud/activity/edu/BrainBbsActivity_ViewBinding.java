/*
 * Binds BrainBbsActivity's RecyclerView into its field and sends back-button clicks to
 * onViewClicked. unbind nulls the field, detaches the listener and throws if called a second time.
 */
package sljm.mindcloud.activity.edu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class BrainBbsActivity_ViewBinding implements Unbinder {
  private BrainBbsActivity target;

  private View view2131231033;

  @UiThread
  public BrainBbsActivity_ViewBinding(BrainBbsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrainBbsActivity_ViewBinding(final BrainBbsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a RecyclerView, so initRecyclerView
    // can rely on the field being set.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.brain_bbs_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.brain_bbs_iv_back, "method 'onViewClicked'");
    view2131231033 = view;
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
    // target is read into a local before this.target is cleared, so the activity's field can still
    // be nulled afterward.
    BrainBbsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131231033.setOnClickListener(null);
    view2131231033 = null;
  }
}
