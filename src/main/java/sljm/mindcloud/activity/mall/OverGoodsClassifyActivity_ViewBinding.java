/*
 * Binds the header TextView and RecyclerView fields of OverGoodsClassifyActivity by id and routes
 * the back arrow to onViewClicked; unbind clears those fields and the listener. Binding happens
 * inside ButterKnife.bind in onCreate, before initRefreshLayout and setLayoutManager use mRv.
 */
package sljm.mindcloud.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class OverGoodsClassifyActivity_ViewBinding implements Unbinder {
  private OverGoodsClassifyActivity target;

  /**
   * Kept so that unbind can detach the back arrow's listener.
   */
  private View view2131232368;

  @UiThread
  public OverGoodsClassifyActivity_ViewBinding(OverGoodsClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverGoodsClassifyActivity_ViewBinding(final OverGoodsClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, and names the field in the message.
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.simgle_goods_classify_tv_head, "field 'mTvHead'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.simgle_goods_classify_rl, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.simgle_goods_classify_iv_back, "method 'onViewClicked'");
    view2131232368 = view;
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
    // The target is copied to a local variable first, so its fields can still be cleared after
    // this.target is set to null.
    OverGoodsClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's view references; mTvHead and mRv are null after
    // unbind.
    target.mTvHead = null;
    target.mRv = null;

    view2131232368.setOnClickListener(null);
    view2131232368 = null;
  }
}
