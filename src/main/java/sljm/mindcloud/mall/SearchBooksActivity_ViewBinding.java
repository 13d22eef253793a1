/*
 * Connects SearchBooksActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up the four fields by id and routes clicks on the cancel and clear-history
 * views to onViewClicked through debouncing listeners, and unbind reverses both steps. The two
 * click views are kept in fields so that unbind can remove their listeners.
 */
package sljm.mindcloud.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class SearchBooksActivity_ViewBinding implements Unbinder {
  private SearchBooksActivity target;

  private View view2131232238;

  private View view2131232239;

  @UiThread
  public SearchBooksActivity_ViewBinding(SearchBooksActivity target) {
    // With only the activity given, views are searched in its window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBooksActivity_ViewBinding(final SearchBooksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.search_books_et_content, "field 'mEtContent'", EditText.class);
    target.mHistoryRv = Utils.findRequiredViewAsType(source, R.id.search_books_history_rv, "field 'mHistoryRv'", RecyclerView.class);
    target.mLlHistoryBox = Utils.findRequiredViewAsType(source, R.id.search_books_ll_history_box, "field 'mLlHistoryBox'", LinearLayout.class);
    target.mSearchingRv = Utils.findRequiredViewAsType(source, R.id.search_books_searching_rv, "field 'mSearchingRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_books_tv_cancel, "method 'onViewClicked'");
    view2131232238 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_books_tv_clear_history, "method 'onViewClicked'");
    view2131232239 = view;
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
    SearchBooksActivity target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mHistoryRv = null;
    target.mLlHistoryBox = null;
    target.mSearchingRv = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view2131232238.setOnClickListener(null);
    view2131232238 = null;
    view2131232239.setOnClickListener(null);
    view2131232239 = null;
  }
}
