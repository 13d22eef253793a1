/*
 * ButterKnife view binder for NewsBannerTextActivity: it resolves the header title and the list
 * RecyclerView, failing with an exception if either id is missing from the layout, and forwards
 * back-icon clicks to onViewClicked. unbind nulls those fields and removes the click listener.
 */
package sljm.mindcloud.index.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class NewsBannerTextActivity_ViewBinding implements Unbinder {
  private NewsBannerTextActivity target;

  /**
   * Kept only so unbind can detach the listener from the back icon.
   */
  private View view2131231616;

  @UiThread
  public NewsBannerTextActivity_ViewBinding(NewsBannerTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsBannerTextActivity_ViewBinding(final NewsBannerTextActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    // The RecyclerView must exist under the generic rv id in the inflated layout.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onViewClicked'");
    view2131231616 = view;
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
    NewsBannerTextActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;

    view2131231616.setOnClickListener(null);
    view2131231616 = null;
  }
}
