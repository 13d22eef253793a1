/*
 * ButterKnife view binder for NewsActivity: the constructor looks up the title TextView and list
 * RecyclerView, throwing if either is absent, and routes clicks on the back icon to onViewClicked;
 * unbind reverses this once.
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

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  private View view2131231616;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.news_rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onViewClicked'");
    view2131231616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops a click that arrives right after another, so a rapid
        // double tap calls onViewClicked once.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;

    view2131231616.setOnClickListener(null);
    view2131231616 = null;
  }
}
