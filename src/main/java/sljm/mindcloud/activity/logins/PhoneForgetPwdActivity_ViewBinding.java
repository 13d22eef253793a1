/*
 * Connects PhoneForgetPwdActivity to its layout: it looks up each required view by id under a
 * given root, casts it to the field's type and assigns it. For the back arrow, the submit button
 * and the get-code link, it installs a DebouncingOnClickListener that forwards to target.onClick.
 * The one-argument constructor uses the activity's window decor view as that root. unbind reverses
 * this: it nulls the activity's view fields, removes the three listeners, and throws
 * IllegalStateException on a second call.
 */
package sljm.mindcloud.activity.logins;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class PhoneForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PhoneForgetPwdActivity target;

  /**
   * The three clickable views are held here so unbind can remove their listeners.
   */
  private View view2131231100;

  private View view2131231360;

  private View view2131231363;

  @UiThread
  public PhoneForgetPwdActivity_ViewBinding(PhoneForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneForgetPwdActivity_ViewBinding(final PhoneForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the layout, so a missing view is reported at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.forget_pwd_iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.forget_pwd_iv_back, "field 'mIvBack'", ImageView.class);
    view2131231360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_new_pwd, "field 'mBtnSetNewPwd' and method 'onClick'");
    target.mBtnSetNewPwd = Utils.castView(view, R.id.btn_set_new_pwd, "field 'mBtnSetNewPwd'", Button.class);
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtUserNameOrPhone = Utils.findRequiredViewAsType(source, R.id.forget_pwd_et_user_name_or_phone, "field 'mEtUserNameOrPhone'", EditText.class);
    target.mEtCheckCode = Utils.findRequiredViewAsType(source, R.id.forget_pwd_et_check_code, "field 'mEtCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv_get_check_code, "field 'mTvGetCheckCode' and method 'onClick'");
    target.mTvGetCheckCode = Utils.castView(view, R.id.forget_pwd_tv_get_check_code, "field 'mTvGetCheckCode'", TextView.class);
    view2131231363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtUserNewPwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd_et_user_new_pwd, "field 'mEtUserNewPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneForgetPwdActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mBtnSetNewPwd = null;
    target.mEtUserNameOrPhone = null;
    target.mEtCheckCode = null;
    target.mTvGetCheckCode = null;
    target.mEtUserNewPwd = null;

    view2131231360.setOnClickListener(null);
    view2131231360 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231363.setOnClickListener(null);
    view2131231363 = null;
  }
}
