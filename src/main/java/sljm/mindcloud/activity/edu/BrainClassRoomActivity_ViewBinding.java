/*
 * Connects BrainClassRoomActivity to its layout. The constructor looks up two fields and five
 * clickable views under a root view, and wraps each click in a debouncing listener that forwards
 * to onViewClicked. The five click views are kept in fields so unbind can detach their listeners
 * and drop every reference. unbind may run only once.
 */
package sljm.mindcloud.activity.edu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class BrainClassRoomActivity_ViewBinding implements Unbinder {
  private BrainClassRoomActivity target;

  /**
   * One field per clickable id; they exist so unbind can clear the listeners set in the
   * constructor.
   */
  private View view2131231056;
  private View view2131231040;
  private View view2131231039;
  private View view2131231038;
  private View view2131231037;

  @UiThread
  public BrainClassRoomActivity_ViewBinding(BrainClassRoomActivity target) {
    // With no root given, lookups search the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

    @UiThread
    public BrainClassRoomActivity_ViewBinding(final BrainClassRoomActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or of the wrong class, and the quoted
        // text names the field or method in that error.
        target.mBrainClassRoomLv = Utils.findRequiredViewAsType(source, R.id.brain_class_room_lv, "field 'mBrainClassRoomLv'", ListView.class);
        target.mLlHeZi = Utils.findRequiredViewAsType(source, R.id.brain_class_room_ll_he_zi, "field 'mLlHeZi'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.brain_class_room_iv_back, "method 'onViewClicked'");
        view2131231056 = view;
        // The debouncing wrapper suppresses rapid repeat clicks, then forwards the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.brain_class_room_brain_school, "method 'onViewClicked'");
        view2131231040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.brain_class_room_brain_public_class, "method 'onViewClicked'");
        view2131231039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.brain_class_room_brain_net_class, "method 'onViewClicked'");
        view2131231038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.brain_class_room_brain_my_class, "method 'onViewClicked'");
        view2131231037 = view;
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
    BrainClassRoomActivity target = this.target;
    // target doubles as the bound marker; because it is cleared first, a second unbind fails here
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrainClassRoomLv = null;
    target.mLlHeZi = null;

      // Removing each listener releases the anonymous listener's hold on the activity before the
      // view reference is dropped.
      view2131231056.setOnClickListener(null);
      view2131231056 = null;
      view2131231040.setOnClickListener(null);
      view2131231040 = null;
      view2131231039.setOnClickListener(null);
      view2131231039 = null;
      view2131231038.setOnClickListener(null);
      view2131231038 = null;
      view2131231037.setOnClickListener(null);
      view2131231037 = null;
  }
}
