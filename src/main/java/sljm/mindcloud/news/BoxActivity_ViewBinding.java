/*
 * Connects BoxActivity's annotated fields and back-button handler to views found under a source
 * view, and undoes that in unbind. The one-argument constructor searches the window's decor view,
 * so the activity's layout must already be set. A required view that is missing fails with an
 * exception naming the field.
 */
package sljm.mindcloud.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class BoxActivity_ViewBinding implements Unbinder {
  private BoxActivity target;

  private View view2131231616;

  @UiThread
  public BoxActivity_ViewBinding(BoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoxActivity_ViewBinding(final BoxActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.box_fl_container, "field 'mFlContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener later.
    view2131231616 = view;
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
    BoxActivity target = this.target;
    // target is cleared before the views are released, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mFlContainer = null;

    view2131231616.setOnClickListener(null);
    view2131231616 = null;
  }
}
