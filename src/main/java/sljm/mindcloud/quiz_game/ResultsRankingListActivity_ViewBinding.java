/*
 * Connects ResultsRankingListActivity to its layout: it fills the refresh-layout and RecyclerView
 * fields and routes back-button clicks to OnClickResultsRankingList. unbind reverses this once.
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

public class ResultsRankingListActivity_ViewBinding implements Unbinder {
  private ResultsRankingListActivity target;

  private View viewRankingListIvBack;

  @UiThread
  public ResultsRankingListActivity_ViewBinding(ResultsRankingListActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultsRankingListActivity_ViewBinding(final ResultsRankingListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes this lookup throw, rather than leave the field null.
    target.rankingList_DatasBGA = Utils.findRequiredViewAsType(source, R.id.rankingList_DatasBGA, "field 'rankingList_DatasBGA'", BGARefreshLayout.class);
    target.rankingList_Datas = Utils.findRequiredViewAsType(source, R.id.rankingList_Datas, "field 'rankingList_Datas'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rankingList_ivBack, "method 'OnClickResultsRankingList'");
    viewRankingListIvBack = view;
    // The debouncing listener drops repeated taps in quick succession, so finish() is not
    // triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickResultsRankingList(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultsRankingListActivity target = this.target;
    // A second unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankingList_DatasBGA = null;
    target.rankingList_Datas = null;

    // The listener is removed so the view no longer holds the activity.
    viewRankingListIvBack.setOnClickListener(null);
    viewRankingListIvBack = null;
  }
}
