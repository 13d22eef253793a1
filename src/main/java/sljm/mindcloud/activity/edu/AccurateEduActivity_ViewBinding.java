/*
 * Connects eight views of an AccurateEduActivity layout to the activity's one onClick(View)
 * handler, and later detaches them. The constructor looks up each view by id in the given root,
 * stores it in a field and installs a debouncing listener that passes the clicked view on. unbind
 * clears the target, removes each listener and drops the view references. unbind may run only once
 * after construction, because a second call finds target null and throws.
 */
package sljm.mindcloud.activity.edu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class AccurateEduActivity_ViewBinding implements Unbinder {
  private AccurateEduActivity target;

  /**
   * The eight view fields exist so that unbind can reach the same views again and remove their
   * listeners, which would otherwise stay attached to the layout.
   */
  private View view2131230755;

  private View view2131230752;

  private View view2131230757;

  private View view2131230753;

  private View view2131230756;

  private View view2131230751;

  private View view2131230750;

  private View view2131230754;

  @UiThread
  public AccurateEduActivity_ViewBinding(AccurateEduActivity target) {
    // Searches from the window's decor view, so the lookups cover the whole activity layout;
    // setContentView must already have run or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccurateEduActivity_ViewBinding(final AccurateEduActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the quoted text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.accurate_edu_brain_manage, "method 'onClick'");
    view2131230755 = view;
    // Each listener passes the clicked view through, so the activity's onClick has to tell the
    // eight buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accurate_edu_brain_competition, "method 'onClick'");
    view2131230752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accurate_edu_iv_back, "method 'onClick'");
    view2131230757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accurate_edu_brain_data, "method 'onClick'");
    view2131230753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accurate_edu_brain_teaching_material, "method 'onClick'");
    view2131230756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accurate_edu_brain_class, "method 'onClick'");
    view2131230751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accurate_edu_brain_bbs, "method 'onClick'");
    view2131230750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accurate_edu_brain_drill, "method 'onClick'");
    view2131230754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is checked and cleared before the views are touched, so a repeated unbind fails here
    // instead of on a view field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230755.setOnClickListener(null);
    view2131230755 = null;
    view2131230752.setOnClickListener(null);
    view2131230752 = null;
    view2131230757.setOnClickListener(null);
    view2131230757 = null;
    view2131230753.setOnClickListener(null);
    view2131230753 = null;
    view2131230756.setOnClickListener(null);
    view2131230756 = null;
    view2131230751.setOnClickListener(null);
    view2131230751 = null;
    view2131230750.setOnClickListener(null);
    view2131230750 = null;
    view2131230754.setOnClickListener(null);
    view2131230754 = null;
  }
}
