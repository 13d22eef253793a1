/*
 * Binds ShoppingCartActivity's list, total label and container fields to views in its layout.
 * Clicks on the select-all icon, the commit label and the back arrow go to its onViewClicked,
 * which receives the tapped view. unbind clears the fields, detaches the three listeners, and may
 * be called once.
 */
package sljm.mindcloud.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  private View viewShoppingCartIvBack;

  private View viewShoppingCartItemIvAllSelect;

  private View viewShoppingCartTvCommitJieSuan;

  /**
   * Uses the decor view, so every view in the activity's window is searched; the layout must be
   * set first.
   */
  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.mShoppingCartLv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_lv, "field 'mShoppingCartLv'", ListView.class);
    // The select-all icon is found once and used both as mIvAllSelect and as a click source, so
    // the field and the handler always refer to the same view.
    view = Utils.findRequiredView(source, R.id.shopping_cart_item_iv_all_select, "field 'mIvAllSelect' and method 'onViewClicked'");
    target.mIvAllSelect = Utils.castView(view, R.id.shopping_cart_item_iv_all_select, "field 'mIvAllSelect'", ImageView.class);
    viewShoppingCartItemIvAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvTotal1 is bound to shopping_cart_tv_shang_pin_total2; the layout id, not the field name,
    // decides which view it is.
    target.mTvTotal1 = Utils.findRequiredViewAsType(source, R.id.shopping_cart_tv_shang_pin_total2, "field 'mTvTotal1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopping_cart_tv_commit_jie_suan, "field 'mTvCommitJieSuan' and method 'onViewClicked'");
    target.mTvCommitJieSuan = Utils.castView(view, R.id.shopping_cart_tv_commit_jie_suan, "field 'mTvCommitJieSuan'", TextView.class);
    viewShoppingCartTvCommitJieSuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlHeZi = Utils.findRequiredViewAsType(source, R.id.shopping_cart_ll_he_zi, "field 'mLlHeZi'", LinearLayout.class);
    // The back arrow has no field and is bound only to forward taps, debounced like the others.
    view = Utils.findRequiredView(source, R.id.shopping_cart_iv_back, "method 'onViewClicked'");
    viewShoppingCartIvBack = view;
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
    ShoppingCartActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShoppingCartLv = null;
    target.mIvAllSelect = null;
    target.mTvTotal1 = null;
    target.mTvCommitJieSuan = null;
    target.mLlHeZi = null;

    viewShoppingCartIvBack.setOnClickListener(null);
    viewShoppingCartIvBack = null;
    viewShoppingCartItemIvAllSelect.setOnClickListener(null);
    viewShoppingCartItemIvAllSelect = null;
    viewShoppingCartTvCommitJieSuan.setOnClickListener(null);
    viewShoppingCartTvCommitJieSuan = null;
  }
}
