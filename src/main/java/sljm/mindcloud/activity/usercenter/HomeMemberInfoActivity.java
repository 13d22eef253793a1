/*
 * Shows and edits the profile of one household member, whose record comes in through the launching
 * intent. Each time the screen becomes visible, load fetches the record from the server. refishUi
 * then fills the rows, and trimLayout shows or hides rows by age type. A tap either opens
 * ReviseUserInfoActivity for free text or shows a picker, and each picked value is posted at once
 * to one update endpoint with a sign computed over the same parameters collected in a sorted
 * TreeMap. Pressing back refetches the record through BackLoad, and homeMemberIsOk either closes
 * the screen or asks for the missing fields.
 */
package sljm.mindcloud.activity.usercenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.HangYeBean;
import sljm.mindcloud.bean.HomeMemberBean;
import sljm.mindcloud.bean.HomeMemberInfoBean;
import sljm.mindcloud.bean.NianJiBean;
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
 * Fetch callbacks store what they parse in fields that later steps read. mMemberInfoBean is set by
 * load and BackLoad, mHangYeBean by loadHangYeType, and mNianJiBean with mNianji by
 * loadNianJiData. Pickers read these fields when an item is picked, so a picker works on whatever
 * list was fetched last.
 */
public class HomeMemberInfoActivity extends BaseActivity {

    @BindView(R.id.edit_tv_name)
    TextView mTvName;
    @BindView(R.id.edit_tv_sex)
    TextView mTvSex;
    @BindView(R.id.edit_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.edit_tv_age_type)
    TextView mTvAgeType;
    @BindView(R.id.edit_tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.edit_tv_address)
    TextView mTvAddress;
    @BindView(R.id.edit_tv_school)
    TextView mTvSchool;
    @BindView(R.id.edit_tv_school_title)
    TextView mTvSchoolTitle;
    @BindView(R.id.edit_tv_industryType)
    TextView mTvIndustryType;
    @BindView(R.id.edit_tv_unit_name)
    TextView mTvUnitName;
    @BindView(R.id.edit_tv_deptment)
    TextView mTvDeptment;
    @BindView(R.id.edit_tv_position)
    TextView mTvPosition;
    @BindView(R.id.edit_tv_education)
    TextView mTvEducation;
    @BindView(R.id.edit_tv_major)
    TextView mTvMajor;
    @BindView(R.id.edit_tv_hobby)
    TextView mTvHobby;
    @BindView(R.id.edit_tv_nian_ji)
    TextView mTvNianJi;
    @BindView(R.id.edit_ll_nian_ji)
    LinearLayout mLlNianJi;
    @BindView(R.id.edit_tv_ban_ji)
    TextView mTvBanJi;


    @BindView(R.id.edit_ll_name)
    LinearLayout mLlName;
    @BindView(R.id.edit_ll_sex)
    LinearLayout mLlSex;
    @BindView(R.id.edit_ll_ck_phone)
    LinearLayout mLlCkPhone;
    @BindView(R.id.edit_ll_age_type)
    LinearLayout mLlAgeType;
    @BindView(R.id.edit_ll_birthday)
    LinearLayout mLlBirthday;
    @BindView(R.id.edit_ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.edit_ll_school)
    LinearLayout mLlSchool;
    @BindView(R.id.edit_ll_industryType)
    LinearLayout mLlIndustryType;
    @BindView(R.id.edit_ll_unit_name)
    LinearLayout mLlUnitName;
    @BindView(R.id.edit_ll_deptment)
    LinearLayout mLlDeptment;
    @BindView(R.id.edit_ll_position)
    LinearLayout mLlPosition;
    @BindView(R.id.edit_ll_education)
    LinearLayout mLlEducation;
    @BindView(R.id.edit_ll_major)
    LinearLayout mLlMajor;
    @BindView(R.id.edit_ll_hobby)
    LinearLayout mLlHobby;
    @BindView(R.id.edit_ll_ban_ji)
    LinearLayout mLlBanJi;

    private static final String TAG = "HomeMemberInfoActivity";
    /**
     * Built once in onCreate by initTimePicker and reused for every birthday tap.
     */
    TimePickerView pvTime;
    /**
     * Copied from mDataBean in onCreate and used as the cuid for the two read requests, load and
     * BackLoad; the update methods read mDataBean.cuid directly.
     */
    private String mCuid;
    /**
     * Read from the "list" extra in onCreate, passed on as the "Bean" extra to
     * ReviseUserInfoActivity, and used by updateInfo for the sex value when the key being updated
     * is not sex.
     */
    public HomeMemberBean.DataBean mDataBean;
    /**
     * Filled by loadHangYeType before each industry picker is shown, then read by onHangYePicker.
     */
    private HangYeBean mHangYeBean;
    /**
     * Null until the first response containing "2000" from load or BackLoad; onViewClicked checks
     * it before opening a text editor, so no field of a missing record is read.
     */
    private HomeMemberInfoBean mMemberInfoBean;
    /**
     * Set together with mNianji by loadNianJiData; the two run in parallel, so mNianji[i] is the
     * name of list entry i, which onNianJiPicker relies on to find a grade's type.
     */
    private NianJiBean mNianJiBean;
    private String[] mNianji;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_member_info);
        ButterKnife.bind(this);
        initTimePicker();
        // The launching intent must carry a HomeMemberBean.DataBean under "list"; without it the
        // cast yields null and reading cuid on the next line throws.
        mDataBean = (HomeMemberBean.DataBean) getIntent().getSerializableExtra("list");
        mCuid = mDataBean.cuid;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart rather than onCreate makes the screen reload the record each time it
        // becomes visible again, which is how edits made in ReviseUserInfoActivity appear after
        // returning.
        load();
    }

    /**
     * Reads the member's record and hands it to refishUi; BackLoad sends the same request but
     * passes the result to homeMemberIsOk instead.
     */
    private void load() {
        String cuid = mCuid;
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("cuid", cuid);
        map.put("currentTime", currentTime);
        // A TreeMap keeps its keys sorted, so getUrlParamsByMap sees cuid before currentTime
        // regardless of insertion order. A fixed suffix is appended and the result goes through
        // MeUtils.getJiaMi to form the sign. Both values are read into locals once, so the posted
        // cuid and currentTime are exactly the ones signed.
        String sign = HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT";

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/customer/findcheckedusersinfo.do")
                .addParams("cuid", cuid)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    // An empty onError leaves the views and mMemberInfoBean as they were and shows
                    // no message.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "response = " + response);
                        // Success is judged by the raw text containing "2000" anywhere; only then
                        // is the body parsed and pushed to the views, so an error reply leaves
                        // earlier values on screen.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            mMemberInfoBean = gson.fromJson(response, HomeMemberInfoBean.class);
                            refishUi(mMemberInfoBean);
                        }
                    }
                });
    }

    /**
     * Pushes one fetched record into the views in three stages: text for each non-null field,
     * visibility for the optional rows, and then age-type rules through trimLayout plus a final
     * override. A field that comes back null keeps the text its view already had.
     */
    private void refishUi(HomeMemberInfoBean homeMemberInfoBean) {
        if (homeMemberInfoBean == null) {
            return;
        }
        if (homeMemberInfoBean.data == null) {
            return;
        }
        if (homeMemberInfoBean.data.name != null) {
            mTvName.setText(homeMemberInfoBean.data.name);
        }
        if (homeMemberInfoBean.data.sex != null) {
            // Sex "0" shows 男 (male); any other non-null value, not only "1", shows 女 (female).
            mTvSex.setText(homeMemberInfoBean.data.sex.equals("0") ? "男" : "女");
        }
        if (homeMemberInfoBean.data.ckPhone != null) {
            mTvPhone.setText(homeMemberInfoBean.data.ckPhone);
        }
        if (homeMemberInfoBean.data.ageType != null) {
            // getAgeString maps the code to its label; a code it does not know shows as the adult
            // label.
            mTvAgeType.setText(getAgeString(homeMemberInfoBean.data.ageType));
        }
        if (homeMemberInfoBean.data.birthday != null) {
            mTvBirthday.setText(homeMemberInfoBean.data.birthday);
        }
        if (homeMemberInfoBean.data.allAddr != null) {
            mTvAddress.setText(homeMemberInfoBean.data.allAddr);
        }
        if (homeMemberInfoBean.data.school != null) {
            mTvSchool.setText(homeMemberInfoBean.data.school);
        }
        /**工作信息*/
        if (homeMemberInfoBean.data.industryType != null) {
            // Each optional row is made visible here when its field is present. trimLayout runs
            // afterwards and can hide it again, so for the rows trimLayout handles, the age type
            // decides the final visibility, not whether data is present.
            mLlIndustryType.setVisibility(View.VISIBLE);
            mTvIndustryType.setText(homeMemberInfoBean.data.industryType);
        }
        if (homeMemberInfoBean.data.unitName != null) {
            mLlUnitName.setVisibility(View.VISIBLE);
            mTvUnitName.setText(homeMemberInfoBean.data.unitName);
        }
        if (homeMemberInfoBean.data.deptment != null) {
            mLlDeptment.setVisibility(View.VISIBLE);
            mTvDeptment.setText(homeMemberInfoBean.data.deptment);
        }
        if (homeMemberInfoBean.data.position != null) {
            mLlPosition.setVisibility(View.VISIBLE);
            mTvPosition.setText(homeMemberInfoBean.data.position);
        }
        if (homeMemberInfoBean.data.education != null) {
            mLlEducation.setVisibility(View.VISIBLE);
            mTvEducation.setText(homeMemberInfoBean.data.education);
        }
        if (homeMemberInfoBean.data.major != null) {
            mLlMajor.setVisibility(View.VISIBLE);
            mTvMajor.setText(homeMemberInfoBean.data.major);
        }
        if (homeMemberInfoBean.data.hobby != null) {
            mLlHobby.setVisibility(View.VISIBLE);
            mTvHobby.setText(homeMemberInfoBean.data.hobby);
        }
        if (homeMemberInfoBean.data.grande != null) {
            mLlNianJi.setVisibility(View.VISIBLE);
            mTvNianJi.setText(homeMemberInfoBean.data.grande);
        }
        if (homeMemberInfoBean.data.classes != null) {
            mLlBanJi.setVisibility(View.VISIBLE);
            mTvBanJi.setText(homeMemberInfoBean.data.classes);

        }
        /**根据年龄类型显示控件信息*/
        trimLayout(homeMemberInfoBean.data.ageType);

        LogUtils.i(TAG, "homeMemberInfoBean.data.ageType = " + homeMemberInfoBean.data.ageType);
        // For "3" this hides school, grade and class again, the same result as case 3 of
        // trimLayout; for "0" it sets the school title to 幼儿园名称 (kindergarten name), as case 0
        // does.
        if (homeMemberInfoBean.data.ageType != null) {
            if ("3".equals(homeMemberInfoBean.data.ageType)) {
                mLlBanJi.setVisibility(View.GONE);
                mLlNianJi.setVisibility(View.GONE);
                mLlSchool.setVisibility(View.GONE);
            }
            if ("0".equals(homeMemberInfoBean.data.ageType)) {
                mTvSchoolTitle.setText("幼儿园名称");
            }
        }
    }

    /**
     * Switches row visibility and the school-row title by age-type code. Empty or null input
     * returns with nothing changed, a non-numeric string makes Integer.parseInt throw, and numbers
     * other than 0 to 3 reach default and leave every row as it was. Example: "2" shows school,
     * education, hobby, major, grade and class and hides industry, unit, department and position.
     * It runs after a fetch and also right after an age pick, so the layout changes before the
     * server replies.
     */
    private void trimLayout(String ageType) {
        if (TextUtils.isEmpty(ageType)) {
            return;
        }
        switch (Integer.parseInt(ageType)) {
            case 0://幼儿（0-5岁）
                // Codes 0 and 1 differ only in the school title: both keep school, grade and class
                // and hide education, hobby, major and the four work rows.
                mLlSchool.setVisibility(View.VISIBLE);
                mTvSchoolTitle.setText("幼儿园名称");
                mLlEducation.setVisibility(View.GONE);
                mLlHobby.setVisibility(View.GONE);
                mLlIndustryType.setVisibility(View.GONE);
                mLlUnitName.setVisibility(View.GONE);
                mLlDeptment.setVisibility(View.GONE);
                mLlPosition.setVisibility(View.GONE);
                mLlMajor.setVisibility(View.GONE);
                mLlNianJi.setVisibility(View.VISIBLE);
                mLlBanJi.setVisibility(View.VISIBLE);
                break;
            case 1://少年（6-18岁）
                mLlSchool.setVisibility(View.VISIBLE);
                mLlEducation.setVisibility(View.GONE);
                mLlHobby.setVisibility(View.GONE);
                mLlIndustryType.setVisibility(View.GONE);
                mLlUnitName.setVisibility(View.GONE);
                mLlDeptment.setVisibility(View.GONE);
                mLlPosition.setVisibility(View.GONE);
                mLlMajor.setVisibility(View.GONE);
                mTvSchoolTitle.setText("就读学校");
                mLlNianJi.setVisibility(View.VISIBLE);
                mLlBanJi.setVisibility(View.VISIBLE);
                break;
            case 2://青年（在校就读）
                mLlSchool.setVisibility(View.VISIBLE);
                mLlEducation.setVisibility(View.VISIBLE);
                mLlHobby.setVisibility(View.VISIBLE);
                mLlIndustryType.setVisibility(View.GONE);
                mLlUnitName.setVisibility(View.GONE);
                mLlDeptment.setVisibility(View.GONE);
                mLlPosition.setVisibility(View.GONE);
                mLlMajor.setVisibility(View.VISIBLE);
                mTvSchoolTitle.setText("就读学校");
                mLlNianJi.setVisibility(View.VISIBLE);
                mLlBanJi.setVisibility(View.VISIBLE);
                break;
            case 3://成人（已工作）
                // Code 3 is the reverse of the child cases: the four work rows plus education,
                // major and hobby are shown, while school, grade and class are hidden.
                mLlIndustryType.setVisibility(View.VISIBLE);
                mLlUnitName.setVisibility(View.VISIBLE);
                mLlDeptment.setVisibility(View.VISIBLE);
                mLlPosition.setVisibility(View.VISIBLE);
                mLlEducation.setVisibility(View.VISIBLE);
                mLlMajor.setVisibility(View.VISIBLE);
                mLlHobby.setVisibility(View.VISIBLE);
                mLlNianJi.setVisibility(View.GONE);
                mLlBanJi.setVisibility(View.GONE);
                mTvSchoolTitle.setText("就读学校");
                mLlSchool.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Turns a code into the label shown in the age row. It and getAgeType are inverses over the
     * four labels, and both fall back to the adult entry, so an unknown code or label becomes "3".
     * A null argument throws, because a switch on a null String throws NullPointerException;
     * refishUi checks for null before calling.
     */
    public String getAgeString(String ageType) {
        switch (ageType) {
            case "3":
                return "成人（已工作）";
            case "2":
                return "青年（在校就读）";
            case "1":
                return "少年（6-18岁）";
            case "0":
                return "幼儿（0-5岁）";
            default:
                return "成人（已工作）";
        }
    }

    /**
     * Used with labels taken from the picker's own array, which holds the same four strings as
     * getAgeString, so those picks never reach default.
     */
    public int getAgeType(String ageText) {
        switch (ageText) {
            case "成人（已工作）":
                return 3;
            case "青年（在校就读）":
                return 2;
            case "少年（6-18岁）":
                return 1;
            case "幼儿（0-5岁）":
                return 0;
            default:
                return 3;
        }
    }


    @OnClick({R.id.edit_ll_name, R.id.edit_ll_sex, R.id.edit_ll_age_type, R.id.edit_ll_birthday, R.id.edit_ll_industryType, R.id.edit_ll_school,
            R.id.edit_ll_unit_name, R.id.edit_ll_deptment, R.id.edit_ll_position, R.id.edit_ll_education, R.id.edit_ll_major, R.id.edit_ll_hobby,
            R.id.edit_ll_nian_ji, R.id.edit_ll_ban_ji,R.id.home_member_info_iv_back})
    public void onViewClicked(View view) {
        // The intent is filled before the switch but started only by the free-text branches;
        // pickers and the back icon ignore it. Each started editor gets flag 1 and the member
        // bean, with tag naming the field and info holding its current value.
        Intent intent = new Intent(this, ReviseUserInfoActivity.class);
        intent.putExtra("Bean", mDataBean);
        intent.putExtra("flag", 1);
        // noInfo stays true until a record has been parsed; the text-edit branches then do nothing
        // instead of reading fields of a null bean, while the picker branches do not depend on it.
        boolean noInfo = mMemberInfoBean == null || mMemberInfoBean.data == null;
        switch (view.getId()) {
            case R.id.edit_ll_name:
                if (noInfo) break;
                intent.putExtra("tag", "name");
                intent.putExtra("info", mMemberInfoBean.data.name);
                startActivity(intent);
                break;
            case R.id.edit_ll_sex:
                onSexPicker(view);
                break;
            case R.id.edit_ll_age_type:
                onAgePicker(view);
                break;
            case R.id.edit_ll_birthday:
                // Uses the date picker built in onCreate; what happens on selection is set in
                // initTimePicker.
                pvTime.show();
                break;
            case R.id.edit_ll_school:
                if (noInfo) break;
                intent.putExtra("tag", "school");
                intent.putExtra("info", mMemberInfoBean.data.school);
                startActivity(intent);
                break;
            case R.id.edit_ll_industryType:
                loadHangYeType();
                break;
            case R.id.edit_ll_unit_name:
                if (noInfo) break;
                intent.putExtra("tag", "unitName");
                intent.putExtra("info", mMemberInfoBean.data.unitName);
                startActivity(intent);
                break;
            case R.id.edit_ll_deptment:
                if (noInfo) break;
                intent.putExtra("tag", "deptment");
                intent.putExtra("info", mMemberInfoBean.data.deptment);
                startActivity(intent);
                break;
            case R.id.edit_ll_position:
                if (noInfo) break;
                intent.putExtra("tag", "position");
                intent.putExtra("info", mMemberInfoBean.data.position);
                startActivity(intent);
                break;
            case R.id.edit_ll_education:
                // The education row follows the age label currently shown: the adult label gives a
                // fixed list of degrees, and any other label opens the free-text editor.
                // onAgePicker updates mTvAgeType at once, so a new age pick switches this
                // behaviour before the server has replied.
                if ("成人（已工作）".equals(mTvAgeType.getText().toString())) {
                    onEducationPicker(view);
                } else {
                    if (noInfo) break;
                    intent.putExtra("tag", "education");
                    intent.putExtra("info", mMemberInfoBean.data.education);
                    startActivity(intent);
                }
                break;
            case R.id.edit_ll_major:
                if (noInfo) break;
                intent.putExtra("tag", "major");
                intent.putExtra("info", mMemberInfoBean.data.major);
                startActivity(intent);
                break;
            case R.id.edit_ll_hobby:
                if (noInfo) break;
                intent.putExtra("tag", "hobby");
                intent.putExtra("info", mMemberInfoBean.data.hobby);
                startActivity(intent);
                break;
            case R.id.edit_ll_nian_ji:
                // The type passed here is sent to the server and then tells onNianJiPicker which
                // field to update: "-1" updates the grade, and any other value updates the class.
                loadNianJiData("-1");
                break;
            case R.id.edit_ll_ban_ji:
                loadNianJiData("6");
                break;
            case R.id.home_member_info_iv_back:
                // The back icon does not close the screen directly; BackLoad refetches the record
                // and homeMemberIsOk decides whether to finish.
                BackLoad();
                break;
        }
    }

    /**
     * Builds the one birthday picker, limited to year, month and day and opening on the current
     * date; a chosen date is turned into text by getTime and posted under the key birthday.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The range starts on 23 January 1900. The end date is today, so a future birthday cannot
        // be picked.
        startDate.set(1900, Calendar.JANUARY, 23);
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {//选中事件回调
                // The picked date goes straight to the server; mTvBirthday is not set here, so the
                // row shows the new date only after a later load.
                updateInfoData("birthday", getTime(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();

    }

    /**
     * Formats with a SimpleDateFormat in the default locale as a four-digit year, two-digit month
     * and two-digit day joined by hyphens, which is the text posted as birthday.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Shows a two-item picker; the picked label is written to mTvSex at once and handed to
     * updateInfo, which turns it into the "0" or "1" code that is posted.
     */
    public void onSexPicker(View view) {
        // Items are shown for every display language; only the title depends on whether the
        // display language name contains 中文.
        boolean isChinese = Locale.getDefault().getDisplayLanguage().contains("中文");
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
        config.setColor(0xFFEE0000);
        config.setAlpha(140);
        config.setRatio(1f / 8f);
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setSelectedIndex(7);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                mTvSex.setText(sexes[index]);
                updateInfo("sex", sexes[index]);
            }
        });
        picker.show();
    }

    /**
     * The order of ageSections matches the codes 0 to 3, but the code is found by label through
     * getAgeType, not by index. A pick posts the new code and then updates the label and the
     * layout locally, without waiting for the reply; the next load shows whatever the server
     * holds.
     */
    public void onAgePicker(View view) {
        final String[] ageSections = {"幼儿（0-5岁）", "少年（6-18岁）", "青年（在校就读）", "成人（已工作）"};
        SinglePicker<String> picker = new SinglePicker<>(this, ageSections);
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
                // updateAgeType derives grandeType from the grade currently shown in mTvNianJi,
                // which this pick does not change.
                updateAgeType("ageType", getAgeType(ageSections[index]) + "");
                mTvAgeType.setText(ageSections[index]);//3 2 1 0
                trimLayout(getAgeType(ageSections[index]) + "");
            }
        });
        picker.show();
    }

    /**
     * Posts a new age-type code together with a grandeType derived here. For code "3" grandeType
     * is "-2". Otherwise it comes from the grade label on screen: elementary grades one to six
     * give "1", junior middle grades "2", senior high grades "3", the three kindergarten classes
     * "0" and university years "-2". Any other text gives an empty string, which is still sent and
     * signed. Example: text "1" with 初中二年级 shown yields grandeType "2".
     */
    public void updateAgeType(String where, String text) {
        // custId, read through SPUtils with an empty default, is posted and signed alongside the
        // member's cuid.
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String cuid = mDataBean.cuid;
        String currentTime = MeUtils.getDate().trim();
        String grandeType = "";
        if (text.equals("3")) {
            grandeType = "-2";
        } else {
            String nianJi = MeUtils.getViewText(mTvNianJi);
            if (nianJi.equals("一年级") || nianJi.equals("二年级") || nianJi.equals("三年级")
                    || nianJi.equals("四年级") || nianJi.equals("五年级") || nianJi.equals("六年级")) {
                grandeType = "1";
            } else if (nianJi.equals("初中一年级") || nianJi.equals("初中二年级") || nianJi.equals("初中三年级")) {
                grandeType = "2";
            } else if (nianJi.equals("高中一年级") || nianJi.equals("高中二年级") || nianJi.equals("高中三年级")) {
                grandeType = "3";
            } else if (nianJi.equals("小班") || nianJi.equals("中班") || nianJi.equals("大班")) {
                grandeType = "0";
            } else if (nianJi.equals("大学一年级") || nianJi.equals("大学二年级") || nianJi.equals("大学三年级") || nianJi.equals("大学四年级")) {
                grandeType = "-2";
            }
        }
        // Every parameter posted below except sign is also put in this map, so the sign covers
        // exactly the request's fields; adding a posted field without adding it here, or the
        // reverse, makes the sign differ from one computed over the posted fields.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("cuid", cuid);
        map.put("custId", custId);
        map.put(where, text);
        map.put("grandeType", grandeType);
        map.put("currentTime", currentTime);
        String signAll = HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT";
        LogUtils.i(TAG, "sign = " + MeUtils.getJiaMi(signAll));

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/customer/updatecheckedusersinfo.do")
                .addParams(where, text)//更改信息
                .addParams("grandeType", grandeType)
                .addParams("custId", custId)//填写人id
                .addParams("cuid", cuid)//用户id
                .addParams("currentTime", currentTime)//当前时间
                .addParams("sign", MeUtils.getJiaMi(signAll))
                .build()
                .execute(new StringCallback() {
                    // On a network failure the new age label and layout already set by onAgePicker
                    // stay on screen, and only the shared network-error string is shown.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Both branches parse the body as CheckCodeBean and toast its msg, so the
                        // server's own message is shown whether or not the text contains "2000"; a
                        // body that is not JSON makes Gson throw inside this callback.
                        if (response.contains("2000")) {//网络请求成功
                            Gson gson = new Gson();
                            CheckCodeBean checkCode = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(HomeMemberInfoActivity.this, checkCode.msg);
                        } else {
                            Gson gson = new Gson();
                            CheckCodeBean checkCode = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(HomeMemberInfoActivity.this, checkCode.msg);
                        }
                    }
                });


    }


    /**
     * Offers five fixed degree labels, reached from onViewClicked only while the adult label is
     * shown; the chosen label is posted under education and shown at once.
     */
    public void onEducationPicker(View view) {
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
                byTagUpdateInfo("education", education[index]);
                mTvEducation.setText(education[index]);
            }
        });
        picker.show();
    }

    /**
     * Fetches a grade or class list for the given type, signed over currentTime and type in the
     * same way as the other requests. On any reply it parses a NianJiBean, copies the names into
     * mNianji and opens the picker. Network errors are silent. Each call overwrites mNianJiBean
     * and mNianji, which the picker reads when an item is picked.
     */
    private void loadNianJiData(final String type) {
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("currentTime", currentTime);
        map.put("type", type);
        String sign = HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT";
        LogUtils.i(TAG, "sign = " + MeUtils.getJiaMi(sign));

        OkHttpUtils.post()
                .url(AppConfig.URL + "/grandeclass/getData.do")
                .addParams("currentTime", currentTime)
                .addParams("type", type)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "加载年级信息response = " + response);
                        // Parsing, copying and opening the picker share one try block, so a null
                        // list, a malformed body or a failure while building the picker all end
                        // with nothing shown and no message.
                        try {
                            Gson gson = new Gson();
                            mNianJiBean = gson.fromJson(response, NianJiBean.class);
                            mNianji = new String[mNianJiBean.list.size()];
                            // Names are copied in list order, so mNianji[i] and
                            // mNianJiBean.list.get(i) describe the same entry.
                            for (int i = 0; i < mNianJiBean.list.size(); i++) {
                                mNianji[i] = mNianJiBean.list.get(i).name;
                            }
                            LogUtils.i(TAG, "nianJiBean = " + mNianJiBean.list.size());
                            onNianJiPicker(type);
                        } catch (Exception e) {

                        }

                    }
                });

    }

    /**
     * Shows mNianji and routes a pick by type: for "-1" the name and that entry's own type go to
     * updateNianJi as the grade and its grandeType; for any other type the name is posted as
     * classes through byTagUpdateInfo. Either way the matching view is updated at once.
     */
    public void onNianJiPicker(final String type) {
        final String[] education = {"中专", "大专", "本科", "硕士", "博士"};
        SinglePicker<String> picker = new SinglePicker<>(this, mNianji);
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
                if ("-1".equals(type)) {
                    updateNianJi("grande", mNianji[index], mNianJiBean.list.get(index).type);
                    mTvNianJi.setText(mNianji[index]);
                } else {
                    byTagUpdateInfo("classes", mNianji[index]);
                    mTvBanJi.setText(mNianji[index]);
                }
            }
        });
        picker.show();
    }

    /**
     * Same signed update as updateAgeType, except that the caller supplies grandeType;
     * onNianJiPicker passes the type of the chosen grade entry, so a grade picked there is sent
     * together with its own type.
     */
    public void updateNianJi(String where, String text, final String grandeType) {
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String cuid = mDataBean.cuid;
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("cuid", cuid);
        map.put("custId", custId);
        map.put(where, text);
        map.put("grandeType", grandeType);
        map.put("currentTime", currentTime);
        String signAll = HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT";
        LogUtils.i(TAG, "sign = " + MeUtils.getJiaMi(signAll));

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/customer/updatecheckedusersinfo.do")
                .addParams(where, text)//更改信息
                .addParams("grandeType", grandeType)
                .addParams("custId", custId)//填写人id
                .addParams("cuid", cuid)//用户id
                .addParams("currentTime", currentTime)//当前时间
                .addParams("sign", MeUtils.getJiaMi(signAll))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        if (response.contains("2000")) {//网络请求成功
                            Gson gson = new Gson();
                            CheckCodeBean checkCode = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(HomeMemberInfoActivity.this, checkCode.msg);
                        } else {
                            Gson gson = new Gson();
                            CheckCodeBean checkCode = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(HomeMemberInfoActivity.this, checkCode.msg);
                        }
                    }
                });
    }

    /**
     * Posts one field under the key where with cuid, custId and currentTime, all also signed; used
     * for birthday and built the same way as byTagUpdateInfo.
     */
    public void updateInfoData(String where, String text) {
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String cuid = mDataBean.cuid;
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("cuid", cuid);
        map.put("custId", custId);
        map.put(where, text);
        map.put("currentTime", currentTime);
        String signAll = HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT";
        LogUtils.i(TAG, "sign = " + MeUtils.getJiaMi(signAll));


        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/customer/updatecheckedusersinfo.do")
                .addParams(where, text)//更改信息
                .addParams("custId", custId)//填写人id
                .addParams("cuid", cuid)//用户id
                .addParams("currentTime", currentTime)//当前时间
                .addParams("sign", MeUtils.getJiaMi(signAll))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        if (response.contains("2000")) {//网络请求成功
                            Gson gson = new Gson();
                            CheckCodeBean checkCode = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(HomeMemberInfoActivity.this, checkCode.msg);
                        } else {
                            Gson gson = new Gson();
                            CheckCodeBean checkCode = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(HomeMemberInfoActivity.this, checkCode.msg);
                        }
                    }
                });
    }

    /**
     * Posts the sex code. The label comes from text when where is "sex" and from mDataBean.sex
     * otherwise; 男 gives "0", 女 gives "1" and anything else sends an empty code. The resolved
     * value must be non-null, since equals is called on it. Only sex, cuid, custId and currentTime
     * are posted, whatever where names. Example: updateInfo("sex", "女") sends sex "1".
     */
    public void updateInfo(String where, String text) {
        String sex = mDataBean.sex;
        if (where.equals("sex")) {
            sex = text;
        }
        String sexCode = "";
        if (sex.equals("男"))
            sexCode = "0";
        else if (sex.equals("女"))
            sexCode = "1";
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String cuid = mDataBean.cuid;

        TreeMap<String, String> map = new TreeMap<>();
        map.put("sex", sexCode);
        map.put("cuid", cuid);
        map.put("custId", custId);
        String currentTime = MeUtils.getDate().trim();

        map.put("currentTime", currentTime);

        // The builder is split so that currentTime and sign, which need the finished map, are
        // added after the sign is computed; the four signed keys match the four posted data keys.
        PostFormBuilder builder = OkHttpUtils.post()
                .url(AppConfig.URL + "/api/customer/updatecheckedusersinfo.do")
                .addParams("sex", sexCode)//更改信息
                .addParams("cuid", cuid)//用户id
                .addParams("custId", custId);//填写人id
        String signAll = HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT";
        LogUtils.i(TAG, "sign = " + MeUtils.getJiaMi(signAll));

        builder.addParams("currentTime", currentTime)//当前时间
                .addParams("sign", MeUtils.getJiaMi(signAll))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "性别 = " + response);
                        if (response.contains("2000")) {//网络请求成功
                            Gson gson = new Gson();
                            CheckCodeBean checkCode = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(HomeMemberInfoActivity.this, checkCode.msg);
                        } else {
                            Gson gson = new Gson();
                            CheckCodeBean checkCode = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(HomeMemberInfoActivity.this, checkCode.msg);
                        }
                    }
                });
    }

    /**
     * Reloads the record whenever any result comes back, whatever the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        load();
    }

    /**
     * Requests the industry list with no parameters and no sign, once per tap on the industry row.
     * Only a body containing "2000" is parsed and shown; errors are only logged and no picker
     * appears.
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

    /**
     * Called from loadHangYeType after mHangYeBean is parsed, and needs its data list to be
     * non-null. Names are copied in list order, and the picked name itself, not an id, is posted
     * as industryType.
     */
    public void onHangYePicker() {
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
                byTagUpdateInfo("industryType", hangYe[index]);
                mTvIndustryType.setText(hangYe[index]);
            }
        });
        picker.show();
    }

    /**
     * Single-field update used for education, classes and industryType: the value goes in under
     * the key where, is signed together with cuid, custId and currentTime, and the server's msg is
     * toasted on reply.
     */
    public void byTagUpdateInfo(String where, String text) {

        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String cuid = mDataBean.cuid;
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("cuid", cuid);
        map.put("custId", custId);
        map.put(where, text);
        map.put("currentTime", currentTime);
        String signAll = HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT";
        LogUtils.i(TAG, "sign = " + MeUtils.getJiaMi(signAll));


        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/customer/updatecheckedusersinfo.do")
                .addParams(where, text)//更改信息
                .addParams("custId", custId)//填写人id
                .addParams("cuid", cuid)//用户id
                .addParams("currentTime", currentTime)//当前时间
                .addParams("sign", MeUtils.getJiaMi(signAll))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        if (response.contains("2000")) {//网络请求成功
                            Gson gson = new Gson();
                            CheckCodeBean checkCode = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(HomeMemberInfoActivity.this, checkCode.msg);
                        } else {
                            Gson gson = new Gson();
                            CheckCodeBean checkCode = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(HomeMemberInfoActivity.this, checkCode.msg);
                        }
                    }
                });
    }

    /**
     * Same fetch as load, but the parsed record goes to homeMemberIsOk instead of the views, so
     * leaving depends on the server's current data, not on what is displayed. When the request
     * fails or the body lacks "2000", nothing follows and the screen stays open.
     */
    private void BackLoad() {
        String cuid = mCuid;
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("cuid", cuid);
        map.put("currentTime", currentTime);
        String sign = HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT";

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/customer/findcheckedusersinfo.do")
                .addParams("cuid", cuid)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "response = " + response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            mMemberInfoBean = gson.fromJson(response, HomeMemberInfoBean.class);
                            homeMemberIsOk(mMemberInfoBean);
                        }
                    }
                });
    }

    /**
     * Kept as a field, so a non-null ageType outside "0" to "3" matches no case below and the result of
     * the previous check is reused.
     */
    private boolean homeMemberIsOk = false;

    /**
     * Checks that the fields the age type requires are filled, then checks the birthday against
     * the age type. Required non-empty fields: for "3" industryType, unitName, deptment, position,
     * education, major and hobby; for "2" school, education, major, hobby, grande and classes; for
     * "1" and "0" school, grande and classes. A null ageType turns into the string "null" in the
     * switch and matches no case, so the false set just before it stands. Missing fields open the
     * exit dialog.
     */
    private void homeMemberIsOk(HomeMemberInfoBean homeMemberInfoBean) {
        if (homeMemberInfoBean.data.ageType == null) homeMemberIsOk = false;
        switch (String.valueOf(homeMemberInfoBean.data.ageType)) {
            case "3":
                if (!TextUtils.isEmpty(homeMemberInfoBean.data.industryType)
                        && !TextUtils.isEmpty(homeMemberInfoBean.data.unitName)
                        && !TextUtils.isEmpty(homeMemberInfoBean.data.deptment)
                        && !TextUtils.isEmpty(homeMemberInfoBean.data.position)
                        && !TextUtils.isEmpty(homeMemberInfoBean.data.deptment)
                        && !TextUtils.isEmpty(homeMemberInfoBean.data.education)
                        && !TextUtils.isEmpty(homeMemberInfoBean.data.major)
                        && !TextUtils.isEmpty(homeMemberInfoBean.data.hobby)
                        ) {
                    homeMemberIsOk = true;
                } else {
                    homeMemberIsOk = false;
                }
                break;
            case "2":
                if (!TextUtils.isEmpty(homeMemberInfoBean.data.school)
                        && !TextUtils.isEmpty(homeMemberInfoBean.data.education)
                        && !TextUtils.isEmpty(homeMemberInfoBean.data.major)
                        && !TextUtils.isEmpty(homeMemberInfoBean.data.hobby)
                        && !TextUtils.isEmpty(homeMemberInfoBean.data.grande)
                        && !TextUtils.isEmpty(homeMemberInfoBean.data.classes)
                        ) {
                    homeMemberIsOk = true;
                } else {
                    homeMemberIsOk = false;
                }
                break;
            case "1":
                if (!TextUtils.isEmpty(homeMemberInfoBean.data.school)
                        && !TextUtils.isEmpty(homeMemberInfoBean.data.grande)
                        && !TextUtils.isEmpty(homeMemberInfoBean.data.classes)
                        ) {
                    homeMemberIsOk = true;
                } else {
                    homeMemberIsOk = false;
                }
                break;
            case "0":
                if (!TextUtils.isEmpty(homeMemberInfoBean.data.school)
                        && !TextUtils.isEmpty(homeMemberInfoBean.data.grande)
                        && !TextUtils.isEmpty(homeMemberInfoBean.data.classes)
                        ) {
                    homeMemberIsOk = true;
                } else {
                    homeMemberIsOk = false;
                }
                break;
        }

        if (!homeMemberIsOk) {
            exit();
        } else {
            // MeUtils.getDifference compares the birthday with today's date and must return
            // whole-number text; anything else makes Integer.parseInt throw.
            String difference = MeUtils.getDifference(homeMemberInfoBean.data.birthday, MeUtils.getYearMonthDay());
            LogUtils.i(TAG, "ageType = " + homeMemberInfoBean.data.birthday);
            LogUtils.i(TAG, "birthday = " + homeMemberInfoBean.data.birthday);
            LogUtils.i(TAG, "MeUtils.getYearMonthDay() = " + MeUtils.getYearMonthDay());
            int age = Integer.parseInt(difference);
            LogUtils.i(TAG, "判断年龄段是否和出生日期相符合 = " + difference);
            // Accepted differences by code, with bounds included: "0" from 0 to 70, "1" from 70 to
            // 216, and any other code from 216 up. Example: code "1" with difference 100 passes
            // and the screen closes; with 50 a mismatch toast appears and the screen stays. A
            // difference of exactly 70 satisfies both "0" and "1".
            if ("0".equals(homeMemberInfoBean.data.ageType)) {
                if (age < 0 || age > 70) {
                    ToastUtil.showShort(this, "出身日期与年龄分段不符");
                    return;
                }
            } else if ("1".equals(homeMemberInfoBean.data.ageType)) {
                if (age < 70 || age > 216) {
                    ToastUtil.showShort(this, "出身日期与年龄分段不符");
                    return;
                }
            } else {
                if (age < 216) {
                    ToastUtil.showShort(this, "出身日期与年龄分段不符");
                    return;
                }
            }
            // Reached only when both the field check and the age range pass.
            finish();
        }


    }

    /**
     * Offers two buttons: 确定 only closes the dialog so the user can keep editing, and 退出 closes
     * the screen anyway, leaving the record as it is.
     */
    private void exit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示:");
        builder.setMessage("为了数据准确性，请补全资料。");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Back is consumed by returning true, so the default back handling, which would close the
     * screen, does not run; BackLoad decides through homeMemberIsOk. Other keys fall through to
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                BackLoad();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
