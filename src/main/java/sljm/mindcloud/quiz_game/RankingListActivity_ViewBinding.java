/*
 * Connects RankingListActivity's annotated fields and click method to views found under a root
 * view, and undoes that in unbind.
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

public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  private View view2131232171;

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at once if the id is absent from the layout or the view has
    // another type.
    target.rankingList_DatasBGA = Utils.findRequiredViewAsType(source, R.id.rankingList_DatasBGA, "field 'rankingList_DatasBGA'", BGARefreshLayout.class);
    target.rankingList_Datas = Utils.findRequiredViewAsType(source, R.id.rankingList_Datas, "field 'rankingList_Datas'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rankingList_ivBack, "method 'OnClickRankingList'");
    view2131232171 = view;
    // Back-button clicks reach OnClickRankingList through the debouncing wrapper, which filters
    // clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRankingList(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListActivity target = this.target;
    // A second unbind throws. Otherwise the fields and the click listener are cleared so these
    // views stop referring to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankingList_DatasBGA = null;
    target.rankingList_Datas = null;

    view2131232171.setOnClickListener(null);
    view2131232171 = null;
  }
}
