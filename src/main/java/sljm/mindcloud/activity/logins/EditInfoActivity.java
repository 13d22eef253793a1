/*
 * Drives a profile-completion screen: on creation it logs in again with stored credentials, sets
 * up a birthday picker and shows the adult form layout. Choices come back from child screens
 * through onActivityResult, or from inline pickers, and are kept in fields until submission.
 * Commit first posts the nickname and native-place county, and only on success posts the full
 * age-specific profile before opening the main screen. Ignore posts just the nickname and county.
 * Every request is signed: its parameters go into a TreeMap, are joined by
 * HttpUtils.getUrlParamsByMap, get a salt appended and are passed to MeUtils.getJiaMi.
 */
package sljm.mindcloud.activity.logins;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.AddressShengActivity;
import sljm.mindcloud.activity.ListActivity;
import sljm.mindcloud.activity.QuickMeImgLookActivity2;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.HangYeBean;
import sljm.mindcloud.bean.LoginBackBean;
import sljm.mindcloud.bean.UserCenterBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.LineConfig;
import sljm.mindcloud.widgets.OnItemPickListener;
import sljm.mindcloud.widgets.SinglePicker;

/**
 * 资料补全页面
 */
public class EditInfoActivity extends BaseActivity {
    private static final String TAG = "EditInfoActivity";

    @BindView(R.id.edit_tv_address)
    TextView mTvAddress;
    @BindView(R.id.edit_tv_age_section)
    TextView mTvAgeSection;
    @BindView(R.id.edit_tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.edit_et_name)
    EditText mEtName;
    @BindView(R.id.edit_et_phone)
    EditText mEtPhone;

    /**
     * This is a result code, not a request code. onActivityResult matches it in its resultCode
     * switch to read the age section picked in ListActivity, which is launched with request code
     * 1.
     */
    private static final int AGE = 1;
    //年龄段
    @BindView(R.id.edit_ll_age_section)
    LinearLayout mLlAgeSection;

    /**
     * Holds the trimmed nickname text. Both upload methods read it just before validating it, and
     * an empty value stops the request with a toast.
     */
    private String mNickName; //昵称

    @BindView(R.id.edit_btn_commit)
    Button mBtnCommit;

    @BindView(R.id.edit_btn_ignore)
    Button mBtnIgnore;

    //弹出框
    private Dialog mDialog;
    //手机号码
    private String mPhone;
    //姓名
    private String mName;

    //选择省份的id
    private String mShengId;
    //选择城市的id
    private String mShiId;
    //选择乡镇的id
    private String mXianId;
    //选择省份的name
    private String mShengName;
    //选择城市的name
    private String mShiName;
    //选择乡镇的name
    private String mXianName;

    //选择省份的name
    private String mMeShengName;
    //选择城市的name
    private String mMeShiName;
    //选择乡镇的name
    private String mMeXianName;
    //选择省份的id
    private String mMeShengId;
    //选择城市的id
    private String mMeShiId;
    //选择乡镇的id
    private String mMeXianId;

    //年龄段
    private String mAgeType;
    private File mFile;
    //保存图片路径
    private String mImgpath;

    //生日
    private String mBirthday;
    //性别
    private String mSex;
    //选择生日
    TimePickerView pvTime;
    //行业实体类,行业类型
    private HangYeBean mHangYeBean;
    private boolean ImgChange;

    //用户是否修改了头像
    private boolean haveImg;

    @BindView(R.id.edit_tv_me_address)
    TextView mMeAddress;

    @BindView(R.id.edit_et_kindergarten)
    EditText mEtKindergarten;
    @BindView(R.id.edit_ll_kindergarten)
    LinearLayout mLlKindergarten;

    @BindView(R.id.edit_tv_sex)
    TextView mTvSex;
    @BindView(R.id.edit_ll_name)
    LinearLayout mLlName;
    @BindView(R.id.edit_ll_sex)
    LinearLayout mLlSex;
    @BindView(R.id.edit_ll_birthday)
    LinearLayout mLlBirthday;
    @BindView(R.id.edit_ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.me_ll_nickname)
    LinearLayout mLlNickname;
    @BindView(R.id.edit_ll_job)
    LinearLayout mLlJob;
    @BindView(R.id.edit_et_job)
    EditText mEtJob;

    @BindView(R.id.edit_ll_hobby)
    LinearLayout mLlHobby;

    @BindView(R.id.edit_et_hobby)
    EditText mEtHobby;

    @BindView(R.id.edit_et_occupation_type)
    TextView mEtOccupationType;
    @BindView(R.id.edit_ll_occupation_type)
    LinearLayout mLlOccupationType;

    @BindView(R.id.edit_et_company_department)
    EditText mEtCompanyDepartment;
    @BindView(R.id.edit_ll_company_department)
    LinearLayout mLlCompanyDepartment;

    @BindView(R.id.edit_et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.edit_ll_company_name)
    LinearLayout mLlCompanyName;
    @BindView(R.id.edit_tv_xueli)
    TextView mTvXueli;
    @BindView(R.id.edit_ll_xueli)
    LinearLayout mLlXueli;

    @BindView(R.id.edit_et_major)
    EditText mEtMajor;
    @BindView(R.id.edit_ll_major)
    LinearLayout mLlMajor;

    @BindView(R.id.edit_et_school)
    EditText mEtSchool;
    @BindView(R.id.edit_ll_school)
    LinearLayout mLlSchool;

    @BindView(R.id.school_name)
    TextView mSchoolName;

    @BindView(R.id.add_home_member_ll_nian_ji)
    LinearLayout mAddHomeMemberLlNianJi;

    @BindView(R.id.nian_ji)
    TextView mNianJi;
    @BindView(R.id.add_home_member_nian_ji)
    TextView mAddHomeMemberNianJi;
    @BindView(R.id.add_home_member_ll_ban_ji)
    LinearLayout mAddHomeMemberLlBanJi;
    @BindView(R.id.ban_ji)
    TextView mBanJi;
    @BindView(R.id.add_home_member_tv_ban_ji)
    TextView mAddHomeMemberEtBanJi;
    @BindView(R.id.add_home_member_ll_xueli_shuru)
    LinearLayout mLlXueLiShRu;
    @BindView(R.id.add_home_member_tv_xueli_shuru)
    EditText mTvXueLiShRu;
    @BindView(R.id.me_et_nickname)
    EditText mEtNickname;
    @BindView(R.id.edit_info_me_img)
    LinearLayout mImg;
    @BindView(R.id.me_cir_img)
    CircleImageView mCirImg;
    /**
     * These grade and class names come back from SelectNianJiActivity under request codes 33 and
     * 44. They are sent as grande and classes and must be non-empty for every non-adult age type
     * (0, 1 and 2).
     */
    private String mBanJiName;
    private String mNianJiName;
    private String mBanJiType;
    /**
     * This value is sent as grandeType for non-adult ages. It stays at -2 unless the grade screen
     * returns a type extra. The adult branch sends -2 explicitly.
     */
    private String mNianJiType = "-2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // login() is asynchronous, so the customer id it saves to SPUtils is stored only after
        // onCreate returns. The upload methods read that id when the user taps a button.
        // trimLayout gets the adult string id so the form starts in the adult layout, which
        // matches type 3, the value getAgeType falls back to.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_info);
        ButterKnife.bind(this);
        login();
        // The birthday row calls pvTime.show(), so the picker must exist before the user can tap
        // that row.
        initTimePicker();
        trimLayout(R.string.stringAgeAdult);
    }


    /**
     * Fetches the current customer's profile, stores it in the shared static
     * AppConfig.userCenterBean and loads the avatar into mCirImg. It runs when a result with code
     * 4 arrives. The avatar click later reads headPortrait from that shared bean.
     */
    private void loadData() {

        // This is the customer id stored by login(). If none was saved, an empty value is still
        // signed and sent.
        final String custId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");

        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> map = new TreeMap<>();
        map.put("currentTime", currentTime);
        map.put("custId", custId);

        // The TreeMap sorts keys, so currentTime comes before custId in the joined string, and the
        // salt is appended after both.
        String signSource = HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT";// 字典序排序拼接每一项加密成没有等号的字符串

        LogUtils.i(TAG, "个人中心的数据 sign = " + signSource);

        OkHttpUtils.post().url(AppConfig.URL + "/api/customer/findcustomerinfo.do").addParams("custId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(signSource)).build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        LogUtils.i(TAG, "加载个人中心的数据, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtils.i(TAG, "加载个人中心的数据 = " + response);

                        // 2000 成功
                        if (response.contains("2000")) {

                            UserCenterBean userCenterBean = new Gson().fromJson(response, UserCenterBean.class);
                            AppConfig.userCenterBean = userCenterBean;
                            // Each level is checked because a body containing 2000 may still lack
                            // data or headPortrait. The image URL is AppUrl.BaseUrl, then a slash,
                            // then the relative path the server returned.
                            if (userCenterBean != null && userCenterBean.data != null
                                    && userCenterBean.data.headPortrait != null) {
                                Glide.with(EditInfoActivity.this)
                                        .load(AppUrl.BaseUrl + "/" + userCenterBean.data.headPortrait)
                                        .into(mCirImg);
                            }
                        }
                    }
                });
    }


    /**
     * One ButterKnife handler serves every tappable row and button. Child screens get request
     * codes 33 (grade), 44 (class), 7 (region), 5 (native place), 1 (age section) and 80 (avatar).
     * In onActivityResult, region, age and avatar results are told apart by result code rather
     * than by these request codes.
     */
    @OnClick(
            {R.id.add_home_member_ll_ban_ji, R.id.add_home_member_ll_nian_ji, R.id.edit_btn_commit,
                    R.id.edit_btn_ignore, R.id.edit_info_me_img, R.id.edit_ll_age_section,
                    R.id.edit_ll_me_address, R.id.edit_ll_birthday, R.id.edit_ll_occupation_type,
                    R.id.edit_ll_sex, R.id.edit_ll_xueli, R.id.edit_ll_address, R.id.me_et_nickname})


    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.add_home_member_ll_nian_ji://年级成员列表

                Intent intent222 = new Intent(this, SelectNianJiActivity.class);
                // The same selection screen is opened for grade with type -1 and for class with
                // type 6. Its results come back under request codes 33 and 44.
                intent222.putExtra("type", -1);
                startActivityForResult(intent222, 33);
                break;
            case R.id.add_home_member_ll_ban_ji://班级成员列表
                Intent intent = new Intent(this, SelectNianJiActivity.class);
                intent.putExtra("type", 6);
                startActivityForResult(intent, 44);
                break;
            case R.id.edit_ll_address://所在区域
                Intent intent2 = new Intent(this, AddressShengActivity.class);
                // This is the registrant region. The result is applied in the resultCode 12 branch
                // of onActivityResult, which fills mShengId, mShiId and mXianId for uploadInfoAll.
                startActivityForResult(intent2, 7);
                break;
            case R.id.edit_ll_me_address://籍贯
                Intent intent3 = new Intent(this, AddressShengActivity.class);
                // This is the native place. It is handled by the requestCode 5 case. The
                // resultCode 12 branch returns early for request 5, so these results never
                // overwrite the region fields.
                startActivityForResult(intent3, 5);
                break;
            case R.id.edit_ll_age_section://选择年龄段
                Intent intent1 = new Intent(EditInfoActivity.this, ListActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.edit_ll_birthday://生日
                pvTime.show();
                break;
            case R.id.edit_btn_commit://提交
                // Commit starts a two-step chain: uploadInfoNick runs first, then uploadInfoAll is
                // called from its success callback.
                uploadInfoNick();
                break;
            case R.id.edit_btn_ignore://忽略
                // Ignore still requires a nickname and the native-place county, because
                // uploadInfoNickBiYao sends both. The toast calls that county the registrant
                // region.
                if (TextUtils.isEmpty(mMeXianId) || TextUtils.isEmpty(mEtNickname.getText().toString().trim())) {
                    ToastUtil.showShort(this, "昵称与注册人所在地区为必选项!");
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示:");
                builder.setMessage("资料不全,将无法查询脑力数据！");
                builder.setPositiveButton("确定不填", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming skips every age-specific field and posts only the nickname
                        // and county. The negative button does nothing beyond closing the dialog,
                        // so the user stays on the form.
                        uploadInfoNickBiYao();
                    }
                });
                builder.setNegativeButton("返回填写", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
                break;
            case R.id.edit_ll_occupation_type://所属行业类型
                // The industry list is fetched again on every tap. The picker opens only from the
                // success callback, once mHangYeBean has been set.
                loadHangYeType();
                break;
            case R.id.edit_ll_sex://性别
                onSexPicker(view);
                break;
            case R.id.edit_ll_xueli://学历
                onEducationPicker(view);
                break;

            case R.id.edit_info_me_img://我的头像
                Intent intent77 = new Intent(this, QuickMeImgLookActivity2.class);
                // haveImg becomes true once a result with code 4 has arrived. The image path is
                // taken from the shared AppConfig.userCenterBean when it exists, so no path is
                // passed before a profile has been loaded.
                intent77.putExtra("haveImg", haveImg);
                if (AppConfig.userCenterBean != null && AppConfig.userCenterBean.data != null) {
                    intent77.putExtra("imgpath", AppConfig.userCenterBean.data.headPortrait);

                }
                LogUtils.i(TAG, "传递到QuickMeImgLook页面的 mImgpath = " + mImgpath + "   ---" + haveImg);
                startActivityForResult(intent77, 80);
                break;
            default:
                break;
        }
    }

    /**
     * 上传数据(全部)
     */
    private void uploadInfoAll() {


        // 姓名
        mName = mEtName.getText().toString().trim();

        // Checks run in this order: name, phone, sex, age section, birthday, age against birthday,
        // region, then the age-specific fields. The first failure shows a toast and returns
        // without sending anything. The nickname request has already succeeded by then, so it
        // stays saved, and a later Commit repeats it.
        if (TextUtils.isEmpty(mName)) {
            ToastUtil.showShort(this, "姓名不能为空");
            return;
        }
        // 手机号
        mPhone = mEtPhone.getText().toString().trim();

        if (TextUtils.isEmpty(mPhone)) {
            ToastUtil.showShort(this, "手机号不能为空");
            return;
        }

        // The pattern accepts exactly 11 digits starting with 13, 14, 15, 17, 18 or 19. After 15,
        // the third digit may be any digit except 4. A number beginning 154, or one with only 10
        // digits, fails and shows the toast.
        String regex = "^((17[0-9])|(14[0-9])|(13[0-9])|(15[^4,\\D])|(18[0-9])|(19[0-9]))\\d{8}$";

        if (!mPhone.matches(regex)) {
            ToastUtil.showShort(this, "请输入正确的手机号");
            return;
        }

        // 性别
        mSex = mTvSex.getText().toString().trim();

        if (TextUtils.isEmpty(mSex)) {
            ToastUtil.showShort(this, "性别不能为空");
            return;
        }

        // Any text other than 男 or 女 keeps the default 0. The sex picker only offers those two
        // labels.
        String meSex = "0";
        if (mSex.equals("男")) {
            meSex = "0";
        }
        if (mSex.equals("女")) {
            meSex = "1";
        }


        // This label is the text of the string resource returned by the age list. getAgeType turns
        // it into 0 to 3 and falls back to 3 for text it does not recognize.
        if (TextUtils.isEmpty(mTvAgeSection.getText().toString().trim())) {
            ToastUtil.showShort(this, "请选择年龄段");
            return;
        }

        // 用户选择的年龄阶段
        mAgeType =
                getAgeType(mTvAgeSection.getText().toString().trim()) + "";

        LogUtils.i(TAG, " ageType=" + mAgeType);
        if (TextUtils.isEmpty(mAgeType)) {
            ToastUtil.showShort(this, "请选择年龄段");
            return;
        }

        // 用户选择的出生日期
        mBirthday = mTvBirthday.getText().toString().trim();

        LogUtils.i(TAG, " birthday=" + mBirthday);
        if (TextUtils.isEmpty(mBirthday)) {
            ToastUtil.showShort(this, "请选择出生日期");
            return;
        }

        // The difference between the chosen birthday and MeUtils.getYearMonthDay() comes back as a
        // string. It must parse as an integer, or parseInt throws NumberFormatException.
        String beStyle = MeUtils.getDifference(mBirthday, MeUtils.getYearMonthDay());

        LogUtils.i(TAG, "birthday = " + mBirthday);
        LogUtils.i(TAG, "MeUtils.getYearMonthDay() = " + MeUtils.getYearMonthDay());

        int i = Integer.parseInt(beStyle);
        LogUtils.i(TAG, "判断年龄段是否和出生日期相符合 = " + beStyle);
        // Bounds are inclusive for each age type. Type 0 needs 0 to 70, type 1 needs 70 to 216,
        // and types 2 and 3 need at least 216. A value of 70 passes both 0 and 1; a value of 100
        // passes only 1; a negative value fails every type.
        if ("0".equals(mAgeType)) {
            if (70 >= i && i >= 0) {
            } else {
                ToastUtil.showShort(this, "出身日期与年龄分段不符");
                return;
            }
        } else if ("1".equals(mAgeType)) {
            if (216 >= i && i >= 70) {
            } else {
                ToastUtil.showShort(this, "出身日期与年龄分段不符");
                return;
            }
        } else {

            if (i < 216) {
                ToastUtil.showShort(this, "出身日期与年龄分段不符");
                return;
            }
        }

        // Only the registrant region (request 7) is required here. The county id is sent both as
        // county and as allAddr.
        if (TextUtils.isEmpty(mShengId) || TextUtils.isEmpty(mShiId) || TextUtils.isEmpty(mXianId)) {
            ToastUtil.showShort(this, "地区不能为空");
            return;
        }

        String simId = mShiId;
        String xianId = mXianId;
        String allAddr = mXianId;

        final String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();


        // Every parameter added to builder1 is also put in this map, including the age-specific
        // ones added below. This keeps the signed set identical to the posted set, so any new
        // field must go into both.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("custId", custId);
        map.put("name", mName);
        map.put("ckPhone", mPhone);
        map.put("sex", meSex + "");
        map.put("ageType", mAgeType);
        map.put("birthday", mBirthday);
        map.put("province", mShengId);// 省份id
        map.put("city", simId);// 城市id
        map.put("county", xianId);// 区域id
        map.put("allAddr", allAddr);// 详细信息
        map.put("currentTime", currentTime);// 时间

        PostFormBuilder builder1 =
                OkHttpUtils.post().url(AppConfig.URL + "/api/customer/addcheckedusers.do")
                        .addParams("name", mName).addParams("sex", meSex + "").addParams("custId", custId)
                        .addParams("ckPhone", mPhone).addParams("ageType", mAgeType).addParams("birthday",
                        mBirthday)
                        .addParams("province", mShengId)// 省份id
                        .addParams("city", simId)// 城市id
                        .addParams("county", xianId)// 区域id
                        .addParams("currentTime", currentTime)// 时间
                        .addParams("allAddr", allAddr);// 详细信息

        //当年龄段为(成人)时
        if ("3".equals(mAgeType)) {
            // Adult (type 3) requires all seven work and study fields, checked in the order shown.
            // Education is the picker text in mTvXueli, and grandeType is fixed at -2.
            String companyName = mEtCompanyName.getText().toString().trim();
            if (TextUtils.isEmpty(companyName)) {
                ToastUtil.showShort(this, "请输入单位名称");
                return;
            }
            map.put("unitName", companyName);
            builder1.addParams("unitName", companyName);

            String department = MeUtils.getViewText(mEtCompanyDepartment);
            if (TextUtils.isEmpty(department)) {
                ToastUtil.showShort(this, "请输入单位部门");
                return;
            }
            map.put("deptment", department);
            builder1.addParams("deptment", department);

            String job = MeUtils.getViewText(mEtJob);
            if (TextUtils.isEmpty(job)) {
                ToastUtil.showShort(this, "请输入公司职位");
                return;
            }
            map.put("position", job);
            builder1.addParams("position", job);

            String eduStudyMajor = MeUtils.getViewText(mEtMajor);
            if (TextUtils.isEmpty(eduStudyMajor)) {
                ToastUtil.showShort(this, "请输入所学专业");
                return;
            }
            map.put("major", eduStudyMajor);
            builder1.addParams("major", eduStudyMajor);

            String hobby = MeUtils.getViewText(mEtHobby);
            if (TextUtils.isEmpty(hobby)) {
                ToastUtil.showShort(this, "请输入兴趣爱好");
                return;
            }
            map.put("hobby", hobby);
            builder1.addParams("hobby", hobby);

            String industryType = MeUtils.getViewText(mEtOccupationType);
            if (TextUtils.isEmpty(industryType)) {
                ToastUtil.showShort(this, "请选择行业类型");
                return;
            }
            map.put("industryType", industryType);
            builder1.addParams("industryType", industryType);

            String education = MeUtils.getViewText(mTvXueli);
            if (TextUtils.isEmpty(education)) {
                ToastUtil.showShort(this, "请选择最高学历");
                return;
            }
            map.put("education", education);
            builder1.addParams("education", education);
            map.put("grandeType", "-2");
            builder1.addParams("grandeType", "-2");
        }
        //当年龄段为(青年)时
        if ("2".equals(mAgeType)) {
            // Young (type 2) requires school, major, hobby, free-text education from mTvXueLiShRu,
            // grade and class. It also sends the grade type returned by the grade screen.
            String school = MeUtils.getViewText(mEtSchool);
            if (TextUtils.isEmpty(school)) {
                ToastUtil.showShort(this, "请输入就读学校");
                return;
            }
            map.put("school", school);
            builder1.addParams("school", school);

            String major = MeUtils.getViewText(mEtMajor);
            if (TextUtils.isEmpty(major)) {
                ToastUtil.showShort(this, "请输入所学专业");
                return;
            }
            map.put("major", major);
            builder1.addParams("major", major);

            String hobby = MeUtils.getViewText(mEtHobby);
            if (TextUtils.isEmpty(hobby)) {
                ToastUtil.showShort(this, "请输入兴趣爱好");
                return;
            }
            map.put("hobby", hobby);
            builder1.addParams("hobby", hobby);

            String education = MeUtils.getViewText(mTvXueLiShRu);
            if (TextUtils.isEmpty(education)) {
                ToastUtil.showShort(this, "请输入最高学历");
                return;
            }
            map.put("education", education);
            builder1.addParams("education", education);

            //年级
            if (TextUtils.isEmpty(mNianJiName)) {
                ToastUtil.showShort(this, "请选择年级");
                return;
            }
            map.put("grande", mNianJiName);
            builder1.addParams("grande", mNianJiName);

            //班级
            if (TextUtils.isEmpty(mBanJiName)) {
                ToastUtil.showShort(this, "请选择班级");
                return;
            }
            map.put("classes", mBanJiName);
            builder1.addParams("classes", mBanJiName);

            map.put("grandeType", mNianJiType);
            builder1.addParams("grandeType", mNianJiType);
        }
        //当年龄段为(幼儿)或者(少年)时
        if ("1".equals(mAgeType) || "0".equals(mAgeType)) {
            // Child (type 0) and teen (type 1) require only school, grade and class. Major, hobby
            // and education are neither checked nor sent for these types.
            String school = MeUtils.getViewText(mEtSchool);
            if (TextUtils.isEmpty(school)) {
                ToastUtil.showShort(this, "请输入就读学校");
                return;
            }
            map.put("school", school);
            builder1.addParams("school", school);
            //年级
            if (TextUtils.isEmpty(mNianJiName)) {
                ToastUtil.showShort(this, "请选择年级");
                return;
            }
            map.put("grande", mNianJiName);
            builder1.addParams("grande", mNianJiName);

            //班级
            if (TextUtils.isEmpty(mBanJiName)) {
                ToastUtil.showShort(this, "请选择班级");
                return;
            }
            map.put("classes", mBanJiName);
            builder1.addParams("classes", mBanJiName);
            map.put("grandeType", mNianJiType);
            builder1.addParams("grandeType", mNianJiType);
        }

        // The signature is computed only after every branch check has passed, so the map already
        // holds the final parameter set.
        String signSource = HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT";

        LogUtils.i(TAG, " sign=" + signSource);

        builder1.addParams("sign", MeUtils.getJiaMi(signSource)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(TAG, "请检查网络连接");
                ToastUtil.showShort(EditInfoActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "杂乱=" + response);

                // On success the main screen replaces this one. Otherwise the body is parsed as
                // CheckCodeBean and its msg is shown.
                if (response.contains("2000")) {//成功

                    startActivity(new Intent(EditInfoActivity.this, MainActivity.class));
                    finish();
                } else {
                    CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                    ToastUtil.showShort(EditInfoActivity.this, checkCodeBean.msg);
                }
            }
        });
    }

    /**
     * 根据名称获得对应的年龄段
     *
     * @param ageType
     */
    public int getAgeType(String ageType) {
        // Labels must match exactly, including the full-width parentheses. Any other text,
        // including an empty string, falls through to 3, the adult type.
        switch (ageType) {
            case "成人（已工作）":
                return 3;
            case "幼儿（0-5岁）":
                return 0;
            case "少年（6-18岁）":
                return 1;
            case "青年（在校就读）":
                return 2;
        }
        return 3;
    }

    /**
     * 登录平台
     */
    private void login() {
        // 1 获取到本地的用户名和密码
        String userName = SPUtils.getString(this, "KEY_USER_NAME", "");
        // Credentials come from SPUtils, and empty strings are sent if none are stored.
        String userPwd = SPUtils.getString(this, "KEY_USER_PWD", "");

        // The progress dialog is dismissed in both callbacks, so it stays up until the request
        // either finishes or fails.
        mDialog = new Dialog(this, R.style.progress_dialog);
        MeUtils.zhuangShiDialog(mDialog);
        TextView msg = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("正在登录");
        mDialog.show();

        String currentTime = MeUtils.getDate().trim();
        String fromName = "loginName";
        String formPwd = "password";

        // This string is built by hand rather than through a TreeMap. Its keys are already in the
        // order a sorted map would give (currentTime, loginName, password), and the salt follows
        // them.
        String signSource =
                "currentTime=" + currentTime + "&loginName=" + userName + "&password=" + userPwd + "YOUR_SIGN_SALT";
        // 字典序排序拼接每一项加密成没有等号的字符串

        OkHttpUtils.post().url(AppConfig.URL + "/api/customer/checklogin.do")
                .addParams("currentTime", currentTime) // 时间参数
                .addParams(fromName, userName) // 登入名
                .addParams(formPwd, userPwd) // 密码
                .addParams("sign", MeUtils.getJiaMi(signSource)) // 签名
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

                mDialog.dismiss();
                ToastUtil.showShort(EditInfoActivity.this, "登录失败, 请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                mDialog.dismiss();
                LogUtils.i(TAG, response);

                // The body is parsed as LoginBackBean only when it contains 2000. Otherwise, or
                // when data is missing, it is parsed as CheckCodeBean to get the error message.
                LoginBackBean loginBackBean = response.contains("2000") ? new Gson().fromJson(response, LoginBackBean.class) : null;
                if (loginBackBean != null && loginBackBean.data != null) {// 表示登陆成功

                    String customerId = loginBackBean.data.customerId; // 客户id信息
                    String custType = loginBackBean.data.custType;
                    // These keys are what loadData and the upload methods read later.
                    // KEY_CUSTOMER_ID in particular is the custId or customerId they sign and
                    // send.
                    SPUtils.saveString(EditInfoActivity.this, "KEY_CUSTOMER_ID", customerId);
                    SPUtils.saveString(EditInfoActivity.this, "KEY_USER_TYPE", custType);
                    SPUtils.saveBoolean(EditInfoActivity.this, "KEY_IS_LOGIN", true);
                } else {// 登陆失败,给出提示

                    CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                    ToastUtil.showShort(EditInfoActivity.this, checkCodeBean.msg);
                }
            }
        });
    }

    /**
     * 上传数据
     */
    private void uploadInfoNickBiYao() {
        // Sends the same request as uploadInfoNick but goes straight to MainActivity on success,
        // without calling uploadInfoAll. The Ignore handler has already checked mMeXianId, so only
        // the nickname is checked again here.
        String uid = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        // 昵称
        mNickName = mEtNickname.getText().toString().trim();

        if (TextUtils.isEmpty(mNickName)) {
            ToastUtil.showShort(this, "昵称不能为空");
            return;
        }
        String currentTime = MeUtils.getDate().trim();

        // In the signed string the keys sort as county, currentTime, customerId, nickname.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("currentTime", currentTime);
        map.put("customerId", uid);
        map.put("nickname", mNickName);
        map.put("county", mMeXianId);

        String signSource =
                HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT"; // 字典序排序拼接每一项加密成没有等号的字符串

        LogUtils.i(TAG, "uid=" + uid + "; nickName=" + mNickName);

        OkHttpUtils.post().url(AppConfig.URL + "/api/customer/updatecustomer.do").addParams("nickname", mNickName)
                .addParams("currentTime", currentTime).addParams("customerId", uid).addParams("county", mMeXianId)
                .addParams("sign", MeUtils.getJiaMi(signSource)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                LogUtils.i(TAG, "上传昵称失败,请检查您的网络后重试");
                ToastUtil.showShort(EditInfoActivity.this, "上传失败,请检查您的网络后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "nickName" + response);

                if (response.contains("2000")) {// 成功

                    startActivity(new Intent(EditInfoActivity.this, MainActivity.class));
                    finish();

                } else {
                    CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                    ToastUtil.showShort(EditInfoActivity.this, checkCodeBean.msg);
                }
            }
        });
    }

    /**
     * 上传数据
     */
    private void uploadInfoNick() {
        // First step of Commit. It saves the nickname and native-place county, and only from its
        // success callback does the full profile upload start.
        String uid = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");

        // 昵称
        mNickName = mEtNickname.getText().toString().trim();
        if (TextUtils.isEmpty(mNickName)) {
            ToastUtil.showShort(this, "昵称不能为空");
            return;
        }
        // This county is the native-place one set by request 5, not the registrant region that
        // uploadInfoAll requires.
        if (mMeXianId == null || TextUtils.isEmpty(mMeXianId)) {
            ToastUtil.showShort(this, "请选择注册人所在地区");
            return;
        }

        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> map = new TreeMap<>();
        map.put("currentTime", currentTime);
        map.put("customerId", uid);
        map.put("nickname", mNickName);
        map.put("county", mMeXianId);

        String signSource =
                HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT"; // 字典序排序拼接每一项加密成没有等号的字符串

        LogUtils.i(TAG, "uid=" + uid + "; nickName=" + mNickName);
        LogUtils.i(TAG, "sign = " + signSource);

        OkHttpUtils.post().url(AppConfig.URL + "/api/customer/updatecustomer.do").addParams("nickname", mNickName)
                .addParams("currentTime", currentTime).addParams("customerId", uid).addParams("county", mMeXianId)
                .addParams("sign", MeUtils.getJiaMi(signSource)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                LogUtils.i(TAG, "上传昵称失败,请检查您的网络后重试");
                ToastUtil.showShort(EditInfoActivity.this, "上传失败,请检查您的网络后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "nickName" + response);

                if (response.contains("2000")) {// 成功

                    // If uploadInfoAll stops on a validation toast, the user stays here with the
                    // nickname already saved. A later Commit posts it again before retrying the
                    // full upload.
                    uploadInfoAll();

                } else {
                    CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                    ToastUtil.showShort(EditInfoActivity.this, checkCodeBean.msg);
                }
            }
        });
    }

    /**
     * 处理地区、年级、班级、年龄段及头像页面返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns no Intent changes nothing here. Two switches then run in
        // turn, the first on requestCode and the second on resultCode, and a single result can
        // match both.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 5:

                // Each native-place value is overwritten only when its extra is present, so a
                // partial result keeps earlier choices. The label joins the three names.
                if (data.getStringExtra("sheng_allName") != null) {

                    mMeShengName = data.getStringExtra("sheng_allName");
                }
                if (data.getStringExtra("shi_allName") != null) {

                    mMeShiName = data.getStringExtra("shi_allName");
                }
                if (data.getStringExtra("xian_allName") != null) {

                    mMeXianName = data.getStringExtra("xian_allName");
                }

                if (data.getStringExtra("sheng_areaId") != null) {


                    mMeShengId = data.getStringExtra("sheng_areaId");
                }

                if (data.getStringExtra("shi_areaId") != null) {


                    mMeShiId = data.getStringExtra("shi_areaId");
                }
                if (data.getStringExtra("xian_areaId") != null) {


                    mMeXianId = data.getStringExtra("xian_areaId");
                }
                mMeAddress.setText(mMeShengName + mMeShiName + mMeXianName);
                break;
            case 33://选择年级

                // The grade name and grade type are stored separately. The type replaces the -2
                // default only when the screen returns one.
                if (data.getStringExtra("name") != null) {

                    mNianJiName = data.getStringExtra("name");
                    mAddHomeMemberNianJi.setText(mNianJiName);
                }
                if (data.getStringExtra("type") != null) {

                    mNianJiType = data.getStringExtra("type");
                }
                break;

            case 44://选择班级
                if (data.getStringExtra("name") != null) {

                    mBanJiName = data.getStringExtra("name");
                    mAddHomeMemberEtBanJi.setText(mBanJiName);
                }
                if (data.getStringExtra("type") != null) {

                    mBanJiType = data.getStringExtra("type");

                }
                break;
        }
        switch (resultCode) {


            case 4:
                // 空判断
                if (data == null) {
                    return;
                } else {
                    // Result code 4 reloads the profile, so mCirImg shows the current
                    // headPortrait, and marks the avatar as changed for the next avatar click.
                    loadData();
                    // 是否修改了头像
                    haveImg = true;
                }
                break;
            case 12:
                // If request 5 returns code 12, it has already been applied above as the native
                // place, so the method returns before touching the region fields.
                if (5 == requestCode) return;
                //省
                mShengName = data.getStringExtra("sheng_allName");
                mShiName = data.getStringExtra("shi_allName");
                mXianName = data.getStringExtra("xian_allName");
                mShengId = data.getStringExtra("sheng_areaId");

                mShiId = data.getStringExtra("shi_areaId");
                mXianId = data.getStringExtra("xian_areaId");

                mTvAddress.setText(mShengName + mShiName + mXianName);
                break;

            case AGE:
                // The extra is a string resource id. It both switches the layout through
                // trimLayout and sets the label text, which uploadInfoAll later maps through
                // getAgeType. A missing extra gives 0.
                int message = data.getIntExtra("message", 0);
                trimLayout(message);
                mTvAgeSection.setText(message);
                break;
            default:
                break;
        }

    }

    /**
     * 选择性别
     */
    public void onSexPicker(View view) {

        // Only the title uses isZh. The options are always the two Chinese labels that
        // uploadInfoAll maps to 0 and 1.
        boolean isZh =
                Locale.getDefault().getDisplayLanguage().contains("中文"); // 判断系统语言是否为中文

        final String sex[] = new String[]{"男", "女"};

        SinglePicker<String> picker = new SinglePicker<String>(this, sex);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText(isZh ? "请选择" : "Please pick");
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0xFF33B5E5);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFF33B5E5);
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(0xFFEE0000);
        picker.setUnSelectedTextColor(0xFF999999);
        LineConfig config = new LineConfig();
        config.setColor(0xFFEE0000); // 线颜色
        config.setAlpha(140); // 线透明度
        // The line ratio is 26 divided by 208, which is 0.125.
        config.setRatio((float) (26.0 / 208.0));// 线比率
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The chosen label is looked up by index in the captured array and written to
                // mTvSex, which uploadInfoAll reads back as text.
                mTvSex.setText(sex[index]);

            }
        });
        picker.show();
    }

    /**
     * 选择学历
     */
    public void onEducationPicker(View view) {

        boolean isZh =
                Locale.getDefault().getDisplayLanguage().contains("中文");

        // The picked label is posted verbatim as education for adults. Young users type their
        // education into mTvXueLiShRu instead.
        final String education[] = new String[]{"中专", "大专", "本科", "硕士", "博士"};

        SinglePicker<String> picker = new SinglePicker<String>(this, education);
        picker.setTopBackgroundColor(UiUtils.getColor(R.color.colorAll3Background));
        picker.setTopHeight(50);
        picker.setTopLineColor(0x0f000000);
        picker.setLineVisible(false);
        picker.setTopLineHeight(0);
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(22);
        picker.setCancelTextColor(UiUtils.getColor(R.color.colorPrimaryDark));
        picker.setCancelTextSize(20);
        picker.setSubmitTextColor(UiUtils.getColor(R.color.colorPrimaryDark));
        picker.setSubmitTextSize(20);
        picker.setTextSize(18);
        picker.setSelectedTextColor(UiUtils.getColor(R.color.color_text_333));
        picker.setUnSelectedTextColor(UiUtils.getColor(R.color.color_text_999));
        picker.setItemWidth(200);
        picker.setBackgroundColor(UiUtils.getColor(R.color.colorAll3Background));
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                mTvXueli.setText(education[index]);
            }
        });
        picker.show();
    }

    /**
     * 选择行业类型
     */
    public void onHangYePicker() {

        boolean isZh =
                Locale.getDefault().getDisplayLanguage().contains("中文");


        // This method is called only from the success callback of loadHangYeType, so mHangYeBean
        // is set. The names are copied into an array of the same size. An empty list gives an
        // empty picker.
        final String[] hangYeType = new String[mHangYeBean.data.size()];

        for (int i = 0; i < mHangYeBean.data.size(); i++) {
            hangYeType[i] = mHangYeBean.data.get(i).name;
        }


        SinglePicker<String> picker = new SinglePicker<String>(this, hangYeType);
        picker.setTopBackgroundColor(UiUtils.getColor(R.color.colorAll3Background));
        picker.setTopHeight(50);
        picker.setTopLineColor(0x0f000000);
        picker.setLineVisible(false);
        picker.setTopLineHeight(0);
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(22);
        picker.setCancelTextColor(UiUtils.getColor(R.color.colorPrimaryDark));
        picker.setCancelTextSize(20);
        picker.setSubmitTextColor(UiUtils.getColor(R.color.colorPrimaryDark));
        picker.setSubmitTextSize(20);
        picker.setTextSize(18);
        picker.setSelectedTextColor(UiUtils.getColor(R.color.color_text_333));
        picker.setUnSelectedTextColor(UiUtils.getColor(R.color.color_text_999));
        picker.setItemWidth(200);
        picker.setBackgroundColor(UiUtils.getColor(R.color.colorAll3Background));
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // What uploadInfoAll later sends as industryType is the chosen name, not an id.
                mEtOccupationType.setText(hangYeType[index]);
            }
        });
        picker.show();
    }


    /**
     * 不同的年龄段
     */
    private void trimLayout(int currentItem) {
        // Switches on string resource ids. Adult shows the work rows, the education picker, major
        // and hobby. Child shows school, relabeled as kindergarten name, with grade and class.
        // Teen and young share one layout: school, free-text education, major, hobby, grade and
        // class. Any other id leaves visibility unchanged. uploadInfoAll reads fields regardless
        // of visibility, so the rows shown for each type must cover every field it requires for
        // that type.
        switch (currentItem) {
            // 成人
            case R.string.stringAgeAdult:

                mLlXueLiShRu.setVisibility(View.GONE);

                mLlOccupationType.setVisibility(View.VISIBLE);
                mLlCompanyName.setVisibility(View.VISIBLE);
                mLlCompanyDepartment.setVisibility(View.VISIBLE);
                mLlJob.setVisibility(View.VISIBLE);
                mLlXueli.setVisibility(View.VISIBLE);
                mLlMajor.setVisibility(View.VISIBLE);
                mLlHobby.setVisibility(View.VISIBLE);
                mAddHomeMemberLlNianJi.setVisibility(View.GONE);
                mAddHomeMemberLlBanJi.setVisibility(View.GONE);


                mLlSchool.setVisibility(View.GONE);
                mLlKindergarten.setVisibility(View.GONE);

                break;

            // 幼儿阶段
            case R.string.stringAgeChild:
                mLlXueLiShRu.setVisibility(View.GONE);

                mLlSchool.setVisibility(View.VISIBLE);
                mSchoolName.setText("幼儿园名称");
                mLlXueli.setVisibility(View.GONE);
                mLlHobby.setVisibility(View.GONE);
                mLlOccupationType.setVisibility(View.GONE);
                mLlCompanyName.setVisibility(View.GONE);
                mLlCompanyDepartment.setVisibility(View.GONE);
                mLlJob.setVisibility(View.GONE);
                mLlMajor.setVisibility(View.GONE);
                mAddHomeMemberLlNianJi.setVisibility(View.VISIBLE);
                mAddHomeMemberLlBanJi.setVisibility(View.VISIBLE);

                break;
            // 少年阶段
            case R.string.stringAgePuber:


                mLlXueLiShRu.setVisibility(View.VISIBLE);

                mSchoolName.setText("就读学校");
                mLlSchool.setVisibility(View.VISIBLE);
                mLlXueli.setVisibility(View.GONE);
                mLlHobby.setVisibility(View.VISIBLE);

                mLlOccupationType.setVisibility(View.GONE);
                mLlCompanyName.setVisibility(View.GONE);
                mLlCompanyDepartment.setVisibility(View.GONE);
                mLlJob.setVisibility(View.GONE);

                mLlMajor.setVisibility(View.VISIBLE);
                mLlKindergarten.setVisibility(View.GONE);

                mAddHomeMemberLlNianJi.setVisibility(View.VISIBLE);
                mAddHomeMemberLlBanJi.setVisibility(View.VISIBLE);

                break;
            // 青年阶段
            case R.string.stringAgeYoung:


                mLlXueLiShRu.setVisibility(View.VISIBLE);
                mLlSchool.setVisibility(View.VISIBLE);

                mSchoolName.setText("就读学校");

                mLlXueli.setVisibility(View.GONE);

                mLlHobby.setVisibility(View.VISIBLE);

                mLlOccupationType.setVisibility(View.GONE);
                mLlCompanyName.setVisibility(View.GONE);
                mLlCompanyDepartment.setVisibility(View.GONE);
                mLlJob.setVisibility(View.GONE);

                mLlMajor.setVisibility(View.VISIBLE);
                mLlKindergarten.setVisibility(View.GONE);

                mAddHomeMemberLlNianJi.setVisibility(View.VISIBLE);
                mAddHomeMemberLlBanJi.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
    }

    private String getTime(Date date) {
        // Produces the yyyy-MM-dd text that uploadInfoAll sends as birthday and passes to
        // getDifference.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void initTimePicker() {
        // 默认显示的初始时间与系统时间相同
        Calendar selectedDate = Calendar.getInstance();
        // 可选择的最早日期
        Calendar startDate = Calendar.getInstance();
        // The selectable range ends at the moment onCreate ran, so a future birthday cannot be
        // picked. The default selection is taken at that same moment.
        startDate.set(1900, Calendar.JANUARY, 23);
        // 可选择的最晚日期为当前时间
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerView.Builder(EditInfoActivity.this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {// 选中事件回调
                        // The formatted date goes into mTvBirthday, which is the only place
                        // uploadInfoAll reads the birthday from.
                        mTvBirthday.setText(getTime(date));
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY).setContentSize(20).setDate(selectedDate)
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .build();
    }

    /**
     * 加载行业类型
     */
    private void loadHangYeType() {
        // This list request sends no parameters and no signature. A response without 2000 is
        // ignored silently, so the picker does not open.
        OkHttpUtils.post().url(AppConfig.URL + "/zhiyetype/select.do").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                LogUtils.i(TAG, "加载行业类型 网络连接失败");
                ToastUtil.showShort(EditInfoActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {

                LogUtils.i(TAG, "加载行业类型 response = " + response);

                if (response.contains("2000")) {

                    Gson gson = new Gson();
                    mHangYeBean = gson.fromJson(response, HangYeBean.class);

                    onHangYePicker();

                }
            }
        });
    }
}
