/*
 * Links AddressShengActivity to its layout: it finds the list view into mLv and makes the back
 * icon call onViewClicked, keeping that icon so unbind can remove its listener. unbind clears the
 * field and the listener and throws if called twice.
 */
package sljm.mindcloud.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class AddressShengActivity_ViewBinding implements Unbinder {
  private AddressShengActivity target;

  private View view2131230757;

  @UiThread
  public AddressShengActivity_ViewBinding(AddressShengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressShengActivity_ViewBinding(final AddressShengActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no list_lv or it is not a ListView.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.list_lv, "field 'mLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.accurate_edu_iv_back, "method 'onViewClicked'");
    view2131230757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onViewClicked is called; the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressShengActivity target = this.target;
    // The first unbind nulls target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;

    view2131230757.setOnClickListener(null);
    view2131230757 = null;
  }
}
