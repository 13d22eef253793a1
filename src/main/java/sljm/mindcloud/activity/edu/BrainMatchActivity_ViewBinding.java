/*
 * Binds BrainMatchActivity's list view into mLv and sends clicks on the back button to
 * onViewClicked, which closes the activity. unbind clears both and throws if called a second time.
 * Lookups throw when the id is missing or the view has the wrong type.
 */
package sljm.mindcloud.activity.edu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class BrainMatchActivity_ViewBinding implements Unbinder {
  private BrainMatchActivity target;

  /**
   * Held only so unbind can detach the back button's click listener.
   */
  private View brainMatchIvBackView;

  @UiThread
  public BrainMatchActivity_ViewBinding(BrainMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrainMatchActivity_ViewBinding(final BrainMatchActivity target, View source) {
    this.target = target;

    View view;
    target.mLv = Utils.findRequiredViewAsType(source, R.id.brain_match_lv, "field 'mLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.brain_match_iv_back, "method 'onViewClicked'");
    brainMatchIvBackView = view;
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
    BrainMatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here marks the bindings as released, which is what the check above relies
    // on.
    this.target = null;

    target.mLv = null;

    brainMatchIvBackView.setOnClickListener(null);
    brainMatchIvBackView = null;
  }
}
