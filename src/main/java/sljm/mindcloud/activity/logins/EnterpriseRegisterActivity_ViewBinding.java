/*
 * Binds the enterprise registration screen's views to EnterpriseRegisterActivity fields and sends
 * the clicks of five views to that activity's single onClick method. The constructor looks up each
 * view under a root, casts it to the declared widget type and assigns it to the activity field.
 * For each clickable view it also keeps the View in a private field so that unbind can later
 * remove its listener. unbind runs once after binding: it nulls the activity's view fields and
 * detaches every listener, and a second call throws.
 */
package sljm.mindcloud.activity.logins;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class EnterpriseRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private EnterpriseRegisterActivity target;

  private View view2131231313;

  private View view2131231316;

  private View view2131231616;

  private View view2131231419;

  private View view2131232516;

  @UiThread
  public EnterpriseRegisterActivity_ViewBinding(EnterpriseRegisterActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window, and the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseRegisterActivity_ViewBinding(final EnterpriseRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.enterprise_register_btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.enterprise_register_btn_register, "field 'mBtnRegister'", Button.class);
    view2131231313 = view;
    // Every listener forwards to the same target.onClick, which must tell views apart by id, and
    // the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtUserPhoneOrName = Utils.findRequiredViewAsType(source, R.id.et_user_phone_or_name, "field 'mEtUserPhoneOrName'", EditText.class);
    target.mEtUserEmailName = Utils.findRequiredViewAsType(source, R.id.et_user_email_name, "field 'mEtUserEmailName'", EditText.class);
    target.mEtCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'mEtCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enterprise_register_tv_get_check_code, "field 'mEnterpriseRegisterTvGetCheckCode' and method 'onClick'");
    target.mEnterpriseRegisterTvGetCheckCode = Utils.castView(view, R.id.enterprise_register_tv_get_check_code, "field 'mEnterpriseRegisterTvGetCheckCode'", TextView.class);
    view2131231316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'mEtUserPwd'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.item_head_bar_rl, "field 'mRl'", RelativeLayout.class);
    // The back, login-link and agreement views get only a listener and no activity field, but
    // their View is still kept so that unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onClick'");
    view2131231616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediately_login, "method 'onClick'");
    view2131231419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    view2131232516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseRegisterActivity target = this.target;
    // target is nulled before anything else, so a second unbind finds null and throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnRegister = null;
    target.mEtUserPhoneOrName = null;
    target.mEtUserEmailName = null;
    target.mEtCheckCode = null;
    target.mEnterpriseRegisterTvGetCheckCode = null;
    target.mEtUserPwd = null;
    target.mTvTitle = null;
    target.mRl = null;

    // Removing each listener drops the anonymous listener's reference to target, so these views no
    // longer hold the activity through them.
    view2131231313.setOnClickListener(null);
    view2131231313 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131232516.setOnClickListener(null);
    view2131232516 = null;
  }
}
