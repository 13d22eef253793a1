/*
 * Connects CompetitionResultsActivity to its layout. The constructor finds the results
 * RecyclerView under a root view and attaches a debounced back-click listener that calls
 * OnClickCompetitionResults. unbind clears the field and removes that listener. The one-argument
 * constructor searches the window's decor view.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class CompetitionResultsActivity_ViewBinding implements Unbinder {
  private CompetitionResultsActivity target;

  private View backView;

  @UiThread
  public CompetitionResultsActivity_ViewBinding(CompetitionResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionResultsActivity_ViewBinding(final CompetitionResultsActivity target,
      View source) {
    this.target = target;

    View view;
    // This throws if the id is missing or is not a RecyclerView; the text names the field in the
    // error.
    target.competitionResults_rv = Utils.findRequiredViewAsType(source, R.id.competitionResults_rv, "field 'competitionResults_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.competitionResults_ivBack, "method 'OnClickCompetitionResults'");
    // The back view is stored so that unbind can detach its listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCompetitionResults(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionResultsActivity target = this.target;
    // target is nulled below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.competitionResults_rv = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
