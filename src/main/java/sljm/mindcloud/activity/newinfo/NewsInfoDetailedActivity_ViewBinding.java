/*
 * Wires the detail screen's views and clicks. The constructor looks up the web view, share icon
 * and header text view under the given root, then makes the share and back icons both call
 * onViewClicked(View). unbind drops those references and listeners.
 */
package sljm.mindcloud.activity.newinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class NewsInfoDetailedActivity_ViewBinding implements Unbinder {
  private NewsInfoDetailedActivity target;

  private View viewIvShare;

  private View viewIvBack;

  @UiThread
  public NewsInfoDetailedActivity_ViewBinding(NewsInfoDetailedActivity target) {
    // With no root given, lookups run under the activity's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsInfoDetailedActivity_ViewBinding(final NewsInfoDetailedActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description when the id is missing from the layout.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.news_info_detailed_web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.news_info_detailed_iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.news_info_detailed_iv_share, "field 'mIvShare'", ImageView.class);
    viewIvShare = view;
    // The debouncing listener drops rapid repeat taps, so one burst opens only one share panel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.news_info_detailed_tv_head, "field 'mTvHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news_info_detailed_iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    NewsInfoDetailedActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mIvShare = null;
    target.mTvHead = null;

    // The listeners are removed so the views no longer reach back into the finished activity.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
