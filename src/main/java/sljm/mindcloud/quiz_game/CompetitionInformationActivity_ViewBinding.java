/*
 * Connects CompetitionInformationActivity to its layout. It looks up the refresh layout and the
 * list view by id, stores them in the activity's fields, and sends clicks on the back button to
 * OnClickCompetitionInformation. ButterKnife.bind(this) in the activity creates it over the
 * window's decor view, and unbind undoes each step and may run only once.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import sljm.mindcloud.R;

public class CompetitionInformationActivity_ViewBinding implements Unbinder {
  private CompetitionInformationActivity target;

  /**
   * Keeps the back-button view so unbind can remove the listener set on it.
   */
  private View view2131231160;

  @UiThread
  public CompetitionInformationActivity_ViewBinding(CompetitionInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionInformationActivity_ViewBinding(final CompetitionInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.competitionInform_refresh = Utils.findRequiredViewAsType(source, R.id.competitionInform_refresh, "field 'competitionInform_refresh'", BGARefreshLayout.class);
    target.competitionInform_rv = Utils.findRequiredViewAsType(source, R.id.competitionInform_rv, "field 'competitionInform_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.competitionInform_ivBack, "method 'OnClickCompetitionInformation'");
    view2131231160 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so finish is not called twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickCompetitionInformation(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionInformationActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and the listener drops every reference this binding set up.
    target.competitionInform_refresh = null;
    target.competitionInform_rv = null;

    view2131231160.setOnClickListener(null);
    view2131231160 = null;
  }
}
