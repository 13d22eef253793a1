/*
 * Connects ApplyListActivity to its layout: the constructor fills the RecyclerView field and
 * attaches click listeners to the back and not-apply views, both routed to OnClickApplyList, and
 * unbind reverses this. A binding can be cleared only once.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class ApplyListActivity_ViewBinding implements Unbinder {
  private ApplyListActivity target;

  private View view2131230948;

  private View view2131230949;

  @UiThread
  public ApplyListActivity_ViewBinding(ApplyListActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyListActivity_ViewBinding(final ApplyListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id, so a missing view fails at bind time
    // rather than later.
    target.applyList_rv = Utils.findRequiredViewAsType(source, R.id.applyList_rv, "field 'applyList_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.applyList_ivBack, "method 'OnClickApplyList'");
    view2131230948 = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickApplyList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyList_notApply, "method 'OnClickApplyList'");
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickApplyList(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyList_rv = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the captured target.
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
  }
}
