/*
 * Binds the avatar viewer's views and clicks. The constructor looks up the back icon, the search
 * icon and the avatar image in the given root, stores them in the activity's fields, and wires
 * both icons to onViewClicked through debouncing listeners. unbind reverses this by nulling the
 * fields and detaching the listeners. It may run only once: a second call throws
 * IllegalStateException. A missing or wrongly typed view makes construction fail.
 */
package sljm.mindcloud.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class QuickMeImgLookActivity_ViewBinding implements Unbinder {
  private QuickMeImgLookActivity target;

  private View backView;

  private View searchView;

  @UiThread
  public QuickMeImgLookActivity_ViewBinding(QuickMeImgLookActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickMeImgLookActivity_ViewBinding(final QuickMeImgLookActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.accurate_edu_iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.accurate_edu_iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted, so a
    // rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_img_iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.me_img_iv_search, "field 'mIvSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMeImgIv = Utils.findRequiredViewAsType(source, R.id.me_img_iv, "field 'mMeImgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickMeImgLookActivity target = this.target;
    // target is cleared right after this check, so the second call to unbind is the one that
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvSearch = null;
    target.mMeImgIv = null;

    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
