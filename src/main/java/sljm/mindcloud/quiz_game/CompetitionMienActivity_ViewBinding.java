/*
 * Connects CompetitionMienActivity to its layout. It looks up the refresh layout and the grid view
 * by id, assigns them to the activity's fields, and routes back-button clicks to
 * OnClickCompetitionMien. ButterKnife.bind(this) creates it over the decor view. unbind clears
 * what was set and may be called only once.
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

public class CompetitionMienActivity_ViewBinding implements Unbinder {
  private CompetitionMienActivity target;

  /**
   * Holds the back-button view so unbind can detach its listener.
   */
  private View view2131231165;

  @UiThread
  public CompetitionMienActivity_ViewBinding(CompetitionMienActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionMienActivity_ViewBinding(final CompetitionMienActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, naming the quoted field.
    target.competitionMien_refresh = Utils.findRequiredViewAsType(source, R.id.competitionMien_refresh, "field 'competitionMien_refresh'", BGARefreshLayout.class);
    target.competitionMien_rv = Utils.findRequiredViewAsType(source, R.id.competitionMien_rv, "field 'competitionMien_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.competitionMien_ivBack, "method 'OnClickCompetitionMien'");
    view2131231165 = view;
    // The debouncing listener skips a click that lands before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickCompetitionMien(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionMienActivity target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listener releases all references this binding created.
    target.competitionMien_refresh = null;
    target.competitionMien_rv = null;

    view2131231165.setOnClickListener(null);
    view2131231165 = null;
  }
}
