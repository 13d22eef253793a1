/*
 * Connects ReviseUserInfoActivity's edit box and click handler to its views. The constructor looks
 * up the text field by id, then attaches debounced listeners to the back and save buttons, both
 * forwarding to onViewClicked, which tells them apart by view id. unbind clears the field and both
 * listeners, and throws if called a second time.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

/**
 * 修改用户信息
 */

public class ReviseUserInfoActivity_ViewBinding implements Unbinder {
  private ReviseUserInfoActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View view2131230848;
  private View view2131230849;

  @UiThread
  public ReviseUserInfoActivity_ViewBinding(ReviseUserInfoActivity target) {
    // Looks views up from the decor view, so setContentView must already have run, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviseUserInfoActivity_ViewBinding(final ReviseUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or is not an EditText.
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.activity_revise_user_info_et_text, "field 'mEtText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_revise_user_info_iv_back, "method 'onViewClicked'");
    view2131230848 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, which keeps a double tap on save
    // from simply firing twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_revise_user_info_tv_save, "method 'onViewClicked'");
    view2131230849 = view;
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
    ReviseUserInfoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtText = null;

    // Detaching the listeners stops the views from keeping the activity reachable through them.
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
  }
}
