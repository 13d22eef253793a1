/*
 * Connects DrillActivity's tab bar, pager and menu icon fields to its layout views, and sends
 * clicks on the menu icon and the back button to the activity's single click method. unbind clears
 * those fields and removes both listeners, and may be called only once.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class DrillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call can be detected.
   */
  private DrillActivity target;

  private View view7f0801f4;

  private View view7f0801f5;

  @UiThread
  public DrillActivity_ViewBinding(DrillActivity target) {
    // The decor view is used as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrillActivity_ViewBinding(final DrillActivity target, View source) {
    this.target = target;

    View view;
    target.drill_tablayout = Utils.findRequiredViewAsType(source, R.id.drill_tablayout, "field 'drill_tablayout'", TabLayout.class);
    target.drill_viewpager = Utils.findRequiredViewAsType(source, R.id.drill_viewpager, "field 'drill_viewpager'", ViewPager.class);
    // The menu icon is both a bound field and a click source, so it is looked up once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.drill_menu, "field 'drill_menu' and method 'OnClickDrill'");
    target.drill_menu = Utils.castView(view, R.id.drill_menu, "field 'drill_menu'", ImageView.class);
    view7f0801f5 = view;
    // The debouncing wrapper drops clicks that come in quick succession before passing them to
    // OnClickDrill, which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickDrill(p0);
      }
    });
    // The back button gets no field, only a listener, so the view is kept just so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.drill_ivBack, "method 'OnClickDrill'");
    view7f0801f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickDrill(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrillActivity target = this.target;
    // A repeated unbind throws here instead of acting on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drill_tablayout = null;
    target.drill_viewpager = null;
    target.drill_menu = null;

    // Removing both listeners releases the activity that each listener captured.
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
    view7f0801f4.setOnClickListener(null);
    view7f0801f4 = null;
  }
}
