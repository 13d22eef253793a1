/*
 * Finds the TouchImageView for ImagePreviewerActivity by id and stores it in the activity's field.
 * unbind() clears it again and may be called only once.
 */
package sljm.mindcloud.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sljm.mindcloud.R;
import sljm.mindcloud.widgets.zoom.TouchImageView;

public class ImagePreviewerActivity_ViewBinding implements Unbinder {
  private ImagePreviewerActivity target;

  @UiThread
  public ImagePreviewerActivity_ViewBinding(ImagePreviewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreviewerActivity_ViewBinding(ImagePreviewerActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a TouchImageView.
    target.mTiv = Utils.findRequiredViewAsType(source, R.id.image_previewer_tiv, "field 'mTiv'", TouchImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewerActivity target = this.target;
    // A second unbind() finds a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTiv = null;
  }
}
