/*
 * Connects BrainStudyCapacityNumActivity's annotated fields to views found by id under a root
 * view, and forwards clicks on the four clickable views to onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. unbind reverses the work by clearing the
 * fields and listeners, and it can run only once.
 */
package sljm.mindcloud.activity.edu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import sljm.mindcloud.R;
import sljm.mindcloud.widgets.CircleProgress;

public class BrainStudyCapacityNumActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private BrainStudyCapacityNumActivity target;

  /**
   * Each clickable view is kept so that unbind can remove the listener set on it.
   */
  private View view2131231090;

  private View view2131231835;

  private View view2131231323;

  private View view2131231407;

  @UiThread
  public BrainStudyCapacityNumActivity_ViewBinding(BrainStudyCapacityNumActivity target) {
    // Searching from the decor view covers the whole window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrainStudyCapacityNumActivity_ViewBinding(final BrainStudyCapacityNumActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the layout lacks the id, so a
    // mismatch between layout and fields shows up here, at binding time.
    view = Utils.findRequiredView(source, R.id.brain_study_iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.brain_study_iv_back, "field 'mIvBack'", ImageView.class);
    view2131231090 = view;
    // The debouncing listener passes the click to onViewClicked, which switches on the view id.
    // The same pattern repeats for the share view, the year text and the year button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_info_iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.me_info_iv_share, "field 'mIvShare'", ImageView.class);
    view2131231835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'mCircleProgress'", CircleProgress.class);
    target.mTvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'mTvRed'", ImageView.class);
    target.mTvBlue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'mTvBlue'", ImageView.class);
    target.mTvGreen = Utils.findRequiredViewAsType(source, R.id.tv_green, "field 'mTvGreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_select_year, "field 'mEtSelectYear' and method 'onViewClicked'");
    target.mEtSelectYear = Utils.castView(view, R.id.et_select_year, "field 'mEtSelectYear'", TextView.class);
    view2131231323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_select_year, "field 'mIbSelectYear' and method 'onViewClicked'");
    target.mIbSelectYear = Utils.castView(view, R.id.ib_select_year, "field 'mIbSelectYear'", ImageButton.class);
    view2131231407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleItem3 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_3, "field 'mTvTitleItem3'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
    // The three range lines are plain Views, so no cast is needed.
    target.mLineRed = Utils.findRequiredView(source, R.id.line_red, "field 'mLineRed'");
    target.mLineBlue = Utils.findRequiredView(source, R.id.line_blue, "field 'mLineBlue'");
    target.mLineGreen = Utils.findRequiredView(source, R.id.line_green, "field 'mLineGreen'");
    target.mNumLlHeZi = Utils.findRequiredViewAsType(source, R.id.num_ll_he_zi, "field 'mNumLlHeZi'", LinearLayout.class);
    target.mLlCePingShuJu = Utils.findRequiredViewAsType(source, R.id.ll_ce_ping_shu_ju, "field 'mLlCePingShuJu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrainStudyCapacityNumActivity target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mIvBack = null;
    target.mIvShare = null;
    target.mCircleProgress = null;
    target.mTvRed = null;
    target.mTvBlue = null;
    target.mTvGreen = null;
    target.mEtSelectYear = null;
    target.mIbSelectYear = null;
    target.mTvTitleItem3 = null;
    target.mBarChart = null;
    target.mLineRed = null;
    target.mLineBlue = null;
    target.mLineGreen = null;
    target.mNumLlHeZi = null;
    target.mLlCePingShuJu = null;

    // Removing the listeners stops later clicks from reaching the activity, and the stored views
    // are then released as well.
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231835.setOnClickListener(null);
    view2131231835 = null;
    view2131231323.setOnClickListener(null);
    view2131231323 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
  }
}
