/*
 * Connects CompetitionRulesDetailActivity to its layout. The constructor finds the WebView and
 * header TextView under a root view and gives the back image a debounced listener that calls
 * OnClickCompetitionRulesDetail. unbind clears both fields and removes the listener. The
 * one-argument constructor uses the window's decor view as the root.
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

public class CompetitionRulesDetailActivity_ViewBinding implements Unbinder {
  private CompetitionRulesDetailActivity target;

  private View backView;

  @UiThread
  public CompetitionRulesDetailActivity_ViewBinding(CompetitionRulesDetailActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionRulesDetailActivity_ViewBinding(final CompetitionRulesDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong view type; the quoted text names the field in
    // that error.
    target.rulesDetail_contentUrl = Utils.findRequiredViewAsType(source, R.id.rulesDetail_contentUrl, "field 'rulesDetail_contentUrl'", WebView.class);
    target.rulesDetail_tvHead = Utils.findRequiredViewAsType(source, R.id.rulesDetail_tvHead, "field 'rulesDetail_tvHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rulesDetail_ivBack, "method 'OnClickCompetitionRulesDetail'");
    // Kept so that unbind can remove the listener from the same view.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCompetitionRulesDetail(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionRulesDetailActivity target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rulesDetail_contentUrl = null;
    target.rulesDetail_tvHead = null;

    // Detaching the listener frees the anonymous class, which holds the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
