/*
 * Connects the shopping-cart activity to its layout. The constructor looks up the list, the
 * all-select icon, the total text and the settle button by id, stores them in the activity's
 * fields, and attaches debounced click listeners to the three clickable views, each forwarding to
 * onViewClicked. unbind reverses this by clearing the fields and listeners, and it can run only
 * once.
 */
package sljm.mindcloud.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class SimgleOpenShoppingCartActivity_ViewBinding implements Unbinder {
  private SimgleOpenShoppingCartActivity target;

  private View ivAllSelectView;

  private View tvCommitView;

  private View ivBackView;

  @UiThread
  public SimgleOpenShoppingCartActivity_ViewBinding(SimgleOpenShoppingCartActivity target) {
    // Without an explicit root view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimgleOpenShoppingCartActivity_ViewBinding(final SimgleOpenShoppingCartActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if a required view is missing from
    // the layout.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.simgle_open_shopping_cart_lv, "field 'mLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.simgle_open_shopping_cart_item_iv_all_select, "field 'mIvAllSelect' and method 'onViewClicked'");
    target.mIvAllSelect = Utils.castView(view, R.id.simgle_open_shopping_cart_item_iv_all_select, "field 'mIvAllSelect'", ImageView.class);
    ivAllSelectView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShangPinTotal2 = Utils.findRequiredViewAsType(source, R.id.simgle_open_shopping_cart_tv_shang_pin_total2, "field 'mTvShangPinTotal2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.simgle_open_shopping_cart_tv_commit_jie_suan, "field 'mTvCommitJieSuan' and method 'onViewClicked'");
    target.mTvCommitJieSuan = Utils.castView(view, R.id.simgle_open_shopping_cart_tv_commit_jie_suan, "field 'mTvCommitJieSuan'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.simgle_open_shopping_cart_iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    SimgleOpenShoppingCartActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mIvAllSelect = null;
    target.mTvShangPinTotal2 = null;
    target.mTvCommitJieSuan = null;

    // The listeners are removed so that the views no longer hold references back to the activity.
    ivAllSelectView.setOnClickListener(null);
    ivAllSelectView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
