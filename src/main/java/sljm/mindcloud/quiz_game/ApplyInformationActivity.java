/*
 * Collects a contestant's sign-up details for a quiz game, checks them, uploads them with a
 * cropped head photo, and then opens the quiz screen. onCreate fills the form from intent extras
 * and starts two requests: the city list that feeds the city picker, and the practice rules that
 * the quiz screen needs. The photo comes from the gallery or the camera after a permission check,
 * and is cropped to a 480 by 480 file held in cropImageUri and mFilePath. Submitting runs
 * isCanSubmit and then submitData. Confirming the success dialog chains, through the Handler's
 * messages 3 and 0 and the openQuizPending flag, to loadGameData and then to QuizGameActivity once
 * the rules are present.
 */
package sljm.mindcloud.quiz_game;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.bean.ApplyInformationAgeBean;
import sljm.mindcloud.quiz_game.bean.QuizGameNotApplyBean;
import sljm.mindcloud.quiz_game.bean.QuizIntegralStageRulecontentBean;
import sljm.mindcloud.quiz_game.fragment.DrillKalendarFragment;
import sljm.mindcloud.quiz_game.util.IDCard;
import sljm.mindcloud.quiz_game.util.UriToPathUtil;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.PhotoUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.LineConfig;
import sljm.mindcloud.widgets.OnItemPickListener;
import sljm.mindcloud.widgets.SinglePicker;
import sljm.mindcloud.widgets.camera.ActionSheetDialog;

import uk.co.senab.photoview.PhotoView;

/**
 * 报名信息
 */
public class ApplyInformationActivity extends AppCompatActivity {
    private static final String TAG = "ApplyInformationActivity";
    /**
     * ButterKnife fills these view fields from the layout when bind(this) runs in onCreate, so
     * they are null before that call.
     */
    @BindView(R.id.applyInformation_nameET)
    EditText applyInformation_nameET;
    @BindView(R.id.applyInformation_cardNumberET)
    EditText applyInformation_cardNumberET;
    @BindView(R.id.applyInformation_cityET)
    TextView applyInformation_cityET;
    @BindView(R.id.applyInformation_phoneNumberET)
    EditText applyInformation_phoneNumberET;
    @BindView(R.id.applyInformation_areaET)
    EditText applyInformation_areaET;
    @BindView(R.id.applyInformation_schoolET)
    EditText applyInformation_schoolET;
    @BindView(R.id.applyInformation_classET)
    EditText applyInformation_classET;
    @BindView(R.id.applyInformation_boy)
    ImageView applyInformation_boy;
    @BindView(R.id.applyInformation_girl)
    ImageView applyInformation_girl;
    @BindView(R.id.applyInformation_pictureUpdate)
    ImageView applyInformation_pictureUpdate;
    @BindView(R.id.applyInformation_pictureDetelete)
    ImageView applyInformation_pictureDetelete;

    /**
     * Sent to the server as its decimal string; for example, boy gives "1". onCreate may preset it
     * from the intent extra.
     */
    private int sexType = 0;            //性别：0未选，1男，2女
    /**
     * Read from the intent in onCreate. It is sent on submit, used by loadGameData, and forwarded
     * to the quiz screen as checkedUId.
     */
    private String cuid = "";           //检测人id
    /**
     * Must be set before loadCitys runs, because that request sends it and signs over it.
     */
    private String gameid = "";         //比赛id
    /**
     * Decides what a tap on the photo slot does: 0 opens the source sheet and 1 previews the
     * chosen photo. Only showImages sets it to 1, and only the delete button resets it to 0.
     */
    private int iconImage = 0;          //头像：0未选择，1已选择
    /**
     * 使用照相机拍照获取图片
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;

    /**
     * 使用相册中的图片
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    /**
     * 开启相机权限
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    /**
     * 开启读取存储卡权限
     */
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;

    /**
     * 拍照时存取的SD卡路径
     */
    private Uri imageUri;

    //裁剪返回
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * 裁剪的图片uri
     */
    private Uri cropImageUri;

    /**
     * 请求图片大小
     **/
    private static final int output_X = 480;
    /**
     * Passed as the crop output width and height together with a 1:1 aspect, so the cropped head
     * photo is 480 by 480.
     */
    private static final int output_Y = 480;
    //拍照请求
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/quiz_photo.jpg");
    //裁剪之后的图片
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/quiz_crop_photo.jpg");
    /**
     * Empty means no photo. It is set from the crop result, cleared by the delete button,
     * recomputed in submitData, and passed to the quiz screen as the headimg extra.
     */
    private String mFilePath = "";
    /**
     * Built in submitData from cropImageUri and attached as the multipart file field named head.
     */
    private File mPhotoFile;            //头像
    /**
     * Filled asynchronously by loadCitys. The picker shows whatever has arrived, so the list is
     * empty if that request has not finished or has failed.
     */
    private List<String> listCity;
    /**
     * Parsed city reply; only its city names are used, copied into listCity.
     */
    private ApplyInformationAgeBean applyInformationAgeBean;
    /**
     * Stays null until loadDataPcoderule gets a success reply. Message 0 opens the quiz only when
     * it is set, because it supplies the ruleicon extra.
     */
    private QuizIntegralStageRulecontentBean rulecontentBean;
    /**
     * Game state parsed by loadGameData; only its state and isjoin fields are read here.
     */
    private QuizGameNotApplyBean quizGameNotApplyBean;
    /**
     * Raw body of the same game reply, handed to the quiz screen unchanged.
     */
    private String responseJson;
    /**
     * Reset to 0 each time the quiz screen is opened from here and passed as its pracscore extra.
     */
    private int pracscore;
    /**
     * Only message 0 sets this, when the rules are missing. Each outcome of the rule request
     * clears it, so a later rule reply does not open the quiz or show an error unless that reply
     * was asked for.
     */
    private boolean openQuizPending = false;   //规则加载后进入答题页面
    //报名成功后加载比赛数据并进入答题页面

    private Handler handler = new Handler() {
        // Created while the activity is being constructed on the main thread, so it runs its
        // messages there. Message 3 comes from confirming a type-1 dialog; message 0 comes from
        // loadGameData or from a successful retry of the rule request.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // rulecontentBean is filled by loadDataPcoderule from onCreate. If that
                    // request has not finished or has failed, a toast is shown and the rules are
                    // requested again; this message is sent again once they arrive.
                    if (rulecontentBean != null){
                        // Starts the quiz screen with state 1, the raw game reply and the rules
                        // icon. The name, ID, school and class are read from the form at this
                        // moment rather than at submit time.
                        Intent intent_quizDate = new Intent(ApplyInformationActivity.this, QuizGameActivity.class);
                        intent_quizDate.putExtra("responseJson",responseJson);
                        intent_quizDate.putExtra("checkedUId",cuid);
                        intent_quizDate.putExtra("gameid",gameid);
                        intent_quizDate.putExtra("state", 1);
                        String nameMy = applyInformation_nameET.getText().toString();
                        String idCardMy = applyInformation_cardNumberET.getText().toString();
                        String schoolMy = applyInformation_schoolET.getText().toString();
                        String classMy = applyInformation_classET.getText().toString();
                        pracscore = 0;                //得分
                        intent_quizDate.putExtra("nameMy", nameMy);
                        intent_quizDate.putExtra("idcardMy", idCardMy);
                        intent_quizDate.putExtra("schoolnameMy", schoolMy);
                        intent_quizDate.putExtra("classMy", classMy);
                        intent_quizDate.putExtra("headimg", mFilePath);
                        intent_quizDate.putExtra("pracscore", pracscore);
                        intent_quizDate.putExtra("ruleicon", rulecontentBean.getData().getRuleicon());
                        startActivity(intent_quizDate);
                    }else {
                        Toast.makeText(ApplyInformationActivity.this, "正在请求数据，请稍后",Toast.LENGTH_LONG).show();
                        openQuizPending = true;
                        loadDataPcoderule();
                    }
                    break;
                // Fetches the current game for cuid; the reply decides whether message 0 follows.
                case 3:
                    loadGameData(cuid);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_information);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // Keeps the soft keyboard closed on entry even though the form is made of EditTexts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        String name = getIntent().getStringExtra("name");//姓名
        String sex = getIntent().getStringExtra("sex");//性别
        cuid = getIntent().getStringExtra("cuid");//检测人id
        String ckPhone = getIntent().getStringExtra("ckPhone");//手机
        String allAddr = getIntent().getStringExtra("allAddr");//地址
        String school = getIntent().getStringExtra("school");//学校
        String grande = getIntent().getStringExtra("grande");//班级
        gameid = getIntent().getStringExtra("gameid");//比赛id
        //显示赋值
        applyInformation_nameET.setText(name);
        applyInformation_phoneNumberET.setText(ckPhone);
        applyInformation_areaET.setText(allAddr);
        applyInformation_schoolET.setText(school);
        applyInformation_classET.setText(grande);

        // The intent code "1" preselects the girl option (sexType 2) and "2" the boy option
        // (sexType 1). Any other value leaves sex unselected, so the user must pick one before
        // submitting.
        if (sex.equals("1")){
            //表示性别是女：界面为女默认点击
            sexType = 2;
            applyInformation_girl.setImageResource(R.drawable.xuanze_dui);
        }else if (sex.equals("2")){
            //表示性别是男：界面为男默认点击
            sexType = 1;
            applyInformation_boy.setImageResource(R.drawable.xuanze_dui);
        }
        // The list must exist before loadCitys, whose callback appends to it. gameid is read above
        // for the same request.
        listCity = new ArrayList<>();
        loadCitys();            //加载城市列表

        //身份输入框
        applyInformation_cardNumberET.setKeyListener(new NumberKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }

            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'X'};
            }
        });
        //加载练习规则
        loadDataPcoderule();
    }

    /**
     * 网络请求：获取城市列表
     */
    private void loadCitys(){
        // The request is signed: the TreeMap orders the keys as currentTime then gameid, HttpUtils
        // joins them into one parameter string, a fixed suffix is appended, and MeUtils.getJiaMi
        // turns the result into the sign field. The sign is sent with the same two values, so they
        // must match what was signed.
        String date = MeUtils.getDate().trim();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("gameid", gameid);
        params.put("currentTime", date);
        String paramsByMap = HttpUtils.getUrlParamsByMap(params);
        paramsByMap += "SIGN_SALT_PLACEHOLDER";
        String jiaMi = MeUtils.getJiaMi(paramsByMap);
        OkHttpUtils.post().url(AppConfig.URL + "/api/games/getcitys.do")
                .addParams("gameid", gameid)
                .addParams("currentTime", date)
                .addParams("sign", jiaMi)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only a toast appears, and listCity stays empty until the activity is
                // created again.
                ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                LogUtils.i(TAG, "请求接口失败  " + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, response);
                // Success is detected by 2000 appearing anywhere in the body, and each city name
                // is appended in server order. Any other reply shows the text that
                // DrillKalendarFragment.getMsg derives from it, in a type-0 dialog that only
                // closes.
                if (response.contains("2000")) {
                    Gson gson = new Gson();
                    applyInformationAgeBean = gson.fromJson(response, ApplyInformationAgeBean.class);
                    for (int i = 0; i < applyInformationAgeBean.getData().size(); i++) {
                        listCity.add(applyInformationAgeBean.getData().get(i).getCityname());
                    }
                } else {
                    //dialog提示
                    showImageDialog(R.layout.show_image_dialog, DrillKalendarFragment.getMsg(response), 0);
                }
            }
        });
    }

    /**
     * Dialog中头像放大显示
     */
    private void showMyDialog(int layout, String url) {
        // Shows the chosen photo full screen in a zoomable PhotoView. Glide loads the local path,
        // with a placeholder while loading and an error image on failure. The close icon has the
        // only listener, and it dismisses the dialog.
        View view = LayoutInflater.from(this).inflate(layout, null);
        PhotoView showMyDialog_image = (PhotoView) view.findViewById(R.id.showMyDialog_image);
        ImageView showMyDialog_detelete = (ImageView) view.findViewById(R.id.showMyDialog_detelete);
        //加载图片展示
        Glide.with(this)
                .load(url)
                .placeholder(R.color.color_black03)     //占位符
                .error(R.drawable.error)            //错误占位符
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(showMyDialog_image);
        final android.app.AlertDialog myDialog = new android.app.AlertDialog.Builder(view.getContext(), R.style.NoBackGroundDialog).create();
        Window window = myDialog.getWindow();
        //设置无边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // show() comes before setContentView because AlertDialog installs its own content when
        // first shown, which would replace a view set earlier.
        myDialog.show();
        //设置内容
        window.setContentView(view);
        showMyDialog_detelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
    }

    /**
     * One handler serves every form tap. Taps on text fields only make the cursor visible, the two
     * sex options act as a radio pair, and the photo slot either offers a source or shows a
     * preview depending on iconImage.
     */
    @OnClick({R.id.applyInformation_ivBack, R.id.applyInformation_submit, R.id.applyInformation_cityET,
            R.id.applyInformation_areaET, R.id.applyInformation_girl,
            R.id.applyInformation_boy, R.id.applyInformation_pictureDetelete, R.id.applyInformation_pictureUpdate,
            R.id.applyInformation_schoolET,
            R.id.applyInformation_classET, R.id.applyInformation_phoneNumberET,
            R.id.applyInformation_cardNumberET,
            R.id.applyInformation_nameET})
    public void OnClickApplyInformation(View v) {
        switch (v.getId()) {
            case R.id.applyInformation_ivBack:
                finish();
                break;
            case R.id.applyInformation_submit:
                isCanSubmit();
                break;
            case R.id.applyInformation_nameET:
                applyInformation_nameET.setCursorVisible(true);
                break;
            case R.id.applyInformation_cardNumberET:
                applyInformation_cardNumberET.setCursorVisible(true);
                break;
            case R.id.applyInformation_phoneNumberET:
                applyInformation_phoneNumberET.setCursorVisible(true);
                break;
            case R.id.applyInformation_cityET:
                onCityPicker(v);
                break;
            case R.id.applyInformation_areaET:
                applyInformation_areaET.setCursorVisible(true);
                break;
            case R.id.applyInformation_schoolET:
                applyInformation_schoolET.setCursorVisible(true);
                break;
            case R.id.applyInformation_classET:
                applyInformation_classET.setCursorVisible(true);
                break;
            // From 0 or 2 the choice becomes 1 and the icons swap. Tapping boy when it is already
            // 1 changes nothing, so a choice can be moved but never cleared.
            case R.id.applyInformation_boy:
                if (sexType == 0) {
                    sexType = 1;
                    applyInformation_boy.setImageResource(R.drawable.xuanze_dui);
                } else if (sexType == 2) {
                    sexType = 1;
                    applyInformation_boy.setImageResource(R.drawable.xuanze_dui);
                    applyInformation_girl.setImageResource(R.drawable.xuanze);
                }
                break;
            case R.id.applyInformation_girl:
                if (sexType == 0) {
                    sexType = 2;
                    applyInformation_girl.setImageResource(R.drawable.xuanze_dui);
                } else if (sexType == 1) {
                    sexType = 2;
                    applyInformation_girl.setImageResource(R.drawable.xuanze_dui);
                    applyInformation_boy.setImageResource(R.drawable.xuanze);
                }
                break;
            case R.id.applyInformation_pictureUpdate:
                // Both the gallery and the camera go through a permission check first; the picked
                // or taken image comes back in onActivityResult.
                if (iconImage == 0) {
                    //打开一个Dialog来选择相册或拍照
                    new ActionSheetDialog(this).builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .addSheetItem("打开相册", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            //打开相册
                                            autoObtainStoragePermission();
                                        }
                                    })
                            .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            //打开相机
                                            autoObtainCameraPermission();
                                        }
                                    }).show();
                } else if (iconImage == 1) {
                    LogUtils.i(TAG, "444mFilePath = " + mFilePath);
                    if (!TextUtils.isEmpty(mFilePath)) {       //如果地址不为空，Dialog显示头像
                        showMyDialog(R.layout.show_my_dialog, mFilePath);
                    } else {
                        Toast.makeText(this, "请先选择头像", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Clears the path and resets iconImage, so isCanSubmit reports that no photo is chosen
            // and the next tap opens the source sheet again. cropImageUri and the crop file are
            // left as they are.
            case R.id.applyInformation_pictureDetelete:
                mFilePath = "";
                applyInformation_pictureUpdate.setImageResource(R.drawable.uppics);
                iconImage = 0;
                applyInformation_pictureDetelete.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 判断是否允许提交报名表
     */
    private void isCanSubmit() {
        // Checks the fields in a fixed order and reports only the first problem: name, sex, ID
        // present, ID valid, phone, city, area, school, class, photo path, then cuid and gameid.
        // For example, with a name and sex but an ID that IDCard rejects, only the ID message
        // appears even if the phone is also empty.
        String name = applyInformation_nameET.getText().toString();//姓名
        String cardNumber = applyInformation_cardNumberET.getText().toString();//身份证号
        String phoneNumber = applyInformation_phoneNumberET.getText().toString();      //电话
        String cityET = applyInformation_cityET.getText().toString();                  //城市
        String areaET = applyInformation_areaET.getText().toString();                  //区域
        String schoolET = applyInformation_schoolET.getText().toString();             //学校
        String classET = applyInformation_classET.getText().toString();               //班级
        String imagePath = mFilePath;             //头像
        if (name.equals("")) {
            //姓名空
            showImageDialog(R.layout.show_image_dialog, "姓名不能为空!", 0);
        } else if (sexType == 0) {
            showImageDialog(R.layout.show_image_dialog, "请选择性别!", 0);
        } else if (cardNumber.equals("")) {
            //身份证号空
            showImageDialog(R.layout.show_image_dialog, "身份证号不能为空!", 0);
        } else {
            //判断输入的身份证的准确性
            try {
                // IDCardValidate may also throw ParseException; the catch below shows the same
                // message as a false result.
                boolean b = IDCard.IDCardValidate(cardNumber);
                if (!b) {
                    showImageDialog(R.layout.show_image_dialog, "请填写正确身份证号!", 0);
                } else {
                    if (phoneNumber.equals("")) {
                        //电话号码空
                        showImageDialog(R.layout.show_image_dialog, "电话不能为空!", 0);
                    } else if (cityET.equals("选择城市")) {
                        showImageDialog(R.layout.show_image_dialog, "请选择城市!", 0);
                    } else if (areaET.equals("")) {
                        showImageDialog(R.layout.show_image_dialog, "学校所在区不能为空!", 0);
                    } else if (schoolET.equals("")) {
                        showImageDialog(R.layout.show_image_dialog, "学校不能为空!", 0);
                    } else if (classET.equals("")) {
                        showImageDialog(R.layout.show_image_dialog, "班级不能为空!", 0);
                    } else if (imagePath.equals("")) {
                        showImageDialog(R.layout.show_image_dialog, "请选择头像!", 0);
                    } else if (cuid.equals("")) {
                        ToastUtil.showShort(UiUtils.getContext(), "检测人参数为空!");
                    } else if (gameid.equals("")) {
                        ToastUtil.showShort(UiUtils.getContext(), "比赛id为空!");
                    } else {
                        //提交数据,判断图片是否为空
                        Bitmap bitmapFromUri = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                        if (bitmapFromUri != null) {
                            //姓名，性别，身份证号，电话号码，城市，区域，学校，班级和头像
                            submitData(name, sexType + "", cardNumber, phoneNumber, cityET, areaET, schoolET, classET, imagePath);
                        }
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
                showImageDialog(R.layout.show_image_dialog, "请填写正确身份证号!", 0);
            }
        }
    }

    /**
     * 网络请求：提交数据
     */
    private void submitData(String name, String sex, String idcard, String phone_id, String city, String schoolladdress,
                            String schoolname, String classname, String image) {
        // Reads the customer id saved under KEY_CUSTOMER_ID, or an empty string if there is none.
        // It recomputes mFilePath from cropImageUri, replacing the path set after cropping, and
        // stops with a toast when no path resolves or the file no longer exists. Otherwise it
        // posts every field as a multipart form with the photo attached.
        String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String date = MeUtils.getDate().trim();
        mFilePath = MeUtils.getRealFilePath(this, cropImageUri);
        if (TextUtils.isEmpty(mFilePath)) {     //如果地址为空
            ToastUtil.showShort(this, "没有地址, 请选择头像文件");
            return;
        }
        mPhotoFile = new File(MeUtils.getRealFilePath(this, cropImageUri));
        LogUtils.i(TAG, "mPhotoFile = " + mPhotoFile.getAbsolutePath());
        if (!mPhotoFile.exists()) {
            ToastUtil.showShort(this, "请选择头像文件");
            return;     //如果文件不存在
        }

        // The uploaded file is named after the thread's CPU time in milliseconds plus .jpeg, for
        // example 1234.jpeg; the server sees that name, not the local file name.
        String curMills = SystemClock.currentThreadTimeMillis() + ".jpeg";
        OkHttpUtils.post().url(AppConfig.URL + "/api/gamesignup/apply.do")
                .addParams("cuid", cuid)                //检测人id
                .addParams("custid", customerId)        //客户id
                .addParams("gameid", gameid)            //比赛id
                .addParams("name", name)                //姓名
                .addParams("sex", sex)                  //性别
                .addParams("idcard", idcard)            //身份证号
                .addParams("phone", phone_id)           //电话
                .addParams("city", city)                //城市
                .addParams("schoolladdress", schoolladdress)    //区域
                .addParams("schoolname", schoolname)             //学校
                .addParams("classname", classname)              //班级
                .addFile("head", curMills, mPhotoFile)           //头像
                .addParams("currentTime", date)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                        LogUtils.i(TAG, "请求接口失败  " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // A body containing 2000 means success, and confirming the type-1 dialog
                        // posts message 3, which starts loadGameData. A body containing 4000 shows
                        // the server's message; any other body is only logged.
                        if (response.contains("2000")) {
                            showImageDialog(R.layout.show_image_dialog, "恭喜您报名成功", 1);
                            return;
                        } else if (response.contains("4000")) {
                            showImageDialog(R.layout.show_image_dialog, DrillKalendarFragment.getMsg(response), 0);
                            return;
                        }

                    }
                });
    }

    /**
     * 显示Dialog
     */
    private void showImageDialog(int layout, String message, final int type) {
        // Builds a small dialog that cannot be cancelled, so only the OK text closes it. With type
        // 1, OK also posts message 3 before dismissing, which leads to loadGameData; type 0 only
        // dismisses.
        View view = LayoutInflater.from(this).inflate(layout, null);
        TextView tv_sure = (TextView) view.findViewById(R.id.showImageDialog_sure);
        TextView tv_content = (TextView) view.findViewById(R.id.showImageDialog_content);
        tv_content.setText(message);
        //创建dialog
        final android.app.AlertDialog myDialog = new android.app.AlertDialog.Builder(view.getContext()).create();
        myDialog.setCancelable(false);
        Window window = myDialog.getWindow();
        //设置居中
        window.setGravity(Gravity.CENTER);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Shown before setting the content, in the same order as showMyDialog, so AlertDialog's
        // own layout does not replace the custom view.
        myDialog.show();
        //设置内容
        window.setContentView(view);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    handler.sendEmptyMessage(3);
                }
                myDialog.dismiss();
            }
        });
    }

    /**
     * 网络请求：获取比赛页内容
     */
    private void loadGameData(String cuid) {
        // Signed the same way as loadCitys. In TreeMap order the keys are checkedUId, currentTime,
        // custId. A success reply posts message 0 only when state is 1 and isjoin is 0. State 1
        // with any other isjoin does nothing, and any other state shows a toast.
        String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String date = MeUtils.getDate().trim();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("custId", customerId);
        params.put("checkedUId", cuid);
        params.put("currentTime", date);
        String paramsByMap = HttpUtils.getUrlParamsByMap(params);
        paramsByMap += "SIGN_SALT_PLACEHOLDER";
        String jiaMi = MeUtils.getJiaMi(paramsByMap);
        OkHttpUtils.post().url(AppConfig.URL + "/api/games/findone.do")
                .addParams("custId", customerId)
                .addParams("checkedUId", cuid)
                .addParams("currentTime", date)
                .addParams("sign", jiaMi)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, response);
                if (response.contains("2000")) {
                    Gson gson = new Gson();
                    quizGameNotApplyBean = gson.fromJson(response, QuizGameNotApplyBean.class);
                    // Kept so the quiz screen receives this exact body as its responseJson extra.
                    responseJson = response;
                    //判断状态：
                    if (quizGameNotApplyBean.getData().getState().equals("1")) {
                        if (quizGameNotApplyBean.getData().getIsjoin().equals("0")) {
                            //没有报名
                            handler.sendEmptyMessage(0);
                        }
                    } else {
                        Toast.makeText(ApplyInformationActivity.this, "并不是最新比赛", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 网络请求：获取练习规则内容
     */
    private void loadDataPcoderule() {
        // Signed over currentTime alone. On success it stores the rules and, if message 0 was
        // waiting, posts it again. If a wait was pending and the request fails or lacks 2000, it
        // shows a type-1 dialog. That dialog's OK posts message 3, so the user retries the whole
        // game lookup and rule load.
        String date = MeUtils.getDate().trim();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("currentTime", date);
        String paramsByMap = HttpUtils.getUrlParamsByMap(params);
        paramsByMap += "SIGN_SALT_PLACEHOLDER";
        String jiaMi = MeUtils.getJiaMi(paramsByMap);
        OkHttpUtils.post().url(AppConfig.URL + "/api/practiceInfo/findPractice.do")
                .addParams("currentTime", date)
                .addParams("sign", jiaMi)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                // With no pending open, a failure shows only the toast; message 0 will request the
                // rules again when it runs.
                if (openQuizPending) {
                    openQuizPending = false;
                    showImageDialog(R.layout.show_image_dialog, UiUtils.getString(R.string.stringNetError), 1);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, response);
                if (response.contains("2000")) {
                    Gson gson = new Gson();
                    rulecontentBean = gson.fromJson(response, QuizIntegralStageRulecontentBean.class);
                    if (openQuizPending) {
                        openQuizPending = false;
                        handler.sendEmptyMessage(0);
                    }
                } else if (openQuizPending) {
                    openQuizPending = false;
                    showImageDialog(R.layout.show_image_dialog, DrillKalendarFragment.getMsg(response), 1);
                }
            }
        });
    }

    //打开相册  拍照
    /**
     * 检测相册权限
     */
    private void autoObtainStoragePermission() {
        // Picking from the gallery needs only read access to storage. If that is missing, the flow
        // continues in onRequestPermissionsResult under the storage request code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    // 检测拍照权限
    private void autoObtainCameraPermission() {
        // The camera path needs both camera and storage read access, and if either is missing both
        // are requested together. The toast appears when Android reports that the user has already
        // declined the camera once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtil.showShort(this, "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {
            //有调起相机拍照。
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(this, "sljm.mindcloud", fileUri);
                }
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtil.showShort(this, "设备没有SD卡！");
            }
        }
    }

    /**
     * Continues the flows that had to ask for permission first. For the camera request only the
     * first result, the camera, is checked, and the same launch as in autoObtainCameraPermission
     * then runs. A denial shows a toast and nothing opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //有调起相机拍照。
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(this, "sljm.mindcloud", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastUtil.showShort(this, "设备没有SD卡！");
                    }
                } else {
                    ToastUtil.showShort(this, "请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                // Once storage read access is granted, the gallery opens just as if the permission
                // had already been held.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToastUtil.showShort(this, "请允许打操作SDCard！！");
                }
                break;
        }
    }

    /**
     * Cancelled or failed results return early and leave the current photo untouched. Gallery and
     * camera results both go to the crop screen, which writes a square image to fileCropUri. The
     * crop result is then read back and shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CODE_GALLERY_REQUEST:
                if (hasSdcard()) {
                    cropImageUri = Uri.fromFile(fileCropUri);
                    LogUtils.i(TAG, "fileCropUri = " + fileCropUri.getAbsoluteFile());
                    LogUtils.i(TAG, "cropImageUri = " + cropImageUri.toString());
                    // The picked content Uri is turned into a file path. On Android 7.0 and later
                    // it is wrapped in a FileProvider Uri so the crop app may read it.
                    Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        newUri = FileProvider.getUriForFile(this, "sljm.mindcloud", new File(newUri.getPath()));
                    }
                    // The crop result arrives later under CODE_RESULT_REQUEST, which reads
                    // fileCropUri and shows the photo.
                    PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                } else {
                    ToastUtil.showShort(this, "设备没有SD卡！");
                }
                break;
            case CODE_CAMERA_REQUEST:
                // The camera has already written to imageUri, which was set before launch, so that
                // Uri is the crop input.
                cropImageUri = Uri.fromFile(fileCropUri);
                LogUtils.i(TAG, "fileCropUri = " + fileCropUri.getAbsoluteFile());
                LogUtils.i(TAG, "cropImageUri = " + cropImageUri.toString());
                PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                break;
            case CODE_RESULT_REQUEST:
                // The path is resolved from cropImageUri and kept even when decoding fails. The
                // preview and iconImage change only when a bitmap is returned.
                Bitmap bitmapFromUri1 = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                mFilePath = UriToPathUtil.getRealFilePath(this, cropImageUri);
                LogUtils.i(TAG, "222mFilePath = " + mFilePath);
                if (bitmapFromUri1 != null) {
                    showImages(bitmapFromUri1);
                }
                break;
        }
    }

    /**
     * 显示图片
     *
     * @param bitmap 图片
     */
    private void showImages(Bitmap bitmap) {
        // Its only caller is the crop result. Showing the delete button and setting iconImage to 1
        // makes the next tap on the photo open the preview instead of the source sheet.
        applyInformation_pictureUpdate.setImageBitmap(bitmap);
        applyInformation_pictureDetelete.setVisibility(View.VISIBLE);
        LogUtils.i(TAG, "333mFilePath = " + mFilePath);
        iconImage = 1;
    }

    /**
     * 检查设备是否存在SDCard的工具方法
     */
    public static boolean hasSdcard() {
        // True only when external storage is mounted read-write; MEDIA_MOUNTED_READ_ONLY and every
        // other state give false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // 有存储的SDCard
            return true;
        } else {
            return false;
        }
    }

    /**
     * 城市选的弹框
     */
    public void onCityPicker(View v) {
        // Shows a single-choice wheel over listCity with fixed colours, sizes and divider style.
        // The title is chosen by the device language, and picking an item writes the city into the
        // text view.
        Locale locale = Locale.getDefault(); // 获取设备的语言
        String lan = locale.getDisplayLanguage(); // 获取设备的语言
        // getDisplayLanguage returns the name in the device's own language, so a Chinese device
        // reports "中文". The city list is passed on every language; only the title follows it.
        boolean is_zh = lan.contains("中文"); // 判断客户端语言是否是中文
        SinglePicker<String> picker = new SinglePicker<String>(this,
                listCity);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText(is_zh ? "请选择" : "Please pick");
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
        picker.setSelectedIndex(7);
        // The chosen name replaces the prompt text, which lets the city check in isCanSubmit pass;
        // the text colour is changed from the prompt style to regular text.
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                applyInformation_cityET.setText(item);
                applyInformation_cityET.setTextColor(Color.parseColor("#333333"));
            }
        });
        picker.show();
    }
}
