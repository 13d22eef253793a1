/*
 * Connects the notice screen's text view and back icon. The constructor looks them up under the
 * given root and routes back taps to onViewClicked(); unbind clears the field and listener.
 */
package sljm.mindcloud.activity.newinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class NotifyInfoActivity_ViewBinding implements Unbinder {
  private NotifyInfoActivity target;

  private View viewIvBack;

  @UiThread
  public NotifyInfoActivity_ViewBinding(NotifyInfoActivity target) {
    // The decor view is used as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyInfoActivity_ViewBinding(final NotifyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mNotifyInfoTv = Utils.findRequiredViewAsType(source, R.id.notify_info_tv, "field 'mNotifyInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notify_info_iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Back taps are debounced, so a quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyInfoActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotifyInfoTv = null;

    // The listener is removed so the back view no longer reaches back into the closed activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
