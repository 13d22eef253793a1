/*
 * Connects DoctorDataCoreActivity's annotated fields and its click handler to views in the given
 * layout, and undoes this on unbind. The constructor looks up each view by id, fills four fields,
 * and attaches click listeners on three views that all forward to onViewClicked. Those three views
 * are kept in fields so that unbind can detach their listeners. unbind can succeed only once,
 * because it clears target first.
 */
package sljm.mindcloud.activity.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;
import sljm.mindcloud.widgets.AnimatedExpandableListView;

public class DoctorDataCoreActivity_ViewBinding implements Unbinder {
  private DoctorDataCoreActivity target;

  private View view2131231834;
  private View view2131231067;
  private View view2131231066;

  @UiThread
  public DoctorDataCoreActivity_ViewBinding(DoctorDataCoreActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorDataCoreActivity_ViewBinding(final DoctorDataCoreActivity target, View source) {
    this.target = target;

    View view;
    target.mLv = Utils.findRequiredViewAsType(source, R.id.list_lv, "field 'mLv'", AnimatedExpandableListView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSelectYear = Utils.findRequiredViewAsType(source, R.id.brain_data_core_et_select_year, "field 'mTvSelectYear'", TextView.class);
    // The description string only appears in the error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.me_info_iv_back, "method 'onViewClicked'");
    view2131231834 = view;
    // The debouncing listener suppresses a repeat click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brain_data_core_rl_select_year, "method 'onViewClicked'");
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brain_data_core_ib_select_year, "method 'onViewClicked'");
    view2131231066 = view;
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
    DoctorDataCoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a second unbind fails at the check above instead of
    // repeating the work.
    this.target = null;

    target.mLv = null;
    target.mTvHead = null;
    target.mTvTime = null;
    target.mTvSelectYear = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view2131231834.setOnClickListener(null);
    view2131231834 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
  }
}
