/*
 * Connects MeMeActivity's annotated view fields and its click handler to views found in a layout.
 * The constructor looks up each view by id, assigns the four display fields and attaches a
 * debouncing listener to three clickable views that forwards to onViewClicked. It keeps those
 * clickable views so unbind can detach the listeners and null the activity's fields exactly once.
 */
package sljm.mindcloud.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import sljm.mindcloud.R;

public class MeMeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MeMeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131230757;

  private View view2131231833;

  private View view2131231846;

  @UiThread
  public MeMeActivity_ViewBinding(MeMeActivity target) {
    // Searches the window's decor view, so the activity must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeMeActivity_ViewBinding(final MeMeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not the expected type; the
    // quoted text names the field in that failure.
    target.mMeCirImg = Utils.findRequiredViewAsType(source, R.id.me_cir_img, "field 'mMeCirImg'", CircleImageView.class);
    target.mMeInfoTvNickname = Utils.findRequiredViewAsType(source, R.id.me_info_tv_nickname, "field 'mMeInfoTvNickname'", TextView.class);
    target.mMeInfoTvUserNum = Utils.findRequiredViewAsType(source, R.id.me_info_tv_user_num, "field 'mMeInfoTvUserNum'", TextView.class);
    target.mTvUserAddr = Utils.findRequiredViewAsType(source, R.id.me_info_tv_user_addr, "field 'mTvUserAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accurate_edu_iv_back, "method 'onViewClicked'");
    view2131230757 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_info_info_me_img, "method 'onViewClicked'");
    view2131231833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_info_ll_nickname, "method 'onViewClicked'");
    view2131231846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeMeActivity target = this.target;
    // Calling unbind a second time throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMeCirImg = null;
    target.mMeInfoTvNickname = null;
    target.mMeInfoTvUserNum = null;
    target.mTvUserAddr = null;

    // Detaching listeners stops the views from holding callbacks into the finished activity.
    view2131230757.setOnClickListener(null);
    view2131230757 = null;
    view2131231833.setOnClickListener(null);
    view2131231833 = null;
    view2131231846.setOnClickListener(null);
    view2131231846 = null;
  }
}
