/*
 * Connects VipOpenProtocolActivity to its layout. It stores the tick icon and WebView in the
 * activity's fields and sends taps on the back, confirm, tick icon and agreement label views to
 * OnClickApply; unbind releases all of it.
 */
package sljm.mindcloud.me.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class VipOpenProtocolActivity_ViewBinding implements Unbinder {
  private VipOpenProtocolActivity target;

  /**
   * These four fields hold the back, tick icon, agreement label and confirm views, in that order,
   * so unbind can detach their listeners.
   */
  private View view2131230954;

  private View view2131230955;

  private View view2131232498;

  private View view2131230956;

  @UiThread
  public VipOpenProtocolActivity_ViewBinding(VipOpenProtocolActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipOpenProtocolActivity_ViewBinding(final VipOpenProtocolActivity target, View source) {
    this.target = target;

    View view;
    // The tick icon is both a field and a click source, so one lookup serves both, and castView
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.apply_protocol, "field 'apply_protocol' and method 'OnClickApply'");
    target.apply_protocol = Utils.castView(view, R.id.apply_protocol, "field 'apply_protocol'", ImageView.class);
    view2131230955 = view;
    // Every listener forwards to OnClickApply, which tells the views apart by id. The debouncing
    // base ignores repeat taps until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickApply(p0);
      }
    });
    target.apply_contentUrl = Utils.findRequiredViewAsType(source, R.id.apply_contentUrl, "field 'apply_contentUrl'", WebView.class);
    view = Utils.findRequiredView(source, R.id.apply_ivBack, "method 'OnClickApply'");
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickApply(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_sure, "method 'OnClickApply'");
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickApply(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_xie_yi, "method 'OnClickApply'");
    view2131232498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickApply(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipOpenProtocolActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply_protocol = null;
    target.apply_contentUrl = null;

    // Clearing the listeners drops the views' references to the activity.
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131232498.setOnClickListener(null);
    view2131232498 = null;
  }
}
