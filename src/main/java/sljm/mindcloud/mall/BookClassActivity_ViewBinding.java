/*
 * Binds BookClassActivity's title text and fragment container to its fields and wires the back
 * button to onViewClicked. The one-argument constructor searches the window's decor view. unbind
 * nulls the fields and the listener, and it throws if called again.
 */
package sljm.mindcloud.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class BookClassActivity_ViewBinding implements Unbinder {
  private BookClassActivity target;

  /**
   * Kept only so that unbind can remove the back button's listener.
   */
  private View view2131231616;

  @UiThread
  public BookClassActivity_ViewBinding(BookClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookClassActivity_ViewBinding(final BookClassActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    // A required lookup throws if the layout lacks the id or the view has another type.
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.book_class_fl_container, "field 'mFlContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onViewClicked'");
    view2131231616 = view;
    // Debouncing ignores further taps until the main thread re-enables clicks.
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
    BookClassActivity target = this.target;
    // A repeat unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mFlContainer = null;

    view2131231616.setOnClickListener(null);
    view2131231616 = null;
  }
}
