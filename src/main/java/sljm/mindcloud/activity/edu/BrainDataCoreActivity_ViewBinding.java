/*
 * Connects a BrainDataCoreActivity to its layout. The constructor looks up four views and stores
 * them in the activity's fields. It also attaches debounced click listeners to three more views,
 * and each of those listeners calls the activity's onViewClicked with the clicked view. Those
 * three views are kept in this object's fields so that unbind can detach the listeners later.
 * unbind may run once after construction; it nulls the activity's fields and this object's
 * references.
 */
package sljm.mindcloud.activity.edu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;
import sljm.mindcloud.widgets.AnimatedExpandableListView;

public class BrainDataCoreActivity_ViewBinding implements Unbinder {
    private BrainDataCoreActivity target;

    private View view2131231834;
    private View view2131231067;
    private View view2131231066;

    @UiThread
    public BrainDataCoreActivity_ViewBinding(BrainDataCoreActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrainDataCoreActivity_ViewBinding(final BrainDataCoreActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing under source or the view has another
        // type; the quoted text names the member in that error.
        target.mLv = Utils.findRequiredViewAsType(source, R.id.list_lv, "field 'mLv'", AnimatedExpandableListView.class);
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvSelectYear = Utils.findRequiredViewAsType(source, R.id.brain_data_core_et_select_year, "field 'mTvSelectYear'", TextView.class);
        // All three clickable views go to the same onViewClicked(View), so the activity must tell
        // them apart by id.
        view = Utils.findRequiredView(source, R.id.me_info_iv_back, "method 'onViewClicked'");
        view2131231834 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.brain_data_core_rl_select_year, "method 'onViewClicked'");
        view2131231067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.brain_data_core_ib_select_year, "method 'onViewClicked'");
        view2131231066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrainDataCoreActivity target = this.target;
        // target doubles as the bound flag: it is cleared first, so a second unbind throws instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLv = null;
        target.mTvHead = null;
        target.mTvTime = null;
        target.mTvSelectYear = null;

        view2131231834.setOnClickListener(null);
        view2131231834 = null;
        view2131231067.setOnClickListener(null);
        view2131231067 = null;
        view2131231066.setOnClickListener(null);
        view2131231066 = null;
    }
}
