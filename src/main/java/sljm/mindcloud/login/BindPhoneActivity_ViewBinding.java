/*
 * Binds BindPhoneActivity's title, header layout, three input fields and code button to its
 * fields. Clicks on the code button, back arrow and submit button go to onViewClicked, which tells
 * them apart by view id. The constructor must find every id under the given root or it throws.
 * unbind clears the fields and listeners and can succeed only once.
 */
package sljm.mindcloud.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view2131231616;

  private View view2131231001;

  private View view2131230995;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The decor view is searched, so setContentView must already have run, as
    // BindPhoneActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    // The code button is both a field, which getCheckCode disables during the countdown, and a
    // click source. The raw view is cast once and reused for the listener.
    view = Utils.findRequiredView(source, R.id.bind_phone_tv_get_check_code, "field 'mTvGetCheckCode' and method 'onViewClicked'");
    target.mTvGetCheckCode = Utils.castView(view, R.id.bind_phone_tv_get_check_code, "field 'mTvGetCheckCode'", TextView.class);
    view2131231001 = view;
    // Debouncing ignores a second tap that arrives before the main thread's next queued task, so a
    // double tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRl = Utils.findRequiredViewAsType(source, R.id.item_head_bar_rl, "field 'mRl'", RelativeLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone_et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCheckCode = Utils.findRequiredViewAsType(source, R.id.bind_phone_et_check_code, "field 'mEtCheckCode'", EditText.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.bind_phone_et_user_name, "field 'mEtUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onViewClicked'");
    view2131231616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_phone_btn_submit, "method 'onViewClicked'");
    view2131230995 = view;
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
    BindPhoneActivity target = this.target;
    // A second call throws. Nulling target first marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvGetCheckCode = null;
    target.mRl = null;
    target.mEtPhone = null;
    target.mEtCheckCode = null;
    target.mEtUserName = null;

    // Removing the listeners lets the views drop the anonymous classes that reference the
    // activity.
    view2131231001.setOnClickListener(null);
    view2131231001 = null;
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
  }
}
