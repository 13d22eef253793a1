/*
 * Binds a DrillBookFragment's fields to views found under a given root view and routes clicks on
 * two of those views to its OnClickBookFragment method. The constructor fills five fields and
 * installs two debouncing click listeners, keeping both clicked views so unbind can detach them.
 * unbind clears the fragment's fields, the kept views and the listeners; a second call throws.
 */
package sljm.mindcloud.quiz_game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import sljm.mindcloud.R;

public class DrillBookFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here is how unbind tells that bindings were
   * already cleared.
   */
  private DrillBookFragment target;

  /**
   * Kept only so unbind can remove the click listener from the clearing view.
   */
  private View view2131231369;

  private View view2131231366;

  @UiThread
  public DrillBookFragment_ViewBinding(final DrillBookFragment target, View source) {
    this.target = target;

    View view;
    target.fragmentBook_refresh = Utils.findRequiredViewAsType(source, R.id.fragmentBook_refresh, "field 'fragmentBook_refresh'", BGARefreshLayout.class);
    target.fragmentBook_rv = Utils.findRequiredViewAsType(source, R.id.fragmentBook_rv, "field 'fragmentBook_rv'", RecyclerView.class);
    target.fragmentBook_allChecked = Utils.findRequiredViewAsType(source, R.id.fragmentBook_allChecked, "field 'fragmentBook_allChecked'", ImageView.class);
    // findRequiredView fails if the id is missing under source, so the layout must contain every
    // id looked up here; this one view both fills a field and gets a listener.
    view = Utils.findRequiredView(source, R.id.fragmentBook_clearing, "field 'fragmentBook_clearing' and method 'OnClickBookFragment'");
    target.fragmentBook_clearing = Utils.castView(view, R.id.fragmentBook_clearing, "field 'fragmentBook_clearing'", TextView.class);
    view2131231369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBookFragment(p0);
      }
    });
    target.fragmentBook_allPrice = Utils.findRequiredViewAsType(source, R.id.fragmentBook_allPrice, "field 'fragmentBook_allPrice'", TextView.class);
    // This view is never stored on the fragment, only here; it shares OnClickBookFragment with the
    // clearing view, so that method must tell the two apart by the View it receives.
    view = Utils.findRequiredView(source, R.id.fragmentBook_allCheckedRe, "method 'OnClickBookFragment'");
    view2131231366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBookFragment(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrillBookFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the views
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentBook_refresh = null;
    target.fragmentBook_rv = null;
    target.fragmentBook_allChecked = null;
    target.fragmentBook_clearing = null;
    target.fragmentBook_allPrice = null;

    // Detaching the listeners drops the anonymous listeners' hold on the fragment.
    view2131231369.setOnClickListener(null);
    view2131231369 = null;
    view2131231366.setOnClickListener(null);
    view2131231366 = null;
  }
}
