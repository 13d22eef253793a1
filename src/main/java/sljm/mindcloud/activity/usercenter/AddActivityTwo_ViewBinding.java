/*
 * Finds the views of an AddActivityTwo layout, stores them into the activity's fields, and sends
 * clicks on seven of them to the activity's onClick method. The constructor searches each view
 * under one root view and assigns it to the activity. For each clickable row or button, it also
 * installs a debounced listener and keeps that view in a private field of this binding. unbind
 * reverses the work: it nulls every activity field that was filled, then strips the listeners
 * through the kept references. The binding must be built after the activity's layout is in place,
 * and unbind may succeed only once.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import sljm.mindcloud.R;

public class AddActivityTwo_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so the field also serves as the marker that
   * detects a second unbind call.
   */
  private AddActivityTwo target;

  /**
   * These seven fields each keep a view that received a click listener, so unbind can detach that
   * listener later. They are filled in the constructor and cleared in unbind.
   */
  private View view2131231263;
  private View view2131231242;
  private View view2131231245;
  private View view2131231241;
  private View view2131231228;
  private View view2131231229;
  private View view2131231240;

  @UiThread
  public AddActivityTwo_ViewBinding(AddActivityTwo target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise the lookups in the other constructor find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source and assigns it into the activity. If an id is missing from
   * source, or a view has a different class than the one passed in, the Utils helpers throw with a
   * message built from the field description string.
   */
  @UiThread
  public AddActivityTwo_ViewBinding(final AddActivityTwo target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both an activity field and a listener.
    View view;
    target.mCirImg = Utils.findRequiredViewAsType(source, R.id.me_cir_img, "field 'mCirImg'", CircleImageView.class);
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.me_et_nickname, "field 'mEtNickname'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.edit_et_name, "field 'mEtName'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.edit_tv_sex, "field 'mTvSex'", TextView.class);
    // A clickable row is first found as a plain View, so the same object can be cast into the
    // activity field and then given its listener.
    view = Utils.findRequiredView(source, R.id.edit_ll_sex, "field 'mLlSex' and method 'onClick'");
    target.mLlSex = Utils.castView(view, R.id.edit_ll_sex, "field 'mLlSex'", LinearLayout.class);
    // Kept here because unbind nulls the activity's mLlSex before it removes listeners, so it
    // needs its own reference to this view.
    view2131231263 = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // been released on the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share target.onClick, so any behaviour specific to one view
        // depends on the p0 argument passed in.
        target.onClick(p0);
      }
    });
    target.mTvAgeSection = Utils.findRequiredViewAsType(source, R.id.edit_tv_age_section, "field 'mTvAgeSection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_ll_age_section, "field 'mLlAgeSection' and method 'onClick'");
    target.mLlAgeSection = Utils.castView(view, R.id.edit_ll_age_section, "field 'mLlAgeSection'", LinearLayout.class);
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.edit_tv_birthday, "field 'mTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_ll_birthday, "field 'mLlBirthday' and method 'onClick'");
    target.mLlBirthday = Utils.castView(view, R.id.edit_ll_birthday, "field 'mLlBirthday'", LinearLayout.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.edit_tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_ll_address, "field 'mLlAddress' and method 'onClick'");
    target.mLlAddress = Utils.castView(view, R.id.edit_ll_address, "field 'mLlAddress'", LinearLayout.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These inputs get no listener, so they are only looked up and cast. No extra field is kept
    // for them because unbind only needs to null them on the activity.
    target.mEtOccupationType = Utils.findRequiredViewAsType(source, R.id.edit_et_occupation_type, "field 'mEtOccupationType'", EditText.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtCompanyDepartment = Utils.findRequiredViewAsType(source, R.id.edit_et_company_department, "field 'mEtCompanyDepartment'", EditText.class);
    target.mEtJob = Utils.findRequiredViewAsType(source, R.id.edit_et_job, "field 'mEtJob'", EditText.class);
    target.mEtXueli = Utils.findRequiredViewAsType(source, R.id.edit_tv_xueli, "field 'mEtXueli'", EditText.class);
    target.mEtMajor = Utils.findRequiredViewAsType(source, R.id.edit_et_major, "field 'mEtMajor'", EditText.class);
    target.mEtHobby = Utils.findRequiredViewAsType(source, R.id.edit_et_hobby, "field 'mEtHobby'", EditText.class);
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.edit_et_school, "field 'mEtSchool'", EditText.class);
    target.mEtKindergarten = Utils.findRequiredViewAsType(source, R.id.edit_et_kindergarten, "field 'mEtKindergarten'", EditText.class);
    // The commit button follows the same find, cast, keep and listen steps as the rows above and
    // also feeds target.onClick.
    view = Utils.findRequiredView(source, R.id.edit_btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.edit_btn_commit, "field 'mBtnCommit'", Button.class);
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ignore button is bound the same way and also reaches target.onClick.
    view = Utils.findRequiredView(source, R.id.edit_btn_ignore, "field 'mBtnIgnore' and method 'onClick'");
    target.mBtnIgnore = Utils.castView(view, R.id.edit_btn_ignore, "field 'mBtnIgnore'", Button.class);
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mImg is cast to LinearLayout and is the last of the seven views routed to onClick.
    view = Utils.findRequiredView(source, R.id.edit_info_me_img, "field 'mImg' and method 'onClick'");
    target.mImg = Utils.castView(view, R.id.edit_info_me_img, "field 'mImg'", LinearLayout.class);
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the end of the constructor, the views are only assigned to the activity and
    // receive no listener.
    target.mLlNickname = Utils.findRequiredViewAsType(source, R.id.me_ll_nickname, "field 'mLlNickname'", LinearLayout.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.edit_ll_name, "field 'mLlName'", LinearLayout.class);
    target.mLlOccupationType = Utils.findRequiredViewAsType(source, R.id.edit_ll_occupation_type, "field 'mLlOccupationType'", LinearLayout.class);
    target.mLlCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_ll_company_name, "field 'mLlCompanyName'", LinearLayout.class);
    target.mLlCompanyDepartment = Utils.findRequiredViewAsType(source, R.id.edit_ll_company_department, "field 'mLlCompanyDepartment'", LinearLayout.class);
    target.mLlJob = Utils.findRequiredViewAsType(source, R.id.edit_ll_job, "field 'mLlJob'", LinearLayout.class);
    target.mLlXueli = Utils.findRequiredViewAsType(source, R.id.edit_ll_xueli, "field 'mLlXueli'", LinearLayout.class);
    target.mLlMajor = Utils.findRequiredViewAsType(source, R.id.edit_ll_major, "field 'mLlMajor'", LinearLayout.class);
    target.mLlHobby = Utils.findRequiredViewAsType(source, R.id.edit_ll_hobby, "field 'mLlHobby'", LinearLayout.class);
    target.mLlSchool = Utils.findRequiredViewAsType(source, R.id.edit_ll_school, "field 'mLlSchool'", LinearLayout.class);
    target.mLlKindergarten = Utils.findRequiredViewAsType(source, R.id.edit_ll_kindergarten, "field 'mLlKindergarten'", LinearLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.edit_et_phone, "field 'mEtPhone'", EditText.class);
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'mSchoolName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the activity's fields below can
    // still be reached.
    AddActivityTwo target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned, so the activity holds no view references
    // after unbinding.
    target.mCirImg = null;
    target.mEtNickname = null;
    target.mEtName = null;
    target.mTvSex = null;
    target.mLlSex = null;
    target.mTvAgeSection = null;
    target.mLlAgeSection = null;
    target.mTvBirthday = null;
    target.mLlBirthday = null;
    target.mTvAddress = null;
    target.mLlAddress = null;
    target.mEtOccupationType = null;
    target.mEtCompanyName = null;
    target.mEtCompanyDepartment = null;
    target.mEtJob = null;
    target.mEtXueli = null;
    target.mEtMajor = null;
    target.mEtHobby = null;
    target.mEtSchool = null;
    target.mEtKindergarten = null;
    target.mBtnCommit = null;
    target.mBtnIgnore = null;
    target.mImg = null;
    target.mLlNickname = null;
    target.mLlName = null;
    target.mLlOccupationType = null;
    target.mLlCompanyName = null;
    target.mLlCompanyDepartment = null;
    target.mLlJob = null;
    target.mLlXueli = null;
    target.mLlMajor = null;
    target.mLlHobby = null;
    target.mLlSchool = null;
    target.mLlKindergarten = null;
    target.mEtPhone = null;
    target.mSchoolName = null;

    // Removes each listener the constructor installed, which drops that listener's reference to
    // the activity, then clears the kept view field.
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
  }
}
