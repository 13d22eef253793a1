/*
 * Wires BrainBigDataActivity's views for ButterKnife. The constructor looks up the container and
 * the back icon in a root view and stores the container in the activity field. It gives the back
 * icon a debounced listener that calls onViewClicked. unbind undoes both steps and can succeed
 * only once per binding.
 */
package sljm.mindcloud.brain_big_data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class BrainBigDataActivity_ViewBinding implements Unbinder {
  private BrainBigDataActivity target;

  private View brainBbsIvBackView;

  @UiThread
  public BrainBigDataActivity_ViewBinding(BrainBigDataActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrainBigDataActivity_ViewBinding(final BrainBigDataActivity target, View source) {
    this.target = target;

    View view;
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.activity_brain_edu_book_fl_container, "field 'mFlContainer'", FrameLayout.class);
    // The back icon is not kept in an activity field, so it is held here until unbind needs to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.brain_bbs_iv_back, "method 'onViewClicked'");
    brainBbsIvBackView = view;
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
    BrainBigDataActivity target = this.target;
    // target is nulled by the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    brainBbsIvBackView.setOnClickListener(null);
    brainBbsIvBackView = null;
  }
}
