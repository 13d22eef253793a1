/*
 * Binds the views of a QuickBrainStudyCapacityNumActivity window to the activity's fields and
 * sends clicks from ten views to its single onViewClicked(View) handler. The constructor looks up
 * every id under one root view, casting where the field has a specific type. Because each lookup
 * is required, the layout must already be set when the binder is built. Each view that gets a
 * click listener is also kept in a field of this binder, so unbind() can detach it later. unbind()
 * clears the activity's view fields and every listener, and it may run only once.
 */
package sljm.mindcloud.activity.psychology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import sljm.mindcloud.R;
import sljm.mindcloud.widgets.CircleProgress;

/**
 * Holds the bound activity until unbind(). A non-null value also shows that the bindings are still
 * live, which is what the unbind() guard checks.
 */
public class QuickBrainStudyCapacityNumActivity_ViewBinding implements Unbinder {
    private QuickBrainStudyCapacityNumActivity target;

    /**
     * Each view that received a click listener is kept here so unbind() can remove it. Half of
     * these ten views have a matching activity field; the five "child" and "xue xi li"/"xin li
     * jian kang" layouts exist only here.
     */
    private View ivBackView;
    private View ivShareView;
    private View etSelectYearView;
    private View ibSelectYearView;
    private View llBrainHealthIndicatorView;
    private View llXueXiLiChildView;
    private View llXueXiLiView;
    private View llXinLiJianKangChildView;
    private View llXinLiJianKangView;
    private View llBrainHealthIndicatorChildView;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's content can be
     * found. The content view must have been set before this constructor runs, or the required
     * lookups throw.
     */
    @UiThread
    public QuickBrainStudyCapacityNumActivity_ViewBinding(QuickBrainStudyCapacityNumActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If an id is missing or a view has the wrong class, the Utils lookup throws and quotes the
     * description string. The layout ids and the activity's field types must therefore match what
     * is listed here.
     */
    @UiThread
    public QuickBrainStudyCapacityNumActivity_ViewBinding(final QuickBrainStudyCapacityNumActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView is used where one view needs both a typed field
        // and a listener. The description string names both, so a failure message points at the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.brain_study_iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.brain_study_iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Each
        // anonymous listener captures the final target, so the listener keeps the activity
        // reachable until unbind() clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_info_iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(view, R.id.me_info_iv_share, "field 'mIvShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views get only a field and no listener. findRequiredViewAsType does the lookup and
        // the cast in one call.
        target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'mCircleProgress'", CircleProgress.class);
        // mTvRed, mTvBlue and mTvGreen are looked up as ImageView whatever their names say, so the
        // activity's fields must be declared as ImageView or a supertype.
        target.mTvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'mTvRed'", ImageView.class);
        target.mTvBlue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'mTvBlue'", ImageView.class);
        target.mTvGreen = Utils.findRequiredViewAsType(source, R.id.tv_green, "field 'mTvGreen'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.et_select_year, "field 'mEtSelectYear' and method 'onViewClicked'");
        target.mEtSelectYear = Utils.castView(view, R.id.et_select_year, "field 'mEtSelectYear'", TextView.class);
        etSelectYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_select_year, "field 'mIbSelectYear' and method 'onViewClicked'");
        target.mIbSelectYear = Utils.castView(view, R.id.ib_select_year, "field 'mIbSelectYear'", ImageButton.class);
        ibSelectYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_brain_health_indicator, "field 'mLlBrainHealthIndicator' and method 'onViewClicked'");
        target.mLlBrainHealthIndicator = Utils.castView(view, R.id.ll_brain_health_indicator, "field 'mLlBrainHealthIndicator'", LinearLayout.class);
        llBrainHealthIndicatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mProgressBarShengLi = Utils.findRequiredViewAsType(source, R.id.progress_bar_sheng_li, "field 'mProgressBarShengLi'", ProgressBar.class);
        target.mProgressBarXinLi = Utils.findRequiredViewAsType(source, R.id.progress_bar_xin_li, "field 'mProgressBarXinLi'", ProgressBar.class);
        target.mProgressBarXueXiLi = Utils.findRequiredViewAsType(source, R.id.progress_bar_xue_xi_li, "field 'mProgressBarXueXiLi'", ProgressBar.class);
        target.mTvTitleItem0 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_0, "field 'mTvTitleItem0'", TextView.class);
        target.mTvTitleItem1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_1, "field 'mTvTitleItem1'", TextView.class);
        target.mTvTitleItem2 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_2, "field 'mTvTitleItem2'", TextView.class);
        target.mTvTitleItem3 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_3, "field 'mTvTitleItem3'", TextView.class);
        target.mTvItemBody0 = Utils.findRequiredViewAsType(source, R.id.tv_item_body_0, "field 'mTvItemBody0'", TextView.class);
        target.mTvItemBody1 = Utils.findRequiredViewAsType(source, R.id.tv_item_body_1, "field 'mTvItemBody1'", TextView.class);
        target.mTvItemBody2 = Utils.findRequiredViewAsType(source, R.id.tv_item_body_2, "field 'mTvItemBody2'", TextView.class);
        target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
        target.mTvMini1 = Utils.findRequiredViewAsType(source, R.id.tv_mini_1, "field 'mTvMini1'", TextView.class);
        target.mTvMini2 = Utils.findRequiredViewAsType(source, R.id.tv_mini_2, "field 'mTvMini2'", TextView.class);
        target.mTvMini3 = Utils.findRequiredViewAsType(source, R.id.tv_mini_3, "field 'mTvMini3'", TextView.class);
        target.mTvHeda = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHeda'", TextView.class);
        // These three are bound as plain View with no cast, so any view class at these ids
        // satisfies the fields.
        target.mLineRed = Utils.findRequiredView(source, R.id.line_red, "field 'mLineRed'");
        target.mLineBlue = Utils.findRequiredView(source, R.id.line_blue, "field 'mLineBlue'");
        target.mLineGreen = Utils.findRequiredView(source, R.id.line_green, "field 'mLineGreen'");
        // From here on the views get listeners only and no activity fields. The clicked view
        // passed to onViewClicked is the only thing that tells these sources apart from the others
        // sharing that handler.
        view = Utils.findRequiredView(source, R.id.ll_xue_xi_li_chlid, "method 'onViewClicked'");
        llXueXiLiChildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xue_xi_li, "method 'onViewClicked'");
        llXueXiLiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xin_li_jian_kang_child, "method 'onViewClicked'");
        llXinLiJianKangChildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xin_li_jian_kang, "method 'onViewClicked'");
        llXinLiJianKangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_brain_health_indicator_child, "method 'onViewClicked'");
        llBrainHealthIndicatorChildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * May be called only once per binder. A second call finds target already null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and the field is nulled before any clearing starts, so the
        // guard fires even if a later step fails.
        QuickBrainStudyCapacityNumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields stops the activity from holding the view tree after
        // unbinding, while the activity object itself may live on.
        target.mIvBack = null;
        target.mIvShare = null;
        target.mCircleProgress = null;
        target.mTvRed = null;
        target.mTvBlue = null;
        target.mTvGreen = null;
        target.mEtSelectYear = null;
        target.mIbSelectYear = null;
        target.mLlBrainHealthIndicator = null;
        target.mProgressBarShengLi = null;
        target.mProgressBarXinLi = null;
        target.mProgressBarXueXiLi = null;
        target.mTvTitleItem0 = null;
        target.mTvTitleItem1 = null;
        target.mTvTitleItem2 = null;
        target.mTvTitleItem3 = null;
        target.mTvItemBody0 = null;
        target.mTvItemBody1 = null;
        target.mTvItemBody2 = null;
        target.mBarChart = null;
        target.mTvMini1 = null;
        target.mTvMini2 = null;
        target.mTvMini3 = null;
        target.mTvHeda = null;
        target.mLineRed = null;
        target.mLineBlue = null;
        target.mLineGreen = null;

        // Removing each listener drops its captured reference to the activity. Nulling the
        // binder's own field then releases the view from this binder as well.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        etSelectYearView.setOnClickListener(null);
        etSelectYearView = null;
        ibSelectYearView.setOnClickListener(null);
        ibSelectYearView = null;
        llBrainHealthIndicatorView.setOnClickListener(null);
        llBrainHealthIndicatorView = null;
        llXueXiLiChildView.setOnClickListener(null);
        llXueXiLiChildView = null;
        llXueXiLiView.setOnClickListener(null);
        llXueXiLiView = null;
        llXinLiJianKangChildView.setOnClickListener(null);
        llXinLiJianKangChildView = null;
        llXinLiJianKangView.setOnClickListener(null);
        llXinLiJianKangView = null;
        llBrainHealthIndicatorChildView.setOnClickListener(null);
        llBrainHealthIndicatorChildView = null;
    }
}
