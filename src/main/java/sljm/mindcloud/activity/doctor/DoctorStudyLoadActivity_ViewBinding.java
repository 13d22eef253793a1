/*
 * Binds the views of the DoctorStudyLoadActivity layout to the activity's fields and sends clicks
 * on four views to its onViewClicked method, then undoes all of it in unbind. The two-argument
 * constructor finds each view by id under a root view and casts it to the field's type. It keeps
 * the four clickable views in its own fields so that unbind can detach their listeners later.
 * unbind nulls the activity reference first and uses that null as its already-cleared marker, so
 * it may run only once per constructed binding.
 */
package sljm.mindcloud.activity.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import sljm.mindcloud.R;

public class DoctorStudyLoadActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind nulls it; a null value means
     * the bindings are already cleared.
     */
    private DoctorStudyLoadActivity target;
    /**
     * These clickable views are held only so unbind can remove their listeners. The share and back
     * views have no matching field on the activity.
     */
    private View etSelectYearView;
    private View ibSelectYearView;
    private View shareView;
    private View backView;

    @UiThread
    public DoctorStudyLoadActivity_ViewBinding(DoctorStudyLoadActivity activity) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's content. A missing required view makes the lookup throw rather than
        // leave a null field.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public DoctorStudyLoadActivity_ViewBinding(final DoctorStudyLoadActivity target, View source) {
        this.target = target;

        View view;
        // The description string in each lookup is used only in the error message when the id is
        // absent or the view has the wrong type.
        target.mLlHeZi = Utils.findRequiredViewAsType(source, R.id.brain_load_ll_he_zi, "field 'mLlHeZi'", LinearLayout.class);
        target.mBrainLoadTvTime = Utils.findRequiredViewAsType(source, R.id.brain_load_tv_time, "field 'mBrainLoadTvTime'", TextView.class);
        target.mBrainLoadIvBiJiao = Utils.findRequiredViewAsType(source, R.id.brain_load_iv_bi_jiao, "field 'mBrainLoadIvBiJiao'", ImageView.class);
        target.mBrainLoadTvBiJiaoNum = Utils.findRequiredViewAsType(source, R.id.brain_load_tv_bi_jiao_num, "field 'mBrainLoadTvBiJiaoNum'", TextView.class);
        // The view is looked up as a plain View first, so the same instance can be cast into the
        // field and also given the click listener.
        view = Utils.findRequiredView(source, R.id.et_select_year, "field 'mEtSelectYear' and method 'onViewClicked'");
        target.mEtSelectYear = Utils.castView(view, R.id.et_select_year, "field 'mEtSelectYear'", TextView.class);
        etSelectYearView = view;
        // DebouncingOnClickListener ignores a click that arrives right after one it has already
        // handled, so a rapid double tap reaches onViewClicked once. All four listeners forward to
        // the same method, which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mChart'", BarChart.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.brain_load_scroll_view, "field 'mScrollView'", ScrollView.class);
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
        target.mLlPingCe = Utils.findRequiredViewAsType(source, R.id.brain_load_ll_ping_ce, "field 'mLlPingCe'", LinearLayout.class);
        target.mIvGreen = Utils.findRequiredViewAsType(source, R.id.iv_green, "field 'mIvGreen'", ImageView.class);
        target.mViewGreen = Utils.findRequiredViewAsType(source, R.id.view_green, "field 'mViewGreen'", TextView.class);
        // The three-coloured line views are kept as plain View with no cast, so any view type
        // under these ids is accepted.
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
        view = Utils.findRequiredView(source, R.id.ib_select_year, "field 'ib_select_year' and method 'onViewClicked'");
        target.ib_select_year = Utils.castView(view, R.id.ib_select_year, "field 'ib_select_year'", ImageButton.class);
        ibSelectYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The share and back buttons get only a click handler and no activity field.
        view = Utils.findRequiredView(source, R.id.me_info_iv_share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.brain_study_iv_back, "method 'onViewClicked'");
        backView = view;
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
        DoctorStudyLoadActivity target = this.target;
        // Because target is nulled before any other step, a repeated unbind fails here instead of
        // dereferencing click views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field means the activity no longer holds views from the old layout.
        target.mLlHeZi = null;
        target.mBrainLoadTvTime = null;
        target.mBrainLoadIvBiJiao = null;
        target.mBrainLoadTvBiJiaoNum = null;
        target.mEtSelectYear = null;
        target.mChart = null;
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
        target.ib_select_year = null;

        // Each anonymous listener holds the activity through target, so the listeners are detached
        // before the stored views are dropped.
        etSelectYearView.setOnClickListener(null);
        etSelectYearView = null;
        ibSelectYearView.setOnClickListener(null);
        ibSelectYearView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
