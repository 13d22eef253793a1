/*
 * Binds each view that HomeMemberInfoActivity needs from an inflated layout into the activity's
 * fields, and attaches click handling to the clickable rows. The constructor does all lookups and
 * listener registration at once, and unbind later undoes both. Fields and the listener-holding
 * views are shared between the two, so unbind must run only after a completed constructor. Every
 * click goes through one method, target.onViewClicked, which must tell the sources apart by view
 * id.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class HomeMemberInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; set to null by unbind, which is what marks this
     * binding as cleared.
     */
    private HomeMemberInfoActivity target;

    /**
     * Each of these fifteen fields keeps one view that received a click listener, so unbind can
     * remove exactly those listeners without looking the views up again.
     */
    private View view2131231257;
    private View view2131231263;
    private View view2131231243;
    private View view2131231245;
    private View view2131231252;
    private View view2131231249;
    private View view2131231250;
    private View view2131231255;
    private View view2131231264;
    private View view2131231251;
    private View view2131231258;
    private View view2131231244;
    private View view2131231262;
    private View view2131231261;
    private View view2131231390;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run or
     * the required lookups fail.
     */
    @UiThread
    public HomeMemberInfoActivity_ViewBinding(HomeMemberInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeMemberInfoActivity_ViewBinding(final HomeMemberInfoActivity target, View source) {
        this.target = target;

        View view;
        // Looks up the view by id and casts it to TextView, throwing with the quoted field name in
        // the message if the id is absent or the type differs.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.edit_tv_name, "field 'mTvName'", TextView.class);
        // For rows that are both a field and a click source, the view is found once as a plain
        // View, then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.edit_ll_name, "field 'mLlName' and method 'onViewClicked'");
        target.mLlName = Utils.castView(view, R.id.edit_ll_name, "field 'mLlName'", LinearLayout.class);
        // Kept so unbind can later detach this row's listener.
        view2131231257 = view;
        // The debouncing listener drops a click that arrives before the main thread has handled
        // the previous one, so a fast double tap opens at most one action; the anonymous class
        // captures target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.edit_tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.edit_tv_phone, "field 'mTvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_ll_sex, "field 'mLlSex' and method 'onViewClicked'");
        target.mLlSex = Utils.castView(view, R.id.edit_ll_sex, "field 'mLlSex'", LinearLayout.class);
        view2131231263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAgeType = Utils.findRequiredViewAsType(source, R.id.edit_tv_age_type, "field 'mTvAgeType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_ll_age_type, "field 'mLlAgeType' and method 'onViewClicked'");
        target.mLlAgeType = Utils.castView(view, R.id.edit_ll_age_type, "field 'mLlAgeType'", LinearLayout.class);
        view2131231243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.edit_tv_birthday, "field 'mTvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_ll_birthday, "field 'mLlBirthday' and method 'onViewClicked'");
        target.mLlBirthday = Utils.castView(view, R.id.edit_ll_birthday, "field 'mLlBirthday'", LinearLayout.class);
        view2131231245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.edit_tv_address, "field 'mTvAddress'", TextView.class);
        // The address row is bound as a field only, with no click listener, so tapping it never
        // reaches onViewClicked.
        target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.edit_ll_address, "field 'mLlAddress'", LinearLayout.class);
        target.mTvIndustryType = Utils.findRequiredViewAsType(source, R.id.edit_tv_industryType, "field 'mTvIndustryType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_ll_industryType, "field 'mLlIndustryType' and method 'onViewClicked'");
        target.mLlIndustryType = Utils.castView(view, R.id.edit_ll_industryType, "field 'mLlIndustryType'", LinearLayout.class);
        view2131231252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvUnitName = Utils.findRequiredViewAsType(source, R.id.edit_tv_unit_name, "field 'mTvUnitName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_ll_unit_name, "field 'mLlUnitName' and method 'onViewClicked'");
        target.mLlUnitName = Utils.castView(view, R.id.edit_ll_unit_name, "field 'mLlUnitName'", LinearLayout.class);
        view2131231264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvDeptment = Utils.findRequiredViewAsType(source, R.id.edit_tv_deptment, "field 'mTvDeptment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_ll_deptment, "field 'mLlDeptment' and method 'onViewClicked'");
        target.mLlDeptment = Utils.castView(view, R.id.edit_ll_deptment, "field 'mLlDeptment'", LinearLayout.class);
        view2131231249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.edit_tv_position, "field 'mTvPosition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_ll_position, "field 'mLlPosition' and method 'onViewClicked'");
        target.mLlPosition = Utils.castView(view, R.id.edit_ll_position, "field 'mLlPosition'", LinearLayout.class);
        view2131231261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.edit_tv_education, "field 'mTvEducation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_ll_education, "field 'mLlEducation' and method 'onViewClicked'");
        target.mLlEducation = Utils.castView(view, R.id.edit_ll_education, "field 'mLlEducation'", LinearLayout.class);
        view2131231250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvMajor = Utils.findRequiredViewAsType(source, R.id.edit_tv_major, "field 'mTvMajor'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_ll_major, "field 'mLlMajor' and method 'onViewClicked'");
        target.mLlMajor = Utils.castView(view, R.id.edit_ll_major, "field 'mLlMajor'", LinearLayout.class);
        view2131231255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvHobby = Utils.findRequiredViewAsType(source, R.id.edit_tv_hobby, "field 'mTvHobby'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_ll_hobby, "field 'mLlHobby' and method 'onViewClicked'");
        target.mLlHobby = Utils.castView(view, R.id.edit_ll_hobby, "field 'mLlHobby'", LinearLayout.class);
        view2131231251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvNianJi = Utils.findRequiredViewAsType(source, R.id.edit_tv_nian_ji, "field 'mTvNianJi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_ll_nian_ji, "field 'mLlNianJi' and method 'onViewClicked'");
        target.mLlNianJi = Utils.castView(view, R.id.edit_ll_nian_ji, "field 'mLlNianJi'", LinearLayout.class);
        view2131231258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBanJi = Utils.findRequiredViewAsType(source, R.id.edit_tv_ban_ji, "field 'mTvBanJi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_ll_ban_ji, "field 'mLlBanJi' and method 'onViewClicked'");
        target.mLlBanJi = Utils.castView(view, R.id.edit_ll_ban_ji, "field 'mLlBanJi'", LinearLayout.class);
        view2131231244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener, like the address row; the activity must handle any visibility
        // or click logic for it itself.
        target.mLlCkPhone = Utils.findRequiredViewAsType(source, R.id.edit_ll_ck_phone, "field 'mLlCkPhone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_ll_school, "field 'mLlSchool' and method 'onViewClicked'");
        target.mLlSchool = Utils.castView(view, R.id.edit_ll_school, "field 'mLlSchool'", LinearLayout.class);
        view2131231262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // School text and its title are looked up after the school row; order only matters in that
        // an earlier failure stops the later lookups.
        target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.edit_tv_school, "field 'mTvSchool'", TextView.class);
        target.mTvSchoolTitle = Utils.findRequiredViewAsType(source, R.id.edit_tv_school_title, "field 'mTvSchoolTitle'", TextView.class);
        // The back control has no field in the activity; it is looked up only to attach a click
        // listener, and its view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.home_member_info_iv_back, "method 'onViewClicked'");
        view2131231390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses overriding this must call super so every field and listener here is released.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeMemberInfoActivity target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing,
        // catching double-unbind bugs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before nulling fields so the binding is marked released even if a later step
        // throws.
        this.target = null;

        // Dropping the activity's references lets the view tree be collected once the activity is
        // gone.
        target.mTvName = null;
        target.mLlName = null;
        target.mTvSex = null;
        target.mTvPhone = null;
        target.mLlSex = null;
        target.mTvAgeType = null;
        target.mLlAgeType = null;
        target.mTvBirthday = null;
        target.mLlBirthday = null;
        target.mTvAddress = null;
        target.mLlAddress = null;
        target.mTvIndustryType = null;
        target.mLlIndustryType = null;
        target.mTvUnitName = null;
        target.mLlUnitName = null;
        target.mTvDeptment = null;
        target.mLlDeptment = null;
        target.mTvPosition = null;
        target.mLlPosition = null;
        target.mTvEducation = null;
        target.mLlEducation = null;
        target.mTvMajor = null;
        target.mLlMajor = null;
        target.mTvHobby = null;
        target.mLlHobby = null;
        target.mTvNianJi = null;
        target.mLlNianJi = null;
        target.mTvBanJi = null;
        target.mLlBanJi = null;
        target.mLlCkPhone = null;
        target.mLlSchool = null;
        target.mTvSchool = null;
        target.mTvSchoolTitle = null;

        // Removing listeners breaks the path from each view back to the activity captured in its
        // listener, so a view that outlives the activity does not keep it reachable.
        view2131231257.setOnClickListener(null);
        view2131231257 = null;
        view2131231263.setOnClickListener(null);
        view2131231263 = null;
        view2131231243.setOnClickListener(null);
        view2131231243 = null;
        view2131231245.setOnClickListener(null);
        view2131231245 = null;
        view2131231252.setOnClickListener(null);
        view2131231252 = null;
        view2131231264.setOnClickListener(null);
        view2131231264 = null;
        view2131231249.setOnClickListener(null);
        view2131231249 = null;
        view2131231261.setOnClickListener(null);
        view2131231261 = null;
        view2131231250.setOnClickListener(null);
        view2131231250 = null;
        view2131231255.setOnClickListener(null);
        view2131231255 = null;
        view2131231251.setOnClickListener(null);
        view2131231251 = null;
        view2131231258.setOnClickListener(null);
        view2131231258 = null;
        view2131231244.setOnClickListener(null);
        view2131231244 = null;
        view2131231262.setOnClickListener(null);
        view2131231262 = null;
        // The back control is released last, matching the order listeners were attached in the
        // constructor.
        view2131231390.setOnClickListener(null);
        view2131231390 = null;
    }
}
