/*
 * Connects BrainClassRoomDetailedActivity to its layout. The constructor fills ten fields by type
 * and wires three clickable views to onViewClicked through debouncing listeners. Two of those
 * views, the play icon and the unlock button, are also activity fields: each is found once, cast,
 * stored and given a listener. The back icon is click-only. unbind reverses all of this once,
 * detaching the three stored listeners and nulling every field.
 */
package sljm.mindcloud.activity.edu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class BrainClassRoomDetailedActivity_ViewBinding implements Unbinder {
  private BrainClassRoomDetailedActivity target;

    /**
     * Kept only so unbind can detach the listeners set on the play icon, the unlock button and the
     * back icon.
     */
    private View view2131231045;
    private View view2131231042;
    private View view2131231044;

  @UiThread
  public BrainClassRoomDetailedActivity_ViewBinding(
      BrainClassRoomDetailedActivity target) {
    // Without an explicit root the window's decor view is searched, which requires setContentView
    // to have run.
    this(target, target.getWindow().getDecorView());
  }

    @UiThread
    public BrainClassRoomDetailedActivity_ViewBinding(final BrainClassRoomDetailedActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws with the quoted description when the id is missing or the view
        // is not of the given class.
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_tv_head, "field 'mTvHead'", TextView.class);
        target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_teacher, "field 'mTvTeacher'", TextView.class);
        target.mTvLongTime = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_long_time, "field 'mTvLongTime'", TextView.class);
        target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_school, "field 'mTvSchool'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_time, "field 'mTvTime'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_address, "field 'mTvAddress'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_money, "field 'mTvMoney'", TextView.class);
        target.mTvDetailed = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_tv_detailed, "field 'mTvDetailed'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.brain_class_room_detailed_iv_video, "field 'mIvVideo'", ImageView.class);
        // The view is looked up once with a description naming both the field and the method, then
        // cast. A missing view therefore reports both uses in one error.
        view = Utils.findRequiredView(source, R.id.brain_class_room_detailed_iv_play, "field 'mIvPlay' and method 'onViewClicked'");
        target.mIvPlay = Utils.castView(view, R.id.brain_class_room_detailed_iv_play, "field 'mIvPlay'", ImageView.class);
        view2131231045 = view;
        // The same debounced forwarder is used for all three ids; onViewClicked tells them apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.brain_class_room_detailed_btn_entered, "field 'mBtnEntered' and method 'onViewClicked'");
        target.mBtnEntered = Utils.castView(view, R.id.brain_class_room_detailed_btn_entered, "field 'mBtnEntered'", Button.class);
        view2131231042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
    BrainClassRoomDetailedActivity target = this.target;
    // Clearing target first marks the binding as released, so a repeated unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve bound view fields on the activity are nulled; the activity must not use them
    // after this point.
    target.mTvHead = null;
    target.mTvTeacher = null;
    target.mTvLongTime = null;
    target.mTvSchool = null;
    target.mTvTime = null;
    target.mTvAddress = null;
    target.mTvMoney = null;
    target.mTvDetailed = null;
    target.mTvTitle = null;
    target.mIvVideo = null;
    target.mIvPlay = null;
    target.mBtnEntered = null;

      // Listeners are removed before the references are dropped, releasing each listener's hold on
      // the activity.
      view2131231045.setOnClickListener(null);
      view2131231045 = null;
      view2131231042.setOnClickListener(null);
      view2131231042 = null;
      view2131231044.setOnClickListener(null);
      view2131231044 = null;
  }
}
