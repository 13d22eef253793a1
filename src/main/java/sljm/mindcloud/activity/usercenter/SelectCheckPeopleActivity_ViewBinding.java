/*
 * Connects SelectCheckPeopleActivity to its layout. The constructor looks up the list and the menu
 * image in the given root view, which defaults to the window's decor view. It sends the back
 * button's clicks, debounced, to onViewClicked. unbind clears these references and the listener.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class SelectCheckPeopleActivity_ViewBinding implements Unbinder {
  private SelectCheckPeopleActivity target;

  private View view2131232251;

  @UiThread
  public SelectCheckPeopleActivity_ViewBinding(SelectCheckPeopleActivity target) {
    // With no root given, the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCheckPeopleActivity_ViewBinding(final SelectCheckPeopleActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLv = Utils.findRequiredViewAsType(source, R.id.select_check_people_lv, "field 'mLv'", ListView.class);
    target.select_check_people_menu = Utils.findRequiredViewAsType(source, R.id.select_check_people_menu, "field 'select_check_people_menu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_check_people_iv_back, "method 'onViewClicked'");
    view2131232251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCheckPeopleActivity target = this.target;
    // A second call to unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.select_check_people_menu = null;

    // The back view is kept in a field only so its listener can be removed here.
    view2131232251.setOnClickListener(null);
    view2131232251 = null;
  }
}
