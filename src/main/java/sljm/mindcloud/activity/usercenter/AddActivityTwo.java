/*
 * Collects a user's profile on one screen and submits it through three chained form posts. Commit
 * sends the nickname first. Its success starts the avatar file upload, and that success starts the
 * full profile post, which then opens the main screen. A failure at any stage stops the chain and
 * shows the server message. Age group, avatar path and region come back from other screens through
 * onActivityResult into fields that the final post reads. The age group also decides which
 * optional rows trimLayout shows. Requests carrying a sign field build a sorted key=value string
 * and pass it through MeUtils.getJiaMi.
 */
package sljm.mindcloud.activity.usercenter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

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

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.AddressShengActivity;
import sljm.mindcloud.activity.ListActivity;
import sljm.mindcloud.activity.MeImgLookActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;

public class AddActivityTwo extends BaseActivity {
    private static final String TAG = "EditInfoActivity";
    /**
     * Request code for the age list screen. onActivityResult dispatches on the result code, so
     * this value only tags the request.
     */
    private static final int AGE = 1;
    @BindView(R.id.me_et_nickname)
    EditText mEtNickname;
    @BindView(R.id.me_ll_nickname)
    LinearLayout mLlNickname;
    @BindView(R.id.me_cir_img)
    CircleImageView mCirImg;
    @BindView(R.id.edit_info_me_img)
    LinearLayout mImg;
    @BindView(R.id.edit_et_name)
    EditText mEtName;
    @BindView(R.id.edit_ll_name)
    LinearLayout mLlName;
    @BindView(R.id.edit_et_phone)
    EditText mEtPhone;
    @BindView(R.id.edit_tv_sex)
    TextView mTvSex;
    @BindView(R.id.edit_ll_sex)
    LinearLayout mLlSex;
    @BindView(R.id.edit_tv_age_section)
    TextView mTvAgeSection;
    @BindView(R.id.edit_ll_age_section)
    LinearLayout mLlAgeSection;
    @BindView(R.id.edit_tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.edit_ll_birthday)
    LinearLayout mLlBirthday;
    @BindView(R.id.edit_tv_address)
    TextView mTvAddress;
    @BindView(R.id.edit_ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.edit_btn_commit)
    Button mBtnCommit;
    @BindView(R.id.edit_btn_ignore)
    Button mBtnIgnore;
    @BindView(R.id.edit_et_occupation_type)
    EditText mEtOccupationType;
    @BindView(R.id.edit_et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.edit_et_company_department)
    EditText mEtCompanyDepartment;
    @BindView(R.id.edit_et_job)
    EditText mEtJob;
    @BindView(R.id.edit_tv_xueli)
    EditText mEtXueli;
    @BindView(R.id.edit_et_major)
    EditText mEtMajor;
    @BindView(R.id.edit_et_hobby)
    EditText mEtHobby;
    @BindView(R.id.edit_et_school)
    EditText mEtSchool;
    @BindView(R.id.edit_et_kindergarten)
    EditText mEtKindergarten;
    /**
     * Holds the numeric age code as text; uploadInfoAll sets it from getAgeType just before
     * posting.
     */
    private String mAgeType;
    private String mBirthday;
    /**
     * Region ids and names are filled only by the address screen's result (code 12). uploadInfoAll
     * refuses to post until all three ids are set, and it sends the three names joined as allAddr.
     */
    private String mShengId;
    private String mShiId;
    private String mXianId;
    private String mShengName;
    private String mShiName;
    private String mXianName;
    private File mFile;
    private String mNickName;
    /**
     * Local avatar path from the preview screen. uploadInfoImg reads it and stops the chain if it
     * is empty or names no existing file.
     */
    private String mImgpath;
    private String mName;
    private String mPhone;
    private String mSex;
    /**
     * Progress dialog created anew for each avatar upload and dismissed in both upload callbacks.
     */
    private Dialog mDialog;

    @BindView(R.id.edit_ll_occupation_type)
    LinearLayout mLlOccupationType;
    @BindView(R.id.edit_ll_company_name)
    LinearLayout mLlCompanyName;
    @BindView(R.id.edit_ll_company_department)
    LinearLayout mLlCompanyDepartment;
    @BindView(R.id.edit_ll_job)
    LinearLayout mLlJob;
    @BindView(R.id.edit_ll_xueli)
    LinearLayout mLlXueli;
    @BindView(R.id.edit_ll_major)
    LinearLayout mLlMajor;
    @BindView(R.id.edit_ll_hobby)
    LinearLayout mLlHobby;
    @BindView(R.id.edit_ll_school)
    LinearLayout mLlSchool;
    @BindView(R.id.edit_ll_kindergarten)
    LinearLayout mLlKindergarten;
    @BindView(R.id.school_name)
    TextView mSchoolName;
    /**
     * Built once by initTimePicker in onCreate. The birthday row's click shows it, so it must
     * exist before any click arrives.
     */
    TimePickerView pvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        // Views are bound here, before initTimePicker and trimLayout touch them. Calling either of
        // those above the bind would dereference null view fields.
        ButterKnife.bind(this);
        initTimePicker();
        trimLayout(R.string.stringAgeAdult);//默认为年龄分段为--成人
    }

    @OnClick({R.id.edit_btn_commit, R.id.edit_btn_ignore, R.id.edit_info_me_img, R.id.edit_ll_age_section, R.id.edit_ll_birthday, R.id.edit_ll_address, R.id.edit_ll_sex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_btn_commit://1.点击进行信息数据的提交
                //首先把当前的昵称重新上传
                uploadInfoNick();
                break;
            case R.id.edit_btn_ignore: //2.点击跳过，并且实现页面的跳转，其他页面
                // Skipping leaves the profile unsent and replaces this screen with the main one.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.edit_info_me_img: //3.点击头像图片，进行修改
                Intent intent = new Intent(this, MeImgLookActivity.class);
                // haveImg tells the preview screen whether an avatar was already chosen; it
                // becomes true after the first return with result code 4.
                intent.putExtra("haveImg", haveImg);
                intent.putExtra("imgpath", mImgpath);
                startActivityForResult(intent, 80);
                break;
            case R.id.edit_ll_age_section://4.点击年龄分段
                startActivityForResult(new Intent(this, ListActivity.class), AGE);
                break;
            case R.id.edit_ll_birthday://5.点击更改出生年月
                pvTime.show(); //弹出时间选择器
                break;
            case R.id.edit_ll_address://6.跳转到下一页，还有联动列表
                // Request code 7 is not checked on return; the address screen's data is read when
                // that screen answers with result code 12.
                startActivityForResult(new Intent(this, AddressShengActivity.class), 7);
                break;
            case R.id.edit_ll_sex:
                onOptionPicker(view);
                break;
        }
    }


    private void uploadInfoAll() {
        //头像上传成功以后走这里，提交全部的信息
        //姓名
        mName = mEtName.getText().toString().trim();
        // Required fields are checked in the order name, phone, sex, age group, birthday, region.
        // The first empty one shows a toast and stops this post, which is the last stage of the
        // chain.
        if(TextUtils.isEmpty(mName)){
            ToastUtil.showShort(this,"姓名不能为空");
            return;
        }
        mPhone = mEtPhone.getText().toString().trim(); //手机号
        if(TextUtils.isEmpty(mPhone)){
            ToastUtil.showShort(this,"手机号不能为空");
            return;
        }
        mSex = mTvSex.getText().toString().trim(); //性别
        if(TextUtils.isEmpty(mSex)){
            ToastUtil.showShort(this,"性别不能为空");
            return;
        }
        // getAgeType returns an int, so mAgeType is always a digit string; for example an unset
        // label "" falls to the default and becomes "3".
        mAgeType = "" + getAgeType(mTvAgeSection.getText().toString().trim()); //年龄分段
        LogUtils.i(TAG," ageType="+mAgeType);
        if(TextUtils.isEmpty(mAgeType)){
            ToastUtil.showShort(this,"年龄分段不能为空");
            return;
        }
        mBirthday = mTvBirthday.getText().toString().trim();     //出生年月
        LogUtils.i(TAG," birthday="+mBirthday);
        if(TextUtils.isEmpty(mBirthday)){
            ToastUtil.showShort(this,"出生日期不能为空");
            return;
        }
        // The region is complete only after the address screen has returned all three area ids.
        if(TextUtils.isEmpty(mShengId)||TextUtils.isEmpty(mShiId)||TextUtils.isEmpty(mXianId)){
            ToastUtil.showShort(this,"地区不能为空");
            return;
        }
        // custId comes from shared preferences and defaults to an empty string when no customer id
        // is stored.
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();//当前时间
        String deptment = mEtCompanyDepartment.getText().toString().trim();//部门
        String education = mEtXueli.getText().toString().trim();//学历
        String hobby = mEtHobby.getText().toString().trim(); //爱好
        String industryType = mEtOccupationType.getText().toString().trim();//行业类型
        String major = mEtMajor.getText().toString().trim(); //专业
        String position = mEtJob.getText().toString().trim();//职位
        String school = mEtSchool.getText().toString().trim();//学校
        String unitName = mEtCompanyName.getText().toString().trim(); //单位
        LogUtils.i(TAG, "mShengId=" + mShengId + "; mShiId=" + mShiId + "; mXianId=" + mXianId);
        LogUtils.i(TAG, "mShengName=" + mShengName + "; mShiName=" + mShiName + "; mXianName=" + mXianName);
        // The sign string lists keys alphabetically as key=value pairs joined by &, with values
        // left as typed. It includes each optional field only when that field is non-empty, the
        // same test that adds it to the form below, and ends with a fixed suffix before
        // MeUtils.getJiaMi transforms it. For example, with only hobby filled the text runs
        // ...&custId=42&hobby=reading&name=... with no deptment or education pairs. Adding or
        // renaming a form parameter means changing this string and the builder together.
        String sign = "ageType=" + mAgeType + "&allAddr=" + mShengName + mShiName + mXianName + "&birthday=" + mBirthday + "&city=" + mShiId + "&ckPhone=" + mPhone
                + "&county=" + mXianId + "&currentTime=" + currentTime + "&custId=" + custId + (TextUtils.isEmpty(deptment) ? "" : ("&deptment=" + deptment)) + (TextUtils.isEmpty(education) ? "" : ("&education=" + education)) + (TextUtils.isEmpty(hobby) ? "" : ("&hobby=" + hobby)) + (TextUtils.isEmpty(industryType) ? "" : ("&industryType=" + industryType))
                + (TextUtils.isEmpty(major) ? "" : ("&major=" + major)) + "&name=" + mName + "&province=" + mShengId + (TextUtils.isEmpty(position) ? "" : ("&position=" + position)) + (TextUtils.isEmpty(school) ? "" : ("&school=" + school)) + "&sex=" + mSex +
                (TextUtils.isEmpty(unitName) ? "" : ("&unitName=" + unitName)) + "SIGN_SALT_PLACEHOLDER";
        PostFormBuilder builder = OkHttpUtils.post()
                .url(AppConfig.URL + "/api/customer/addcheckedusers.do")
                .addParams("currentTime", currentTime)
                .addParams("name", mName)        //姓名
                .addParams("sex", mSex)          //性别
                .addParams("custId", custId)    //用户的id
                .addParams("ckPhone", mPhone) //手机号
                .addParams("ageType", mAgeType)  //年龄分段
                .addParams("birthday", mBirthday) //出生日期
                .addParams("province", mShengId) //省份code的id
                .addParams("city", mShiId)       //城市code的id
                .addParams("county", mXianId)    //县code的id
                .addParams("allAddr", mShengName + mShiName + mXianName) //地址
                .addParams("sign", MeUtils.getJiaMi(sign));  //加密字符串
        // Optional fields use the same emptiness test as the sign string, so the signed set of
        // keys and the posted set stay equal.
        if (!TextUtils.isEmpty(deptment)) builder.addParams("deptment", deptment);
        if (!TextUtils.isEmpty(education)) builder.addParams("education", education);
        if (!TextUtils.isEmpty(hobby)) builder.addParams("hobby", hobby);
        if (!TextUtils.isEmpty(industryType)) builder.addParams("industryType", industryType);
        if (!TextUtils.isEmpty(major)) builder.addParams("major", major);
        if (!TextUtils.isEmpty(position)) builder.addParams("position", position);
        if (!TextUtils.isEmpty(school)) builder.addParams("school", school);
        if (!TextUtils.isEmpty(unitName)) builder.addParams("unitName", unitName);
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "请检查网络连接");
                        // Only this final post failed here; the nickname and avatar requests
                        // before it had already returned success.
                        ToastUtil.showShort(AddActivityTwo.this, "请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "杂乱=" + response);
                        // Success is a plain substring test: any body containing "2000" anywhere
                        // counts. Otherwise the body is parsed as CheckCodeBean and its msg is
                        // shown.
                        if (response.contains("2000")) {
                            //成功之后跳转到主页
                            startActivity(new Intent(AddActivityTwo.this, MainActivity.class));
                            finish();
                        } else {
                            CheckCodeBean bean = new Gson().fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(AddActivityTwo.this, bean.msg);
                        }
                    }
                });
    }

    /**
     * Maps the displayed age label to the code sent as ageType: 幼儿 0, 少年 1, 青年 2, 成人 3. Any other
     * text, including an empty label, also yields 3.
     */
    public int getAgeType(String ageType) { //转换年龄分段信息
        switch (ageType) {
            case "幼儿（0-5岁）":
                return 0;
            case "少年（6-18岁）":
                return 1;
            case "青年（在校就读）":
                return 2;
            case "成人（已工作）":
                return 3;
            default:
                return 3;
        }
    }

    /**
     * Nickname stage. It posts customerId, nickname and currentTime with a sign over the same
     * three keys in alphabetical order, and on success starts the avatar upload.
     */
    private void uploadInfoNick() {
        String uid = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");//获取用户信息，Id
        mNickName = mEtNickname.getText().toString().trim();     //获取昵称的信息
        if(TextUtils.isEmpty(mNickName)){
            ToastUtil.showShort(this,"昵称不能为空");
            return;
        }
        String currentTime = MeUtils.getDate().trim();//当前时间
        String sign = "currentTime=" + currentTime
                + "&customerId=" + uid
                + "&nickname=" + mNickName
                + "SIGN_SALT_PLACEHOLDER";
        LogUtils.i(TAG, "uid=" + uid + "; nickName=" + mNickName);
        OkHttpUtils.post() //修改昵称，返回昵称
                .url(AppConfig.URL + "/api/customer/updatecustomer.do")
                .addParams("nickname", mNickName)
                .addParams("currentTime", currentTime)
                .addParams("customerId", uid)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "上传昵称失败,请检查您的网络后重试");
                        ToastUtil.showShort(AddActivityTwo.this, "上传失败,请检查您的网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "nickName" + response);
                        if (response.contains("2000")) {//如果上传成功的话，就上传图片的
                            uploadInfoImg();
                        } else {
                            // Non-success bodies are parsed as CheckCodeBean. The chain stops here
                            // and the avatar is not sent.
                            CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(AddActivityTwo.this, checkCodeBean.msg);//弹出当前的情况
                        }
                    }
                });
    }

    /**
     * Avatar stage: the file must exist on disk, or a toast asks for an avatar and the profile
     * post never runs. Unlike the other two posts, this request carries no sign field.
     */
    private void uploadInfoImg() {
        if (TextUtils.isEmpty(mImgpath)) {
            ToastUtil.showShort(this, "请选择头像文件");
            return;
        }
        mFile = new File(mImgpath);
        if (!mFile.exists()) {
            ToastUtil.showShort(this, "请选择头像文件");
            return;
        }
        //如果点击按钮显示进度条
        mDialog = new Dialog(this, R.style.progress_dialog);//加入等待提示
        MeUtils.zhuangShiDialog(mDialog);
        TextView textView = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
        textView.setText("正在发送验证吗");
        // The dialog is shown before the request is sent and dismissed first in both callbacks, so
        // it closes whether the upload fails or succeeds.
        mDialog.show();
        // The upload name is the calling thread's CPU time in milliseconds plus .jpg; for example
        // 1523 gives "1523.jpg".
        String name = "" + SystemClock.currentThreadTimeMillis() + ".jpg"; //上传文件用的名称
        String uid = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");//获取用户信息，获取该用户Uid为了更改对应的用户信息
        String currentTime = MeUtils.getDate().trim();//当前时间
        LogUtils.i(TAG, "Uid= " + uid);
        OkHttpUtils.post()
                .url(AppConfig.URL + "/file/headportraitupload.do")
                .addFile("file", name, mFile)
                .addParams("custId", uid)
                .addParams("currentTime",currentTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialog.dismiss();
                        LogUtils.i(TAG, "上传图片失败,请检查您的网络后重试");
                        ToastUtil.showShort(AddActivityTwo.this, "上传图片失败,请检查您的网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mDialog.dismiss();
                        LogUtils.i(TAG, response);
                        if (response.contains("2000")) {
                            CheckCodeBean bean = new Gson().fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(AddActivityTwo.this, bean.msg);
                            // Only a successful upload starts the final profile post.
                            uploadInfoAll();
                        } else {
                            CheckCodeBean bean = new Gson().fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(AddActivityTwo.this, bean.msg);
                        }
                    }
                });
    }

    /**
     * haveImg starts false and becomes true after the first avatar result. From then on, mImgpath
     * is replaced only when the preview reports imgChange.
     */
    private boolean haveImg = false;//默认是跳转到图片的预览页面
    private boolean ImgChange = false;//默认图片没有换
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ToastUtil.showShort(this, "Activity.RESULT_OK" + resultCode + " ;;" + requestCode);
        // Branches are chosen by resultCode, not requestCode: 1 from the age list, 4 from the
        // avatar preview, 12 from the address screen. Any other code, such as a cancelled
        // screen's, changes nothing.
        switch (resultCode) {
            case 1://为年龄分段的设置
                // The age list returns a string resource id. It picks the visible rows in
                // trimLayout and also becomes the section label text, which getAgeType later
                // matches.
                int message = data.getIntExtra("message", 0);
                trimLayout(message);
                mTvAgeSection.setText(message);
                break;
            case 4: //返回本页面的话，也返回了一个Result_OK，但是值为4
                if (data == null) {
                    return;
                }
                String imgpath = data.getStringExtra("imgpath");//图片的地址
                boolean imgChange = data.getBooleanExtra("imgChange",false);//返回当前是否修改图片了
                // On the first return haveImg is false, so the returned path is always taken.
                // Later returns keep the earlier path unless imgChange is true.
                if(!haveImg||imgChange){//如果改变了图片返回mImgpath里面才有图片的值
                    mImgpath = data.getStringExtra("imgpath");
                }
                ToastUtil.showShort(this, mImgpath);
                // The avatar view is reloaded from mImgpath, the same path uploadInfoImg will
                // send.
                Glide.with(this).load(mImgpath).into(mCirImg);//先暂时用着他的地址
                haveImg = true;
                break;
            case 12: //修改地址信息
                // The names are joined without separators for display and for allAddr. The signed
                // string joins them the same way.
                mShengName = data.getStringExtra("sheng_allName");
                mShiName = data.getStringExtra("shi_allName");
                mXianName = data.getStringExtra("xian_allName");
                // These ids are what uploadInfoAll checks and posts as province, city and county.
                mShengId = data.getStringExtra("sheng_areaId");
                mShiId = data.getStringExtra("shi_areaId");
                mXianId = data.getStringExtra("xian_areaId");
                LogUtils.i("hahaha", mShengId + mShiId + mXianId);
                mTvAddress.setText(mShengName + mShiName + mXianName);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a two-item picker. The chosen index selects 男 or 女, which becomes mTvSex's text and is
     * later sent as sex.
     */
    public void onOptionPicker(View view) {
        final String[] sexs = new String[]{"男", "女"};
        OptionPicker picker = new OptionPicker(this, sexs);
        picker.setLineVisible(false);
        picker.setShadowVisible(true);
        picker.setCycleDisable(true);
        picker.setTextSize(11);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                Toast.makeText(AddActivityTwo.this, "index=" + index + ", item_goods=" + item, Toast.LENGTH_SHORT).show();
                mTvSex.setText(sexs[index]);//设置性别
            }
        });
        picker.show();
    }

    /**
     * 根据年龄分段字段，调整标签
     */
    private void trimLayout(int message) {
        // Each case sets row visibility for one age group. Adult shows the work, education, major
        // and hobby rows and hides school. Puber shows school (labelled 就读学校), education and
        // hobby. Young shows only school, and child shows school relabelled 幼儿园名称. Any other id
        // leaves the layout unchanged. Hidden rows keep their text, and uploadInfoAll reads every
        // field regardless of visibility. So a value typed before switching groups is still posted
        // if it is non-empty.
        switch (message) {
            case R.string.stringAgeAdult:
                mLlOccupationType.setVisibility(View.VISIBLE);
                mLlCompanyName.setVisibility(View.VISIBLE);
                mLlCompanyDepartment.setVisibility(View.VISIBLE);
                mLlJob.setVisibility(View.VISIBLE);
                mLlXueli.setVisibility(View.VISIBLE);
                mLlMajor.setVisibility(View.VISIBLE);
                mLlHobby.setVisibility(View.VISIBLE);
                mLlSchool.setVisibility(View.GONE);
                mLlKindergarten.setVisibility(View.GONE);
                break;
            case R.string.stringAgePuber:
                mSchoolName.setText("就读学校");
                mLlSchool.setVisibility(View.VISIBLE);
                mLlXueli.setVisibility(View.VISIBLE);
                mLlHobby.setVisibility(View.VISIBLE);
                mLlOccupationType.setVisibility(View.GONE);
                mLlCompanyName.setVisibility(View.GONE);
                mLlCompanyDepartment.setVisibility(View.GONE);
                mLlJob.setVisibility(View.GONE);
                mLlMajor.setVisibility(View.GONE);
                mLlKindergarten.setVisibility(View.GONE);
                break;
            case R.string.stringAgeYoung:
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
                break;
            case R.string.stringAgeChild:
                mLlSchool.setVisibility(View.VISIBLE);
                mSchoolName.setText("幼儿园名称");
                mLlXueli.setVisibility(View.GONE);
                mLlHobby.setVisibility(View.GONE);
                mLlOccupationType.setVisibility(View.GONE);
                mLlCompanyName.setVisibility(View.GONE);
                mLlCompanyDepartment.setVisibility(View.GONE);
                mLlJob.setVisibility(View.GONE);
                mLlMajor.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Formats the picked date as yyyy-MM-dd; for example 7 May 1990 becomes "1990-05-07", the text
     * uploadInfoAll sends as birthday.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void initTimePicker() {
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range runs from 23 January 1900 to the current day, and the picker opens on today.
        startDate.set(1900, Calendar.JANUARY, 23);//要在时间选择器内显示的起始时间
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the displayed text is stored; uploadInfoAll reads the birthday back from
                // mTvBirthday rather than from a field.
                mTvBirthday.setText(getTime(date));
            }
        })
                //只显示年月日
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
    }

}
