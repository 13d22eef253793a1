/*
 * Wires LoginActivity's input fields and clickable views to its @BindView fields and sends every
 * click to LoginActivity.onClick. All binding happens once in the constructor under a given root
 * view. Each of the seven clickable views is also stored privately so that unbind can detach its
 * listener. unbind clears the activity's fields and these listeners, and it may run only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, after which it marks the bindings as cleared.
   */
  private LoginActivity target;

  private View view2131231355;

  private View view2131231796;

  private View view2131231973;

  private View view2131231805;

  private View view2131231803;

  private View view2131231616;

  private View view2131231804;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds directly to an activity with the decor view as root, so setContentView must already
    // have run or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast and throws rather than returning null, so
    // after construction every bound field is non-null.
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'mEtUserPwd'", EditText.class);
    // The forget-password, login and new-user views are both fields and click sources. Each View
    // is fetched once, cast for the field, and reused for its listener.
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'mTvForgetPwd' and method 'onClick'");
    target.mTvForgetPwd = Utils.castView(view, R.id.forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    view2131231355 = view;
    // This debounced listener drops rapid repeat taps and forwards the rest to onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.login_btn, "field 'mBtnLogin'", Button.class);
    view2131231796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_user, "field 'mTvNewUser' and method 'onClick'");
    target.mTvNewUser = Utils.castView(view, R.id.new_user, "field 'mTvNewUser'", TextView.class);
    view2131231973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.item_head_bar_rl, "field 'mRl'", RelativeLayout.class);
    // These four views have no field in LoginActivity. Only a listener is set, which is why they
    // appear in onClick's @OnClick id list but not as @BindView fields.
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onClick'");
    view2131231616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_sms_login, "method 'onClick'");
    view2131231805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_more, "method 'onClick'");
    view2131231803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_server_clause, "method 'onClick'");
    view2131231804 = view;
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
    LoginActivity target = this.target;
    // target is cleared before the fields are nulled, so calling unbind twice throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserName = null;
    target.mEtUserPwd = null;
    target.mTvForgetPwd = null;
    target.mBtnLogin = null;
    target.mTvNewUser = null;
    target.mTvTitle = null;
    target.mRl = null;

    // Each stored view has its listener removed before its reference is dropped, and all seven
    // views given listeners in the constructor are cleared here.
    view2131231355.setOnClickListener(null);
    view2131231355 = null;
    view2131231796.setOnClickListener(null);
    view2131231796 = null;
    view2131231973.setOnClickListener(null);
    view2131231973 = null;
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131231805.setOnClickListener(null);
    view2131231805 = null;
    view2131231803.setOnClickListener(null);
    view2131231803 = null;
    view2131231804.setOnClickListener(null);
    view2131231804 = null;
  }
}
