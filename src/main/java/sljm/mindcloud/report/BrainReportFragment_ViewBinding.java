/*
 * Connects BrainReportFragment to its layout: the constructor finds each bound view by id, assigns
 * it to the fragment's field, and attaches click listeners that forward to onViewClicked. unbind
 * undoes all of this, and the fragment calls it from onDestroyView.
 */
package sljm.mindcloud.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class BrainReportFragment_ViewBinding implements Unbinder {
  private BrainReportFragment target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131231078;

  private View view2131231081;

  private View view2131231085;

  @UiThread
  public BrainReportFragment_ViewBinding(final BrainReportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view has a different type, so
    // the layout and the field types must match.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.brain_report_iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.brain_report_tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.brain_report_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.brain_report_tv_year, "field 'mTvYear'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.brain_report_iv_sex, "field 'mIvSex'", ImageView.class);
    target.mNsvBox = Utils.findRequiredViewAsType(source, R.id.nsv_box, "field 'mNsvBox'", NestedScrollView.class);
    target.mLlEmptyBox = Utils.findRequiredViewAsType(source, R.id.ll_empty_box, "field 'mLlEmptyBox'", LinearLayout.class);
    target.mHeadBarRlBox = Utils.findRequiredViewAsType(source, R.id.item_head_bar_rl, "field 'mHeadBarRlBox'", RelativeLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.item_head_bar_iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.brain_report_rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.brain_report_btn_add_member, "method 'onViewClicked'");
    view2131231078 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another; each of the
    // three listeners passes its view to onViewClicked, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brain_report_ll_change_user, "method 'onViewClicked'");
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brain_report_tv_select_year, "method 'onViewClicked'");
    view2131231085 = view;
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
    BrainReportFragment target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvYear = null;
    target.mIvSex = null;
    target.mNsvBox = null;
    target.mLlEmptyBox = null;
    target.mHeadBarRlBox = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRv = null;

    // Removing the listeners stops these views from keeping the fragment reachable after unbind.
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
  }
}
