/*
 * Binds a DrillKalendarFragment's six view fields under a root view and sends clicks on three
 * views (submit, left, right) to one method, OnClickKalendarFragment. The constructor stores the
 * three clicked views so unbind can later remove their listeners. unbind is one-shot: it nulls the
 * fragment's fields, the stored views and this binding's target, and throws if called again.
 */
package sljm.mindcloud.quiz_game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.util.submit_pictures.MyGridView;

public class DrillKalendarFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked at its start.
   */
  private DrillKalendarFragment target;

  private View view2131231753;

  private View view2131231749;

  private View view2131231752;

  @UiThread
  public DrillKalendarFragment_ViewBinding(final DrillKalendarFragment target, View source) {
    this.target = target;

    View view;
    // Looked up by id and cast to MyGridView; a view of another type under this id makes the
    // lookup fail.
    target.kalendarFragment_pUpdateGV = Utils.findRequiredViewAsType(source, R.id.kalendarFragment_pUpdateGV, "field 'kalendarFragment_pUpdateGV'", MyGridView.class);
    target.kalendarFragment_gridView = Utils.findRequiredViewAsType(source, R.id.kalendarFragment_gridView, "field 'kalendarFragment_gridView'", GridView.class);
    target.kalendarFragment_title = Utils.findRequiredViewAsType(source, R.id.kalendarFragment_title, "field 'kalendarFragment_title'", TextView.class);
    target.kalendarFragment_date = Utils.findRequiredViewAsType(source, R.id.kalendarFragment_date, "field 'kalendarFragment_date'", TextView.class);
    // The submit view both fills a field and is clickable; DebouncingOnClickListener drops rapid
    // repeat clicks before they reach the fragment.
    view = Utils.findRequiredView(source, R.id.kalendarFragment_submit, "field 'kalendarFragment_submit' and method 'OnClickKalendarFragment'");
    target.kalendarFragment_submit = Utils.castView(view, R.id.kalendarFragment_submit, "field 'kalendarFragment_submit'", TextView.class);
    view2131231753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickKalendarFragment(p0);
      }
    });
    target.kalendarFragment_mark = Utils.findRequiredViewAsType(source, R.id.kalendarFragment_mark, "field 'kalendarFragment_mark'", TextView.class);
    // Left and right only receive the click handler and are not stored on the fragment, so
    // OnClickKalendarFragment must branch on the View's id to tell them from submit.
    view = Utils.findRequiredView(source, R.id.kalendarFragment_left, "method 'OnClickKalendarFragment'");
    view2131231749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickKalendarFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kalendarFragment_right, "method 'OnClickKalendarFragment'");
    view2131231752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickKalendarFragment(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrillKalendarFragment target = this.target;
    // A second unbind would reach null views below, so it fails here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kalendarFragment_pUpdateGV = null;
    target.kalendarFragment_gridView = null;
    target.kalendarFragment_title = null;
    target.kalendarFragment_date = null;
    target.kalendarFragment_submit = null;
    target.kalendarFragment_mark = null;

    // Each stored view loses its listener before the reference is cleared, so later clicks no
    // longer reach the fragment.
    view2131231753.setOnClickListener(null);
    view2131231753 = null;
    view2131231749.setOnClickListener(null);
    view2131231749 = null;
    view2131231752.setOnClickListener(null);
    view2131231752 = null;
  }
}
