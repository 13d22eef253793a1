/*
 * Binds views from the inflated layout `source` into SelectCourse1Fragment's fields and sends
 * clicks on five of them to the fragment's single `onViewClicked` method. Each view is looked up
 * by resource id and cast to the field's widget type. The binding keeps its own reference to each
 * clickable view so that `unbind` can detach the listener later. The constructor must run on the
 * UI thread. `unbind` clears the fragment's fields and listeners and may succeed only once.
 */
package sljm.mindcloud.index.select_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class SelectCourse1Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, and the null check there makes a second call fail.
   */
  private SelectCourse1Fragment target;

  /**
   * Clickable views are held here, not only in target's fields, because the three `ll_` views have
   * no field, yet `unbind` still has to remove their listeners.
   */
  private View view2131232319;

  private View view2131232309;

  private View view2131232255;

  private View view2131232256;

  private View view2131232257;

  @UiThread
  public SelectCourse1Fragment_ViewBinding(final SelectCourse1Fragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws `IllegalStateException` naming the quoted field if the id is
    // missing from `source` or has the wrong type, so a layout mismatch fails at bind time instead
    // of showing up later as a null field.
    target.mEtYuWen = Utils.findRequiredViewAsType(source, R.id.select_sourse1_et_yu_wen, "field 'mEtYuWen'", EditText.class);
    target.mEtShuXue = Utils.findRequiredViewAsType(source, R.id.select_sourse1_et_shu_xue, "field 'mEtShuXue'", EditText.class);
    target.mEtYingYu = Utils.findRequiredViewAsType(source, R.id.select_sourse1_et_ying_yu, "field 'mEtYingYu'", EditText.class);
    target.mEtWuLi = Utils.findRequiredViewAsType(source, R.id.select_sourse1_et_wu_li, "field 'mEtWuLi'", EditText.class);
    target.mEtHuaXue = Utils.findRequiredViewAsType(source, R.id.select_sourse1_et_hua_xue, "field 'mEtHuaXue'", EditText.class);
    target.mEtShengWu = Utils.findRequiredViewAsType(source, R.id.select_sourse1_et_sheng_wu, "field 'mEtShengWu'", EditText.class);
    target.mEtDiLi = Utils.findRequiredViewAsType(source, R.id.select_sourse1_et_di_li, "field 'mEtDiLi'", EditText.class);
    target.mEtLiShi = Utils.findRequiredViewAsType(source, R.id.select_sourse1_et_li_shi, "field 'mEtLiShi'", EditText.class);
    target.mEtZhengZhi = Utils.findRequiredViewAsType(source, R.id.select_sourse1_et_zheng_zhi, "field 'mEtZhengZhi'", EditText.class);
    // A view that is both a field and a click target is fetched once and then cast, so the field
    // and the listener share the same View object.
    view = Utils.findRequiredView(source, R.id.select_sourse1_tv_strategy, "field 'mTvStrategy' and method 'onViewClicked'");
    target.mTvStrategy = Utils.castView(view, R.id.select_sourse1_tv_strategy, "field 'mTvStrategy'", TextView.class);
    view2131232319 = view;
    // Every listener forwards to the same `onViewClicked` and passes the clicked view `p0`, which
    // the handler can use to tell the views apart. The debouncing base class drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_sourse1_btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.select_sourse1_btn_save, "field 'mBtnSave'", Button.class);
    view2131232309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStudyYear = Utils.findRequiredViewAsType(source, R.id.select_course1_tv_study_year, "field 'mTvStudyYear'", TextView.class);
    target.mTvTerm = Utils.findRequiredViewAsType(source, R.id.select_course1_tv_term, "field 'mTvTerm'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.select_course1_tv_type, "field 'mTvType'", TextView.class);
    // These three views are bound for clicks only; the text views bound just above are separate
    // ids.
    view = Utils.findRequiredView(source, R.id.select_course1_ll_study_year, "method 'onViewClicked'");
    view2131232255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_course1_ll_term, "method 'onViewClicked'");
    view2131232256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_course1_ll_type, "method 'onViewClicked'");
    view2131232257 = view;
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
    // Copied to a local so `this.target` can be cleared before the fields are nulled; a repeated
    // call then sees null and throws.
    SelectCourse1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtYuWen = null;
    target.mEtShuXue = null;
    target.mEtYingYu = null;
    target.mEtWuLi = null;
    target.mEtHuaXue = null;
    target.mEtShengWu = null;
    target.mEtDiLi = null;
    target.mEtLiShi = null;
    target.mEtZhengZhi = null;
    target.mTvStrategy = null;
    target.mBtnSave = null;
    target.mTvStudyYear = null;
    target.mTvTerm = null;
    target.mTvType = null;

    // Removing each listener drops the views' references to the anonymous listeners, which capture
    // target.
    view2131232319.setOnClickListener(null);
    view2131232319 = null;
    view2131232309.setOnClickListener(null);
    view2131232309 = null;
    view2131232255.setOnClickListener(null);
    view2131232255 = null;
    view2131232256.setOnClickListener(null);
    view2131232256 = null;
    view2131232257.setOnClickListener(null);
    view2131232257 = null;
  }
}
