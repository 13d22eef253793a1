/*
 * Binds MallMainFragment's banner, cart-count text and section container from the inflated root
 * view. Clicks on six views go to onViewClicked, which switches on the clicked id. There is only
 * the two-argument constructor, because the fragment passes in the view it inflated. unbind nulls
 * the fields and removes the listeners, and it throws if it runs a second time.
 */
package sljm.mindcloud.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import sljm.mindcloud.R;

public class MallMainFragment_ViewBinding implements Unbinder {
  private MallMainFragment target;

  /**
   * Each View field holds one clickable view so that unbind can detach its listener.
   */
  private View view2131231825;

  private View view2131231823;

  private View view2131231824;

  private View view2131231821;

  private View view2131231822;

  private View view2131231819;

  @UiThread
  public MallMainFragment_ViewBinding(final MallMainFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // another type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mall_main_banner, "field 'mBanner'", Banner.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.mall_main_tv_shopping_cart_count, "field 'mTvCount'", TextView.class);
    target.mLlBox = Utils.findRequiredViewAsType(source, R.id.mall_main_ll_box, "field 'mLlBox'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mall_main_rl_shopping_cart, "method 'onViewClicked'");
    view2131231825 = view;
    // The debouncing listener ignores further taps until the main thread re-enables clicks. Then
    // it forwards the tapped view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_main_ll_search_books, "method 'onViewClicked'");
    view2131231823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_main_ll_shu_ji, "method 'onViewClicked'");
    view2131231824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_main_ll_jiao_cai, "method 'onViewClicked'");
    view2131231821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_main_ll_jiao_ju, "method 'onViewClicked'");
    view2131231822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view opens the full category screen, while the three views above open BookClassActivity
    // with different titles.
    view = Utils.findRequiredView(source, R.id.mall_main_ll_all, "method 'onViewClicked'");
    view2131231819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallMainFragment target = this.target;
    // MallMainFragment calls unbind from onDestroyView. A second call on the same binding throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields stay null until the next bind in onCreateView.
    target.mBanner = null;
    target.mTvCount = null;
    target.mLlBox = null;

    // Removing each listener drops the references from the views back to the fragment captured by
    // the anonymous listeners.
    view2131231825.setOnClickListener(null);
    view2131231825 = null;
    view2131231823.setOnClickListener(null);
    view2131231823 = null;
    view2131231824.setOnClickListener(null);
    view2131231824 = null;
    view2131231821.setOnClickListener(null);
    view2131231821 = null;
    view2131231822.setOnClickListener(null);
    view2131231822 = null;
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
  }
}
