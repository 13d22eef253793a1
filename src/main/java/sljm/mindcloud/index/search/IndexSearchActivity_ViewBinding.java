/*
 * ButterKnife view binder for IndexSearchActivity: it resolves the search EditText and history
 * RecyclerView, throwing if either id is missing, and attaches a debouncing click listener to four
 * views that all call onViewClicked, which tells them apart by id. Each clicked view is kept in a
 * field so unbind can remove its listener; unbind also nulls the two view fields and may run only
 * once.
 */
package sljm.mindcloud.index.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class IndexSearchActivity_ViewBinding implements Unbinder {
  private IndexSearchActivity target;

  private View view2131232457;

  private View view2131232239;

  private View view2131232476;

  private View view2131232454;

  @UiThread
  public IndexSearchActivity_ViewBinding(IndexSearchActivity target) {
    // Views are looked up under the activity window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexSearchActivity_ViewBinding(final IndexSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mHistoryRv = Utils.findRequiredViewAsType(source, R.id.search_history_rv, "field 'mHistoryRv'", RecyclerView.class);
    // Each findRequiredView throws with the quoted description if the id is not in the layout, so
    // removing one of these views from the layout requires changing this binding too.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131232457 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_jing_zhun, "method 'onViewClicked'");
    view2131232476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_big_data, "method 'onViewClicked'");
    view2131232454 = view;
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
    IndexSearchActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mHistoryRv = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    view2131232457.setOnClickListener(null);
    view2131232457 = null;
    view2131232239.setOnClickListener(null);
    view2131232239 = null;
    view2131232476.setOnClickListener(null);
    view2131232476 = null;
    view2131232454.setOnClickListener(null);
    view2131232454 = null;
  }
}
