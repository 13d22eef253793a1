/*
 * Connects the views of the activity's layout to the activity's fields and sends clicks from ten
 * of those views to the activity's single onViewClicked method. The constructor looks up each view
 * by id, casts it where a field takes it, and for clickable views stores the view in one of this
 * binding's own fields. unbind later clears the activity's fields and detaches the listeners
 * through those stored views. The binding is meant to be built once after the layout is in place
 * and unbound at most once, because a second unbind throws.
 */
package sljm.mindcloud.activity.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import sljm.mindcloud.R;
import sljm.mindcloud.widgets.CircleProgress;

public class DoctorStudyCapacityNumActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind tells that bindings
   * were already cleared.
   */
  private DoctorStudyCapacityNumActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener later, because the
   * five layouts bound below with no activity field are reachable from nowhere else.
   */
  private View ivBackView;
  private View ivShareView;
  private View etSelectYearView;
  private View ibSelectYearView;
  private View llBrainHealthIndicatorView;
  private View llXueXiLiChlidView;
  private View llXueXiLiView;
  private View llXinLiJianKangChildView;
  private View llXinLiJianKangView;
  private View llBrainHealthIndicatorChildView;

  @UiThread
  public DoctorStudyCapacityNumActivity_ViewBinding(DoctorStudyCapacityNumActivity target) {
    // Searches from the window's decor view, so the content view must already be set; otherwise
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorStudyCapacityNumActivity_ViewBinding(final DoctorStudyCapacityNumActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is missing or the view
    // has the wrong type, so it names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.brain_study_iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.brain_study_iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Butterknife's debouncing listener ignores further clicks on any such listener until the main
    // thread re-enables them, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same method with the clicked view, so the activity has
        // to branch on the view itself or its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_info_iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.me_info_iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this
    // binding, since unbind has no listener to remove from them.
    target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'mCircleProgress'", CircleProgress.class);
    // These three views are bound as ImageView, and the cast fails if the layout declares another
    // type.
    target.mTvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'mTvRed'", ImageView.class);
    target.mTvBlue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'mTvBlue'", ImageView.class);
    target.mTvGreen = Utils.findRequiredViewAsType(source, R.id.tv_green, "field 'mTvGreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_select_year, "field 'mEtSelectYear' and method 'onViewClicked'");
    // Bound as TextView, so the layout may declare any TextView subclass for this id.
    target.mEtSelectYear = Utils.castView(view, R.id.et_select_year, "field 'mEtSelectYear'", TextView.class);
    etSelectYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_select_year, "field 'mIbSelectYear' and method 'onViewClicked'");
    target.mIbSelectYear = Utils.castView(view, R.id.ib_select_year, "field 'mIbSelectYear'", ImageButton.class);
    ibSelectYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brain_health_indicator, "field 'mLlBrainHealthIndicator' and method 'onViewClicked'");
    target.mLlBrainHealthIndicator = Utils.castView(view, R.id.ll_brain_health_indicator, "field 'mLlBrainHealthIndicator'", LinearLayout.class);
    llBrainHealthIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mProgressBarShengLi = Utils.findRequiredViewAsType(source, R.id.progress_bar_sheng_li, "field 'mProgressBarShengLi'", ProgressBar.class);
    target.mProgressBarXinLi = Utils.findRequiredViewAsType(source, R.id.progress_bar_xin_li, "field 'mProgressBarXinLi'", ProgressBar.class);
    target.mProgressBarXueXiLi = Utils.findRequiredViewAsType(source, R.id.progress_bar_xue_xi_li, "field 'mProgressBarXueXiLi'", ProgressBar.class);
    target.mTvTitleItem0 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_0, "field 'mTvTitleItem0'", TextView.class);
    target.mTvTitleItem1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_1, "field 'mTvTitleItem1'", TextView.class);
    target.mTvTitleItem2 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_2, "field 'mTvTitleItem2'", TextView.class);
    target.mTvTitleItem3 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_3, "field 'mTvTitleItem3'", TextView.class);
    target.mTvItemBody0 = Utils.findRequiredViewAsType(source, R.id.tv_item_body_0, "field 'mTvItemBody0'", TextView.class);
    target.mTvItemBody1 = Utils.findRequiredViewAsType(source, R.id.tv_item_body_1, "field 'mTvItemBody1'", TextView.class);
    target.mTvItemBody2 = Utils.findRequiredViewAsType(source, R.id.tv_item_body_2, "field 'mTvItemBody2'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
    target.mTvMini1 = Utils.findRequiredViewAsType(source, R.id.tv_mini_1, "field 'mTvMini1'", TextView.class);
    target.mTvMini2 = Utils.findRequiredViewAsType(source, R.id.tv_mini_2, "field 'mTvMini2'", TextView.class);
    target.mTvMini3 = Utils.findRequiredViewAsType(source, R.id.tv_mini_3, "field 'mTvMini3'", TextView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    // This view gets a click handler but no activity field, so the description names only the
    // method and the stored reference exists just for unbind.
    view = Utils.findRequiredView(source, R.id.ll_xue_xi_li_chlid, "method 'onViewClicked'");
    llXueXiLiChlidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xue_xi_li, "method 'onViewClicked'");
    llXueXiLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xin_li_jian_kang_child, "method 'onViewClicked'");
    llXinLiJianKangChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xin_li_jian_kang, "method 'onViewClicked'");
    llXinLiJianKangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brain_health_indicator_child, "method 'onViewClicked'");
    llBrainHealthIndicatorChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so the activity's fields and listeners
   * are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local and nulling the field before clearing anything makes a
    // repeated call fail fast at the check below instead of clearing twice.
    DoctorStudyCapacityNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means the activity no longer holds the view tree after
    // unbind, and any later use of these fields fails at once with a NullPointerException.
    target.mIvBack = null;
    target.mIvShare = null;
    target.mCircleProgress = null;
    target.mTvRed = null;
    target.mTvBlue = null;
    target.mTvGreen = null;
    target.mEtSelectYear = null;
    target.mIbSelectYear = null;
    target.mLlBrainHealthIndicator = null;
    target.mProgressBarShengLi = null;
    target.mProgressBarXinLi = null;
    target.mProgressBarXueXiLi = null;
    target.mTvTitleItem0 = null;
    target.mTvTitleItem1 = null;
    target.mTvTitleItem2 = null;
    target.mTvTitleItem3 = null;
    target.mTvItemBody0 = null;
    target.mTvItemBody1 = null;
    target.mTvItemBody2 = null;
    target.mBarChart = null;
    target.mTvMini1 = null;
    target.mTvMini2 = null;
    target.mTvMini3 = null;
    target.mTvHead = null;

    // The anonymous listeners capture the final target parameter, so removing them stops the views
    // from keeping the activity reachable; each stored view is then nulled as well.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    etSelectYearView.setOnClickListener(null);
    etSelectYearView = null;
    ibSelectYearView.setOnClickListener(null);
    ibSelectYearView = null;
    llBrainHealthIndicatorView.setOnClickListener(null);
    llBrainHealthIndicatorView = null;
    llXueXiLiChlidView.setOnClickListener(null);
    llXueXiLiChlidView = null;
    llXueXiLiView.setOnClickListener(null);
    llXueXiLiView = null;
    llXinLiJianKangChildView.setOnClickListener(null);
    llXinLiJianKangChildView = null;
    llXinLiJianKangView.setOnClickListener(null);
    llXinLiJianKangView = null;
    llBrainHealthIndicatorChildView.setOnClickListener(null);
    llBrainHealthIndicatorChildView = null;
  }
}
