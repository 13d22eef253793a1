/*
 * Binds the comment-detail screen's views into CommentDetailedActivity and routes its button
 * clicks to the activity's click handler. The constructor looks up every view under a root view,
 * which is the activity's decor view by default, and stores the text and layout views straight
 * into the activity's fields. For seven buttons it also keeps the view in a private field and
 * attaches a debouncing listener that forwards the clicked view to onViewClicked(View); the back
 * view gets only a listener, which calls the no-argument onViewClicked(). unbind() may run once
 * after construction: it nulls the activity fields and detaches every listener the constructor
 * attached.
 */
package sljm.mindcloud.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class CommentDetailedActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, which is how a second
   * unbind() is detected.
   */
  private CommentDetailedActivity target;

  /**
   * Holds the cancel-order button so unbind() can remove its listener; the other view fields below
   * do the same for their own views.
   */
  private View view2131231131;

  private View view2131231135;

  private View view2131231136;

  private View view2131231137;

  private View view2131231133;

  private View view2131231134;

  private View view2131231132;

  private View view2131231138;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set,
   * otherwise the required lookups below throw.
   */
  @UiThread
  public CommentDetailedActivity_ViewBinding(CommentDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against the given root; every lookup is required, so a layout lacking any of these ids
   * throws before the binding can be used.
   */
  @UiThread
  public CommentDetailedActivity_ViewBinding(final CommentDetailedActivity target, View source) {
    // Kept so unbind() can clear the same activity's fields later.
    this.target = target;

    // Reused local that holds each clickable view between lookup, cast, storage and listener
    // registration.
    View view;
    // A required lookup throws an exception naming the field if the id is missing or the view is
    // not a TextView, instead of leaving the field null.
    target.mTvAcceptName = Utils.findRequiredViewAsType(source, R.id.item_address_single_name, "field 'mTvAcceptName'", TextView.class);
    target.mTvAcceptPhone = Utils.findRequiredViewAsType(source, R.id.item_address_single_phone, "field 'mTvAcceptPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.item_address_single_address, "field 'mTvAddress'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.item_order_info_tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.item_order_info_tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.item_order_info_tv_pay_type, "field 'mTvPayType'", TextView.class);
    // Row containers are bound as LinearLayout; if the layout uses another view type for this id,
    // the lookup fails here.
    target.mLlPayType = Utils.findRequiredViewAsType(source, R.id.item_order_info_ll_pay_type, "field 'mLlPayType'", LinearLayout.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.item_order_info_tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mLlPayTime = Utils.findRequiredViewAsType(source, R.id.item_order_info_ll_pay_time, "field 'mLlPayTime'", LinearLayout.class);
    target.mTvFaHuoTime = Utils.findRequiredViewAsType(source, R.id.item_order_info_tv_fa_huo_time, "field 'mTvFaHuoTime'", TextView.class);
    target.mLlFaHuoTime = Utils.findRequiredViewAsType(source, R.id.item_order_info_ll_fa_huo_time, "field 'mLlFaHuoTime'", LinearLayout.class);
    target.mLlHeZi = Utils.findRequiredViewAsType(source, R.id.comment_detailed_ll_he_zi, "field 'mLlHeZi'", LinearLayout.class);
    target.mTvOkTime = Utils.findRequiredViewAsType(source, R.id.item_order_info_tv_ok_time, "field 'mTvOkTime'", TextView.class);
    target.mLlOkTime = Utils.findRequiredViewAsType(source, R.id.item_order_info_ll_ok_time, "field 'mLlOkTime'", LinearLayout.class);
    // Buttons are first looked up as a plain View so that one reference can be cast into the typed
    // field and also kept for detaching the listener in unbind().
    view = Utils.findRequiredView(source, R.id.comment_detailed_btn_cancel_order, "field 'mBtnCancelOrder' and method 'onViewClicked'");
    // castView checks the type and throws with the field description if the view is not a Button.
    target.mBtnCancelOrder = Utils.castView(view, R.id.comment_detailed_btn_cancel_order, "field 'mBtnCancelOrder'", Button.class);
    view2131231131 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a fast double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can tell the buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_detailed_btn_fu_kuan, "field 'mBtnFuKuan' and method 'onViewClicked'");
    target.mBtnFuKuan = Utils.castView(view, R.id.comment_detailed_btn_fu_kuan, "field 'mBtnFuKuan'", Button.class);
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_detailed_btn_hint, "field 'mBtnHint' and method 'onViewClicked'");
    target.mBtnHint = Utils.castView(view, R.id.comment_detailed_btn_hint, "field 'mBtnHint'", Button.class);
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_detailed_btn_look_logistics, "field 'mBtnLookLogistics' and method 'onViewClicked'");
    target.mBtnLookLogistics = Utils.castView(view, R.id.comment_detailed_btn_look_logistics, "field 'mBtnLookLogistics'", Button.class);
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_detailed_btn_confirm_ok, "field 'mBtnConfirmOk' and method 'onViewClicked'");
    target.mBtnConfirmOk = Utils.castView(view, R.id.comment_detailed_btn_confirm_ok, "field 'mBtnConfirmOk'", Button.class);
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_detailed_btn_delete_order, "field 'mBtnDeleteOrder' and method 'onViewClicked'");
    target.mBtnDeleteOrder = Utils.castView(view, R.id.comment_detailed_btn_delete_order, "field 'mBtnDeleteOrder'", Button.class);
    view2131231134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_detailed_btn_comment, "field 'mBtnComment' and method 'onViewClicked'");
    target.mBtnComment = Utils.castView(view, R.id.comment_detailed_btn_comment, "field 'mBtnComment'", Button.class);
    view2131231132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field in the activity, only a click binding, so unbind() detaches its
    // listener but has no activity field to null.
    view = Utils.findRequiredView(source, R.id.comment_detailed_iv_back, "method 'onViewClicked'");
    view2131231138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the buttons, this calls the parameterless onViewClicked(), a separate overload in
        // the activity.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailedActivity target = this.target;
    // A second call throws, because the first call set target to null; each binding must be paired
    // with one unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the activity.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be collected even if the activity
    // instance lives on.
    target.mTvAcceptName = null;
    target.mTvAcceptPhone = null;
    target.mTvAddress = null;
    target.mTvOrderNum = null;
    target.mTvOrderTime = null;
    target.mTvPayType = null;
    target.mLlPayType = null;
    target.mTvPayTime = null;
    target.mLlPayTime = null;
    target.mTvFaHuoTime = null;
    target.mLlFaHuoTime = null;
    target.mLlHeZi = null;
    target.mTvOkTime = null;
    target.mLlOkTime = null;
    target.mBtnCancelOrder = null;
    target.mBtnFuKuan = null;
    target.mBtnHint = null;
    target.mBtnLookLogistics = null;
    target.mBtnConfirmOk = null;
    target.mBtnDeleteOrder = null;
    target.mBtnComment = null;

    // Listeners are removed before the references are dropped; the anonymous listeners hold the
    // activity, so leaving them on the views would keep the activity reachable through them.
    view2131231131.setOnClickListener(null);
    view2131231131 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
    view2131231138.setOnClickListener(null);
    view2131231138 = null;
  }
}
