/*
 * Binds PhotoViewShowActivity's pager and its two counter labels under the given root, and gives
 * the back view a debouncing listener that forwards clicks to OnClickPhotoViewShow. unbind() nulls
 * those three fields and removes the listener. It throws IllegalStateException if called again
 * once the bindings are cleared.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.util.HackyViewPager;

public class PhotoViewShowActivity_ViewBinding implements Unbinder {
  private PhotoViewShowActivity target;

  /**
   * Retains the back view so unbind() can remove its listener.
   */
  private View view2131232033;

  @UiThread
  public PhotoViewShowActivity_ViewBinding(PhotoViewShowActivity target) {
    // Single-argument form: every lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewShowActivity_ViewBinding(final PhotoViewShowActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if its id is absent under the root, so these ids must stay in
    // step with the activity's layout.
    target.photoViewShow_vp = Utils.findRequiredViewAsType(source, R.id.photoViewShow_vp, "field 'photoViewShow_vp'", HackyViewPager.class);
    target.photoViewShow_index = Utils.findRequiredViewAsType(source, R.id.photoViewShow_index, "field 'photoViewShow_index'", TextView.class);
    target.photoViewShow_count = Utils.findRequiredViewAsType(source, R.id.photoViewShow_count, "field 'photoViewShow_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photoViewShow_back, "method 'OnClickPhotoViewShow'");
    view2131232033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickPhotoViewShow(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() hit the check above.
    this.target = null;

    target.photoViewShow_vp = null;
    target.photoViewShow_index = null;
    target.photoViewShow_count = null;

    view2131232033.setOnClickListener(null);
    view2131232033 = null;
  }
}
