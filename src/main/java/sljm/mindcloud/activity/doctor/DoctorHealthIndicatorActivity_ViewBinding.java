/*
 * Connects the views of a DoctorHealthIndicatorActivity layout to that activity's fields and sends
 * clicks on four of them to its onViewClicked method, using ButterKnife's lookup helpers. The
 * constructor finds each view by id under a source view, casts it to the field's type, and keeps
 * the clickable views in fields of its own. unbind reverses this once: it clears the activity's
 * view fields and detaches the listeners, and a second call throws.
 */
package sljm.mindcloud.activity.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import sljm.mindcloud.R;

public class DoctorHealthIndicatorActivity_ViewBinding implements Unbinder {
  private DoctorHealthIndicatorActivity target;

  /**
   * Each of these view fields keeps one clicked view so unbind can detach its listener; all four
   * are null after unbind.
   */
  private View view2131231323;

  private View view2131231835;

  private View view2131231090;

  private View view2131231407;

  @UiThread
  public DoctorHealthIndicatorActivity_ViewBinding(DoctorHealthIndicatorActivity target) {
    // Binding against the window's decor view means the activity's content must already be set;
    // every lookup is required, so a layout missing any of these ids makes binding fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorHealthIndicatorActivity_ViewBinding(final DoctorHealthIndicatorActivity target,
      View source) {
    this.target = target;

    View view;
    target.mDoctorTvValue = Utils.findRequiredViewAsType(source, R.id.doctor_tv_value, "field 'mDoctorTvValue'", TextView.class);
    target.mLlHeZi = Utils.findRequiredViewAsType(source, R.id.ll_he_zi, "field 'mLlHeZi'", LinearLayout.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mDoctorIvCir = Utils.findRequiredViewAsType(source, R.id.doctor_iv_cir, "field 'mDoctorIvCir'", ImageView.class);
    target.doctor_ping_ce = Utils.findRequiredViewAsType(source, R.id.doctor_ping_ce, "field 'doctor_ping_ce'", LinearLayout.class);
    // et_select_year is both a field and a click target, so it is looked up once as a View, cast
    // to TextView for the field, and kept in view2131231323 for unbinding.
    view = Utils.findRequiredView(source, R.id.et_select_year, "field 'mEtSelectYear' and method 'onViewClicked'");
    target.mEtSelectYear = Utils.castView(view, R.id.et_select_year, "field 'mEtSelectYear'", TextView.class);
    view2131231323 = view;
    // All four listeners forward the clicked view to the same onViewClicked; the debouncing base
    // class drops repeat clicks that arrive before its reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.me_info_iv_share, "method 'onViewClicked'");
    view2131231835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brain_study_iv_back, "method 'onViewClicked'");
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_select_year, "method 'onViewClicked'");
    view2131231407 = view;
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
    DoctorHealthIndicatorActivity target = this.target;
    // target is cleared before the fields, so a second unbind stops at this check instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorTvValue = null;
    target.mLlHeZi = null;
    target.mTvHead = null;
    target.mDoctorIvCir = null;
    target.doctor_ping_ce = null;
    target.mEtSelectYear = null;
    target.mChart = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reference it.
    view2131231323.setOnClickListener(null);
    view2131231323 = null;
    view2131231835.setOnClickListener(null);
    view2131231835 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
  }
}
