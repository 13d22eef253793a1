/*
 * Binds BbsItemDetailedActivity's WebView and header title into its fields and sends both the back
 * and the share button to one onViewClicked(View). unbind reverses this and can run only once,
 * since a second call finds target null and throws.
 */
package sljm.mindcloud.activity.edu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class BbsItemDetailedActivity_ViewBinding implements Unbinder {
  private BbsItemDetailedActivity target;

  private View view2131231033;

  private View view2131230986;

  @UiThread
  public BbsItemDetailedActivity_ViewBinding(BbsItemDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BbsItemDetailedActivity_ViewBinding(final BbsItemDetailedActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain a WebView and a TextView with these ids.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.bbs_item_detailed_web_view, "field 'mWebView'", WebView.class);
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.bbs_item_detailed_tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    // The back and share buttons share one handler, which switches on the clicked view's id, so
    // each view is passed through unchanged.
    view = Utils.findRequiredView(source, R.id.brain_bbs_iv_back, "method 'onViewClicked'");
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bbs_item_detailed_iv_share, "method 'onViewClicked'");
    view2131230986 = view;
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
    // Fields are cleared through the local copy after this.target is nulled, so the activity no
    // longer holds these views.
    BbsItemDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTvHeadTitle = null;

    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
  }
}
