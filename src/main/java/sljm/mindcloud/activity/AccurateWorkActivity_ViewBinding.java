/*
 * Links AccurateWorkActivity to its layout. The constructor looks up the web view and header text
 * into the activity's fields and routes clicks on the back and share icons to onViewClicked. It
 * keeps both icon views so that unbind can later detach their listeners and clear the fields.
 */
package sljm.mindcloud.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class AccurateWorkActivity_ViewBinding implements Unbinder {
  private AccurateWorkActivity target;

  private View view2131230758;

  private View view2131230759;

  @UiThread
  public AccurateWorkActivity_ViewBinding(AccurateWorkActivity target) {
    // The window's decor view is the search root, so setContentView must already have run when
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccurateWorkActivity_ViewBinding(final AccurateWorkActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw at bind time if the id is missing from the layout or has the wrong type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.accurate_work_web_view, "field 'mWebView'", WebView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.accurate_work_tv_head, "field 'mTvHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accurate_work_iv_back, "method 'onViewClicked'");
    view2131230758 = view;
    // The back and share icons share one handler, which tells them apart by view id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accurate_work_iv_share, "method 'onViewClicked'");
    view2131230759 = view;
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
    AccurateWorkActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTvHead = null;

    view2131230758.setOnClickListener(null);
    view2131230758 = null;
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
  }
}
