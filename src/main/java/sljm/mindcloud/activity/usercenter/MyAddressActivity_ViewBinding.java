/*
 * Connects MyAddressActivity to its layout: it looks up the address ListView and attaches click
 * handlers on the back and add views that forward to onViewClicked. The two clickable views are
 * kept in fields so that unbind can detach their listeners and drop every reference; a second
 * unbind throws.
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

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  private View view7f0804ca;

  private View view7f0804cb;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // The window's decor view is the root for every lookup, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mMyAddressLv = Utils.findRequiredViewAsType(source, R.id.activity_my_address_lv, "field 'mMyAddressLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.my_address_iv_back, "method 'onViewClicked'");
    view7f0804ca = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address_tv_add, "method 'onViewClicked'");
    view7f0804cb = view;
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
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyAddressLv = null;

    view7f0804ca.setOnClickListener(null);
    view7f0804ca = null;
    view7f0804cb.setOnClickListener(null);
    view7f0804cb = null;
  }
}
