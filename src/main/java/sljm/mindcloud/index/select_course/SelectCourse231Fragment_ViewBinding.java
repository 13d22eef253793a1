/*
 * Binds the six subject ImageViews of SelectCourse231Fragment's layout to its fields and sends
 * clicks on them and on the save button to its `@OnClick` method `onViewClicked`. The constructor
 * runs from `ButterKnife.bind` in the fragment's `onCreateView`. `unbind`, reached from
 * `onDestroyView`, clears the fields and listeners and throws if called twice.
 */
package sljm.mindcloud.index.select_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class SelectCourse231Fragment_ViewBinding implements Unbinder {
  private SelectCourse231Fragment target;

  /**
   * Each clickable view is kept so `unbind` can remove its listener; for the save button this is
   * the only reference, since the fragment has no field for it.
   */
  private View view2131232271;

  private View view2131232268;

  private View view2131232270;

  private View view2131232267;

  private View view2131232269;

  private View view2131232272;

  private View view2131232320;

  @UiThread
  public SelectCourse231Fragment_ViewBinding(final SelectCourse231Fragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws `IllegalStateException`, quoting the field and method, if the id
    // is absent from `source`; the result is then cast so the field and the listener share one
    // View.
    view = Utils.findRequiredView(source, R.id.select_course231_iv_wu_li, "field 'mIvWuLi' and method 'onViewClicked'");
    target.mIvWuLi = Utils.castView(view, R.id.select_course231_iv_wu_li, "field 'mIvWuLi'", ImageView.class);
    view2131232271 = view;
    // Forwards to `onViewClicked`, whose switch on the view id picks the subject; the debouncing
    // base drops rapid repeat taps before they reach `refreshUi`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_course231_iv_hua_xue, "field 'mIvHuaXue' and method 'onViewClicked'");
    target.mIvHuaXue = Utils.castView(view, R.id.select_course231_iv_hua_xue, "field 'mIvHuaXue'", ImageView.class);
    view2131232268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_course231_iv_sheng_wu, "field 'mIvShengWu' and method 'onViewClicked'");
    target.mIvShengWu = Utils.castView(view, R.id.select_course231_iv_sheng_wu, "field 'mIvShengWu'", ImageView.class);
    view2131232270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_course231_iv_di_li, "field 'mIvDiLi' and method 'onViewClicked'");
    target.mIvDiLi = Utils.castView(view, R.id.select_course231_iv_di_li, "field 'mIvDiLi'", ImageView.class);
    view2131232267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_course231_iv_li_shi, "field 'mIvLiShi' and method 'onViewClicked'");
    target.mIvLiShi = Utils.castView(view, R.id.select_course231_iv_li_shi, "field 'mIvLiShi'", ImageView.class);
    view2131232269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_course231_iv_zheng_zhi, "field 'mIvZhengZhi' and method 'onViewClicked'");
    target.mIvZhengZhi = Utils.castView(view, R.id.select_course231_iv_zheng_zhi, "field 'mIvZhengZhi'", ImageView.class);
    view2131232272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.select_sourse231_btn_save, "method 'onViewClicked'");
    view2131232320 = view;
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
    SelectCourse231Fragment target = this.target;
    // The fragment binds in every `onCreateView` and unbinds in every `onDestroyView`, so this
    // throws only if those calls get out of step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view tree be collected while the fragment instance and its
    // `mName` list live on.
    target.mIvWuLi = null;
    target.mIvHuaXue = null;
    target.mIvShengWu = null;
    target.mIvDiLi = null;
    target.mIvLiShi = null;
    target.mIvZhengZhi = null;

    // Clearing the listeners stops the views from keeping the anonymous listeners, and through
    // them the fragment, reachable.
    view2131232271.setOnClickListener(null);
    view2131232271 = null;
    view2131232268.setOnClickListener(null);
    view2131232268 = null;
    view2131232270.setOnClickListener(null);
    view2131232270 = null;
    view2131232267.setOnClickListener(null);
    view2131232267 = null;
    view2131232269.setOnClickListener(null);
    view2131232269 = null;
    view2131232272.setOnClickListener(null);
    view2131232272 = null;
    view2131232320.setOnClickListener(null);
    view2131232320 = null;
  }
}
