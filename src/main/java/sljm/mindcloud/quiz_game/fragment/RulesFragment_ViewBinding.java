/*
 * Ties the two @BindView fields of RulesFragment to the views with the matching ids in the
 * inflated layout. unbind clears them again, and unbinding a second time is rejected.
 */
package sljm.mindcloud.quiz_game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import sljm.mindcloud.R;

public class RulesFragment_ViewBinding implements Unbinder {
  private RulesFragment target;

  @UiThread
  public RulesFragment_ViewBinding(RulesFragment target, View source) {
    this.target = target;

    target.fragmentRules_refresh = Utils.findRequiredViewAsType(source, R.id.fragmentRules_refresh, "field 'fragmentRules_refresh'", BGARefreshLayout.class);
    target.fragmentRules_rv = Utils.findRequiredViewAsType(source, R.id.fragmentRules_rv, "field 'fragmentRules_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RulesFragment target = this.target;
    // Dropping target first means a repeated unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentRules_refresh = null;
    target.fragmentRules_rv = null;
  }
}
