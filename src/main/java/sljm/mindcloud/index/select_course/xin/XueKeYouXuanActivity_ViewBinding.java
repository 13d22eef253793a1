/*
 * Wires the views of a XueKeYouXuanActivity layout into that activity's fields and sends clicks on
 * four of them to its onViewClicked method, following ButterKnife's Unbinder contract. The
 * constructor looks up each view under a root view and throws through Utils.findRequiredView* if
 * an id is absent or has the wrong type. It also keeps the four clickable views in its own fields.
 * unbind reverses the work: it clears the activity's fields, detaches the listeners and drops its
 * own references, and it may succeed only once per instance.
 */
package sljm.mindcloud.index.select_course.xin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class XueKeYouXuanActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private XueKeYouXuanActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners. Each one is assigned
   * once, in the constructor.
   */
  private View view2131231617;

  private View view2131231101;

  private View view2131231616;

  private View view2131232469;

  /**
   * Searches the window's decor view, so the activity's content view must already be set;
   * otherwise the lookups find nothing and throw.
   */
  @UiThread
  public XueKeYouXuanActivity_ViewBinding(XueKeYouXuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. If a view is missing or has the wrong type, the exception
   * stops binding at that point, and the fields after it are not set.
   */
  @UiThread
  public XueKeYouXuanActivity_ViewBinding(final XueKeYouXuanActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.item_head_bar_rl, "field 'mRl'", RelativeLayout.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvCheckUserName = Utils.findRequiredViewAsType(source, R.id.tv_check_user_name, "field 'mTvCheckUserName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // The right-hand header image needs both a typed field and a click handler. The raw View is
    // found once, cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.item_head_bar_iv_right, "field 'mIvRight'", ImageView.class);
    view2131231617 = view;
    // DebouncingOnClickListener ignores further clicks from any such listener until the main
    // thread runs its next queued task, so a quick double tap reaches onViewClicked once. The
    // activity tells the four sources apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlDataBox = Utils.findRequiredViewAsType(source, R.id.ll_data_box, "field 'mLlDataBox'", LinearLayout.class);
    target.mIsNull = Utils.findRequiredViewAsType(source, R.id.select_sourse2_is_null, "field 'mIsNull'", LinearLayout.class);
    target.mLLTitle = Utils.findRequiredViewAsType(source, R.id.ll_zui_jin_ce_ping_title, "field 'mLLTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start_check, "field 'mBtnStart' and method 'onViewClicked'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start_check, "field 'mBtnStart'", Button.class);
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow and tv_gong_lve have no field in the activity, only a click handler, so this
    // binding keeps just its own reference for removing the listener.
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onViewClicked'");
    view2131231616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gong_lve, "method 'onViewClicked'");
    view2131232469 = view;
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
    XueKeYouXuanActivity target = this.target;
    // Guards against a second unbind. Nulling target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRl = null;
    target.mIvImg = null;
    target.mTvName = null;
    target.mIvSex = null;
    target.mTvPhone = null;
    target.mTvCheckUserName = null;
    target.mTvTime = null;
    target.mTvCount = null;
    target.mIvRight = null;
    target.mLlDataBox = null;
    target.mIsNull = null;
    target.mLLTitle = null;
    target.mBtnStart = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // activity.
    view2131231617.setOnClickListener(null);
    view2131231617 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131232469.setOnClickListener(null);
    view2131232469 = null;
  }
}
