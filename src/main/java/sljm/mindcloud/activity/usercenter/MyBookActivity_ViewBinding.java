/*
 * Attaches a debouncing click listener to the back image that calls MyBookActivity.onViewClicked,
 * and keeps that view so unbind can detach the listener again.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class MyBookActivity_ViewBinding implements Unbinder {
  private MyBookActivity target;

  private View view2131231948;

  @UiThread
  public MyBookActivity_ViewBinding(MyBookActivity target) {
    // The single-argument form looks views up from the activity's decor view, so the search covers
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookActivity_ViewBinding(final MyBookActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_book_iv_back, "method 'onViewClicked'");
    view2131231948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231948.setOnClickListener(null);
    view2131231948 = null;
  }
}
