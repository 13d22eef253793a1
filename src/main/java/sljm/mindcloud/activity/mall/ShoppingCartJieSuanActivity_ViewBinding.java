/*
 * Connects ShoppingCartJieSuanActivity's fields to the views of its layout. These cover the
 * address labels and the two address containers, an item list, an EditText, the count and total
 * labels, and the commit label. Clicks on the address selector, the commit label and the back
 * arrow go to the activity's onViewClicked, which gets the tapped view and must tell them apart by
 * id. unbind nulls every field, removes the three listeners, and throws if run twice.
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

public class ShoppingCartJieSuanActivity_ViewBinding implements Unbinder {
  private ShoppingCartJieSuanActivity target;

  private View viewConfirmOrderIvBack;

  private View viewConfirmOrderSelectAddress;

  private View viewConfirmOrderTvCommitDingDan;

  /**
   * Takes the window's decor view as the root, so the content view must already be set.
   */
  @UiThread
  public ShoppingCartJieSuanActivity_ViewBinding(ShoppingCartJieSuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartJieSuanActivity_ViewBinding(final ShoppingCartJieSuanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent or the view is not of the
    // expected type. A layout change that drops one of these ids therefore fails here rather than
    // later.
    target.mTvNotAddress = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv_not_address, "field 'mTvNotAddress'", TextView.class);
    target.mTvShouHuoRenName = Utils.findRequiredViewAsType(source, R.id.confirm_order_item_tv_shou_huo_ren_name, "field 'mTvShouHuoRenName'", TextView.class);
    target.mTvShouHuoRenPhone = Utils.findRequiredViewAsType(source, R.id.confirm_order_item_tv_shou_huo_ren_phone, "field 'mTvShouHuoRenPhone'", TextView.class);
    target.mTvShouHuoRenAddress = Utils.findRequiredViewAsType(source, R.id.confirm_order_item_tv_shou_huo_ren_address, "field 'mTvShouHuoRenAddress'", TextView.class);
    target.mRlHaveAddress = Utils.findRequiredViewAsType(source, R.id.confirm_order_rl_have_address, "field 'mRlHaveAddress'", RelativeLayout.class);
    // mSelectAddress is both a field and the click source; the view is found once and then cast.
    view = Utils.findRequiredView(source, R.id.confirm_order_select_address, "field 'mSelectAddress' and method 'onViewClicked'");
    target.mSelectAddress = Utils.castView(view, R.id.confirm_order_select_address, "field 'mSelectAddress'", RelativeLayout.class);
    viewConfirmOrderSelectAddress = view;
    // Debounced, so a tap that arrives before the previous one is handled is dropped rather than
    // forwarded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNull = Utils.findRequiredViewAsType(source, R.id.confirm_order_item_tv_null, "field 'mTvNull'", TextView.class);
    target.mLlHeZi = Utils.findRequiredViewAsType(source, R.id.confirm_order_ll_he_zi, "field 'mLlHeZi'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.confirm_order_list_view, "field 'mListView'", ListView.class);
    target.mWord = Utils.findRequiredViewAsType(source, R.id.confirm_order_word, "field 'mWord'", EditText.class);
    target.mTvShangPinCount = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv_shang_pin_count, "field 'mTvShangPinCount'", TextView.class);
    target.mTvShangPinTotal = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv_shang_pin_total1, "field 'mTvShangPinTotal'", TextView.class);
    target.mTvShangPinTotal2 = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv_shang_pin_total2, "field 'mTvShangPinTotal2'", TextView.class);
    // Like the address selector, the commit label is stored as a field and also forwards taps, and
    // the debouncing listener cuts down repeated taps.
    view = Utils.findRequiredView(source, R.id.confirm_order_tv_commit_ding_dan, "field 'mTvCommitDingDan' and method 'onViewClicked'");
    target.mTvCommitDingDan = Utils.castView(view, R.id.confirm_order_tv_commit_ding_dan, "field 'mTvCommitDingDan'", TextView.class);
    viewConfirmOrderTvCommitDingDan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.confirm_order_iv_back, "method 'onViewClicked'");
    viewConfirmOrderIvBack = view;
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
    ShoppingCartJieSuanActivity target = this.target;
    // Throws if the bindings were already cleared, which guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field; the activity must not use these views after this point.
    target.mTvNotAddress = null;
    target.mTvShouHuoRenName = null;
    target.mTvShouHuoRenPhone = null;
    target.mTvShouHuoRenAddress = null;
    target.mRlHaveAddress = null;
    target.mSelectAddress = null;
    target.mTvNull = null;
    target.mLlHeZi = null;
    target.mListView = null;
    target.mWord = null;
    target.mTvShangPinCount = null;
    target.mTvShangPinTotal = null;
    target.mTvShangPinTotal2 = null;
    target.mTvCommitDingDan = null;

    // Each stored view drops its listener, so none of them keeps the activity reachable through
    // the handler.
    viewConfirmOrderIvBack.setOnClickListener(null);
    viewConfirmOrderIvBack = null;
    viewConfirmOrderSelectAddress.setOnClickListener(null);
    viewConfirmOrderSelectAddress = null;
    viewConfirmOrderTvCommitDingDan.setOnClickListener(null);
    viewConfirmOrderTvCommitDingDan = null;
  }
}
