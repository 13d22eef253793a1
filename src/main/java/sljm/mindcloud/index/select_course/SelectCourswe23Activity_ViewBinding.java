/*
 * Wires SelectCourswe23Activity's annotated fields and its click handler to views in the layout,
 * and tears that wiring down again. The constructor looks up each required view by id under a
 * source view, which is the window's decor view by default, and assigns it to the matching
 * activity field. It then attaches debouncing click listeners that forward to onViewClicked.
 * unbind clears the same fields and listeners, and it may run only once.
 */
package sljm.mindcloud.index.select_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;
import sljm.mindcloud.widgets.CustomViewPager;

public class SelectCourswe23Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SelectCourswe23Activity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View view2131231616;

  private View view2131232273;

  @UiThread
  public SelectCourswe23Activity_ViewBinding(SelectCourswe23Activity target) {
    // Searches from the decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCourswe23Activity_ViewBinding(final SelectCourswe23Activity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw if the id is absent from the layout. The quoted text
    // names the field or method in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCurrent1 = Utils.findRequiredViewAsType(source, R.id.select_course23_tv_current1, "field 'mTvCurrent1'", TextView.class);
    target.mViewCurrentLine1 = Utils.findRequiredView(source, R.id.select_course23_view_current_line1, "field 'mViewCurrentLine1'");
    target.mViewCurrentLine2 = Utils.findRequiredView(source, R.id.select_course23_view_current_line2, "field 'mViewCurrentLine2'");
    target.mTvCurrent2 = Utils.findRequiredViewAsType(source, R.id.select_course23_tv_current2, "field 'mTvCurrent2'", TextView.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.select_course23_vp, "field 'mVp'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onViewClicked'");
    view2131231616 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step, which it posts to
    // the main thread after each click, has run. Rapid double taps therefore reach onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_course23_ll_select_address, "method 'onViewClicked'");
    view2131232273 = view;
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
    SelectCourswe23Activity target = this.target;
    // A second call finds target already null and throws, instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCurrent1 = null;
    target.mViewCurrentLine1 = null;
    target.mViewCurrentLine2 = null;
    target.mTvCurrent2 = null;
    target.mVp = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so these
    // views no longer keep it reachable.
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131232273.setOnClickListener(null);
    view2131232273 = null;
  }
}
