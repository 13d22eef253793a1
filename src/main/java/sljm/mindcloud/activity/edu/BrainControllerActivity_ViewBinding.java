/*
 * Connects a BrainControllerActivity to its views. The constructor looks up the list view into mLv
 * and wires the back button to onViewClicked through a DebouncingOnClickListener. unbind undoes
 * both. The one-argument constructor searches from the window's decor view.
 */
package sljm.mindcloud.activity.edu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class BrainControllerActivity_ViewBinding implements Unbinder {
  private BrainControllerActivity target;

  private View view2131231063;

  @UiThread
  public BrainControllerActivity_ViewBinding(BrainControllerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrainControllerActivity_ViewBinding(final BrainControllerActivity target, View source) {
    this.target = target;

    View view;
    target.mLv = Utils.findRequiredViewAsType(source, R.id.brain_controller_lv, "field 'mLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.brain_controller_iv_back, "method 'onViewClicked'");
    // The back button is kept so that unbind can detach its listener later.
    view2131231063 = view;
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
    BrainControllerActivity target = this.target;
    // A second unbind call fails fast instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;

    view2131231063.setOnClickListener(null);
    view2131231063 = null;
  }
}
