/*
 * Connects QuizDrillBookActivity's fields and click handlers to the views under a root view, and
 * disconnects them again. The constructor looks up each view by id, assigns five activity fields
 * and attaches debounced click listeners that call OnClickBookFragment or OnClickQuizDrillBook. It
 * keeps the four clickable views in fields so that unbind can remove their listeners later. unbind
 * clears everything and can run only once; a second call throws IllegalStateException.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import sljm.mindcloud.R;

public class QuizDrillBookActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private QuizDrillBookActivity target;

    /**
     * Each of these four fields holds one clickable view found in the constructor, so that unbind
     * can detach its listener without searching again.
     */
    private View view2131755869;
    private View view2131755872;
    private View view2131755371;
    private View view2131755870;

    @UiThread
    public QuizDrillBookActivity_ViewBinding(QuizDrillBookActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set; otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuizDrillBookActivity_ViewBinding(final QuizDrillBookActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // a layout mismatch fails here at bind time rather than later.
        target.fragmentBook_refresh = Utils.findRequiredViewAsType(source, R.id.fragmentBook_refresh, "field 'fragmentBook_refresh'", BGARefreshLayout.class);
        target.fragmentBook_rv = Utils.findRequiredViewAsType(source, R.id.fragmentBook_rv, "field 'fragmentBook_rv'", RecyclerView.class);
        target.fragmentBook_allChecked = Utils.findRequiredViewAsType(source, R.id.fragmentBook_allChecked, "field 'fragmentBook_allChecked'", ImageView.class);
        // fragmentBook_clearing is both a field and a click target: it is looked up once, cast for
        // the field, and kept for the listener.
        view = Utils.findRequiredView(source, R.id.fragmentBook_clearing, "field 'fragmentBook_clearing' and method 'OnClickBookFragment'");
        target.fragmentBook_clearing = Utils.castView(view, R.id.fragmentBook_clearing, "field 'fragmentBook_clearing'", TextView.class);
        view2131755869 = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickBookFragment(p0);
            }
        });
        target.fragmentBook_allPrice = Utils.findRequiredViewAsType(source, R.id.fragmentBook_allPrice, "field 'fragmentBook_allPrice'", TextView.class);
        // The back arrow and drill_menu share OnClickQuizDrillBook, so that method must tell them
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.quizDrillB_ivBack, "method 'OnClickQuizDrillBook'");
        view2131755872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickQuizDrillBook(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.drill_menu, "method 'OnClickQuizDrillBook'");
        view2131755371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickQuizDrillBook(p0);
            }
        });
        // The row fragmentBook_allCheckedRe is only a click target with no field, and it shares
        // OnClickBookFragment with the clearing button.
        view = Utils.findRequiredView(source, R.id.fragmentBook_allCheckedRe, "method 'OnClickBookFragment'");
        view2131755870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickBookFragment(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuizDrillBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other work, so a second call hits the guard above.
        this.target = null;

        target.fragmentBook_refresh = null;
        target.fragmentBook_rv = null;
        target.fragmentBook_allChecked = null;
        target.fragmentBook_clearing = null;
        target.fragmentBook_allPrice = null;

        // Removing the listeners matters because each anonymous listener captures the activity;
        // leaving them attached would keep the activity reachable from its views.
        view2131755869.setOnClickListener(null);
        view2131755869 = null;
        view2131755872.setOnClickListener(null);
        view2131755872 = null;
        view2131755371.setOnClickListener(null);
        view2131755371 = null;
        view2131755870.setOnClickListener(null);
        view2131755870 = null;
    }
}
