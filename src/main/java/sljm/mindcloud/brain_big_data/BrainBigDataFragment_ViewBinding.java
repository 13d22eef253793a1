/*
 * Wires BrainBigDataFragment's views for ButterKnife against the fragment's inflated layout.
 * Eleven views go into the fragment's fields. Three views (the title, change-user and add-member
 * views) get a debounced listener that passes the clicked view to onViewClicked, which then
 * switches on its id. unbind nulls each field, detaches each listener and throws if called a
 * second time.
 */
package sljm.mindcloud.brain_big_data;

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
import sljm.mindcloud.widgets.ProgressText;

public class BrainBigDataFragment_ViewBinding implements Unbinder {
  private BrainBigDataFragment target;

  /**
   * These three views are kept only so that unbind can detach their listeners. Two of them have no
   * field on the fragment at all.
   */
  private View itemHeadBarTvTitleView;

  private View tChangeUserView;

  private View brainReportBtnAddMemberView;

  /**
   * The only constructor. source is the root view that onCreateView passes to ButterKnife.bind,
   * and every id below must exist inside it or the lookup throws.
   */
  @UiThread
  public BrainBigDataFragment_ViewBinding(final BrainBigDataFragment target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.item_head_bar_iv_back, "field 'mIvBack'", ImageView.class);
    // The title is both a field and a click target, so it is found once as a plain View and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.item_head_bar_tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    itemHeadBarTvTitleView = view;
    // The debounced listener drops a repeat tap that arrives before the previous click has been
    // released, so one quick double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.brain_big_data_rv, "field 'mRv'", RecyclerView.class);
    target.mPt = Utils.findRequiredViewAsType(source, R.id.brain_big_data_pt, "field 'mPt'", ProgressText.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mBigDataLlTop2 = Utils.findRequiredViewAsType(source, R.id.big_data_ll_top2, "field 'mBigDataLlTop2'", LinearLayout.class);
    target.mBigDataLlEmptyBox = Utils.findRequiredViewAsType(source, R.id.big_data_ll_empty_box, "field 'mBigDataLlEmptyBox'", LinearLayout.class);
    target.mItemHeadBarRl = Utils.findRequiredViewAsType(source, R.id.item_head_bar_rl, "field 'mItemHeadBarRl'", RelativeLayout.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty_box, "field 'mLlEmpty'", LinearLayout.class);
    target.mNsvData = Utils.findRequiredViewAsType(source, R.id.nsv_data, "field 'mNsvData'", NestedScrollView.class);
    // The change-user view is found only to attach its listener. Its id is what sends
    // onViewClicked to the member-picker branch.
    view = Utils.findRequiredView(source, R.id.t_change_user, "method 'onViewClicked'");
    tChangeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the add-member view, whose id leads to the branch that opens
    // AddHomeMemberActivity.
    view = Utils.findRequiredView(source, R.id.brain_report_btn_add_member, "method 'onViewClicked'");
    brainReportBtnAddMemberView = view;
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
    BrainBigDataFragment target = this.target;
    // target is nulled on the first call, so calling unbind twice throws here instead of nulling
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRv = null;
    target.mPt = null;
    target.mTvName = null;
    target.mIvImg = null;
    target.mBigDataLlTop2 = null;
    target.mBigDataLlEmptyBox = null;
    target.mItemHeadBarRl = null;
    target.mLlEmpty = null;
    target.mNsvData = null;

    // Detaching each listener drops the anonymous classes' references to the fragment, so the
    // views no longer hold it after unbind.
    itemHeadBarTvTitleView.setOnClickListener(null);
    itemHeadBarTvTitleView = null;
    tChangeUserView.setOnClickListener(null);
    tChangeUserView = null;
    brainReportBtnAddMemberView.setOnClickListener(null);
    brainReportBtnAddMemberView = null;
  }
}
