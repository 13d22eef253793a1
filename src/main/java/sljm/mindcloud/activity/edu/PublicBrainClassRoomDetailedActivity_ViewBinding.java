/*
 * Binds the class-room detail screen. Thirteen views are looked up by id in the given root and
 * written straight into the activity's fields, and the back icon is wired to onViewClicked. The
 * constructor must finish before the activity touches those fields. unbind may be called at most
 * once; afterwards the fields are null, and any further use of them by the activity would fail
 * with a NullPointerException.
 */
package sljm.mindcloud.activity.edu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class PublicBrainClassRoomDetailedActivity_ViewBinding implements Unbinder {
  private PublicBrainClassRoomDetailedActivity target;

  /**
   * Holds the back icon only so that unbind can remove its listener; the icon itself is not stored
   * on the activity.
   */
  private View view2131231044;

  @UiThread
  public PublicBrainClassRoomDetailedActivity_ViewBinding(PublicBrainClassRoomDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicBrainClassRoomDetailedActivity_ViewBinding(final PublicBrainClassRoomDetailedActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the root or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_iv_video, "field 'mIvVideo'", ImageView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_tv_head, "field 'mTvHead'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_money, "field 'mTvMoney'", TextView.class);
    target.mBtnEntered = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_btn_entered, "field 'mBtnEntered'", Button.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_school, "field 'mTvSchool'", TextView.class);
    target.mTvLongTime = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_long_time, "field 'mTvLongTime'", TextView.class);
    target.mTvLength = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_length, "field 'mTvLength'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_address, "field 'mTvAddress'", TextView.class);
    target.mTvDetailed = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_tv_detailed, "field 'mTvDetailed'", TextView.class);
    // The phone row uses a public_brain_class_room id rather than the brain_class_room_detailed
    // prefix of its neighbours, so the layout must define exactly that id.
    target.mLlTel = Utils.findRequiredViewAsType(source, R.id.public_brain_class_room_ll_tel, "field 'mLlTel'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_time, "field 'mTvTime'", TextView.class);
    // Bound to the method only, so no activity field receives this view; the local is reused only
    // to attach the listener.
    view = Utils.findRequiredView(source, R.id.brain_class_room_detailed_iv_back, "method 'onViewClicked'");
    view2131231044 = view;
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
    PublicBrainClassRoomDetailedActivity target = this.target;
    // Guards against a double unbind: target is nulled first, so a second call finds null and
    // throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVideo = null;
    target.mTvHead = null;
    target.mTvTitle = null;
    target.mTvMoney = null;
    target.mBtnEntered = null;
    target.mTvTeacher = null;
    target.mTvSchool = null;
    target.mTvLongTime = null;
    target.mTvLength = null;
    target.mTvAddress = null;
    target.mTvDetailed = null;
    target.mLlTel = null;
    target.mTvTime = null;

    // Detaching the listener drops the anonymous class, which holds the activity through its
    // captured target.
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
  }
}
