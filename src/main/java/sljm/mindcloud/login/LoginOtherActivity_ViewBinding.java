/*
 * Connects a LoginOtherActivity to its layout. The constructor assigns the title TextView to the
 * activity's mTvTitle field and attaches click listeners to the back icon and to both
 * forget-password rows. Every click is forwarded to the single onViewClicked(View) method. The
 * three clickable views are kept in fields so that unbind() can detach their listeners and clear
 * every reference; a second unbind() throws.
 */
package sljm.mindcloud.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class LoginOtherActivity_ViewBinding implements Unbinder {
  private LoginOtherActivity target;

  private View view2131231616;

  private View view2131231801;

  private View view2131231802;

  @UiThread
  public LoginOtherActivity_ViewBinding(LoginOtherActivity target) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOtherActivity_ViewBinding(final LoginOtherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onViewClicked'");
    view2131231616 = view;
    // DebouncingOnClickListener suppresses repeated clicks posted in quick succession before
    // passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the receiver can tell the three sources apart by
        // their IDs.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_other_ll_forget_pwd, "method 'onViewClicked'");
    view2131231801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_other_ll_forget_pwd_other, "method 'onViewClicked'");
    view2131231802 = view;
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
    LoginOtherActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so a second unbind()
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    // Removing the listeners first means the views no longer hold the anonymous classes that
    // reference the activity.
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131231801.setOnClickListener(null);
    view2131231801 = null;
    view2131231802.setOnClickListener(null);
    view2131231802 = null;
  }
}
