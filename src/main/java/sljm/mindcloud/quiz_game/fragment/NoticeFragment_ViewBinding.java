/*
 * Binds NoticeFragment's refresh layout and RecyclerView fields from a root view and nulls them in
 * unbind. There are no click listeners here, so unbind only clears the two fields and target. It
 * can run once; a second call throws. NoticeFragment's null checks on fragmentNotice_refresh rely
 * on unbind having cleared that field.
 */
package sljm.mindcloud.quiz_game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import sljm.mindcloud.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it on entry.
   */
  private NoticeFragment target;

  @UiThread
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.fragmentNotice_refresh = Utils.findRequiredViewAsType(source, R.id.fragmentNotice_refresh, "field 'fragmentNotice_refresh'", BGARefreshLayout.class);
    target.fragmentNotice_rv = Utils.findRequiredViewAsType(source, R.id.fragmentNotice_rv, "field 'fragmentNotice_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    // Fails on a second unbind instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentNotice_refresh = null;
    target.fragmentNotice_rv = null;
  }
}
