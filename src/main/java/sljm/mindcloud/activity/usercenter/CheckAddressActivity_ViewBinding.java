/*
 * Binds CheckAddressActivity's list view into its mLv field. It gives the back and search icons
 * debounced listeners that call onViewClicked, and keeps those two views so unbind can detach
 * them. unbind may run only once: it nulls the activity's field and the stored views, and a repeat
 * call throws IllegalStateException.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class CheckAddressActivity_ViewBinding implements Unbinder {
  private CheckAddressActivity target;

  private View checkAddressIvBackView;
  private View checkAddressIvSearchView;

  @UiThread
  public CheckAddressActivity_ViewBinding(CheckAddressActivity target) {
    // The decor view makes the whole window the search root for the list and both icons.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckAddressActivity_ViewBinding(final CheckAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mLv = Utils.findRequiredViewAsType(source, R.id.check_address_lv, "field 'mLv'", ListView.class);
    // findRequiredView throws if the id is missing, so the layout must contain both icons.
    view = Utils.findRequiredView(source, R.id.check_address_iv_back, "method 'onViewClicked'");
    checkAddressIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_address_iv_search, "method 'onViewClicked'");
    checkAddressIvSearchView = view;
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
    CheckAddressActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;

    // Each listener is removed before its view reference is dropped, so the icons no longer call
    // into the activity.
    checkAddressIvBackView.setOnClickListener(null);
    checkAddressIvBackView = null;
    checkAddressIvSearchView.setOnClickListener(null);
    checkAddressIvSearchView = null;
  }
}
