/*
 * Connects SelectMemberActivity's title and list fields, and its back-button handler, to views
 * found in the layout, and undoes that in unbind. The constructor resolves each required view by
 * id and throws if one is absent. It forwards debounced clicks on the back button to
 * onViewClicked. unbind nulls the fields and detaches the listener, and it throws if called a
 * second time.
 */
package sljm.mindcloud.index.select_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class SelectMemberActivity_ViewBinding implements Unbinder {
  private SelectMemberActivity target;

  /**
   * Held only so that unbind can remove its click listener.
   */
  private View view2131231616;

  @UiThread
  public SelectMemberActivity_ViewBinding(SelectMemberActivity target) {
    // Defaults the search root to the decor view, so views anywhere in the window are reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMemberActivity_ViewBinding(final SelectMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.select_member_rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onViewClicked'");
    view2131231616 = view;
    // Clicks are debounced, so repeated taps before the posted re-enable step has run are dropped.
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
    SelectMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than repeat the cleanup.
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;

    view2131231616.setOnClickListener(null);
    view2131231616 = null;
  }
}
