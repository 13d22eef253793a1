/*
 * Connects IndexFragment to its layout: the constructor looks up views in source by id, stores
 * seven of them in the fragment's fields and gives five a debounced click listener that forwards
 * to target.onClick. Only the QR code image is both a field and a click source; the other four
 * clickable views are kept only in this binding. unbind reverses this once, nulling the fields and
 * removing the listeners, and a second call throws.
 */
package sljm.mindcloud.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import sljm.mindcloud.R;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private IndexFragment target;

  /**
   * These five views carry the click listeners and are kept so unbind can remove them.
   */
  private View view2131231440;

  private View view2131231442;

  private View view2131231437;

  private View view2131231641;

  private View view2131231640;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an error naming the field when the id is absent from source or the view
    // has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.index_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Found once and then cast, because this view fills a field and also receives a click
    // listener; the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.index_iv_qr_code, "field 'mIvQrCode' and method 'onClick'");
    target.mIvQrCode = Utils.castView(view, R.id.index_iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    view2131231440 = view;
    // The debouncing listener ignores repeated clicks in quick succession; all five listeners call
    // the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTopRv = Utils.findRequiredViewAsType(source, R.id.index_top_rv, "field 'mTopRv'", RecyclerView.class);
    target.mIvConsultImg = Utils.findRequiredViewAsType(source, R.id.index_iv_consult_img, "field 'mIvConsultImg'", ImageView.class);
    target.mCourseRv = Utils.findRequiredViewAsType(source, R.id.index_course_rv, "field 'mCourseRv'", RecyclerView.class);
    target.mArticleRv = Utils.findRequiredViewAsType(source, R.id.index_article_rv, "field 'mArticleRv'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.index_right_iv_to_news, "method 'onClick'");
    view2131231442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_btn_to_consult, "method 'onClick'");
    view2131231437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_index_class_title_show_all, "method 'onClick'");
    view2131231641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_index_class_title2_show_all, "method 'onClick'");
    view2131231640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any repeat call fail at the check above.
    this.target = null;

    // Dropping the field references lets the destroyed views be freed while the fragment itself
    // lives on.
    target.mRefreshLayout = null;
    target.mIvQrCode = null;
    target.mTopRv = null;
    target.mIvConsultImg = null;
    target.mCourseRv = null;
    target.mArticleRv = null;
    target.mBanner = null;

    // Removing the listeners stops the views from holding listeners that reference the fragment.
    view2131231440.setOnClickListener(null);
    view2131231440 = null;
    view2131231442.setOnClickListener(null);
    view2131231442 = null;
    view2131231437.setOnClickListener(null);
    view2131231437 = null;
    view2131231641.setOnClickListener(null);
    view2131231641 = null;
    view2131231640.setOnClickListener(null);
    view2131231640 = null;
  }
}
