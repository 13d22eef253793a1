/*
 * Connects SelectPwd2TypeActivity's header fields and click handler to its layout. The constructor
 * finds the title text and header layout, and routes clicks on the back icon and the two recovery
 * choices to onViewClicked through debouncing listeners. Those three views are kept here only so
 * unbind can remove their listeners and drop the references, after which the activity's fields are
 * null.
 */
package sljm.mindcloud.me.pwd2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class SelectPwd2TypeActivity_ViewBinding implements Unbinder {
  private SelectPwd2TypeActivity target;

  private View viewHeadBack;
  private View viewPhoneSeekPwd;
  private View viewEnterpriseSeekPwd;

  @UiThread
  public SelectPwd2TypeActivity_ViewBinding(SelectPwd2TypeActivity target) {
    // Searches from the decor view, so the header and option views must already be in the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPwd2TypeActivity_ViewBinding(final SelectPwd2TypeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, naming the field in the error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.item_head_bar_rl, "field 'mRl'", RelativeLayout.class);
    // The three clickable views have no fields in the activity; their listeners all call the same
    // method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onViewClicked'");
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_seek_pwd, "method 'onViewClicked'");
    viewPhoneSeekPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_seek_pwd, "method 'onViewClicked'");
    viewEnterpriseSeekPwd = view;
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
    SelectPwd2TypeActivity target = this.target;
    // Throws on a second call because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRl = null;

    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
    viewPhoneSeekPwd.setOnClickListener(null);
    viewPhoneSeekPwd = null;
    viewEnterpriseSeekPwd.setOnClickListener(null);
    viewEnterpriseSeekPwd = null;
  }
}
