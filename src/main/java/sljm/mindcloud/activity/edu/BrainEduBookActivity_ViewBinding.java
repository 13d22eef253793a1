/*
 * Binds BrainEduBookActivity's container into mFlContainer and sends debounced clicks on the back
 * view to onViewClicked. That method takes no argument, so the clicked view is dropped. unbind
 * undoes both; calling it a second time throws IllegalStateException.
 */
package sljm.mindcloud.activity.edu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class BrainEduBookActivity_ViewBinding implements Unbinder {
    private BrainEduBookActivity target;

    private View view2131231033;

    @UiThread
    public BrainEduBookActivity_ViewBinding(BrainEduBookActivity target) {
        // Searches from the window's decor view, so the lookups need the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrainEduBookActivity_ViewBinding(final BrainEduBookActivity target, View source) {
        this.target = target;

        View view;
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.activity_brain_edu_book_fl_container, "field 'mFlContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.brain_bbs_iv_back, "method 'onViewClicked'");
        view2131231033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is not passed on, matching the activity's argument-free
                // handler.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrainEduBookActivity target = this.target;
        // A cleared target means unbind already ran, so a second call fails instead of touching
        // nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlContainer = null;

        view2131231033.setOnClickListener(null);
        view2131231033 = null;
    }
}
