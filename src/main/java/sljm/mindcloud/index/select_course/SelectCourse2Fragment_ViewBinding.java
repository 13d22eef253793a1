/*
 * Binds the fragment's four view fields to views found under source and routes clicks on three
 * views to onViewClicked through DebouncingOnClickListener; unbind reverses both steps.
 */
package sljm.mindcloud.index.select_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class SelectCourse2Fragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind call throws.
   */
  private SelectCourse2Fragment target;

  /**
   * Clicked views are kept so unbind can detach their listeners.
   */
  private View view2131232279;
  private View view2131232321;
  private View view2131232319;

  @UiThread
  public SelectCourse2Fragment_ViewBinding(final SelectCourse2Fragment target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.select_sourse2_rv, "field 'mRv'", RecyclerView.class);
    target.mTvCheckUserName = Utils.findRequiredViewAsType(source, R.id.select_course2_tv_check_user_name, "field 'mTvCheckUserName'", TextView.class);
    target.mIvIsNull = Utils.findRequiredViewAsType(source, R.id.select_sourse2_is_null, "field 'mIvIsNull'", LinearLayout.class);
    // The start button is looked up once and serves both as the mBtnNext field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.select_sourse2_btn_start, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.select_sourse2_btn_start, "field 'mBtnNext'", Button.class);
    view2131232321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_course2_tv_change, "method 'onViewClicked'");
    view2131232279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_sourse1_tv_strategy, "method 'onViewClicked'");
    view2131232319 = view;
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
    SelectCourse2Fragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment's callbacks detect a destroyed view and return early.
    target.mRv = null;
    target.mTvCheckUserName = null;
    target.mIvIsNull = null;
    target.mBtnNext = null;

    // Detaching the listeners stops clicks from reaching a fragment whose view is gone.
    view2131232321.setOnClickListener(null);
    view2131232321 = null;
    view2131232279.setOnClickListener(null);
    view2131232279 = null;
    view2131232319.setOnClickListener(null);
    view2131232319 = null;
  }
}
