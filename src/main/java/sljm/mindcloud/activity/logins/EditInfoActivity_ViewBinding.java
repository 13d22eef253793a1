/*
 * Connects EditInfoActivity's fields to the views of its profile-editing layout and sends clicks
 * to the activity. The constructor looks each id up under a root view, casts it to the field's
 * declared type and stores it in the activity. Thirteen views, among them the sex, birthday,
 * address, education, grade and class rows and the commit and ignore buttons, also get a debounced
 * listener that calls the single target.onClick with the clicked view. Those views are also kept
 * here so unbind can remove their listeners before it nulls every bound field.
 */
package sljm.mindcloud.activity.logins;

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

public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private EditInfoActivity target;

  /**
   * Each View field below is held only so unbind can remove its click listener; it is the same
   * object stored in the matching activity field, where one exists.
   */
  private View meEtNicknameView;

  private View editLlSexView;

  private View editLlAgeSectionView;

  private View editLlBirthdayView;

  private View editLlAddressView;

  private View editBtnCommitView;

  private View editBtnIgnoreView;

  private View editInfoMeImgView;

  private View editLlOccupationTypeView;

  private View editLlXueliView;

  private View addHomeMemberLlNianJiView;

  private View addHomeMemberLlBanJiView;

  /**
   * The only listened-to view with no field on the activity, so this is the sole reference to it
   * after binding.
   */
  private View editLlMeAddressView;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // Searches from the decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a layout change that drops or retypes any of these ids fails here at bind time.
    target.mCirImg = Utils.findRequiredViewAsType(source, R.id.me_cir_img, "field 'mCirImg'", CircleImageView.class);
    // Views that take both a field and a click use findRequiredView then castView, so the untyped
    // view can be handed to the listener and kept for unbind while the field gets the cast type.
    view = Utils.findRequiredView(source, R.id.me_et_nickname, "field 'mEtNickname' and method 'onClick'");
    target.mEtNickname = Utils.castView(view, R.id.me_et_nickname, "field 'mEtNickname'", EditText.class);
    meEtNicknameView = view;
    // Every listener passes the clicked view to the same onClick, so the activity must tell the
    // thirteen sources apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.edit_et_name, "field 'mEtName'", EditText.class);
    // The sex, age-section, birthday and address entries each pair a TextView for the value with a
    // LinearLayout row; only the rows carry listeners.
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.edit_tv_sex, "field 'mTvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_ll_sex, "field 'mLlSex' and method 'onClick'");
    target.mLlSex = Utils.castView(view, R.id.edit_ll_sex, "field 'mLlSex'", LinearLayout.class);
    editLlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAgeSection = Utils.findRequiredViewAsType(source, R.id.edit_tv_age_section, "field 'mTvAgeSection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_ll_age_section, "field 'mLlAgeSection' and method 'onClick'");
    target.mLlAgeSection = Utils.castView(view, R.id.edit_ll_age_section, "field 'mLlAgeSection'", LinearLayout.class);
    editLlAgeSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.edit_tv_birthday, "field 'mTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_ll_birthday, "field 'mLlBirthday' and method 'onClick'");
    target.mLlBirthday = Utils.castView(view, R.id.edit_ll_birthday, "field 'mLlBirthday'", LinearLayout.class);
    editLlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.edit_tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_ll_address, "field 'mLlAddress' and method 'onClick'");
    target.mLlAddress = Utils.castView(view, R.id.edit_ll_address, "field 'mLlAddress'", LinearLayout.class);
    editLlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a TextView, while the fields that follow are EditTexts; the layout's view for this
    // id must be a TextView or subclass.
    target.mEtOccupationType = Utils.findRequiredViewAsType(source, R.id.edit_et_occupation_type, "field 'mEtOccupationType'", TextView.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtCompanyDepartment = Utils.findRequiredViewAsType(source, R.id.edit_et_company_department, "field 'mEtCompanyDepartment'", EditText.class);
    target.mEtJob = Utils.findRequiredViewAsType(source, R.id.edit_et_job, "field 'mEtJob'", EditText.class);
    target.mTvXueli = Utils.findRequiredViewAsType(source, R.id.edit_tv_xueli, "field 'mTvXueli'", TextView.class);
    target.mEtMajor = Utils.findRequiredViewAsType(source, R.id.edit_et_major, "field 'mEtMajor'", EditText.class);
    target.mEtHobby = Utils.findRequiredViewAsType(source, R.id.edit_et_hobby, "field 'mEtHobby'", EditText.class);
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.edit_et_school, "field 'mEtSchool'", EditText.class);
    target.mEtKindergarten = Utils.findRequiredViewAsType(source, R.id.edit_et_kindergarten, "field 'mEtKindergarten'", EditText.class);
    // Commit and ignore are both Buttons that reach the same onClick, so which action runs is
    // decided inside the activity.
    view = Utils.findRequiredView(source, R.id.edit_btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.edit_btn_commit, "field 'mBtnCommit'", Button.class);
    editBtnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_btn_ignore, "field 'mBtnIgnore' and method 'onClick'");
    target.mBtnIgnore = Utils.castView(view, R.id.edit_btn_ignore, "field 'mBtnIgnore'", Button.class);
    editBtnIgnoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A LinearLayout row, separate from the CircleImageView bound to mCirImg, which has no
    // listener.
    view = Utils.findRequiredView(source, R.id.edit_info_me_img, "field 'mImg' and method 'onClick'");
    target.mImg = Utils.castView(view, R.id.edit_info_me_img, "field 'mImg'", LinearLayout.class);
    editInfoMeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nickname and name rows are bound for the activity's use but get no listener.
    target.mLlNickname = Utils.findRequiredViewAsType(source, R.id.me_ll_nickname, "field 'mLlNickname'", LinearLayout.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.edit_ll_name, "field 'mLlName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_ll_occupation_type, "field 'mLlOccupationType' and method 'onClick'");
    target.mLlOccupationType = Utils.castView(view, R.id.edit_ll_occupation_type, "field 'mLlOccupationType'", LinearLayout.class);
    editLlOccupationTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_ll_company_name, "field 'mLlCompanyName'", LinearLayout.class);
    target.mLlCompanyDepartment = Utils.findRequiredViewAsType(source, R.id.edit_ll_company_department, "field 'mLlCompanyDepartment'", LinearLayout.class);
    target.mLlJob = Utils.findRequiredViewAsType(source, R.id.edit_ll_job, "field 'mLlJob'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_ll_xueli, "field 'mLlXueli' and method 'onClick'");
    target.mLlXueli = Utils.castView(view, R.id.edit_ll_xueli, "field 'mLlXueli'", LinearLayout.class);
    editLlXueliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlMajor = Utils.findRequiredViewAsType(source, R.id.edit_ll_major, "field 'mLlMajor'", LinearLayout.class);
    target.mLlHobby = Utils.findRequiredViewAsType(source, R.id.edit_ll_hobby, "field 'mLlHobby'", LinearLayout.class);
    target.mLlSchool = Utils.findRequiredViewAsType(source, R.id.edit_ll_school, "field 'mLlSchool'", LinearLayout.class);
    target.mLlKindergarten = Utils.findRequiredViewAsType(source, R.id.edit_ll_kindergarten, "field 'mLlKindergarten'", LinearLayout.class);
    // Each grade and class entry binds two TextViews, and only the enclosing LinearLayout row
    // listens for clicks.
    target.mNianJi = Utils.findRequiredViewAsType(source, R.id.nian_ji, "field 'mNianJi'", TextView.class);
    target.mAddHomeMemberNianJi = Utils.findRequiredViewAsType(source, R.id.add_home_member_nian_ji, "field 'mAddHomeMemberNianJi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_home_member_ll_nian_ji, "field 'mAddHomeMemberLlNianJi' and method 'onClick'");
    target.mAddHomeMemberLlNianJi = Utils.castView(view, R.id.add_home_member_ll_nian_ji, "field 'mAddHomeMemberLlNianJi'", LinearLayout.class);
    addHomeMemberLlNianJiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBanJi = Utils.findRequiredViewAsType(source, R.id.ban_ji, "field 'mBanJi'", TextView.class);
    // Bound as a TextView, like mEtOccupationType.
    target.mAddHomeMemberEtBanJi = Utils.findRequiredViewAsType(source, R.id.add_home_member_tv_ban_ji, "field 'mAddHomeMemberEtBanJi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_home_member_ll_ban_ji, "field 'mAddHomeMemberLlBanJi' and method 'onClick'");
    target.mAddHomeMemberLlBanJi = Utils.castView(view, R.id.add_home_member_ll_ban_ji, "field 'mAddHomeMemberLlBanJi'", LinearLayout.class);
    addHomeMemberLlBanJiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMeAddress = Utils.findRequiredViewAsType(source, R.id.edit_tv_me_address, "field 'mMeAddress'", TextView.class);
    // The education text-entry row and its EditText get no listeners; only the mLlXueli row above
    // reaches onClick.
    target.mLlXueLiShRu = Utils.findRequiredViewAsType(source, R.id.add_home_member_ll_xueli_shuru, "field 'mLlXueLiShRu'", LinearLayout.class);
    target.mTvXueLiShRu = Utils.findRequiredViewAsType(source, R.id.add_home_member_tv_xueli_shuru, "field 'mTvXueLiShRu'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.edit_et_phone, "field 'mEtPhone'", EditText.class);
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'mSchoolName'", TextView.class);
    // The message names only the method, as this view is not stored on the activity;
    // findRequiredView still throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.edit_ll_me_address, "method 'onClick'");
    editLlMeAddressView = view;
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
    // Reading target into a local before clearing this.target lets the rest of unbind null the
    // activity's fields after the binding is already marked cleared.
    EditInfoActivity target = this.target;
    // Throwing here keeps a second call from reaching the listener removal below, where the View
    // fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the layout's views, so the
    // activity must not use them after unbind.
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
    target.mTvXueli = null;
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
    target.mNianJi = null;
    target.mAddHomeMemberNianJi = null;
    target.mAddHomeMemberLlNianJi = null;
    target.mBanJi = null;
    target.mAddHomeMemberEtBanJi = null;
    target.mAddHomeMemberLlBanJi = null;
    target.mMeAddress = null;
    target.mLlXueLiShRu = null;
    target.mTvXueLiShRu = null;
    target.mEtPhone = null;
    target.mSchoolName = null;

    // Listeners are removed before the references are dropped, so the views stop calling the
    // activity through these anonymous listeners, which capture target.
    meEtNicknameView.setOnClickListener(null);
    meEtNicknameView = null;
    editLlSexView.setOnClickListener(null);
    editLlSexView = null;
    editLlAgeSectionView.setOnClickListener(null);
    editLlAgeSectionView = null;
    editLlBirthdayView.setOnClickListener(null);
    editLlBirthdayView = null;
    editLlAddressView.setOnClickListener(null);
    editLlAddressView = null;
    editBtnCommitView.setOnClickListener(null);
    editBtnCommitView = null;
    editBtnIgnoreView.setOnClickListener(null);
    editBtnIgnoreView = null;
    editInfoMeImgView.setOnClickListener(null);
    editInfoMeImgView = null;
    editLlOccupationTypeView.setOnClickListener(null);
    editLlOccupationTypeView = null;
    editLlXueliView.setOnClickListener(null);
    editLlXueliView = null;
    addHomeMemberLlNianJiView.setOnClickListener(null);
    addHomeMemberLlNianJiView = null;
    addHomeMemberLlBanJiView.setOnClickListener(null);
    addHomeMemberLlBanJiView = null;
    editLlMeAddressView.setOnClickListener(null);
    editLlMeAddressView = null;
  }
}
