/*
 * Connects AddChengJiActivity to its layout: each view is found by id, cast and stored in the
 * matching activity field. Five views get click listeners that all forward to onViewClicked, which
 * switches on the view id. Each clickable view is also kept in a private field so unbind can
 * detach its listener. Binding is set up once in the constructor, and unbind reverses it once.
 */
package sljm.mindcloud.index.select_course.xin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class AddChengJiActivity_ViewBinding implements Unbinder {
    private AddChengJiActivity target;
    /**
     * These fields hold the five clickable views only so unbind can remove their listeners later;
     * their names stay as they are.
     */
    private View view2131231102;
    private View view2131232499;
    private View view2131232497;
    private View view2131232500;
    private View view2131231616;

    @UiThread
    public AddChengJiActivity_ViewBinding(AddChengJiActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddChengJiActivity_ViewBinding(final AddChengJiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_bar_tv_title, "field 'mTvTitle'", TextView.class);
        target.mRl = Utils.findRequiredViewAsType(source, R.id.item_head_bar_rl, "field 'mRl'", RelativeLayout.class);
        // The view is fetched once, stored in the field and kept for its listener, so one lookup
        // serves both the field and the click.
        view = Utils.findRequiredView(source, R.id.tv_select_xue_nian, "field 'mTvSelectXueNian' and method 'onViewClicked'");
        target.mTvSelectXueNian = Utils.castView(view, R.id.tv_select_xue_nian, "field 'mTvSelectXueNian'", TextView.class);
        view2131232499 = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first one has been
        // handled, so a double tap opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_xue_qi, "field 'mTvSelectXueQi' and method 'onViewClicked'");
        target.mTvSelectXueQi = Utils.castView(view, R.id.tv_select_xue_qi, "field 'mTvSelectXueQi'", TextView.class);
        view2131232500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_lei_xing, "field 'mTvSelectLeiXing' and method 'onViewClicked'");
        target.mTvSelectLeiXing = Utils.castView(view, R.id.tv_select_lei_xing, "field 'mTvSelectLeiXing'", TextView.class);
        view2131232497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtYuWen = Utils.findRequiredViewAsType(source, R.id.et_yu_wen, "field 'mEtYuWen'", EditText.class);
        target.mEtShuXue = Utils.findRequiredViewAsType(source, R.id.et_shu_xue, "field 'mEtShuXue'", EditText.class);
        target.mEtYingYu = Utils.findRequiredViewAsType(source, R.id.et_ying_yu, "field 'mEtYingYu'", EditText.class);
        target.mEtWuLi = Utils.findRequiredViewAsType(source, R.id.et_wu_li, "field 'mEtWuLi'", EditText.class);
        target.mEtHuaXue = Utils.findRequiredViewAsType(source, R.id.et_hua_xue, "field 'mEtHuaXue'", EditText.class);
        target.mEtShengWu = Utils.findRequiredViewAsType(source, R.id.et_sheng_wu, "field 'mEtShengWu'", EditText.class);
        target.mEtDiLi = Utils.findRequiredViewAsType(source, R.id.et_di_li, "field 'mEtDiLi'", EditText.class);
        target.mEtLiShi = Utils.findRequiredViewAsType(source, R.id.et_li_shi, "field 'mEtLiShi'", EditText.class);
        target.mEtZhengZhi = Utils.findRequiredViewAsType(source, R.id.et_zheng_zhi, "field 'mEtZhengZhi'", EditText.class);
        // The back button and the submit button are not stored in activity fields; they are bound
        // only for their clicks.
        view = Utils.findRequiredView(source, R.id.item_head_bar_iv_back, "method 'onViewClicked'");
        view2131231616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_fen_xi, "method 'onViewClicked'");
        view2131231102 = view;
        // Submit is debounced in the same way, which keeps a quick double tap from running the
        // upload twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared first, so a second call to unbind throws instead of
        // clearing the fields again.
        AddChengJiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mTvTitle = null;
        target.mRl = null;
        target.mTvSelectXueNian = null;
        target.mTvSelectXueQi = null;
        target.mTvSelectLeiXing = null;
        target.mEtYuWen = null;
        target.mEtShuXue = null;
        target.mEtYingYu = null;
        target.mEtWuLi = null;
        target.mEtHuaXue = null;
        target.mEtShengWu = null;
        target.mEtDiLi = null;
        target.mEtLiShi = null;
        target.mEtZhengZhi = null;

        // Each stored view has its listener removed before the reference is cleared, so a tap
        // after unbind no longer calls into the activity.
        view2131232499.setOnClickListener(null);
        view2131232499 = null;
        view2131232500.setOnClickListener(null);
        view2131232500 = null;
        view2131232497.setOnClickListener(null);
        view2131232497 = null;
        view2131231616.setOnClickListener(null);
        view2131231616 = null;
        view2131231102.setOnClickListener(null);
        view2131231102 = null;
    }
}
