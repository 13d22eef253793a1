/*
 * Wires BrainSchoolActivity to its layout. The constructor fills mLv and attaches debouncing click
 * listeners to the back and search images, both forwarding to onViewClicked. unbind clears the
 * field and listeners again and may run only once per binding.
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

public class BrainSchoolActivity_ViewBinding implements Unbinder {
  private BrainSchoolActivity target;

  private View view2131231087;

  private View view2131231088;

  @UiThread
  public BrainSchoolActivity_ViewBinding(BrainSchoolActivity target) {
    // The window's decor view is the root that all views are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrainSchoolActivity_ViewBinding(final BrainSchoolActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming mLv if the id is missing or is not a ListView.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.brain_school_lv, "field 'mLv'", ListView.class);
    // The view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.brain_school_iv_back, "method 'onViewClicked'");
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.brain_school_iv_search, "method 'onViewClicked'");
    view2131231088 = view;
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
    BrainSchoolActivity target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;

    // Listeners are removed and references dropped so the views no longer hold the activity.
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
  }
}
