/*
 * Connects SearchResultActivity's annotated fields and back-button handler to its layout. The
 * constructor looks up each view by id and casts it to the field's type, failing if a view is
 * absent. It also wraps the back button's click in a debouncing listener that calls onViewClicked.
 * unbind reverses this once: it nulls the fields, detaches the listener, and throws on a second
 * call.
 */
package sljm.mindcloud.index.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View viewItemHeadBarIvBack;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // This form searches the window's decor view, so setContentView must already have run when it
    // is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvModule = Utils.findRequiredViewAsType(source, R.id.tv_module, "field 'mTvModule'", TextView.class);
    target.mResultLlModuleBox = Utils.findRequiredViewAsType(source, R.id.result_ll_module_box, "field 'mResultLlModuleBox'", LinearLayout.class);
    target.mTvWenZhang = Utils.findRequiredViewAsType(source, R.id.tv_wen_zhang, "field 'mTvWenZhang'", TextView.class);
    target.mResultLlWenZhangBox = Utils.findRequiredViewAsType(source, R.id.result_ll_wen_zhang_box, "field 'mResultLlWenZhangBox'", LinearLayout.class);
    target.mTvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'mTvGoods'", TextView.class);
    target.mResultLlGoodsBox = Utils.findRequiredViewAsType(source, R.id.result_ll_goods_box, "field 'mResultLlGoodsBox'", LinearLayout.class);
    target.mTvKeCheng = Utils.findRequiredViewAsType(source, R.id.tv_ke_cheng, "field 'mTvKeCheng'", TextView.class);
    target.mResultLlKeChengBox = Utils.findRequiredViewAsType(source, R.id.result_ll_ke_cheng_box, "field 'mResultLlKeChengBox'", LinearLayout.class);
    // The back button is kept in a field only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onViewClicked'");
    viewItemHeadBarIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // Nulling target first makes a repeated unbind fail fast instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mTvModule = null;
    target.mResultLlModuleBox = null;
    target.mTvWenZhang = null;
    target.mResultLlWenZhangBox = null;
    target.mTvGoods = null;
    target.mResultLlGoodsBox = null;
    target.mTvKeCheng = null;
    target.mResultLlKeChengBox = null;

    viewItemHeadBarIvBack.setOnClickListener(null);
    viewItemHeadBarIvBack = null;
  }
}
