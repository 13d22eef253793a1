/*
 * Binds the views of BrainHealthIndicatorActivity's layout into the activity's fields and sends
 * clicks on four views to the activity's onViewClicked, then undoes both in unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one takes any
 * root view. Each required lookup throws if the id is missing or the view has the wrong type, and
 * the message names the field. unbind works only once, because it clears target and throws on a
 * second call.
 */
package sljm.mindcloud.activity.edu;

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
import sljm.mindcloud.widgets.CircleProgress;

public class BrainHealthIndicatorActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private BrainHealthIndicatorActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view. The same holds for the three
   * view fields below.
   */
  private View etSelectYearView;

  private View ibSelectYearView;

  private View meInfoIvShareView;

  private View brainStudyIvBackView;

  @UiThread
  public BrainHealthIndicatorActivity_ViewBinding(BrainHealthIndicatorActivity target) {
    // Uses the decor view so that ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrainHealthIndicatorActivity_ViewBinding(final BrainHealthIndicatorActivity target,
                                                  View source) {
    this.target = target;

    View view;
    target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'mCircleProgress'", CircleProgress.class);
    target.mTvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'mTvRed'", ImageView.class);
    target.mTvBlue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'mTvBlue'", ImageView.class);
    target.mTvGreen = Utils.findRequiredViewAsType(source, R.id.tv_green, "field 'mTvGreen'", ImageView.class);
    target.mLlHeZi = Utils.findRequiredViewAsType(source, R.id.ll_he_zi, "field 'mLlHeZi'", LinearLayout.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mLineRed = Utils.findRequiredView(source, R.id.line_red, "field 'mLineRed'");
    target.mLineBlue = Utils.findRequiredView(source, R.id.line_blue, "field 'mLineBlue'");
    target.mLineGreen = Utils.findRequiredView(source, R.id.line_green, "field 'mLineGreen'");
    // This one view is both stored in mEtSelectYear and given a click listener, so it is looked up
    // once as a plain View and cast afterwards.
    view = Utils.findRequiredView(source, R.id.et_select_year, "field 'mEtSelectYear' and method 'onViewClicked'");
    target.mEtSelectYear = Utils.castView(view, R.id.et_select_year, "field 'mEtSelectYear'", TextView.class);
    etSelectYearView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the last one, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
    target.mLlPingCe = Utils.findRequiredViewAsType(source, R.id.brain_load_ll_ping_ce, "field 'mLlPingCe'", LinearLayout.class);
    // Views bound only for their clicks get no activity field. All four views share onViewClicked,
    // which tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ib_select_year, "method 'onViewClicked'");
    ibSelectYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_info_iv_share, "method 'onViewClicked'");
    meInfoIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brain_study_iv_back, "method 'onViewClicked'");
    brainStudyIvBackView = view;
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
    BrainHealthIndicatorActivity target = this.target;
    // Reading target into a local first lets the check and the clearing below use the old value
    // after the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleProgress = null;
    target.mTvRed = null;
    target.mTvBlue = null;
    target.mTvGreen = null;
    target.mLlHeZi = null;
    target.mTvHead = null;
    target.mLineRed = null;
    target.mLineBlue = null;
    target.mLineGreen = null;
    target.mEtSelectYear = null;
    target.mBarChart = null;
    target.mLlPingCe = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which refer to the activity.
    etSelectYearView.setOnClickListener(null);
    etSelectYearView = null;
    ibSelectYearView.setOnClickListener(null);
    ibSelectYearView = null;
    meInfoIvShareView.setOnClickListener(null);
    meInfoIvShareView = null;
    brainStudyIvBackView.setOnClickListener(null);
    brainStudyIvBackView = null;
  }
}
