/*
 * Connects PhonePwd2Activity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id, stores it in the matching field, and routes clicks from the
 * set-password button, the get-code view and the back icon to onViewClicked through debouncing
 * listeners. The three clicked views are also kept here so unbind can detach their listeners and
 * clear every reference. Binding has to run after setContentView, because the lookups search the
 * views currently in the window.
 */
package sljm.mindcloud.me.pwd2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class PhonePwd2Activity_ViewBinding implements Unbinder {
  private PhonePwd2Activity target;

  private View viewSetNewPwd;
  private View viewGetCheckCode;
  private View viewBack;

  @UiThread
  public PhonePwd2Activity_ViewBinding(PhonePwd2Activity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhonePwd2Activity_ViewBinding(final PhonePwd2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name goes into the error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtUserNameOrPhone = Utils.findRequiredViewAsType(source, R.id.forget_pwd_et_user_name_or_phone, "field 'mEtUserNameOrPhone'", EditText.class);
    target.mEtCheckCode = Utils.findRequiredViewAsType(source, R.id.forget_pwd_et_check_code, "field 'mEtCheckCode'", EditText.class);
    target.mEtUserNewPwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd_et_user_new_pwd, "field 'mEtUserNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_set_new_pwd, "field 'mBtnSetNewPwd' and method 'onViewClicked'");
    target.mBtnSetNewPwd = Utils.castView(view, R.id.btn_set_new_pwd, "field 'mBtnSetNewPwd'", Button.class);
    viewSetNewPwd = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv_get_check_code, "field 'mTvGetCheckCode' and method 'onViewClicked'");
    target.mTvGetCheckCode = Utils.castView(view, R.id.forget_pwd_tv_get_check_code, "field 'mTvGetCheckCode'", TextView.class);
    viewGetCheckCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field in the activity, so its view is stored only for listener removal.
    view = Utils.findRequiredView(source, R.id.forget_pwd_iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    PhonePwd2Activity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtUserNameOrPhone = null;
    target.mEtCheckCode = null;
    target.mEtUserNewPwd = null;
    target.mBtnSetNewPwd = null;
    target.mTvGetCheckCode = null;

    viewSetNewPwd.setOnClickListener(null);
    viewSetNewPwd = null;
    viewGetCheckCode.setOnClickListener(null);
    viewGetCheckCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
