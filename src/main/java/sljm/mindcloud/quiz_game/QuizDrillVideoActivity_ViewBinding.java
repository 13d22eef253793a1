/*
 * Connects QuizDrillVideoActivity's RecyclerView field and its back-button click to the views
 * under a root view, and undoes both in unbind. unbind may run only once.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class QuizDrillVideoActivity_ViewBinding implements Unbinder {
    private QuizDrillVideoActivity target;

    /**
     * Keeps the back button so that unbind can remove its listener.
     */
    private View view2131755875;

    @UiThread
    public QuizDrillVideoActivity_ViewBinding(QuizDrillVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuizDrillVideoActivity_ViewBinding(final QuizDrillVideoActivity target, View source) {
        this.target = target;

        View view;
        // Throws if fragmentVideo_rv is absent or is not a RecyclerView, so the layout must
        // contain it.
        target.fragmentVideo_rv = Utils.findRequiredViewAsType(source, R.id.fragmentVideo_rv, "field 'fragmentVideo_rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.quizDrillV_ivBack, "method 'OnClickQuizDrillVideo'");
        view2131755875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickQuizDrillVideo(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuizDrillVideoActivity target = this.target;
        // target is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentVideo_rv = null;

        // Detaching the listener drops its captured reference to the activity.
        view2131755875.setOnClickListener(null);
        view2131755875 = null;
    }
}
