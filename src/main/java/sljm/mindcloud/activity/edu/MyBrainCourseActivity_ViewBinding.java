/*
 * Binds MyBrainCourseActivity's list view and routes clicks on the back icon to onViewClicked
 * through a debouncing listener. The icon is kept so unbind can remove that listener. unbind
 * clears the list field and the listener, and throws if called a second time.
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

public class MyBrainCourseActivity_ViewBinding implements Unbinder {
    private MyBrainCourseActivity target;

    /**
     * Held only so unbind can detach the back icon's listener.
     */
    private View view2131231949;

    @UiThread
    public MyBrainCourseActivity_ViewBinding(MyBrainCourseActivity target) {
        // Looks views up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBrainCourseActivity_ViewBinding(final MyBrainCourseActivity target, View source) {
        this.target = target;

        View view;
        target.mLv = Utils.findRequiredViewAsType(source, R.id.my_brain_course_lv, "field 'mLv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.my_brain_course_iv_back, "method 'onViewClicked'");
        view2131231949 = view;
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
        MyBrainCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLv = null;

        view2131231949.setOnClickListener(null);
        view2131231949 = null;
    }
}
