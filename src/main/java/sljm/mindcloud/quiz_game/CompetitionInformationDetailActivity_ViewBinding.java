/*
 * Connects CompetitionInformationDetailActivity to its layout. It finds the WebView and the title
 * text view by id, stores them in the activity's fields, and routes back-button clicks to
 * OnClickCompetInformDetail. ButterKnife.bind(this) creates it over the activity's decor view.
 * unbind releases what was set and throws if called again.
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

public class CompetitionInformationDetailActivity_ViewBinding implements Unbinder {
  private CompetitionInformationDetailActivity target;

  /**
   * Back-button view kept so its click listener can be cleared in unbind.
   */
  private View view2131231148;

  @UiThread
  public CompetitionInformationDetailActivity_ViewBinding(
      CompetitionInformationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionInformationDetailActivity_ViewBinding(
      final CompetitionInformationDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent or the view is not of the
    // given class.
    target.competImformDetail_contentUrl = Utils.findRequiredViewAsType(source, R.id.competImformDetail_contentUrl, "field 'competImformDetail_contentUrl'", WebView.class);
    target.competImformDetail_tvHead = Utils.findRequiredViewAsType(source, R.id.competImformDetail_tvHead, "field 'competImformDetail_tvHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.competImformDetail_ivBack, "method 'OnClickCompetInformDetail'");
    view2131231148 = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickCompetInformDetail(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionInformationDetailActivity target = this.target;
    // The null check makes a second unbind fail instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and the listener removes every reference this binding gave out.
    target.competImformDetail_contentUrl = null;
    target.competImformDetail_tvHead = null;

    view2131231148.setOnClickListener(null);
    view2131231148 = null;
  }
}
