/*
 * Looks up the order-confirmation screen's views by id and stores them in ConfirmOrderActivity's
 * fields, then routes taps on four views to the activity's onViewClicked(View). The constructor
 * must run before the activity touches any of those fields. unbind() undoes this. It clears every
 * field it filled and removes every listener it set. After that, the activity holds no view
 * references from this binding.
 */
package sljm.mindcloud.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(). A null value means the bindings are already cleared, and a
   * second unbind() checks for it.
   */
  private ConfirmOrderActivity target;

  /**
   * The four view fields below keep the clickable views so unbind() can detach their listeners.
   * Some of these views have no field on the activity.
   */
  private View view2131231183;

  private View view2131231184;

  private View view2131231178;

  private View view2131231182;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Searches the window's decor view, so a required id anywhere in the activity's window is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has a different
    // class. The error text names the field, so the layout must contain every one of these views.
    target.mTvShouHuoRenName = Utils.findRequiredViewAsType(source, R.id.confirm_order_item_tv_shou_huo_ren_name, "field 'mTvShouHuoRenName'", TextView.class);
    target.mTvShouHuoRenPhone = Utils.findRequiredViewAsType(source, R.id.confirm_order_item_tv_shou_huo_ren_phone, "field 'mTvShouHuoRenPhone'", TextView.class);
    target.mTvShouHuoRenAddress = Utils.findRequiredViewAsType(source, R.id.confirm_order_item_tv_shou_huo_ren_address, "field 'mTvShouHuoRenAddress'", TextView.class);
    target.mWord = Utils.findRequiredViewAsType(source, R.id.confirm_order_word, "field 'mWord'", EditText.class);
    target.mTvShangPinCount = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv_shang_pin_count, "field 'mTvShangPinCount'", TextView.class);
    target.mTvShangPinTotal = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv_shang_pin_total1, "field 'mTvShangPinTotal'", TextView.class);
    target.mTvShangPinTotal2 = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv_shang_pin_total2, "field 'mTvShangPinTotal2'", TextView.class);
    // A view that is both a field and a click target is found once and then cast. Its description
    // names both uses, so a failure message points at either.
    view = Utils.findRequiredView(source, R.id.confirm_order_tv_commit_ding_dan, "field 'mTvCommitDingDan' and method 'onViewClicked'");
    target.mTvCommitDingDan = Utils.castView(view, R.id.confirm_order_tv_commit_ding_dan, "field 'mTvCommitDingDan'", TextView.class);
    view2131231183 = view;
    // All four listeners pass the tapped view to the same onViewClicked(View). The activity must
    // tell the four apart by view id. The debouncing listener filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_order_tv_not_address, "field 'mTvNotAddress' and method 'onViewClicked'");
    target.mTvNotAddress = Utils.castView(view, R.id.confirm_order_tv_not_address, "field 'mTvNotAddress'", TextView.class);
    view2131231184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlHaveAddress = Utils.findRequiredViewAsType(source, R.id.confirm_order_rl_have_address, "field 'mRlHaveAddress'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.confirm_order_list_view, "field 'mListView'", ListView.class);
    target.mTvNull = Utils.findRequiredViewAsType(source, R.id.confirm_order_item_tv_null, "field 'mTvNull'", TextView.class);
    target.mLlHeZi = Utils.findRequiredViewAsType(source, R.id.confirm_order_ll_he_zi, "field 'mLlHeZi'", LinearLayout.class);
    // The back and select-address views get only a click listener and no activity field.
    view = Utils.findRequiredView(source, R.id.confirm_order_iv_back, "method 'onViewClicked'");
    view2131231178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_order_select_address, "method 'onViewClicked'");
    view2131231182 = view;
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
    ConfirmOrderActivity target = this.target;
    // The target is cleared before any field is reset. A repeated unbind() therefore fails here
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShouHuoRenName = null;
    target.mTvShouHuoRenPhone = null;
    target.mTvShouHuoRenAddress = null;
    target.mWord = null;
    target.mTvShangPinCount = null;
    target.mTvShangPinTotal = null;
    target.mTvShangPinTotal2 = null;
    target.mTvCommitDingDan = null;
    target.mTvNotAddress = null;
    target.mRlHaveAddress = null;
    target.mListView = null;
    target.mTvNull = null;
    target.mLlHeZi = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer reach it.
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231178.setOnClickListener(null);
    view2131231178 = null;
    view2131231182.setOnClickListener(null);
    view2131231182 = null;
  }
}
