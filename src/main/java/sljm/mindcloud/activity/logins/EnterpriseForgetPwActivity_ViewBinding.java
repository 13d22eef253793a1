/*
 * Wires EnterpriseForgetPwActivity's layout to its fields and click handler. The constructor looks
 * up each required view, casts it into the matching target field, and routes the three clickable
 * views to target.onViewClicked through debouncing listeners. It keeps those three views so unbind
 * can detach their listeners and null every bound field, after which the binding cannot be used
 * again.
 */
package sljm.mindcloud.activity.logins;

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

public class EnterpriseForgetPwActivity_ViewBinding implements Unbinder {
  private EnterpriseForgetPwActivity target;

  private View getCheckCodeView;
  private View setNewPwdView;
  private View backView;

  @UiThread
  public EnterpriseForgetPwActivity_ViewBinding(EnterpriseForgetPwActivity target) {
    // When only the activity is given, views are searched in its window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseForgetPwActivity_ViewBinding(final EnterpriseForgetPwActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtUserNameOrPhone = Utils
        .findRequiredViewAsType(source, R.id.forget_pwd_et_user_name_or_phone,
            "field 'mEtUserNameOrPhone'", EditText.class);
    target.mEtUserEmailName =
        Utils.findRequiredViewAsType(source, R.id.et_user_email_name, "field 'mEtUserEmailName'",
            EditText.class);
    target.mEtCheckCode =
        Utils.findRequiredViewAsType(source, R.id.forget_pwd_et_check_code, "field 'mEtCheckCode'",
            EditText.class);
    // The code label is both a field and a click source, so it is fetched once untyped, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv_get_check_code,
        "field 'mTvGetCheckCode' and method 'onViewClicked'");
    target.mTvGetCheckCode = Utils
        .castView(view, R.id.forget_pwd_tv_get_check_code, "field 'mTvGetCheckCode'",
            TextView.class);
    getCheckCodeView = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a double tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtUserNewPwd =
        Utils.findRequiredViewAsType(source, R.id.forget_pwd_et_user_new_pwd, "field 'mEtUserNewPwd'",
            EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_set_new_pwd,
        "field 'mBtnSetNewPwd' and method 'onViewClicked'");
    target.mBtnSetNewPwd =
        Utils.castView(view, R.id.btn_set_new_pwd, "field 'mBtnSetNewPwd'", Button.class);
    setNewPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field in the activity; only its listener is set, and the view is kept
    // so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.forget_pwd_iv_back, "method 'onViewClicked'");
    backView = view;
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
    EnterpriseForgetPwActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEtUserNameOrPhone = null;
    target.mEtUserEmailName = null;
    target.mEtCheckCode = null;
    target.mTvGetCheckCode = null;
    target.mEtUserNewPwd = null;
    target.mBtnSetNewPwd = null;

    // Removing the listeners means the views no longer hold callbacks into the activity.
    getCheckCodeView.setOnClickListener(null);
    getCheckCodeView = null;
    setNewPwdView.setOnClickListener(null);
    setNewPwdView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
