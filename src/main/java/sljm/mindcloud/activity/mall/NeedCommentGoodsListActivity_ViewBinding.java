/*
 * Connects the back arrow of NeedCommentGoodsListActivity to its onViewClicked method and removes
 * that link on unbind. The one-argument constructor looks views up under the window's decor view,
 * so it has to run after setContentView, which is how ButterKnife.bind is called in onCreate.
 */
package sljm.mindcloud.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class NeedCommentGoodsListActivity_ViewBinding implements Unbinder {
  private NeedCommentGoodsListActivity target;

  /**
   * Kept so that unbind can remove the listener it installed.
   */
  private View view2131230879;

  @UiThread
  public NeedCommentGoodsListActivity_ViewBinding(NeedCommentGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeedCommentGoodsListActivity_ViewBinding(final NeedCommentGoodsListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_home_member_iv_back, "method 'onViewClicked'");
    view2131230879 = view;
    // The debouncing listener ignores rapid repeat taps, so finish is not triggered several times.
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}
