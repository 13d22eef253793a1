/*
 * Shows the user's current avatar full-screen and can replace it with a gallery image or a camera
 * photo, then upload the file to the server. The caller passes "haveImg" and "imgpath", and the
 * server image loads only when both are present. Gallery (request 100) and camera (request 190)
 * results set mFilePath and mImgChange, preview the picture locally and call uploadInfoImg.
 * uploadInfoImg posts the file with the customer id and time. Leaving by the back key or the back
 * button returns result code 4 with the local path and the change flag.
 */
package sljm.mindcloud.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.PermetionUtil;
import sljm.mindcloud.utils.ProviderUtil;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;

/**
 * ME界面用户头像浏览,可更改
 */
public class QuickMeImgLookActivity extends BaseActivity {
    private static final String TAG = "MeImgLookActivity";
    @BindView(R.id.accurate_edu_iv_back)
    ImageView mIvBack;
    @BindView(R.id.me_img_iv_search)
    ImageView mIvSearch;
    @BindView(R.id.me_img_iv)
    ImageView mMeImgIv;
    private String mImgpath;
    /**
     * Starts from the caller's extra; a gallery pick sets it false, a camera result sets it true.
     */
    private boolean mHaveImg;
    private Dialog dialog;
    private View inflate;
    private Button cancel;
    private Uri mUri;
    private File mFile;
    /**
     * Local absolute path of the newest picked or taken picture; null until one exists. It is read
     * by uploadInfoImg and returned to the caller as "imgpath".
     */
    private String mFilePath;
    /**
     * True once a new picture is chosen or taken; any non-OK activity result resets it. It is
     * returned to the caller as "imgChange".
     */
    private boolean mImgChange = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_img_look);

        ButterKnife.bind(this);

        //接收图片的路径,和是否有头像
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra counts as no avatar, so the layout's own image stays unless both the
            // flag and the path are present.
            mHaveImg = intent.getBooleanExtra("haveImg", false);
            String imgpath = intent.getStringExtra("imgpath");
            if (imgpath != null) {
                LogUtils.i(TAG, imgpath);
                if (mHaveImg)
                    Glide.with(this).load(AppUrl.BaseUrl + "/" + imgpath).into(mMeImgIv);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so the caller always gets result code 4 with the path and
        // flag, instead of a plain cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("imgpath", mFilePath);
            intent.putExtra("imgChange", mImgChange);   //图片是否改动
            // The result code is the literal 4, not RESULT_OK, so a caller must test for 4.
            setResult(4, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.accurate_edu_iv_back, R.id.me_img_iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.accurate_edu_iv_back:
                Intent intent = new Intent();
                intent.putExtra("imgpath", mFilePath);
                intent.putExtra("imgChange", mImgChange);   //图片是否改动
                setResult(4, intent);
                finish();
                break;

        }
    }

    //使用相机获取照片
    private void takePhoto() {
        // Everything below runs only when PermetionUtil reports the CAMERA permission, passing
        // request code 0.
        if (PermetionUtil.hasedPermetion(QuickMeImgLookActivity.this, new String[]{Manifest.permission.CAMERA}, 0)) {
            //创建一个 Intent("android.media.action.IMAGE_CAPTURE")
            String action = MediaStore.ACTION_IMAGE_CAPTURE;
            Intent intent = new Intent(action);
            //为拍摄的图片创建一个临时的文件来存放
            mUri = null;
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The capture file is named after the current time in milliseconds with a .png suffix,
            // in the public Pictures directory.
            mPhotoFile = new File(file, System.currentTimeMillis() + ".png");
            mFilePath = mPhotoFile.getAbsolutePath();
            // The same path is also published through AppConfig.ME_IMG_URL for other screens.
            AppConfig.ME_IMG_URL = mFilePath;
            //适配FileProvider
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mUri = FileProvider.getUriForFile(QuickMeImgLookActivity.this, ProviderUtil.getFileProviderName(QuickMeImgLookActivity.this), mPhotoFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            } else {
                mUri = Uri.fromFile(mPhotoFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
            Bitmap bitmap = BitmapFactory.decodeFile(mFilePath);
            FileOutputStream outputStream = null;
            try {
                File outputFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".png");
                outputStream = new FileOutputStream(outputFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, outputStream);
            } catch (Exception e) {
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Exception e) {
                    }
                }
            }

            if (mView != null)
                mView.setVisibility(View.GONE);
            // Request code 190 is matched by the camera branch of onActivityResult.
            startActivityForResult(intent, 190);                      //拍照返回码
            // The flag is set before the camera returns; onActivityResult clears it again if the
            // capture is cancelled.
            mImgChange = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result, whatever the request code, resets mImgChange so the
        // caller is told nothing changed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    mImgChange = false;
                    break;
                case 100:                                       // 相册图片
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            // Glide shows the Uri directly, while the upload needs a real file
                            // path, so both forms are used.
                            Glide.with(this).load(uri).into(mMeImgIv);  //接收多媒体的URI  这个uri可能是字符串型的,也可能是file:/// 的类型的
                            // MeUtils.getRealFilePath resolves the content or file Uri to an
                            // absolute path; uploadInfoImg rejects the result if it is empty or
                            // the file does not exist.
                            mFilePath = MeUtils.getRealFilePath(this, uri);//解析得到绝对路径
                            mHaveImg = false;
                            mImgChange = true;      //图片改变
                            uploadInfoImg();
                        }
                    }
                    break;
                case 90:                                        //crop("com.android.camera.action.CROP");入栈
                    if (data != null) {
                        // A crop result is forwarded as result code 70 without closing this
                        // screen.
                        setResult(70, data);
                    }
                    break;
                case 190:                                       //相机拍照返回
                    // mPhotoFile and mFilePath both point at the capture target set in takePhoto,
                    // so the preview and the upload use the same file.
                    Glide.with(this).load(mPhotoFile).into(mMeImgIv);
                    mHaveImg = true;
                    mImgChange = true;
                    uploadInfoImg();
                    break;
            }
        } else {
            mImgChange = false;  //未成功返回就不改变图片
        }
    }


    //裁剪拍照图片
    private void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 隐式打开一个Activity，名为com.android.camera.action.CROP的Activity
        intent.setDataAndType(uri, "image/*");
        // Asks for a 1:1 crop scaled to 250×250. With "return-data" true the image comes back in
        // the result intent, not through a Uri.
        intent.putExtra("crop", "true"); // 设置裁剪
        intent.putExtra("aspectX", 1); // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250); // 输出图片大小
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG"); // 图片格式
        intent.putExtra("noFaceDetection", true); // 取消人脸识别
        intent.putExtra("return-data", true); // true:不返回uri，
        // Putting "outputFormat" again replaces the earlier "JPEG", so the intent carries "PNG".
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.PNG.toString());

        startActivityForResult(intent, 90);                     //crop("com.android.camera.action.CROP");入栈
    }


    private View mView;
    /**
     * Shared by takePhoto, the camera result and uploadInfoImg; uploadInfoImg reassigns it from
     * mFilePath before sending.
     */
    private File mPhotoFile;

    //上传头像
    private void uploadInfoImg() {

        // An empty path, for example from an unresolvable gallery Uri, shows a toast and sends no
        // request.
        if (TextUtils.isEmpty(mFilePath)) {
            ToastUtil.showShort(this, "请选择头像文件");
            return;
        }

        // Rebuilt from mFilePath so a gallery pick uploads the resolved file, not the last camera
        // target.
        mPhotoFile = new File(mFilePath);

        if (!mPhotoFile.exists()) {
            ToastUtil.showShort(this, "请选择头像文件");
            return;
        }

        // OkHttp上传图片异步提交
        String name = SystemClock.currentThreadTimeMillis() + ".jpeg";

        //uId (从SharedPreference获取)
        String Uid = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        //时间字符串
        String time = MeUtils.getDate().trim();
        LogUtils.i(TAG, "Uid= " + Uid);
        LogUtils.i(TAG, "name= " + name);
        LogUtils.i(TAG, "time= " + time);
        LogUtils.i(TAG, "mPhotoFile_url= " + mPhotoFile.getAbsoluteFile());

        //mPhotoFile 表单文件
        //mFilePath 文件路径

        OkHttpUtils.post()//OkHttp 上传图片
                .url(AppConfig.URL + "/file/headportraitupload.do")
                .addFile("file", name, mPhotoFile)
                .addParams("custId", Uid)
                .addParams("currentTime", time)
                .build()
                .execute(new StringCallback() {
                    // On failure only a toast appears; the local preview and mImgChange stay as
                    // they were set.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "上传图片失败,请检查您的网络后重试");
                        LogUtils.i(TAG, e.getMessage());
                        ToastUtil.showShort(QuickMeImgLookActivity.this, "上传图片失败,请检查您的网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Both branches parse the body as CheckCodeBean and toast its msg, so the
                        // server's own text reports success or failure.
                        if (response.contains("2000")) {
                            //gson反序列化 (json -> 对象)
                            Gson gson = new Gson();
                            CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(QuickMeImgLookActivity.this, checkCodeBean.msg);
                        } else {
                            Gson gson = new Gson();
                            CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(QuickMeImgLookActivity.this, checkCodeBean.msg);
                        }
                    }
                });
    }

}
