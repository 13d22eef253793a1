/*
 * Connects SelectOpenTypeActivity to its layout. The constructor looks up the list and one linear
 * layout, then sends clicks on six views through debounced listeners to the single
 * onViewClicked(View). Those six views are the back icon and five option rows. Because the clicked
 * view itself is passed, the target has to tell the options apart by the view's id. Each clicked
 * view is kept in its own field so that unbind can detach every listener after clearing the
 * target's fields. A second unbind throws.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class SelectOpenTypeActivity_ViewBinding implements Unbinder {
  private SelectOpenTypeActivity target;

  private View view2131232297;

  private View view2131232291;

  private View view2131232294;

  private View view2131232293;

  private View view2131232295;

  private View view2131232290;

  @UiThread
  public SelectOpenTypeActivity_ViewBinding(SelectOpenTypeActivity target) {
    // With no root given, the decor view serves as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOpenTypeActivity_ViewBinding(final SelectOpenTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change surfaces at bind time.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.select_open_type_lv, "field 'mLv'", ListView.class);
    target.mLlHeZi = Utils.findRequiredViewAsType(source, R.id.select_open_type_ll_he_zi, "field 'mLlHeZi'", LinearLayout.class);
    // Every listener below forwards p0 unchanged, so one method handles all six views.
    view = Utils.findRequiredView(source, R.id.select_opoen_iv_back, "method 'onViewClicked'");
    view2131232297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The option rows use the same wiring as the back icon; adding an option means one more field,
    // lookup and listener here, plus its removal in unbind.
    view = Utils.findRequiredView(source, R.id.select_open_type_ll_dan_xiang, "method 'onViewClicked'");
    view2131232291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_open_type_ll_quan_bu, "method 'onViewClicked'");
    view2131232294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_open_type_ll_hui_yuan_kai_tong, "method 'onViewClicked'");
    view2131232293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_open_type_ll_xue_xi_kai_tong, "method 'onViewClicked'");
    view2131232295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_open_type_ll_brain_bank, "method 'onViewClicked'");
    view2131232290 = view;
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
    SelectOpenTypeActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mLlHeZi = null;

    // Listeners are removed before the fields are nulled, so the views no longer hold the
    // callbacks that refer to the activity.
    view2131232297.setOnClickListener(null);
    view2131232297 = null;
    view2131232291.setOnClickListener(null);
    view2131232291 = null;
    view2131232294.setOnClickListener(null);
    view2131232294 = null;
    view2131232293.setOnClickListener(null);
    view2131232293 = null;
    view2131232295.setOnClickListener(null);
    view2131232295 = null;
    view2131232290.setOnClickListener(null);
    view2131232290 = null;
  }
}
