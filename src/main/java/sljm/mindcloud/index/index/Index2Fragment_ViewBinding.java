/*
 * Connects Index2Fragment's fields to views found under the root it is given, and routes ten tap
 * targets to the fragment's single onViewClicked(View), which must branch on the view id. Every
 * lookup is required, so the root must already hold each id, including the four entry rows that
 * MoreItemActivity also handles. A missing id fails here with the quoted description. unbind
 * reverses the binding once: it clears eleven fragment fields and detaches the ten listeners.
 */
package sljm.mindcloud.index.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import sljm.mindcloud.widgets.TextSwitchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

/**
 * Binds Index2Fragment's views and click handlers (written by hand in the generated style).
 */
public class Index2Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private Index2Fragment target;

  /**
   * These ten fields hold the clickable views only so that unbind can remove their listeners
   * later; the fragment never reads them.
   */
  private View view_item_index_head_bar_ll_qr_code;

  private View view_item_index_head_bar_ll_search;

  private View view_item_index_head_bar_ll_msg;

  private View view_index2_tv_show_all_msg;

  private View view_index2_report_tv_current_num;

  private View view_index2_tv_love_more;

  private View view_more_item_ll_hun_yin;

  private View view_more_item_ll_jiu_ye;

  private View view_more_item_ll_edu;

  private View view_more_item_ll_yi_liao;

  /**
   * There is only a two-argument constructor, because a fragment has no window to bind against.
   * The caller passes the fragment's inflated view as source, and target is final because every
   * listener below captures it.
   */
  @UiThread
  public Index2Fragment_ViewBinding(final Index2Fragment target, View source) {
    this.target = target;

    // A scratch variable reused for each tap target, then copied into that target's view field.
    View view;
    // findRequiredViewAsType finds and casts in one step. It fails at bind time if the id is
    // missing or the view is another type, so a layout change shows up here and not at first use.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.index2_banner, "field 'mBanner'", Banner.class);
    target.mTopRv = Utils.findRequiredViewAsType(source, R.id.index2_top_rv, "field 'mTopRv'", RecyclerView.class);
    target.mGuessLoveRv = Utils.findRequiredViewAsType(source, R.id.index2_guess_love_rv, "field 'mGuessLoveRv'", RecyclerView.class);
    target.mReportVp = Utils.findRequiredViewAsType(source, R.id.index2_report_vp, "field 'mReportVp'", ViewPager.class);
    target.mArticleRv = Utils.findRequiredViewAsType(source, R.id.index2_article_rv, "field 'mArticleRv'", RecyclerView.class);
    target.mTsBbs = Utils.findRequiredViewAsType(source, R.id.index2_ts_bbs, "field 'mTsBbs'", TextSwitchView.class);
    // The current-number text is both a field and a tap target. It is fetched as a plain View,
    // kept for unbind, and cast separately for the field.
    view = Utils.findRequiredView(source, R.id.index2_report_tv_current_num, "field 'mTvCurrentNum' and method 'onViewClicked'");
    target.mTvCurrentNum = Utils.castView(view, R.id.index2_report_tv_current_num, "field 'mTvCurrentNum'", TextView.class);
    view_index2_report_tv_current_num = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAllNum = Utils.findRequiredViewAsType(source, R.id.index2_report_tv_all_num, "field 'mTvAllNum'", TextView.class);
    target.mLlBox = Utils.findRequiredViewAsType(source, R.id.item_index_head_bar_ll_box, "field 'mLlBox'", LinearLayout.class);
    target.mLlReportBox = Utils.findRequiredViewAsType(source, R.id.index2_ll_report_box, "field 'mLlReportBox'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.index_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The header-bar buttons are tap-only. They set no fragment field, only the listener and the
    // view kept for unbind.
    view = Utils.findRequiredView(source, R.id.item_index_head_bar_ll_qr_code, "method 'onViewClicked'");
    view_item_index_head_bar_ll_qr_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_index_head_bar_ll_search, "method 'onViewClicked'");
    view_item_index_head_bar_ll_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_index_head_bar_ll_msg, "method 'onViewClicked'");
    view_item_index_head_bar_ll_msg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index2_tv_show_all_msg, "method 'onViewClicked'");
    view_index2_tv_show_all_msg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index2_tv_love_more, "method 'onViewClicked'");
    view_index2_tv_love_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four ids match the rows that MoreItemActivity listens on. Here their taps go to the
    // fragment's onViewClicked instead, and the four blocks differ only in id and field.
    view = Utils.findRequiredView(source, R.id.more_item_ll_hun_yin, "method 'onViewClicked'");
    view_more_item_ll_hun_yin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_item_ll_jiu_ye, "method 'onViewClicked'");
    view_more_item_ll_jiu_ye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_item_ll_edu, "method 'onViewClicked'");
    view_more_item_ll_edu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_item_ll_yi_liao, "method 'onViewClicked'");
    view_more_item_ll_yi_liao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call this once while the fragment's view is being torn down. A second call throws because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    Index2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call fails at the check above rather
    // than touching fields that are already null.
    this.target = null;

    // Nulling these fields releases the fragment's references to the views of its old layout.
    target.mBanner = null;
    target.mTopRv = null;
    target.mGuessLoveRv = null;
    target.mReportVp = null;
    target.mArticleRv = null;
    target.mTsBbs = null;
    target.mTvCurrentNum = null;
    target.mTvAllNum = null;
    target.mLlBox = null;
    target.mLlReportBox = null;
    target.mRefreshLayout = null;

    // Detaching each listener drops the captured fragment reference from the view. The view field
    // is then nulled as well.
    view_item_index_head_bar_ll_qr_code.setOnClickListener(null);
    view_item_index_head_bar_ll_qr_code = null;
    view_item_index_head_bar_ll_search.setOnClickListener(null);
    view_item_index_head_bar_ll_search = null;
    view_item_index_head_bar_ll_msg.setOnClickListener(null);
    view_item_index_head_bar_ll_msg = null;
    view_index2_tv_show_all_msg.setOnClickListener(null);
    view_index2_tv_show_all_msg = null;
    view_index2_report_tv_current_num.setOnClickListener(null);
    view_index2_report_tv_current_num = null;
    view_index2_tv_love_more.setOnClickListener(null);
    view_index2_tv_love_more = null;
    view_more_item_ll_hun_yin.setOnClickListener(null);
    view_more_item_ll_hun_yin = null;
    view_more_item_ll_jiu_ye.setOnClickListener(null);
    view_more_item_ll_jiu_ye = null;
    view_more_item_ll_edu.setOnClickListener(null);
    view_more_item_ll_edu = null;
    view_more_item_ll_yi_liao.setOnClickListener(null);
    view_more_item_ll_yi_liao = null;
  }
}
