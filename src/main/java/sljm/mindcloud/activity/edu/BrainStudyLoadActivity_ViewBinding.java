/*
 * Connects a BrainStudyLoadActivity to its layout. The constructor looks up each required view,
 * casts it to the field's type and stores it on the activity. It also wires the year selector,
 * share icon and back icon to the activity's one onViewClicked handler through debouncing
 * listeners. Those three clickable views are kept in fields so unbind can detach their listeners.
 * unbind clears every field the constructor set; a second call throws.
 */
package sljm.mindcloud.activity.edu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import sljm.mindcloud.R;

public class BrainStudyLoadActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private BrainStudyLoadActivity target;

    /**
     * Clickable views held only so unbind can remove the listeners attached in the constructor.
     */
    private View view2131231323;
    private View view2131231835;
    private View view2131231090;

    @UiThread
    public BrainStudyLoadActivity_ViewBinding(BrainStudyLoadActivity target) {
        // Binds against the window's decor view, so each looked-up id may sit anywhere in the
        // activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrainStudyLoadActivity_ViewBinding(final BrainStudyLoadActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is absent or the view has another type,
        // so the layout and the activity's field declarations must stay in step.
        target.mLlHeZi = Utils.findRequiredViewAsType(source, R.id.brain_load_ll_he_zi, "field 'mLlHeZi'", LinearLayout.class);
        target.mBrainLoadTvTime = Utils.findRequiredViewAsType(source, R.id.brain_load_tv_time, "field 'mBrainLoadTvTime'", TextView.class);
        target.mBrainLoadIvBiJiao = Utils.findRequiredViewAsType(source, R.id.brain_load_iv_bi_jiao, "field 'mBrainLoadIvBiJiao'", ImageView.class);
        target.mBrainLoadTvBiJiaoNum = Utils.findRequiredViewAsType(source, R.id.brain_load_tv_bi_jiao_num, "field 'mBrainLoadTvBiJiaoNum'", TextView.class);
        // The year selector is both stored in a field and given a click listener, so it is found
        // once as a plain view and then cast rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.et_select_year, "field 'mEtSelectYear' and method 'onViewClicked'");
        target.mEtSelectYear = Utils.castView(view, R.id.et_select_year, "field 'mEtSelectYear'", TextView.class);
        view2131231323 = view;
        // Debouncing listeners drop a repeated click that arrives before the previous one has been
        // handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.brain_load_scroll_view, "field 'mScrollView'", ScrollView.class);
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
        target.mLlPingCe = Utils.findRequiredViewAsType(source, R.id.brain_load_ll_ping_ce, "field 'mLlPingCe'", LinearLayout.class);
        target.mIvGreen = Utils.findRequiredViewAsType(source, R.id.iv_green, "field 'mIvGreen'", ImageView.class);
        target.mViewGreen = Utils.findRequiredViewAsType(source, R.id.view_green, "field 'mViewGreen'", TextView.class);
        // The line views are bound as plain View with no cast, so any view type at these ids is
        // accepted.
        target.mLineGreen = Utils.findRequiredView(source, R.id.line_green, "field 'mLineGreen'");
        target.mIvBlue = Utils.findRequiredViewAsType(source, R.id.iv_blue, "field 'mIvBlue'", ImageView.class);
        target.mViewBlue = Utils.findRequiredViewAsType(source, R.id.view_blue, "field 'mViewBlue'", TextView.class);
        target.mLineBlue = Utils.findRequiredView(source, R.id.line_blue, "field 'mLineBlue'");
        target.mIvYellow = Utils.findRequiredViewAsType(source, R.id.iv_yellow, "field 'mIvYellow'", ImageView.class);
        target.mViewYellow = Utils.findRequiredViewAsType(source, R.id.view_yellow, "field 'mViewYellow'", TextView.class);
        target.mLineYellow = Utils.findRequiredView(source, R.id.line_yellow, "field 'mLineYellow'");
        target.mIvRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'mIvRed'", ImageView.class);
        target.mViewRed = Utils.findRequiredViewAsType(source, R.id.view_red, "field 'mViewRed'", TextView.class);
        target.mLineRed = Utils.findRequiredView(source, R.id.line_red, "field 'mLineRed'");
        target.mLlTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'mLlTemp'", LinearLayout.class);
        target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
        target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
        target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mTvThree'", TextView.class);
        target.mTvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'mTvFour'", TextView.class);
        target.mLoadIvImg = Utils.findRequiredViewAsType(source, R.id.load_iv_img, "field 'mLoadIvImg'", ImageView.class);
        target.mLoadTvValue = Utils.findRequiredViewAsType(source, R.id.load_tv_value, "field 'mLoadTvValue'", TextView.class);
        // The share and back icons have no field on the activity; the binding keeps them only so
        // their listeners can be removed later.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        BrainStudyLoadActivity target = this.target;
        // Reading target into a local before nulling it lets the method still clear the activity's
        // fields while guarding against a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the activity no longer holds the views; reading them after
        // unbinding yields null.
        target.mLlHeZi = null;
        target.mBrainLoadTvTime = null;
        target.mBrainLoadIvBiJiao = null;
        target.mBrainLoadTvBiJiaoNum = null;
        target.mEtSelectYear = null;
        target.mBarChart = null;
        target.mScrollView = null;
        target.mTvHead = null;
        target.mLlPingCe = null;
        target.mIvGreen = null;
        target.mViewGreen = null;
        target.mLineGreen = null;
        target.mIvBlue = null;
        target.mViewBlue = null;
        target.mLineBlue = null;
        target.mIvYellow = null;
        target.mViewYellow = null;
        target.mLineYellow = null;
        target.mIvRed = null;
        target.mViewRed = null;
        target.mLineRed = null;
        target.mLlTemp = null;
        target.mTvOne = null;
        target.mTvTwo = null;
        target.mTvThree = null;
        target.mTvFour = null;
        target.mLoadIvImg = null;
        target.mLoadTvValue = null;

        // Each listener is removed before its view reference is dropped, releasing the anonymous
        // callbacks that hold the activity.
        view2131231323.setOnClickListener(null);
        view2131231323 = null;
        view2131231835.setOnClickListener(null);
        view2131231835 = null;
        view2131231090.setOnClickListener(null);
        view2131231090 = null;
    }
}
