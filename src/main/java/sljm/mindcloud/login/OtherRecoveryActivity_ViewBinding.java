/*
 * Wires an OtherRecoveryActivity to its layout. The constructor assigns the title TextView and
 * three EditText fields by resource ID. It also attaches debounced click listeners to the back
 * icon and the submit button, and both forward to onViewClicked(View). unbind() clears those
 * fields and listeners and throws if it is called a second time.
 */
package sljm.mindcloud.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class OtherRecoveryActivity_ViewBinding implements Unbinder {
  private OtherRecoveryActivity target;

  private View view2131231616;

  private View view2131232014;

  @UiThread
  public OtherRecoveryActivity_ViewBinding(OtherRecoveryActivity target) {
    // The decor view is used as the root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherRecoveryActivity_ViewBinding(final OtherRecoveryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the ID is absent or the view has another
    // type, so a layout lacking any of these four views fails at bind time instead of leaving a
    // null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.other_recovery_et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.other_recovery_et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.other_recovery_et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onViewClicked'");
    view2131231616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_recovery_btn_submit, "method 'onViewClicked'");
    view2131232014 = view;
    // The submit button shares onViewClicked with the back icon; the handler branches on the view
    // ID.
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
    OtherRecoveryActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtUserName = null;
    target.mEtPhone = null;
    target.mEtName = null;

    // Detaching the listeners stops the views from referencing the activity through the anonymous
    // classes.
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131232014.setOnClickListener(null);
    view2131232014 = null;
  }
}
