/*
 * Connects EveryNewsActivity's title, list and back-button handler to views found under a source
 * view, and reverses that in unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. A missing required view fails with an exception
 * that names the field. Clicks pass through a debouncing listener before reaching onViewClicked.
 */
package sljm.mindcloud.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class EveryNewsActivity_ViewBinding implements Unbinder {
  private EveryNewsActivity target;

  private View view2131231616;

  @UiThread
  public EveryNewsActivity_ViewBinding(EveryNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryNewsActivity_ViewBinding(final EveryNewsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.every_news_rv, "field 'mRv'", RecyclerView.class);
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
    EveryNewsActivity target = this.target;
    // target is nulled before the views are released, so a second call sees null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;

    // Detaching the listener drops the click path into the activity.
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
  }
}
