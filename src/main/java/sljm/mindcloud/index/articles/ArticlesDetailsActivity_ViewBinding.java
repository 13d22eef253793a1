/*
 * Connects ArticlesDetailsActivity to its layout: the constructor finds the title TextView, the
 * WebView and the right-hand ImageView by id and stores them in the activity. The title and the
 * image both get click listeners that forward to onViewClicked. Both clickable views are kept so
 * unbind can detach their listeners after nulling the activity's fields. unbind may run only once.
 */
package sljm.mindcloud.index.articles;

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

public class ArticlesDetailsActivity_ViewBinding implements Unbinder {
  private ArticlesDetailsActivity target;

  /**
   * These two views are held only so unbind can remove their click listeners.
   */
  private View view2131231617;

  private View view2131231620;

  @UiThread
  public ArticlesDetailsActivity_ViewBinding(ArticlesDetailsActivity target) {
    // Lookups start from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticlesDetailsActivity_ViewBinding(final ArticlesDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split here because the same view is needed both as the typed field and
    // as the target of a listener.
    view = Utils.findRequiredView(source, R.id.item_head_bar_tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    view2131231620 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.articles_details_web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.item_head_bar_iv_right, "field 'mIvRight'", ImageView.class);
    view2131231617 = view;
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
    ArticlesDetailsActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mWebView = null;
    target.mIvRight = null;

    view2131231620.setOnClickListener(null);
    view2131231620 = null;
    view2131231617.setOnClickListener(null);
    view2131231617 = null;
  }
}
