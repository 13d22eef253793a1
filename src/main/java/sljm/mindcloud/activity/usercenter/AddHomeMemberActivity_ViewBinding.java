/*
 * Finds the views of an AddHomeMemberActivity layout, stores them into the activity's fields, and
 * sends clicks on ten views to the activity's onViewClicked method. The constructor searches each
 * view under one root view and casts it to the class passed in. For each clickable view, it also
 * installs a debounced listener and keeps that view in a private field of this binding. Two of the
 * clickable views get no activity field at all, so the binding's fields are their only reference.
 * unbind nulls the activity fields first and then detaches all ten listeners. It must run only
 * once, because a second call throws.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class AddHomeMemberActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind clears it, and the null value is how a repeated unbind is
   * detected.
   */
  private AddHomeMemberActivity target;

  /**
   * These ten fields hold every view that received a listener, including the two that have no
   * activity field, so unbind can detach each listener.
   */
  private View view2131230896;
  private View view2131230881;
  private View view2131230883;
  private View view2131230880;
  private View view2131230892;
  private View view2131230897;
  private View view2131230891;
  private View view2131230882;
  private View view2131230893;
  private View view2131230879;

  @UiThread
  public AddHomeMemberActivity_ViewBinding(AddHomeMemberActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view. Otherwise every required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns each view found under source to the activity. A missing id, or a view whose class
   * differs from the one passed in, makes the Utils helper throw with a message built from the
   * field description string.
   */
  @UiThread
  public AddHomeMemberActivity_ViewBinding(final AddHomeMemberActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs a listener in addition to, or instead of,
    // an activity field.
    View view;
    // The fields are checked against the class argument given here, not against the prefix of the
    // field name. For example, mEtOccupationType is cast as TextView while mEtName is cast as
    // EditText.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.add_home_member_et_name, "field 'mEtName'", EditText.class);
    target.mEtOccupationType = Utils.findRequiredViewAsType(source, R.id.add_home_member_et_occupation_type, "field 'mEtOccupationType'", TextView.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.add_home_member_et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtCompanyDepartment = Utils.findRequiredViewAsType(source, R.id.add_home_member_et_company_department, "field 'mEtCompanyDepartment'", EditText.class);
    target.mAddHomeMemberEtJob = Utils.findRequiredViewAsType(source, R.id.add_home_member_et_job, "field 'mAddHomeMemberEtJob'", EditText.class);
    target.mTvXueli = Utils.findRequiredViewAsType(source, R.id.add_home_member_tv_xueli, "field 'mTvXueli'", TextView.class);
    target.mTvXueLiShRu = Utils.findRequiredViewAsType(source, R.id.add_home_member_tv_xueli_shuru, "field 'mTvXueLiShRu'", EditText.class);
    target.mEtMajor = Utils.findRequiredViewAsType(source, R.id.add_home_member_et_major, "field 'mEtMajor'", EditText.class);
    target.mEtHobby = Utils.findRequiredViewAsType(source, R.id.add_home_member_et_hobby, "field 'mEtHobby'", EditText.class);
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.add_home_member_et_school, "field 'mEtSchool'", EditText.class);
    target.mEtKindergarten = Utils.findRequiredViewAsType(source, R.id.add_home_member_et_kindergarten, "field 'mEtKindergarten'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.add_home_member_et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.add_home_member_tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.add_home_member_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvAgeSection = Utils.findRequiredViewAsType(source, R.id.add_home_member_tv_age_section, "field 'mTvAgeSection'", TextView.class);
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'mSchoolName'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.add_home_member_tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mLlXueLiShRu = Utils.findRequiredViewAsType(source, R.id.add_home_member_ll_xueli_shuru, "field 'mLlXueLiShRu'", LinearLayout.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.add_home_member_ll_name, "field 'mLlName'", LinearLayout.class);
    // A clickable row is found as a plain View first, so the same object can be cast into the
    // activity field and then handed a listener.
    view = Utils.findRequiredView(source, R.id.add_home_member_ll_sex, "field 'mLlSex' and method 'onViewClicked'");
    target.mLlSex = Utils.castView(view, R.id.add_home_member_ll_sex, "field 'mLlSex'", LinearLayout.class);
    // Kept so unbind can detach this listener after it has already nulled the activity's mLlSex.
    view2131230896 = view;
    // Each DebouncingOnClickListener ignores a click that arrives before an earlier debounced
    // click has been released on the main thread, so a rapid double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onViewClicked, so the activity must tell the rows apart
        // from the p0 argument it receives.
        target.onViewClicked(p0);
      }
    });
    // The id searched here is add_home_member_ll_age_section2, while the activity field is
    // mLlAgeSection. A layout change must keep that id.
    view = Utils.findRequiredView(source, R.id.add_home_member_ll_age_section2, "field 'mLlAgeSection' and method 'onViewClicked'");
    target.mLlAgeSection = Utils.castView(view, R.id.add_home_member_ll_age_section2, "field 'mLlAgeSection'", LinearLayout.class);
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_home_member_ll_birthday, "field 'mLlBirthday' and method 'onViewClicked'");
    target.mLlBirthday = Utils.castView(view, R.id.add_home_member_ll_birthday, "field 'mLlBirthday'", LinearLayout.class);
    view2131230883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_home_member_ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = Utils.castView(view, R.id.add_home_member_ll_address, "field 'mLlAddress'", LinearLayout.class);
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_home_member_ll_occupation_type, "field 'mLlOccupationType' and method 'onViewClicked'");
    target.mLlOccupationType = Utils.castView(view, R.id.add_home_member_ll_occupation_type, "field 'mLlOccupationType'", LinearLayout.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three rows are only cast and assigned, with no listener, unlike the occupation row
    // just above them.
    target.mLlCompanyName = Utils.findRequiredViewAsType(source, R.id.add_home_member_ll_company_name, "field 'mLlCompanyName'", LinearLayout.class);
    target.mLlCompanyDepartment = Utils.findRequiredViewAsType(source, R.id.add_home_member_ll_company_department, "field 'mLlCompanyDepartment'", LinearLayout.class);
    target.mLlJob = Utils.findRequiredViewAsType(source, R.id.add_home_member_ll_job, "field 'mLlJob'", LinearLayout.class);
    // The xueli row is clickable, while mTvXueli and the separate mLlXueLiShRu and mTvXueLiShRu
    // views bound earlier receive no listener.
    view = Utils.findRequiredView(source, R.id.add_home_member_ll_xueli, "field 'mLlXueli' and method 'onViewClicked'");
    target.mLlXueli = Utils.castView(view, R.id.add_home_member_ll_xueli, "field 'mLlXueli'", LinearLayout.class);
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlMajor = Utils.findRequiredViewAsType(source, R.id.add_home_member_ll_major, "field 'mLlMajor'", LinearLayout.class);
    target.mLlHobby = Utils.findRequiredViewAsType(source, R.id.add_home_member_ll_hobby, "field 'mLlHobby'", LinearLayout.class);
    target.mLlSchool = Utils.findRequiredViewAsType(source, R.id.add_home_member_ll_school, "field 'mLlSchool'", LinearLayout.class);
    target.mLlKindergarten = Utils.findRequiredViewAsType(source, R.id.add_home_member_ll_kindergarten, "field 'mLlKindergarten'", LinearLayout.class);
    // mNianJi and mAddHomeMemberNianJi are plain text views. Only the enclosing row bound next
    // receives clicks.
    target.mNianJi = Utils.findRequiredViewAsType(source, R.id.nian_ji, "field 'mNianJi'", TextView.class);
    target.mAddHomeMemberNianJi = Utils.findRequiredViewAsType(source, R.id.add_home_member_nian_ji, "field 'mAddHomeMemberNianJi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_home_member_ll_nian_ji, "field 'mAddHomeMemberLlNianJi' and method 'onViewClicked'");
    target.mAddHomeMemberLlNianJi = Utils.castView(view, R.id.add_home_member_ll_nian_ji, "field 'mAddHomeMemberLlNianJi'", LinearLayout.class);
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ban_ji group repeats the nian_ji pattern: two text views without listeners, then a
    // clickable row.
    target.mBanJi = Utils.findRequiredViewAsType(source, R.id.ban_ji, "field 'mBanJi'", TextView.class);
    target.mAddHomeMemberEtBanJi = Utils.findRequiredViewAsType(source, R.id.add_home_member_et_ban_ji, "field 'mAddHomeMemberEtBanJi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_home_member_ll_ban_ji, "field 'mAddHomeMemberLlBanJi' and method 'onViewClicked'");
    target.mAddHomeMemberLlBanJi = Utils.castView(view, R.id.add_home_member_ll_ban_ji, "field 'mAddHomeMemberLlBanJi'", LinearLayout.class);
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mIvXing is only assigned and gets no click handling here.
    target.mIvXing = Utils.findRequiredViewAsType(source, R.id.iv_xing, "field 'mIvXing'", ImageView.class);
    // The description names only the method because this view has no activity field.
    // view2131230893 is its only reference, and unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.add_home_member_ll_ok, "method 'onViewClicked'");
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only, like the view above. Its click also goes to onViewClicked, so the
    // activity must tell it apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.add_home_member_iv_back, "method 'onViewClicked'");
    view2131230879 = view;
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
    // Copies target into a local before clearing the field, so the activity's fields can still be
    // nulled below.
    AddHomeMemberActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field the constructor assigned on the activity, leaving it no references to
    // the detached layout.
    target.mEtName = null;
    target.mEtOccupationType = null;
    target.mEtCompanyName = null;
    target.mEtCompanyDepartment = null;
    target.mAddHomeMemberEtJob = null;
    target.mTvXueli = null;
    target.mTvXueLiShRu = null;
    target.mEtMajor = null;
    target.mEtHobby = null;
    target.mEtSchool = null;
    target.mEtKindergarten = null;
    target.mEtPhone = null;
    target.mTvSex = null;
    target.mTvAddress = null;
    target.mTvAgeSection = null;
    target.mSchoolName = null;
    target.mTvBirthday = null;
    target.mLlXueLiShRu = null;
    target.mLlName = null;
    target.mLlSex = null;
    target.mLlAgeSection = null;
    target.mLlBirthday = null;
    target.mLlAddress = null;
    target.mLlOccupationType = null;
    target.mLlCompanyName = null;
    target.mLlCompanyDepartment = null;
    target.mLlJob = null;
    target.mLlXueli = null;
    target.mLlMajor = null;
    target.mLlHobby = null;
    target.mLlSchool = null;
    target.mLlKindergarten = null;
    target.mNianJi = null;
    target.mAddHomeMemberNianJi = null;
    target.mAddHomeMemberLlNianJi = null;
    target.mBanJi = null;
    target.mAddHomeMemberEtBanJi = null;
    target.mAddHomeMemberLlBanJi = null;
    target.mIvXing = null;

    // Detaches all ten listeners, which drops each one's reference to the activity, including the
    // two for the views with no activity field, then clears the kept references.
    view2131230896.setOnClickListener(null);
    view2131230896 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}
