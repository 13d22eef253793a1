/*
 * Binds views of the SMS login screen to fields of SmsLoginActivity and sends clicks from seven
 * views to that activity's single onViewClicked handler. Every lookup goes through ButterKnife's
 * required-view helpers, which throw when an id is missing from the root or a view has the wrong
 * type. Each clickable view is kept in its own field so that unbind can later detach its listener.
 * unbind clears the activity's fields and all listeners, and it can run only once for each
 * binding.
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

public class SmsLoginActivity_ViewBinding implements Unbinder {
  private SmsLoginActivity target;

  /**
   * Each View field holds one clickable view so that unbind can remove its listener. These fields
   * are set only by the two-argument constructor.
   */
  private View view2131232385;

  private View view2131231616;

  private View view2131232386;

  private View view2131232387;

  private View view2131232382;

  private View view2131232379;

  private View view2131232388;

  @UiThread
  public SmsLoginActivity_ViewBinding(SmsLoginActivity target) {
    // Binds against the window's decor view, so lookups search the whole window. The activity's
    // content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsLoginActivity_ViewBinding(final SmsLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class.
    // The quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.item_head_bar_rl, "field 'mRl'", RelativeLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.sms_login_et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCheckCode = Utils.findRequiredViewAsType(source, R.id.sms_login_et_check_code, "field 'mEtCheckCode'", EditText.class);
    // This view is both a field and a click target, so it is found once untyped and then cast with
    // castView for the field.
    view = Utils.findRequiredView(source, R.id.sms_login_tv_get_check_code, "field 'mTvGetCheckCode' and method 'onViewClicked'");
    target.mTvGetCheckCode = Utils.castView(view, R.id.sms_login_tv_get_check_code, "field 'mTvGetCheckCode'", TextView.class);
    view2131232385 = view;
    // DebouncingOnClickListener hands clicks to doClick and ignores more clicks until the main
    // thread re-enables it. All seven listeners call the same onViewClicked, which must tell them
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back button has no field, only a listener, so its view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onViewClicked'");
    view2131231616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_login_tv_login_by_user_and_pwd, "method 'onViewClicked'");
    view2131232386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_login_tv_more, "method 'onViewClicked'");
    view2131232387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_login_forget_pwd, "method 'onViewClicked'");
    view2131232382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_btn_login, "method 'onViewClicked'");
    view2131232379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_login_tv_server_clause, "method 'onViewClicked'");
    view2131232388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsLoginActivity target = this.target;
    // On a second call target is already null, so the call throws and bindings cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.mTvTitle = null;
    target.mRl = null;
    target.mEtPhone = null;
    target.mEtCheckCode = null;
    target.mTvGetCheckCode = null;

    // Removing each listener cuts the link from the view back to target, which every anonymous
    // listener captures.
    view2131232385.setOnClickListener(null);
    view2131232385 = null;
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131232386.setOnClickListener(null);
    view2131232386 = null;
    view2131232387.setOnClickListener(null);
    view2131232387 = null;
    view2131232382.setOnClickListener(null);
    view2131232382 = null;
    view2131232379.setOnClickListener(null);
    view2131232379 = null;
    view2131232388.setOnClickListener(null);
    view2131232388 = null;
  }
}
