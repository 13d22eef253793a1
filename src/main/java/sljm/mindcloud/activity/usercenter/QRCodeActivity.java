/*
 * Shows the signed-in user's QR business card and lets it be shared. onCreate binds the views and
 * starts a signed POST that later fills mSharedUrl. It then fills the avatar, nickname and login
 * name from AppConfig.userCenterBean, encodes a registration link carrying the customer id as a QR
 * bitmap, and writes that bitmap as a PNG to external storage. The share button passes mSharedUrl
 * to showBookShare, which hands it and the saved PNG path to a OnekeyShare dialog. Every request
 * is signed the same way: a TreeMap sorts the parameters, HttpUtils.getUrlParamsByMap joins them,
 * a fixed suffix is appended, and MeUtils.getJiaMi transforms the result.
 */
package sljm.mindcloud.activity.usercenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.QrCodeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.UiUtils;

/**
 * 名片二维码
 */

public class QRCodeActivity extends BaseActivity {

    @BindView(R.id.qr_code_iv_qr_code)
    ImageView mIvQrCode;                                       // 二维码图片
    @BindView(R.id.qr_iv_img)
    ImageView mQrIvImg;                                        // 头像
    @BindView(R.id.qr_tv_title)
    TextView mQrTvTitle;                                       // 姓名
    @BindView(R.id.qr_tv_phone)
    TextView mQrTvPhone;                                       // 手机号
    /**
     * mBitmap holds the QR image built in showQRCode, and mFile is the PNG it is written to;
     * showShare reads mFile, and showBookShare reads the same root path and file name.
     */
    private Bitmap mBitmap;
    private File mFile;
    /**
     * Set asynchronously by loadWebRegister and stays null until a response containing "2000"
     * arrives.
     */
    private String mSharedUrl;                                 // 分享地址
    private static final String TAG = "QRCodeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);

        // The SDK is initialised before any OnekeyShare dialog can be opened from this screen.
        ShareSDK.initSDK(this);

        // 加载web端注册
        loadWebRegister();
        // 初始化界面
        initUi();
        // 显示二维码
        showQRCode();
    }

    /**
     * 加载web端注册
     */
    private void loadWebRegister() {

        // The customer id and timestamp are read once so the signed string and the sent parameters
        // carry identical values; an empty id is used when none is stored.
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();

        // TreeMap orders keys alphabetically, so the signed string lists currentTime before custId
        // whatever order they are put in.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("custId", custId);
        map.put("currentTime", currentTime);

        String signWithTime = HttpUtils.getUrlParamsByMap(map) + "SIGN_SECRET_PLACEHOLDER";

        // The sign parameter is the sorted parameter string plus the fixed suffix, passed through
        // MeUtils.getJiaMi.
        OkHttpUtils.post().url(AppConfig.URL + "/qrcode/getqrcodecontent.do")
                .addParams("custId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(signWithTime))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Failure is only logged; mSharedUrl keeps its previous value, so the
                        // share button stays inert if it was never set.
                        LogUtils.i(TAG, "加载web端注册 " + UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtils.i(TAG, "加载web端注册 response = " + response);

                        // Success is detected by the substring "2000" anywhere in the raw body,
                        // not by a parsed field; only then is the body parsed and its data taken
                        // as the share URL.
                        if (response.contains("2000")) {

                            Gson gson = new Gson();
                            CheckCodeBean codeBean = gson.fromJson(response, CheckCodeBean.class);

                            mSharedUrl = codeBean.data;
                        }
                    }
                });
    }

    /**
     * 初始化界面
     */
    private void initUi() {

        // When no user data is loaded, the avatar and text views keep their layout defaults.
        if (AppConfig.userCenterBean != null) {

            if (AppConfig.userCenterBean.data.headPortrait != null  && !TextUtils.isEmpty(AppConfig.userCenterBean.data.headPortrait)) {

                // The avatar path is relative to AppUrl.BaseUrl, e.g. "img/a.png" becomes BaseUrl
                // + "/img/a.png".
                Glide.with(this).load(AppUrl.BaseUrl + "/" + AppConfig.userCenterBean.data.headPortrait).into(mQrIvImg);
            }

            if (AppConfig.userCenterBean.data.nickname != null  && !TextUtils.isEmpty(AppConfig.userCenterBean.data.nickname)) {

                mQrTvTitle.setText(AppConfig.userCenterBean.data.nickname);
            }

            // The login name is what fills the phone-number field.
            if (AppConfig.userCenterBean.data.loginName != null && !TextUtils.isEmpty(AppConfig.userCenterBean.data.loginName)) {

                mQrTvPhone.setText(AppConfig.userCenterBean.data.loginName);
            }
        }
    }

    /**
     * 点击监听
     */
    @OnClick({R.id.me_info_iv_back, R.id.qr_code_iv_share})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.me_info_iv_back:

                finish();
                break;
            case R.id.qr_code_iv_share:

                // If the fetch has not finished or did not succeed, mSharedUrl is null and
                // showBookShare opens nothing.
                showBookShare(QRCodeActivity.this,"我在示例之家的二维码图片", "二维码名片", mSharedUrl);
                break;
        }
    }


    /**
     * Opens the share dialog only when context, title and imageUrl are all non-null; content may
     * be null. imageUrl is used as the title link, the shared URL and the site URL, while the
     * image itself is read from the PNG that showQRCode wrote.
     */
    public static void showBookShare(Context context, String title, String content, String imageUrl) {
        if (context != null && title != null && imageUrl != null) {
            LogUtils.i("MeUtils", "imageurl = " + imageUrl);
            LogUtils.i("MeUtils", "context = " + context);
            LogUtils.i("MeUtils", "title = " + title);
            //分享
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();

            oks.setTitle(title);
            oks.setTitleUrl(imageUrl);
            // The image path is the same external-storage file showQRCode writes, so the shared
            // picture is whatever that method last saved.
            oks.setText(content);

            // 本地保存的二维码图片
            oks.setImagePath(Environment.getExternalStorageDirectory() + "/myQRImg.png");
            oks.setUrl(imageUrl);
            oks.setComment(title);
            oks.setSite(content);
            oks.setSiteUrl(imageUrl);

// 启动分享GUI
            oks.show(context);
        }
    }

    /**
     * 显示图片二维码
     */
    private void showQRCode() {

        // Encodes a registration link for the current user, e.g. stored id "123" gives
        // AppConfig.URL + "/qrcode/newregister.do?oldCustId=123".
        String url = AppConfig.URL + "/qrcode/newregister.do?oldCustId=" + SPUtils.getString(this, "KEY_CUSTOMER_ID", "");

        try {
            mBitmap = QrCodeUtils.Create2DCode(url);

            // When the encoder returns null, the image view keeps its current content.
            if (mBitmap != null) {
                mIvQrCode.setImageBitmap(mBitmap);
            }

            // The PNG is rewritten in the external storage root each time the screen is created.
            mFile = new File(Environment.getExternalStorageDirectory(), "myQRImg.png");
            FileOutputStream out = new FileOutputStream(mFile);
            // The finally block closes the stream even when compress throws.
            try {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }

        } catch (Exception e) {
        }
    }

    /**
     * 显示分享界面
     */
    private void showShare() {

        // The same registration link as the QR code, used here as title link, URL and site URL.
        String url = AppConfig.URL + "/qrcode/newregister.do?oldCustId=" + SPUtils.getString(this, "KEY_CUSTOMER_ID", "");

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        oks.setTitle("我在示例之家的二维码名片");
        oks.setTitleUrl(url);
        oks.setText("分享内容");

        // Relies on mFile having been set by showQRCode, which onCreate runs first.
        oks.setImagePath(mFile.getPath());
        oks.setUrl(url);
        oks.setComment("评论内容");
        oks.setSite("示例之家");
        oks.setSiteUrl(url);

// 分享成功后上报分享记录
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                LogUtils.i(TAG, "onComplete");
                LogUtils.i(TAG, platform.getName());

                // After a successful share, the platform name is reported as sharePlace together
                // with the customer id and time.
                String custId = SPUtils.getString(QRCodeActivity.this, "KEY_CUSTOMER_ID", "");
                String sharePlace = platform.getName();
                String currentTime = MeUtils.getDate().trim();

                // 将参数按照字典序的顺序拼接起来
                TreeMap<String, String> treeMap = new TreeMap<>();

                treeMap.put("custId", custId);
                treeMap.put("sharePlace", sharePlace);
                treeMap.put("currentTime", currentTime);

                // The sorted keys give the order currentTime, custId, sharePlace before the fixed
                // suffix is appended and the result is passed to getJiaMi.
                String signAll = HttpUtils.getUrlParamsByMap(treeMap) + "SIGN_SECRET_PLACEHOLDER";

                // 上传分享记录
                OkHttpUtils.post().url(AppConfig.URL + "/api/Share/addShareFx.do")
                        .addParams("custId", custId)
                        .addParams("sharePlace", sharePlace)
                        .addParams("currentTime", currentTime)
                        .addParams("sign", MeUtils.getJiaMi(signAll))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                                LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                            }

                            @Override
                            public void onResponse(String response, int id) {

                                // The report's result is only logged; nothing is retried or shown
                                // to the user.
                                LogUtils.i(TAG, response);
                            }
                        });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                // Failed or cancelled shares are only logged and send no report.
                LogUtils.i(TAG, "onError");
            }

            @Override
            public void onCancel(Platform platform, int i) {

                LogUtils.i(TAG, "onCancel");
            }
        });

// 启动分享GUI
        oks.show(this);
    }
}
