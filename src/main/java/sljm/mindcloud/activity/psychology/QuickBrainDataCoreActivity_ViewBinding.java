/*
 * Connects the three annotated view fields of QuickBrainDataCoreActivity to views in its layout
 * and sends clicks on the back button and both year controls to onViewClicked. The clicked views
 * are kept in fields so that unbind can detach their listeners. unbind then nulls the activity's
 * view fields and its own references.
 */
package sljm.mindcloud.activity.psychology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;
import sljm.mindcloud.widgets.AnimatedExpandableListView;

public class QuickBrainDataCoreActivity_ViewBinding implements Unbinder {
  private QuickBrainDataCoreActivity target;

  private View view2131231834;

  private View view2131231067;

  private View view2131231066;

  @UiThread
  public QuickBrainDataCoreActivity_ViewBinding(QuickBrainDataCoreActivity target) {
    // Looks the views up in the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickBrainDataCoreActivity_ViewBinding(final QuickBrainDataCoreActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has another type, so the layout ids
    // must match these fields.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.list_lv, "field 'mLv'", AnimatedExpandableListView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSelectYear = Utils.findRequiredViewAsType(source, R.id.brain_data_core_et_select_year, "field 'mTvSelectYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_info_iv_back, "method 'onViewClicked'");
    view2131231834 = view;
    // Each listener forwards the clicked view to onViewClicked, whose switch on the view id tells
    // the three controls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brain_data_core_rl_select_year, "method 'onViewClicked'");
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brain_data_core_ib_select_year, "method 'onViewClicked'");
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    QuickBrainDataCoreActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mTvTime = null;
    target.mTvSelectYear = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131231834.setOnClickListener(null);
    view2131231834 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
  }
}
