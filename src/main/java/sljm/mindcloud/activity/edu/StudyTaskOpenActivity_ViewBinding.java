/*
 * Ties StudyTaskOpenActivity to its layout: the constructor finds the WebView and back view under
 * a root view, stores the WebView in the activity and routes back clicks to onViewClicked; unbind
 * undoes both and may run only once.
 */
package sljm.mindcloud.activity.edu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class StudyTaskOpenActivity_ViewBinding implements Unbinder {
  private StudyTaskOpenActivity target;

  /**
   * Kept so unbind can detach the back view's listener.
   */
  private View brainStudyIvBackView;

  @UiThread
  public StudyTaskOpenActivity_ViewBinding(StudyTaskOpenActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyTaskOpenActivity_ViewBinding(final StudyTaskOpenActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.study_task_open_web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.brain_study_iv_back, "method 'onViewClicked'");
    brainStudyIvBackView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap calls onViewClicked
    // once.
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
    StudyTaskOpenActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    brainStudyIvBackView.setOnClickListener(null);
    brainStudyIvBackView = null;
  }
}
