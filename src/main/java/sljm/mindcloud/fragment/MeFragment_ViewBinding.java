/*
 * Wires the views of an inflated MeFragment layout into the fragment's fields and routes clicks
 * from sixteen of those views to the fragment's single onClick(View) handler; unbind undoes all of
 * it. The constructor looks up each view under source by resource id and assigns it to a target
 * field where the fragment has one. For each clickable view it also keeps its own reference, so
 * the listener can be detached later. The fragment is held in target from construction until
 * unbind, which may run only once; a second call throws.
 */
package sljm.mindcloud.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; a null value means the bindings
     * are already released, which is how unbind detects a repeated call.
     */
    private MeFragment target;

    /**
     * Each of these sixteen fields keeps one view that received a click listener, including views
     * the fragment has no field for, so that unbind can remove the listener.
     */
    private View view2131231889;
    private View view2131231879;
    private View view2131231874;
    private View view2131231877;
    private View view2131231886;
    private View view2131231875;
    private View view2131231876;
    private View view2131231878;
    private View view2131231884;
    private View view2131231882;
    private View view2131231883;
    private View view2131231888;
    private View view2131231885;
    private View view2131231893;
    private View view2131231790;
    private View view2131231887;

    /**
     * Touches views and sets listeners, so it must run on the UI thread. Every lookup is required:
     * if an id is absent from source, or a view is not of the requested class, Butter Knife's
     * Utils throws an IllegalStateException naming the field or method from the description
     * string. Construction then stops partway, with the earlier fields already set.
     */
    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        // Display-only view: it is assigned to the fragment but gets no listener, so unbind only
        // nulls the field.
        target.mNickname = Utils.findRequiredViewAsType(source, R.id.me_nickname, "field 'mNickname'", TextView.class);
        // This view backs both a field and the click handler, so it is fetched once as a plain
        // View and reused: cast for the field, stored for unbind, and given the listener.
        view = Utils.findRequiredView(source, R.id.me_me, "field 'mRlMe' and method 'onClick'");
        target.mRlMe = Utils.castView(view, R.id.me_me, "field 'mRlMe'", LinearLayout.class);
        // Stored so unbind can clear the listener; otherwise the listener, which captures target,
        // would keep the fragment reachable from the view.
        view2131231889 = view;
        // DebouncingOnClickListener ignores a click that arrives before the re-enable it posts to
        // the main thread after the previous click, so a rapid double tap reaches onClick once.
        // The clicked view is passed on so the fragment can tell which of the sixteen views fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_ll_address, "field 'mLlAddress' and method 'onClick'");
        target.mLlAddress = Utils.castView(view, R.id.me_ll_address, "field 'mLlAddress'", LinearLayout.class);
        view2131231874 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mMeCirImg = Utils.findRequiredViewAsType(source, R.id.me_cir_img, "field 'mMeCirImg'", ImageView.class);
        target.mMeNumber = Utils.findRequiredViewAsType(source, R.id.me_number, "field 'mMeNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.me_ll_member, "field 'mMeLlMember' and method 'onClick'");
        target.mMeLlMember = Utils.castView(view, R.id.me_ll_member, "field 'mMeLlMember'", LinearLayout.class);
        view2131231879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_ll_check_address, "field 'mMeLlCheckAddress' and method 'onClick'");
        target.mMeLlCheckAddress = Utils.castView(view, R.id.me_ll_check_address, "field 'mMeLlCheckAddress'", LinearLayout.class);
        view2131231877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvShippingCartCount = Utils.findRequiredViewAsType(source, R.id.me_tv_shipping_cart_count, "field 'mTvShippingCartCount'", TextView.class);
        target.mTvVipTimed = Utils.findRequiredViewAsType(source, R.id.me_tv_vip_timed, "field 'mTvVipTimed'", TextView.class);
        target.mTvHomeTitle = Utils.findRequiredViewAsType(source, R.id.me_tv_home_title, "field 'mTvHomeTitle'", TextView.class);
        // From here on the views are bound only for clicks: the fragment has no field for them, so
        // the matching view field here is the only reference kept.
        view = Utils.findRequiredView(source, R.id.me_ll_shopping_list, "method 'onClick'");
        view2131231886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_ll_brain_bank, "method 'onClick'");
        view2131231875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_ll_brain_mark, "method 'onClick'");
        view2131231876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_ll_extend, "method 'onClick'");
        view2131231878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_ll_shared, "method 'onClick'");
        view2131231884 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_ll_qr_code, "method 'onClick'");
        view2131231882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_ll_setting, "method 'onClick'");
        view2131231883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_ll_vip, "method 'onClick'");
        view2131231888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_ll_shopping_cart, "method 'onClick'");
        view2131231885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_tv_setting, "method 'onClick'");
        view2131231893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhang_dan, "method 'onClick'");
        view2131231790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_ll_shou_cang, "method 'onClick'");
        view2131231887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so the fragment's fields can still
        // be nulled below. Clearing the field first makes any later call fail at the check.
        MeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the ten fields the constructor assigned are cleared; the listener-only views have
        // no fragment field.
        target.mNickname = null;
        target.mRlMe = null;
        target.mLlAddress = null;
        target.mMeCirImg = null;
        target.mMeNumber = null;
        target.mMeLlMember = null;
        target.mMeLlCheckAddress = null;
        target.mTvShippingCartCount = null;
        target.mTvVipTimed = null;
        target.mTvHomeTitle = null;

        // Removing the listener breaks the chain from the view to the anonymous listener and on to
        // target; nulling the field then drops this object's own reference to the view.
        view2131231889.setOnClickListener(null);
        view2131231889 = null;
        view2131231874.setOnClickListener(null);
        view2131231874 = null;
        view2131231879.setOnClickListener(null);
        view2131231879 = null;
        view2131231877.setOnClickListener(null);
        view2131231877 = null;
        view2131231886.setOnClickListener(null);
        view2131231886 = null;
        view2131231875.setOnClickListener(null);
        view2131231875 = null;
        view2131231876.setOnClickListener(null);
        view2131231876 = null;
        view2131231878.setOnClickListener(null);
        view2131231878 = null;
        view2131231884.setOnClickListener(null);
        view2131231884 = null;
        view2131231882.setOnClickListener(null);
        view2131231882 = null;
        view2131231883.setOnClickListener(null);
        view2131231883 = null;
        view2131231888.setOnClickListener(null);
        view2131231888 = null;
        view2131231885.setOnClickListener(null);
        view2131231885 = null;
        view2131231893.setOnClickListener(null);
        view2131231893 = null;
        view2131231790.setOnClickListener(null);
        view2131231790 = null;
        view2131231887.setOnClickListener(null);
        view2131231887 = null;
    }
}
