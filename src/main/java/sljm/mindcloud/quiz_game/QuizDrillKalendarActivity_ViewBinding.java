/*
 * Connects QuizDrillKalendarActivity's fields and click handlers to the views under a root view,
 * and disconnects them on unbind. The constructor assigns six view fields: two grids, four text
 * views and the submit button. It routes four click sources (submit, back, left and right) to the
 * single method OnClickKalendarFragment, which must therefore branch on the clicked view's id. The
 * four clickable views are kept in fields so that unbind can detach their listeners. unbind may be
 * called only once; later calls throw IllegalStateException.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.util.submit_pictures.MyGridView;

public class QuizDrillKalendarActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private QuizDrillKalendarActivity target;

    /**
     * Each of these four fields holds one clickable view found in the constructor, kept only so
     * that unbind can detach its listener.
     */
    private View view2131755879;
    private View view2131755369;
    private View view2131755873;
    private View view2131755874;

    @UiThread
    public QuizDrillKalendarActivity_ViewBinding(QuizDrillKalendarActivity target) {
        // Uses the decor view as the search root, so setContentView must have run first or the
        // lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuizDrillKalendarActivity_ViewBinding(final QuizDrillKalendarActivity target, View source) {
        this.target = target;

        View view;
        // kalendarFragment_pUpdateGV must be a MyGridView and kalendarFragment_gridView a plain
        // GridView; a layout whose types differ fails here with an exception naming the field.
        target.kalendarFragment_pUpdateGV = Utils.findRequiredViewAsType(source, R.id.kalendarFragment_pUpdateGV, "field 'kalendarFragment_pUpdateGV'", MyGridView.class);
        target.kalendarFragment_gridView = Utils.findRequiredViewAsType(source, R.id.kalendarFragment_gridView, "field 'kalendarFragment_gridView'", GridView.class);
        target.kalendarFragment_title = Utils.findRequiredViewAsType(source, R.id.kalendarFragment_title, "field 'kalendarFragment_title'", TextView.class);
        target.kalendarFragment_date = Utils.findRequiredViewAsType(source, R.id.kalendarFragment_date, "field 'kalendarFragment_date'", TextView.class);
        // The submit button is both a field and a click source: it is cast for the field and
        // stored in view2131755879 for unbind.
        view = Utils.findRequiredView(source, R.id.kalendarFragment_submit, "field 'kalendarFragment_submit' and method 'OnClickKalendarFragment'");
        target.kalendarFragment_submit = Utils.castView(view, R.id.kalendarFragment_submit, "field 'kalendarFragment_submit'", TextView.class);
        view2131755879 = view;
        // Debounced, so a quick double tap on submit calls the handler once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickKalendarFragment(p0);
            }
        });
        target.kalendarFragment_mark = Utils.findRequiredViewAsType(source, R.id.kalendarFragment_mark, "field 'kalendarFragment_mark'", TextView.class);
        // The back arrow has no field; it is bound only as a click source.
        view = Utils.findRequiredView(source, R.id.quizDrillK_ivBack, "method 'OnClickKalendarFragment'");
        view2131755369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickKalendarFragment(p0);
            }
        });
        // The left and right views also go to OnClickKalendarFragment, so all four clicks reach
        // one method.
        view = Utils.findRequiredView(source, R.id.kalendarFragment_left, "method 'OnClickKalendarFragment'");
        view2131755873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickKalendarFragment(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kalendarFragment_right, "method 'OnClickKalendarFragment'");
        view2131755874 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickKalendarFragment(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuizDrillKalendarActivity target = this.target;
        // Guards against a second unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the view tree be released even if the activity object
        // lives on.
        target.kalendarFragment_pUpdateGV = null;
        target.kalendarFragment_gridView = null;
        target.kalendarFragment_title = null;
        target.kalendarFragment_date = null;
        target.kalendarFragment_submit = null;
        target.kalendarFragment_mark = null;

        // Each listener captures target, so detaching them breaks the path from the views back to
        // the activity.
        view2131755879.setOnClickListener(null);
        view2131755879 = null;
        view2131755369.setOnClickListener(null);
        view2131755369 = null;
        view2131755873.setOnClickListener(null);
        view2131755873 = null;
        view2131755874.setOnClickListener(null);
        view2131755874 = null;
    }
}
