/*
 * Connects a BrainControllerDetailedActivity to its header text view, its WebView and its back
 * button. The constructor fills mTvHead and mWebView and routes back taps through a
 * DebouncingOnClickListener to onViewClicked. unbind clears all three. The one-argument form
 * searches from the window's decor view.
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

public class BrainControllerDetailedActivity_ViewBinding implements Unbinder {
  private BrainControllerDetailedActivity target;

  private View view2131231060;

  @UiThread
  public BrainControllerDetailedActivity_ViewBinding(BrainControllerDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrainControllerDetailedActivity_ViewBinding(final BrainControllerDetailedActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this lookup fail with an exception that names
    // the quoted field.
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.brain_controller_detailed_tv_head, "field 'mTvHead'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.brain_controller_detailed_web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.brain_controller_detailed_iv_back, "method 'onViewClicked'");
    // The back button is kept so that unbind can remove its listener.
    view2131231060 = view;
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
    BrainControllerDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    target.mTvHead = null;
    target.mWebView = null;

    view2131231060.setOnClickListener(null);
    view2131231060 = null;
  }
}
