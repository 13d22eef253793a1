/*
 * Collects a new family member's details on one form and posts them, with a signature, to the
 * add-checked-users endpoint. Tapping a row either opens a local picker (sex, education, birthday,
 * industry type) or starts another screen for a result, which onActivityResult copies into fields
 * and labels. The age-section result also runs trimLayout, which shows only the rows for that
 * group. addHomeMember then reads the views and those fields, checks them in a fixed order, and
 * builds the form parameters and a sorted map side by side before signing the map. Industry types
 * are fetched from the server on each tap of their row, and their picker opens only from that
 * response.
 */
package sljm.mindcloud.activity.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.AddressShengActivity;
import sljm.mindcloud.activity.ListActivity;
import sljm.mindcloud.activity.logins.SelectNianJiActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.HangYeBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.LineConfig;
import sljm.mindcloud.widgets.OnItemPickListener;
import sljm.mindcloud.widgets.SinglePicker;

/*
* 添加家庭成员
* */
public class AddHomeMemberActivity extends BaseActivity {
    /**
     * Request code for the age-section list. Its answer is recognised in onActivityResult by
     * resultCode 1, not by this request code.
     */
    private static final int AGE = 1;

    private static final String TAG = "AddHomeMemberActivity";
    @BindView(R.id.add_home_member_nian_ji)
    TextView mAddHomeMemberNianJi;
    @BindView(R.id.add_home_member_et_ban_ji)
    TextView mAddHomeMemberEtBanJi;
    @BindView(R.id.add_home_member_ll_nian_ji)
    LinearLayout mAddHomeMemberLlNianJi;
    @BindView(R.id.add_home_member_et_name)
    EditText mEtName;
    @BindView(R.id.add_home_member_et_phone)
    EditText mEtPhone;
    @BindView(R.id.add_home_member_et_kindergarten)
    EditText mEtKindergarten;
    @BindView(R.id.add_home_member_ll_kindergarten)
    LinearLayout mLlKindergarten;
    @BindView(R.id.add_home_member_ll_name)
    LinearLayout mLlName;
    @BindView(R.id.add_home_member_ll_ban_ji)
    LinearLayout mAddHomeMemberLlBanJi;
    @BindView(R.id.iv_xing)
    ImageView mIvXing;
    @BindView(R.id.add_home_member_et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.add_home_member_ll_company_name)
    LinearLayout mLlCompanyName;
    @BindView(R.id.add_home_member_et_major)
    EditText mEtMajor;
    @BindView(R.id.add_home_member_ll_major)
    LinearLayout mLlMajor;
    @BindView(R.id.add_home_member_et_hobby)
    EditText mEtHobby;
    @BindView(R.id.add_home_member_ll_hobby)
    LinearLayout mLlHobby;
    @BindView(R.id.add_home_member_et_company_department)
    EditText mEtCompanyDepartment;
    @BindView(R.id.add_home_member_ll_company_department)
    LinearLayout mLlCompanyDepartment;
    @BindView(R.id.add_home_member_et_job)
    EditText mAddHomeMemberEtJob;
    @BindView(R.id.add_home_member_ll_job)
    LinearLayout mLlJob;
    @BindView(R.id.add_home_member_et_school)
    EditText mEtSchool;
    @BindView(R.id.add_home_member_ll_school)
    LinearLayout mLlSchool;
    @BindView(R.id.add_home_member_tv_sex)
    TextView mTvSex;
    @BindView(R.id.add_home_member_tv_xueli_shuru)
    EditText mTvXueLiShRu;
    @BindView(R.id.add_home_member_ll_xueli_shuru)
    LinearLayout mLlXueLiShRu;
    @BindView(R.id.add_home_member_tv_birthday)
    TextView mTvBirthday;
    // 地址
    @BindView(R.id.add_home_member_tv_address)
    TextView mTvAddress;
    @BindView(R.id.add_home_member_ll_sex)
    LinearLayout mLlSex;
    @BindView(R.id.add_home_member_tv_xueli)
    TextView mTvXueli;
    @BindView(R.id.add_home_member_ll_xueli)
    LinearLayout mLlXueli;
    @BindView(R.id.add_home_member_tv_age_section)
    TextView mTvAgeSection;
    @BindView(R.id.add_home_member_ll_age_section2)
    LinearLayout mLlAgeSection;
    @BindView(R.id.add_home_member_ll_occupation_type)
    LinearLayout mLlOccupationType;
    @BindView(R.id.nian_ji)
    TextView mNianJi;
    @BindView(R.id.school_name)
    TextView mSchoolName;
    @BindView(R.id.ban_ji)
    TextView mBanJi;

    // 手机号
    private String mPhone;
    private String mImgpath;
    private File mFile;
    private String mNickName;
    private String mName;
    private String mSex;
    private String mBirthday;
    private String mShengName;
    private String mShengId;
    private String mShiName;
    private String mShiId;
    private String mXianName;
    private String mXianId;
    /**
     * Grade type sent as grandeType for the school age groups. It starts as "-2", the same value
     * the adult branch always sends, and is replaced by the "type" extra of a grade pick.
     */
    private String mNianJiType = "-2";
    /**
     * Class name returned by request 44. It is required for age types "0" and "1", and for type
     * "2" it is sent as "" when empty.
     */
    private String mBanJiName;
    private String mBanJiType;
    /**
     * Grade name returned by request 33. It follows the same rules as the class name: required for
     * "0" and "1", empty allowed for "2".
     */
    private String mNianJiName;
    /**
     * Industry list from the last response of /zhiyetype/select.do that contained "2000".
     * onHangYePicker reads it, so it must be set before that picker is built.
     */
    private HangYeBean mHangYeBean;
    /**
     * Birthday picker built once in initTimePicker and reused on every tap of the birthday row.
     */
    TimePickerView pvTime;
    @BindView(R.id.add_home_member_ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.add_home_member_ll_birthday)
    LinearLayout mLlBirthday;
    @BindView(R.id.add_home_member_et_occupation_type)
    TextView mEtOccupationType;
    private String mAgeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_home_member);
        ButterKnife.bind(this);
        // The picker must exist before any click, because the birthday row calls pvTime.show()
        // directly.
        initTimePicker();
        // Starts with the adult rows visible until ListActivity returns another age section.
        trimLayout(R.string.stringAgeAdult);
    }

    /**
     * One handler serves every bound row. Pickers open in place, the grade, class, age and address
     * rows start other screens for a result, and the OK row submits.
     */
    @OnClick({R.id.add_home_member_iv_back, R.id.add_home_member_ll_address, R.id.add_home_member_ll_age_section2,
            R.id.add_home_member_ll_sex, R.id.add_home_member_ll_occupation_type, R.id.add_home_member_ll_xueli, R.id.add_home_member_ll_birthday, R.id.add_home_member_ll_ban_ji, R.id.add_home_member_ll_nian_ji, R.id.add_home_member_ll_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_home_member_iv_back:
                finish();
                break;
            case R.id.add_home_member_ll_age_section2:
                startActivityForResult(new Intent(this, ListActivity.class), AGE);
                break;
            case R.id.add_home_member_ll_address:
                Intent intent = new Intent(this, AddressShengActivity.class);
                // Request code 7 is not checked later. The address comes back under resultCode 12
                // in onActivityResult.
                startActivityForResult(intent, 7);
                break;
            case R.id.add_home_member_ll_sex:
                onSexPicker(view);
                break;
            case R.id.add_home_member_ll_xueli:
                onEducationPicker(view);
                break;
            case R.id.add_home_member_ll_ban_ji:
                Intent banJi = new Intent(this, SelectNianJiActivity.class);
                // Grades and classes are picked on the same screen, opened with type -1 for grades
                // and type 6 for classes. Request codes 33 and 44 route the answers to the grade
                // and class fields.
                banJi.putExtra("type", 6);
                startActivityForResult(banJi, 44);
                break;
            case R.id.add_home_member_ll_nian_ji:
                Intent nianJi = new Intent(this, SelectNianJiActivity.class);
                nianJi.putExtra("type", -1);
                startActivityForResult(nianJi, 33);
                break;
            case R.id.add_home_member_ll_birthday:
                pvTime.show();
                break;
            case R.id.add_home_member_ll_occupation_type:
                // Fetches the list first. The picker opens only from the network callback, so
                // nothing appears if the request fails.
                loadHangYeType();
                break;
            case R.id.add_home_member_ll_ok:
                addHomeMember();
                break;
        }

    }

    /**
     * Checks, in order, name, phone, sex, age section, birthday against age, province, and then
     * the fields for the chosen group, stopping at the first failure with a toast. Each parameter
     * goes both into the form builder and into the TreeMap, and only the map feeds the sign, so a
     * new parameter must be added to both. Nothing is sent until execute at the end, so an early
     * return drops the half-built builder.
     */
    private void addHomeMember() {
        // 姓名
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(this, "姓名不能为空");
            return;
        }
        // 手机号
        String s = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showShort(this, "手机号不能为空");
            return;
        }
        // Accepts exactly 11 digits starting with 13, 14, 17, 18, 19, or 15 followed by any digit
        // but 4. For example, 13812345678 passes and 15412345678 is rejected.
        if (!s.matches("^((17[0-9])|(14[0-9])|(13[0-9])|(15[^4,\\D])|(18[0-9])|(19[0-9]))\\d{8}$")) {
            ToastUtil.showShort(this, "请输入正确的手机号");
            return;
        }

        // The pickers only ever write 男 or 女, which map to "0" and "1". Any other text becomes an
        // empty sex value rather than an error.
        String sex = mTvSex.getText().toString().trim();
        if (TextUtils.isEmpty(sex)) {
            ToastUtil.showShort(this, "性别不能为空");
            return;
        } else {
            if (sex.equals("男")) {
                sex = "0";
            } else if (sex.equals("女")) {
                sex = "1";
            } else {
                sex = "";
            }
        }
        // 客户id
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");

        // Rejects the untouched label before getAgeType maps it.
        if ("请选择".equals(mTvAgeSection.getText().toString().trim())) {
            ToastUtil.showShort(this, "请选择年龄段");
            return;
        }
        // 年龄段
        String ageSection = getAgeType(mTvAgeSection.getText().toString().trim());

        if (TextUtils.isEmpty(ageSection)) {
            ToastUtil.showShort(this, "请选择年龄段");
            return;
        }
        String birthday = mTvBirthday.getText().toString().trim();
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.showShort(this, "请选择出生日期");
            return;
        }

        // getDifference compares the birthday with today's date. Its string result is parsed as an
        // int and checked against the bounds for the chosen age type.
        String yearMonthDay = MeUtils.getDifference(birthday, MeUtils.getYearMonthDay());
        LogUtils.i(TAG, "ageType = " + ageSection);
        LogUtils.i(TAG, "birthday = " + birthday);
        LogUtils.i(TAG, "MeUtils.getYearMonthDay() = " + MeUtils.getYearMonthDay());
        int i = Integer.parseInt(yearMonthDay);
        LogUtils.i(TAG, "判断年龄段是否和出生日期相符合 = " + yearMonthDay);
        // Bounds are inclusive. Type "0" accepts 0 to 70 and type "1" accepts 70 to 216, so 70
        // fits both; types "2" and "3" need at least 216. For example, a value of 100 fails type
        // "0" and passes type "1".
        if ("0".equals(ageSection)) {
            // 幼儿
            if (i >= 0 && i <= 70) {

            } else {
                ToastUtil.showShort(this, "出身日期与年龄分段不符");
                return;
            }
        } else if ("1".equals(ageSection)) {
            // 少年
            if (i >= 70 && i <= 216) {

            } else {
                ToastUtil.showShort(this, "出身日期与年龄分段不符");
                return;
            }

        } else if (i < 216) {
            // 青年 和 成人 不能小于 216
            ToastUtil.showShort(this, "出身日期与年龄分段不符");
            return;
        }


        // 省id
        String sheng = mShengId;
        // Only the province id is checked. The city and county ids are used as the address result
        // left them, and the county id also goes out as allAddr.
        if (TextUtils.isEmpty(sheng)) {
            ToastUtil.showShort(this, "请选择地址");
            return;
        }
        // 市id
        String shi = mShiId;
        // 县区id
        String xian = mXianId;
        // 全地址传县区id
        String allAddrId = xian;
        // 当前时间
        String date = MeUtils.getDate().trim();

        // The TreeMap keeps its keys sorted, which the sign string depends on. It holds the same
        // name/value pairs as the form, and sign is added to the form only.
        Map<String, String> map = new TreeMap<>();
        map.put("custId", custId);
        map.put("name", name);
        map.put("ckPhone", s);
        map.put("sex", sex);
        map.put("ageType", ageSection);
        map.put("birthday", birthday);
        map.put("province", sheng);
        map.put("city", shi);
        map.put("county", xian);
        map.put("allAddr", allAddrId);
        map.put("currentTime", date);

        // Parameters common to every age type. The group-specific ones are appended below, and
        // sign is added last.
        PostFormBuilder addcheckedusers = OkHttpUtils.post()
                .url(AppConfig.URL + "/api/customer/addcheckedusers.do")
                .addParams("name", name)
                .addParams("sex", sex)
                .addParams("custId", custId)
                .addParams("ckPhone", s)
                .addParams("ageType", ageSection)
                .addParams("birthday", birthday)
                .addParams("province", sheng)
                .addParams("city", shi)
                .addParams("county", xian)
                .addParams("currentTime", date)
                .addParams("allAddr", allAddrId);

        // 公司名
        if ("3".equals(ageSection)) {
            // 成人
            String s1 = MeUtils.getViewText(mEtCompanyName);
            // Adult branch: every optional text is sent as "" when empty. Education comes from the
            // picker label mTvXueli, and grandeType is fixed at "-2".
            if (TextUtils.isEmpty(s1)) {
                s1 = "";
            }
            map.put("unitName", s1);
            addcheckedusers.addParams("unitName", s1);

            // 部门
            String s2 = MeUtils.getViewText(mEtCompanyDepartment);
            if (TextUtils.isEmpty(s2)) {
                s2 = "";
            }
            map.put("deptment", s2);
            addcheckedusers.addParams("deptment", s2);

            // 职位
            String s3 = MeUtils.getViewText(mAddHomeMemberEtJob);
            if (TextUtils.isEmpty(s3)) {
                s3 = "";
            }
            map.put("position", s3);
            addcheckedusers.addParams("position", s3);

            // 专业
            String s4 = MeUtils.getViewText(mEtMajor);
            if (TextUtils.isEmpty(s4)) {
                s4 = "";
            }
            map.put("major", s4);
            addcheckedusers.addParams("major", s4);

            // 行业类型
            String s10 = MeUtils.getViewText(mEtOccupationType);
            if (TextUtils.isEmpty(s10)) {
                s10 = "";
            }
            map.put("industryType", s10);
            addcheckedusers.addParams("industryType", s10);

            // 学历
            String s8 = MeUtils.getViewText(mTvXueli);
            if (TextUtils.isEmpty(s8)) {
                s8 = "";
            }
            map.put("education", s8);
            addcheckedusers.addParams("education", s8);

            // 爱好
            String s9 = MeUtils.getViewText(mEtHobby);
            if (TextUtils.isEmpty(s9)) {
                s9 = "";
            }
            map.put("hobby", s9);
            addcheckedusers.addParams("hobby", s9);

            // 年级类型
            map.put("grandeType", "-2");
            addcheckedusers.addParams("grandeType", "-2");

        }

        // 青年
        if ("2".equals(ageSection)) {
            // 就读学校
            String s4 = MeUtils.getViewText(mEtSchool);
            // Youth branch: every field is optional and empty ones are sent as "". Education here
            // comes from the typed row mTvXueLiShRu, not from the picker label.
            if (TextUtils.isEmpty(s4)) {
                s4 = "";
            }
            map.put("school", s4);
            addcheckedusers.addParams("school", s4);

            // 专业
            String s1 = MeUtils.getViewText(mEtMajor);
            if (TextUtils.isEmpty(s1)) {
                s1 = "";
            }
            map.put("major", s1);
            addcheckedusers.addParams("major", s1);
            // 学历
            String s2 = MeUtils.getViewText(mTvXueLiShRu);
            if (TextUtils.isEmpty(s2)) {
                s2 = "";
            }
            map.put("education", s2);
            addcheckedusers.addParams("education", s2);

            // 爱好
            String s3 = MeUtils.getViewText(mEtHobby);
            if (TextUtils.isEmpty(s3)) {
                s3 = "";
            }
            map.put("hobby", s3);
            addcheckedusers.addParams("hobby", s3);

            // 年级
            if (TextUtils.isEmpty(mNianJiName)) {
                // The "" is written back into the field, so it stays in place for later submits
                // from this screen.
                mNianJiName = "";
            }
            map.put("grande", mNianJiName);
            addcheckedusers.addParams("grande", mNianJiName);
            // 班级
            if (TextUtils.isEmpty(mBanJiName)) {
                mBanJiName = "";
            }
            map.put("classes", mBanJiName);
            addcheckedusers.addParams("classes", mBanJiName);

            // 年级类型
            map.put("grandeType", mNianJiType);
            // grandeType comes from the last grade pick, or "-2" if none was made.
            addcheckedusers.addParams("grandeType", mNianJiType);

        }

        // 少年 / 幼儿
        if ("1".equals(ageSection) || "0".equals(ageSection)) {
            // 就读学校
            String s4 = MeUtils.getViewText(mEtSchool);
            // For the infant and juvenile types, school, grade and class are required and checked
            // in that order. A missing one stops the submit before the sign is computed.
            if (TextUtils.isEmpty(s4)) {
                ToastUtil.showShort(this, "请输入就读学校");
                return;
            }
            map.put("school", s4);
            addcheckedusers.addParams("school", s4);

            // 年级
            if (TextUtils.isEmpty(mNianJiName)) {
                ToastUtil.showShort(this, "年级不能为空");
                return;
            }
            map.put("grande", mNianJiName);
            addcheckedusers.addParams("grande", mNianJiName);
            // 班级
            if (TextUtils.isEmpty(mBanJiName)) {
                ToastUtil.showShort(this, "班级不能为空");
                return;
            }
            map.put("classes", mBanJiName);
            addcheckedusers.addParams("classes", mBanJiName);

            // 年级类型
            map.put("grandeType", mNianJiType);
            addcheckedusers.addParams("grandeType", mNianJiType);


        }

        // 参数按键排序拼接后加签名盐
        String s11 = HttpUtils.getUrlParamsByMap(map) + "SIGN_SALT_PLACEHOLDER";
        // getJiaMi turns the sorted parameter string plus the fixed salt into the value sent as
        // sign.
        String jiaMi = MeUtils.getJiaMi(s11);
        LogUtils.i(TAG, "添加sign = " + jiaMi);
        // sign is added last and is not itself part of the signed string.
        addcheckedusers
                .addParams("sign", jiaMi)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast. The form keeps its values for
                        // another attempt.
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // Success is detected by "2000" appearing anywhere in the body, not by a
                        // parsed field. Both outcomes parse CheckCodeBean and show its msg, and
                        // only success closes the screen.
                        LogUtils.i(TAG, response);

                        // 判断是否成功
                        if (response.contains("2000")) {

                            Gson gson = new Gson();
                            CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(AddHomeMemberActivity.this, checkCodeBean.msg);
                            finish();

                        } else {
                            Gson gson = new Gson();
                            CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(AddHomeMemberActivity.this, checkCodeBean.msg);
                        }


                    }

                });
    }

    // 选择性别
    public void onSexPicker(View v) {
        // The item array is passed for every display language; only the title text depends on
        // whether the display language name contains "中文".
        boolean isChinese = Locale.getDefault().getDisplayLanguage().contains("中文");
        // Fixed two-item list. The chosen text is what addHomeMember later maps to "0" or "1".
        final String[] sexes = {"男", "女"};
        SinglePicker<String> picker = new SinglePicker<>(this, sexes);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText(isChinese ? "请选择" : "Please pick");
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0xFF33B5E5);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFF33B5E5);
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(0xFFEE0000);
        picker.setUnSelectedTextColor(0xFF999999);
        LineConfig config = new LineConfig();
        config.setColor(0xFFEE0000);//线颜色
        config.setAlpha(140);//线透明度
        config.setRatio((float) (1.0 / 8.0));//线比率
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The index points into sexes, so the shown text is always 男 or 女.
                mTvSex.setText(sexes[index]);
            }
        });
        picker.show();
    }

    // 选择性别
    public void onPicker(View v) {
        // Same items and target as onSexPicker, drawn with the app's colour resources.
        final String[] sexes = {"男", "女"};
        SinglePicker<String> picker = new SinglePicker<>(this, sexes);
        // Unlike onSexPicker, this picker sets no title text, hides the divider line and uses
        // larger item text.
        picker.setTopBackgroundColor(UiUtils.getColor(R.color.colorAll3Background));
        picker.setTopHeight(50);
        picker.setTopLineColor(0x0F000000);
        picker.setLineVisible(false);
        picker.setTopLineHeight(0);
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(22);
        picker.setCancelTextColor(UiUtils.getColor(R.color.colorPrimaryDark));
        picker.setCancelTextSize(20);
        picker.setSubmitTextColor(UiUtils.getColor(R.color.colorPrimaryDark));
        picker.setSubmitTextSize(20);
        picker.setTextSize(24);
        picker.setSelectedTextColor(UiUtils.getColor(R.color.color_text_333));
        picker.setUnSelectedTextColor(UiUtils.getColor(R.color.color_text_999));
        picker.setItemWidth(200);
        picker.setBackgroundColor(UiUtils.getColor(R.color.colorAll3Background));
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                mTvSex.setText(sexes[index]);
            }
        });
        picker.show();
    }

    // 选择学历
    public void onEducationPicker(View v) {
        // Five fixed levels. The choice goes to mTvXueli, which only the adult branch of
        // addHomeMember reads.
        final String[] education = {"中专", "大专", "本科", "硕士", "博士"};
        SinglePicker<String> picker = new SinglePicker<>(this, education);
        picker.setTopBackgroundColor(UiUtils.getColor(R.color.colorAll3Background));
        picker.setTopHeight(50);
        picker.setTopLineColor(0x0F000000);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two separate switches follow. requestCode routes the grade and class answers, while
        // resultCode routes the age section (1) and the address (12), whatever request started
        // them.
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored before either switch, leaving every field as it
        // was.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 33:
                mNianJiName = data.getStringExtra("name");
                mAddHomeMemberNianJi.setText(mNianJiName);
                // The new type replaces the "-2" default. getStringExtra gives null if the extra
                // is absent.
                mNianJiType = data.getStringExtra("type");
                LogUtils.i(TAG, "mNianJiType =========== " + mNianJiType);
                break;
            case 44:
                mBanJiName = data.getStringExtra("name");
                mAddHomeMemberEtBanJi.setText(mBanJiName);
                // Class type is stored alongside the name, but addHomeMember builds its parameters
                // from mBanJiName and mNianJiType.
                mBanJiType = data.getStringExtra("type");
                break;

            case AGE:
                break;
            default:
                break;
        }
        switch (resultCode) {
            case 1:
                // The message extra is a string resource id. It selects the visible rows and,
                // through setText(int), becomes the age-section label that getAgeType later maps.
                int ageSection = data.getIntExtra("message", 0);
                LogUtils.i(TAG, "ageSection = " + ageSection);
                trimLayout(ageSection);
                mTvAgeSection.setText(ageSection);

                break;
            case 12:
                // 地址
                mShengName = data.getStringExtra("sheng_allName");
                mShiName = data.getStringExtra("shi_allName");
                mXianName = data.getStringExtra("xian_allName");

                mShengId = data.getStringExtra("sheng_areaId");
                mShiId = data.getStringExtra("shi_areaId");
                mXianId = data.getStringExtra("xian_areaId");

                LogUtils.i(TAG, "地址编号 = " + mShengId + mShiId + mXianId);

                mTvAddress.setText(mShengName + mShiName + mXianName);

                break;
            default:
                break;
        }
    }

    /**
     * Switches on the string resource id returned by ListActivity, and any other id leaves the
     * layout unchanged. The cases do not all set the same rows: stringAgeChild leaves
     * mLlKindergarten and the school label logic differ from the others, so a row a case skips
     * keeps its visibility from earlier calls.
     */
    private void trimLayout(int ageSection) {
        switch (ageSection) {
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
                mIvXing.setVisibility(View.GONE);
                break;
            case R.string.stringAgeChild:
                mLlXueLiShRu.setVisibility(View.GONE);
                mLlSchool.setVisibility(View.VISIBLE);
                // Reuses the school row under a different title, and the value is still sent as
                // school.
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
                mIvXing.setVisibility(View.VISIBLE);
                break;
            case R.string.stringAgePuber:
                mLlXueLiShRu.setVisibility(View.VISIBLE);
                // Sets a hint on the education picker label while its row is hidden; the typed
                // education row is shown instead.
                mTvXueli.setHint("请输入");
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
                mIvXing.setVisibility(View.GONE);
                break;
            case R.string.stringAgeYoung:
                mLlXueLiShRu.setVisibility(View.GONE);
                mLlSchool.setVisibility(View.VISIBLE);
                mSchoolName.setText("就读学校");
                mLlXueli.setVisibility(View.GONE);
                mLlHobby.setVisibility(View.GONE);
                mLlOccupationType.setVisibility(View.GONE);
                mLlCompanyName.setVisibility(View.GONE);
                mLlCompanyDepartment.setVisibility(View.GONE);
                mLlJob.setVisibility(View.GONE);
                mLlMajor.setVisibility(View.GONE);
                mLlKindergarten.setVisibility(View.GONE);
                mAddHomeMemberLlNianJi.setVisibility(View.VISIBLE);
                mAddHomeMemberLlBanJi.setVisibility(View.VISIBLE);
                mIvXing.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Formats the picked date as yyyy-MM-dd. That string is written to the birthday label and sent
     * unchanged as birthday.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void initTimePicker() {
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The earliest selectable day is fixed in 1900. The latest day and the first selection are
        // both the moment the picker is built.
        startDate.set(1900, Calendar.JANUARY, 23);
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvBirthday.setText(getTime(date));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
    }

    /**
     * Posts with no parameters and no sign. A body containing "2000" is parsed and opens the
     * picker; any other body does nothing visible, and network errors are only logged.
     */
    private void loadHangYeType() {
        OkHttpUtils.post()
                .url(AppConfig.URL + "/zhiyetype/select.do")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "加载行业类型 网络连接失败");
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

    // 选择行业类型
    public void onHangYePicker() {

        // Copies each entry's name in list order, so the picked index matches the text. An empty
        // list gives an empty picker.
        final String[] hangYe = new String[mHangYeBean.data.size()];
        for (int i = 0; i < mHangYeBean.data.size(); i++) {
            hangYe[i] = mHangYeBean.data.get(i).name;
        }

        SinglePicker<String> picker = new SinglePicker<>(this, hangYe);
        picker.setTopBackgroundColor(UiUtils.getColor(R.color.colorAll3Background));
        picker.setTopHeight(50);
        picker.setTopLineColor(0x0F000000);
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
                // The chosen name is sent as industryType only when the age type is adult.
                mEtOccupationType.setText(hangYe[index]);
            }
        });
        picker.show();
    }

    /**
     * Maps the full list labels, full-width parentheses included, to the codes addHomeMember
     * branches on. The default returns "3", the same code as the adult label.
     */
    public String getAgeType(String ageType) {
        switch (ageType) {
            case "幼儿（0-5岁）":
                return "0";
            case "少年（6-18岁）":
                return "1";
            case "青年（在校就读）":
                return "2";
            case "成人（已工作）":
                return "3";
            default:
                return "3";
        }
    }
}
