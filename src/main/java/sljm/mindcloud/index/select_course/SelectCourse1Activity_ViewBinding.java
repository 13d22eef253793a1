/*
 * Connects SelectCourse1Activity's annotated fields and its click method to views found under a
 * root view. The constructor fills each field through required lookups, which fail if an id is
 * missing. It then puts a debouncing click listener on the back icon and on the address row, and
 * both listeners forward to onViewClicked. The two clicked views are kept in fields so that unbind
 * can detach their listeners, null the target's fields and refuse a second call.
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

public class SelectCourse1Activity_ViewBinding implements Unbinder {
  private SelectCourse1Activity target;

  /**
   * These fields keep the views that carry listeners, so unbind can remove the listeners later.
   */
  private View view2131231616;

  private View view2131232254;

  @UiThread
  public SelectCourse1Activity_ViewBinding(SelectCourse1Activity target) {
    // The one-argument form searches from the window's decor view, so any id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCourse1Activity_ViewBinding(final SelectCourse1Activity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCurrent1 = Utils.findRequiredViewAsType(source, R.id.select_course1_tv_current1, "field 'mTvCurrent1'", TextView.class);
    target.mViewCurrentLine1 = Utils.findRequiredView(source, R.id.select_course1_view_current_line1, "field 'mViewCurrentLine1'");
    target.mTvCurrent2 = Utils.findRequiredViewAsType(source, R.id.select_course1_tv_current2, "field 'mTvCurrent2'", TextView.class);
    target.mViewCurrentLine2 = Utils.findRequiredView(source, R.id.select_course1_view_current_line2, "field 'mViewCurrentLine2'");
    target.mTvCurrent3 = Utils.findRequiredViewAsType(source, R.id.select_course1_tv_current3, "field 'mTvCurrent3'", TextView.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.select_course1_vp, "field 'mVp'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onViewClicked'");
    view2131231616 = view;
    // doClick passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_course1_ll_select_address, "method 'onViewClicked'");
    view2131232254 = view;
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
    SelectCourse1Activity target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCurrent1 = null;
    target.mViewCurrentLine1 = null;
    target.mTvCurrent2 = null;
    target.mViewCurrentLine2 = null;
    target.mTvCurrent3 = null;
    target.mVp = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // the target activity.
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131232254.setOnClickListener(null);
    view2131232254 = null;
  }
}
