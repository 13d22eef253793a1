/*
 * Wires QuickBrainHealthIndicatorActivity's view fields and click handling to a view tree using
 * ButterKnife's helper calls. The constructor looks up each required view by id, assigns it to the
 * matching field on the target, and attaches debouncing click listeners to four views that all
 * forward into the activity's single onViewClicked method. The views that get listeners are kept
 * in fields so unbind can later detach those listeners. unbind must run at most once, after
 * binding, and clears both the target's fields and those view references.
 */
package sljm.mindcloud.activity.psychology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import sljm.mindcloud.R;
import sljm.mindcloud.widgets.CircleProgress;

public class QuickBrainHealthIndicatorActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    private QuickBrainHealthIndicatorActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners.
     */
    private View view2131231323;
    private View view2131231835;
    private View view2131231090;
    private View view2131231407;

    @UiThread
    public QuickBrainHealthIndicatorActivity_ViewBinding(QuickBrainHealthIndicatorActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set before this constructor runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuickBrainHealthIndicatorActivity_ViewBinding(final QuickBrainHealthIndicatorActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredView call throws if the id is missing from source, and each
        // findRequiredViewAsType call also throws if the view has the wrong type; the description
        // string names the field in that error message.
        target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'mCircleProgress'", CircleProgress.class);
        target.mTvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'mTvRed'", ImageView.class);
        target.mTvBlue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'mTvBlue'", ImageView.class);
        target.mTvGreen = Utils.findRequiredViewAsType(source, R.id.tv_green, "field 'mTvGreen'", ImageView.class);
        target.mLlHeZi = Utils.findRequiredViewAsType(source, R.id.ll_he_zi, "field 'mLlHeZi'", LinearLayout.class);
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
        target.mLineRed = Utils.findRequiredView(source, R.id.line_red, "field 'mLineRed'");
        target.mLineBlue = Utils.findRequiredView(source, R.id.line_blue, "field 'mLineBlue'");
        target.mLineGreen = Utils.findRequiredView(source, R.id.line_green, "field 'mLineGreen'");
        target.doctor_ping_ce = Utils.findRequiredViewAsType(source, R.id.doctor_ping_ce, "field 'doctor_ping_ce'", LinearLayout.class);
        // The year view is both a field and a click target, so it is looked up once as a plain
        // View, then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.et_select_year, "field 'mEtSelectYear' and method 'onViewClicked'");
        target.mEtSelectYear = Utils.castView(view, R.id.et_select_year, "field 'mEtSelectYear'", TextView.class);
        view2131231323 = view;
        // The debouncing listener ignores repeated clicks until it re-enables itself, so rapid
        // taps reach onViewClicked once; the handler tells the four views apart by the View passed
        // in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mChart'", BarChart.class);
        // The share, back and year-button views are bound only for clicks; the activity gets no
        // field for them.
        view = Utils.findRequiredView(source, R.id.me_info_iv_share, "method 'onViewClicked'");
        view2131231835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.brain_study_iv_back, "method 'onViewClicked'");
        view2131231090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_select_year, "method 'onViewClicked'");
        view2131231407 = view;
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
        QuickBrainHealthIndicatorActivity target = this.target;
        // The first call nulls target, so any later call lands here; unbind is single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views, and any later use of them throws
        // NullPointerException.
        target.mCircleProgress = null;
        target.mTvRed = null;
        target.mTvBlue = null;
        target.mTvGreen = null;
        target.mLlHeZi = null;
        target.mTvHead = null;
        target.mLineRed = null;
        target.mLineBlue = null;
        target.mLineGreen = null;
        target.doctor_ping_ce = null;
        target.mEtSelectYear = null;
        target.mChart = null;

        // Removing the listeners drops their captured reference to target before the view
        // references themselves are released.
        view2131231323.setOnClickListener(null);
        view2131231323 = null;
        view2131231835.setOnClickListener(null);
        view2131231835 = null;
        view2131231090.setOnClickListener(null);
        view2131231090 = null;
        view2131231407.setOnClickListener(null);
        view2131231407 = null;
    }
}
