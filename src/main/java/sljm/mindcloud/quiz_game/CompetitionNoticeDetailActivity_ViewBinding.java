/*
 * Connects CompetitionNoticeDetailActivity to its layout. The constructor finds the WebView and
 * header TextView under a root view and gives the back image a debounced listener that calls
 * OnClickCompetitionNoticeDetail. unbind undoes all three. The one-argument constructor uses the
 * window's decor view as that root.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class CompetitionNoticeDetailActivity_ViewBinding implements Unbinder {
  private CompetitionNoticeDetailActivity target;

  private View backView;

  @UiThread
  public CompetitionNoticeDetailActivity_ViewBinding(CompetitionNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionNoticeDetailActivity_ViewBinding(final CompetitionNoticeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.noticeDetail_contentUrl = Utils.findRequiredViewAsType(source, R.id.noticeDetail_contentUrl, "field 'noticeDetail_contentUrl'", WebView.class);
    target.noticeDetail_tvHead = Utils.findRequiredViewAsType(source, R.id.noticeDetail_tvHead, "field 'noticeDetail_tvHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.noticeDetail_ivBack, "method 'OnClickCompetitionNoticeDetail'");
    // The back view is kept so that unbind can remove its listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops a click that arrives while the previous one is still
        // being handled, so a double tap finishes the activity only once.
        target.OnClickCompetitionNoticeDetail(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionNoticeDetailActivity target = this.target;
    // Because target is cleared below, a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeDetail_contentUrl = null;
    target.noticeDetail_tvHead = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
