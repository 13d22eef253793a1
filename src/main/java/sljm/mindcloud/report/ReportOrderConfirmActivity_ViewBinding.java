/*
 * Binds `ReportOrderConfirmActivity`'s annotated fields to views in a source view and routes three
 * click targets to `onViewClicked`. Construction performs all lookups and listener registration at
 * once. `unbind` reverses every step and may be called only once.
 */
package sljm.mindcloud.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class ReportOrderConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in `unbind`; a null value marks the bindings as already released.
     */
    private ReportOrderConfirmActivity target;

    /**
     * Click-target views kept only so `unbind` can detach their listeners.
     */
    private View view2131232501;
    private View view2131231616;
    private View view2131232436;

    @UiThread
    public ReportOrderConfirmActivity_ViewBinding(ReportOrderConfirmActivity target) {
        // Uses the activity window's decor view as the root, so every id is searched in the whole
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportOrderConfirmActivity_ViewBinding(final ReportOrderConfirmActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has another type. A layout change therefore surfaces at bind time, not later.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
        target.mCbSelectOne = Utils.findRequiredViewAsType(source, R.id.cb_select_one, "field 'mCbSelectOne'", CheckBox.class);
        target.mTvDanRmbIcon = Utils.findRequiredViewAsType(source, R.id.tv_dan_rmb_icon, "field 'mTvDanRmbIcon'", TextView.class);
        target.mTvDanMoney = Utils.findRequiredViewAsType(source, R.id.tv_dan_money, "field 'mTvDanMoney'", TextView.class);
        target.mCbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'mRv'", RecyclerView.class);
        target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
        target.mTvAllSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_sale_money, "field 'mTvAllSaleMoney'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTvZhe = Utils.findRequiredViewAsType(source, R.id.tv_zhe, "field 'mTvZhe'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mLlZheBox = Utils.findRequiredViewAsType(source, R.id.ll_zhe_box, "field 'mLlZheBox'", LinearLayout.class);
        target.mTvOneMonth = Utils.findRequiredViewAsType(source, R.id.tv_one_month, "field 'mTvOneMonth'", TextView.class);
        target.mTvOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_one_title, "field 'mTvOneTitle'", TextView.class);
        target.mCbSelectVip1 = Utils.findRequiredViewAsType(source, R.id.cb_select_vip1, "field 'mCbSelectVip1'", CheckBox.class);
        target.mTvVip1Name = Utils.findRequiredViewAsType(source, R.id.tv_vip1_name, "field 'mTvVip1Name'", TextView.class);
        target.mTvVip1Money = Utils.findRequiredViewAsType(source, R.id.tv_vip1_money, "field 'mTvVip1Money'", TextView.class);
        target.mCbSelectVip2 = Utils.findRequiredViewAsType(source, R.id.cb_select_vip2, "field 'mCbSelectVip2'", CheckBox.class);
        target.mTvVip2Name = Utils.findRequiredViewAsType(source, R.id.tv_vip2_name, "field 'mTvVip2Name'", TextView.class);
        target.mTvVip2Money = Utils.findRequiredViewAsType(source, R.id.tv_vip2_money, "field 'mTvVip2Money'", TextView.class);
        // This view is bound both as the `mTvShowOrHide` field and as a click target, so it is
        // looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_show_or_hide, "field 'mTvShowOrHide' and method 'onViewClicked'");
        target.mTvShowOrHide = Utils.castView(view, R.id.tv_show_or_hide, "field 'mTvShowOrHide'", TextView.class);
        view2131232501 = view;
        // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap on pay should
        // not start two payment screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onViewClicked'");
        view2131231616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_pay, "method 'onViewClicked'");
        view2131232436 = view;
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
        ReportOrderConfirmActivity target = this.target;
        // A second call throws. `target` is cleared before the fields, so a repeated call is
        // caught at the start.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mCbSelectOne = null;
        target.mTvDanRmbIcon = null;
        target.mTvDanMoney = null;
        target.mCbSelectAll = null;
        target.mRv = null;
        target.mTvAllMoney = null;
        target.mTvAllSaleMoney = null;
        target.mTvTotal = null;
        target.mTvZhe = null;
        target.mEtContent = null;
        target.mLlZheBox = null;
        target.mTvOneMonth = null;
        target.mTvOneTitle = null;
        target.mCbSelectVip1 = null;
        target.mTvVip1Name = null;
        target.mTvVip1Money = null;
        target.mCbSelectVip2 = null;
        target.mTvVip2Name = null;
        target.mTvVip2Money = null;
        target.mTvShowOrHide = null;

        // Detaching listeners drops the anonymous click handlers, which hold a reference to the
        // activity.
        view2131232501.setOnClickListener(null);
        view2131232501 = null;
        view2131231616.setOnClickListener(null);
        view2131231616 = null;
        view2131232436.setOnClickListener(null);
        view2131232436 = null;
    }
}
