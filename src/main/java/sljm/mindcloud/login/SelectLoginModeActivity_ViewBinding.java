/*
 * Binds a SelectLoginModeActivity to its layout. It assigns the background ImageView to mIv and
 * attaches debounced click listeners to the two login rows and to the register text. Each listener
 * forwards to onViewClicked(View). The three clickable views are kept so that unbind() can remove
 * the listeners and null every reference; unbind() works only once.
 */
package sljm.mindcloud.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class SelectLoginModeActivity_ViewBinding implements Unbinder {
  private SelectLoginModeActivity target;

  private View view2131232285;

  private View view2131232283;

  private View view2131232286;

  @UiThread
  public SelectLoginModeActivity_ViewBinding(SelectLoginModeActivity target) {
    // Searching from the decor view covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLoginModeActivity_ViewBinding(final SelectLoginModeActivity target, View source) {
    this.target = target;

    View view;
    // This throws at bind time if the ID is missing or the view is not an ImageView.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.select_login_mode_iv, "field 'mIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_login_mode_ll_wx, "method 'onViewClicked'");
    view2131232285 = view;
    // onViewClicked switches on the view ID, so each of these three IDs has to match one of its
    // cases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_login_mode_ll_nly, "method 'onViewClicked'");
    view2131232283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_login_mode_tv_to_register, "method 'onViewClicked'");
    view2131232286 = view;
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
    SelectLoginModeActivity target = this.target;
    // target is the bound flag; it is nulled next, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;

    // Listeners are detached before the fields are nulled so the views stop referencing the
    // activity.
    view2131232285.setOnClickListener(null);
    view2131232285 = null;
    view2131232283.setOnClickListener(null);
    view2131232283 = null;
    view2131232286.setOnClickListener(null);
    view2131232286 = null;
  }
}
