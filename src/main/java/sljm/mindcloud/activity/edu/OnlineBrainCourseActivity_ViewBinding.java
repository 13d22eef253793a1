/*
 * Connects OnlineBrainCourseActivity to its layout. The constructor finds the course list and the
 * back button in the given root view and stores the list in the activity's mLv. It routes
 * back-button clicks through a debouncing listener to onViewClicked, and unbind reverses all of
 * this.
 */
package sljm.mindcloud.activity.edu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class OnlineBrainCourseActivity_ViewBinding implements Unbinder {
    private OnlineBrainCourseActivity target;

    private View view2131232001;

    @UiThread
    public OnlineBrainCourseActivity_ViewBinding(OnlineBrainCourseActivity target) {
        // Without an explicit root view, the activity's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlineBrainCourseActivity_ViewBinding(final OnlineBrainCourseActivity target, View source) {
        this.target = target;

        View view;
        target.mLv = Utils.findRequiredViewAsType(source, R.id.online_brain_course_lv, "field 'mLv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.online_brain_course_iv_back, "method 'onViewClicked'");
        view2131232001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineBrainCourseActivity target = this.target;
        // A second unbind fails fast because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLv = null;

        // Removing the listener drops its reference to the activity.
        view2131232001.setOnClickListener(null);
        view2131232001 = null;
    }
}
