/*
 * Binds AllCommentActivity's views. The constructor looks up the comment ListView and the back
 * button in the given root view, stores the ListView into the activity's field, and attaches a
 * debounced click listener that calls onViewClicked. unbind releases those references and may run
 * only once.
 */
package sljm.mindcloud.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class AllCommentActivity_ViewBinding implements Unbinder {
    private AllCommentActivity target;

    private View view2131230918;

    @UiThread
    public AllCommentActivity_ViewBinding(AllCommentActivity target) {
        // With no source view given, the activity window's decor view is the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllCommentActivity_ViewBinding(final AllCommentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field in its message, if the id is missing or
        // the view is not a ListView.
        target.mAllCommentLv = Utils.findRequiredViewAsType(source, R.id.all_comment_lv, "field 'mAllCommentLv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.all_comment_iv_back, "method 'onViewClicked'");
        // The button is kept so that unbind can detach its listener later.
        view2131230918 = view;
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
        AllCommentActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAllCommentLv = null;

        view2131230918.setOnClickListener(null);
        view2131230918 = null;
    }
}
