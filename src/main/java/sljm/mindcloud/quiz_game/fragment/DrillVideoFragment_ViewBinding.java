/*
 * Binds DrillVideoFragment's single RecyclerView field from a root view and clears it again in
 * unbind, which works once: a second call throws because target is already null.
 */
package sljm.mindcloud.quiz_game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class DrillVideoFragment_ViewBinding implements Unbinder {
  private DrillVideoFragment target;

  @UiThread
  public DrillVideoFragment_ViewBinding(DrillVideoFragment target, View source) {
    this.target = target;

    target.fragmentVideo_rv = Utils.findRequiredViewAsType(source, R.id.fragmentVideo_rv, "field 'fragmentVideo_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrillVideoFragment target = this.target;
    // target goes null on the first unbind, so this check stops a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentVideo_rv = null;
  }
}
