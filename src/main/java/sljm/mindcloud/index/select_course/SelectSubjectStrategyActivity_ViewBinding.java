/*
 * Binds SelectSubjectStrategyActivity's title text and six subject images to its fields, and
 * routes eight tap targets to its single onViewClicked(View): the six images plus back and save.
 * The one-argument constructor uses the window's decor view, so setContentView must have run
 * before it. Every lookup is required and fails on a missing id or a wrong widget type. unbind
 * clears the seven fields and the eight listeners, and may be called only once.
 */
package sljm.mindcloud.index.select_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

/**
 * Binds SelectSubjectStrategyActivity's views and clicks (written by hand in the generated style).
 */
public class SelectSubjectStrategyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings were already cleared.
   */
  private SelectSubjectStrategyActivity target;

  /**
   * These eight fields keep each tapped view only so that unbind can detach its listener; the
   * activity never reads them.
   */
  private View view_item_head_bar_iv_back;

  private View view_select_subject_strategy_btn_save;

  private View view_select_subject_strategy_iv_di_li;

  private View view_select_subject_strategy_iv_hua_xue;

  private View view_select_subject_strategy_iv_li_shi;

  private View view_select_subject_strategy_iv_sheng_wu;

  private View view_select_subject_strategy_iv_wu_li;

  private View view_select_subject_strategy_iv_zheng_zhi;

  /**
   * Delegates with the decor view as the root, so the lookups search the whole window and the ids
   * may sit anywhere in the activity's content.
   */
  @UiThread
  public SelectSubjectStrategyActivity_ViewBinding(SelectSubjectStrategyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSubjectStrategyActivity_ViewBinding(final SelectSubjectStrategyActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each tap target, then stored in the matching view field.
    View view;
    // The title is a field only and takes no taps.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    // Each subject image goes through the same steps: fetched as a View, cast to ImageView for the
    // field, stored for unbind, and given a listener. The six blocks differ only in id and field.
    view = Utils.findRequiredView(source, R.id.select_subject_strategy_iv_di_li, "field 'mIvDiLi' and method 'onViewClicked'");
    target.mIvDiLi = Utils.castView(view, R.id.select_subject_strategy_iv_di_li, "field 'mIvDiLi'", ImageView.class);
    view_select_subject_strategy_iv_di_li = view;
    // All six images share one handler, so onViewClicked has to switch on the view id to tell the
    // subjects apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_subject_strategy_iv_hua_xue, "field 'mIvHuaXue' and method 'onViewClicked'");
    target.mIvHuaXue = Utils.castView(view, R.id.select_subject_strategy_iv_hua_xue, "field 'mIvHuaXue'", ImageView.class);
    view_select_subject_strategy_iv_hua_xue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_subject_strategy_iv_li_shi, "field 'mIvLiShi' and method 'onViewClicked'");
    target.mIvLiShi = Utils.castView(view, R.id.select_subject_strategy_iv_li_shi, "field 'mIvLiShi'", ImageView.class);
    view_select_subject_strategy_iv_li_shi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_subject_strategy_iv_sheng_wu, "field 'mIvShengWu' and method 'onViewClicked'");
    target.mIvShengWu = Utils.castView(view, R.id.select_subject_strategy_iv_sheng_wu, "field 'mIvShengWu'", ImageView.class);
    view_select_subject_strategy_iv_sheng_wu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_subject_strategy_iv_wu_li, "field 'mIvWuLi' and method 'onViewClicked'");
    target.mIvWuLi = Utils.castView(view, R.id.select_subject_strategy_iv_wu_li, "field 'mIvWuLi'", ImageView.class);
    view_select_subject_strategy_iv_wu_li = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_subject_strategy_iv_zheng_zhi, "field 'mIvZhengZhi' and method 'onViewClicked'");
    target.mIvZhengZhi = Utils.castView(view, R.id.select_subject_strategy_iv_zheng_zhi, "field 'mIvZhengZhi'", ImageView.class);
    view_select_subject_strategy_iv_zheng_zhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and save get no activity field, only a listener and the view kept for unbind.
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onViewClicked'");
    view_item_head_bar_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_subject_strategy_btn_save, "method 'onViewClicked'");
    view_select_subject_strategy_btn_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Run once, on the main thread. A second call throws, and the activity must not touch these
   * fields afterwards because they are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectSubjectStrategyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call fails at the check above before any field is
    // touched.
    this.target = null;

    // Nulling these drops the activity's references to the views of its layout.
    target.mTvTitle = null;
    target.mIvDiLi = null;
    target.mIvHuaXue = null;
    target.mIvLiShi = null;
    target.mIvShengWu = null;
    target.mIvWuLi = null;
    target.mIvZhengZhi = null;

    // Removing each listener drops the captured activity reference from the view, and the view
    // field is then nulled.
    view_item_head_bar_iv_back.setOnClickListener(null);
    view_item_head_bar_iv_back = null;
    view_select_subject_strategy_btn_save.setOnClickListener(null);
    view_select_subject_strategy_btn_save = null;
    view_select_subject_strategy_iv_di_li.setOnClickListener(null);
    view_select_subject_strategy_iv_di_li = null;
    view_select_subject_strategy_iv_hua_xue.setOnClickListener(null);
    view_select_subject_strategy_iv_hua_xue = null;
    view_select_subject_strategy_iv_li_shi.setOnClickListener(null);
    view_select_subject_strategy_iv_li_shi = null;
    view_select_subject_strategy_iv_sheng_wu.setOnClickListener(null);
    view_select_subject_strategy_iv_sheng_wu = null;
    view_select_subject_strategy_iv_wu_li.setOnClickListener(null);
    view_select_subject_strategy_iv_wu_li = null;
    view_select_subject_strategy_iv_zheng_zhi.setOnClickListener(null);
    view_select_subject_strategy_iv_zheng_zhi = null;
  }
}
