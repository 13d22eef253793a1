/*
 * Shows one featured article in a WebView and lets the page pick an image for upload. onCreate
 * binds views and configures the WebView. It then reads the DataBean passed under the extra "bean"
 * and loads that bean's lianjie link or its HTML content. Next it POSTs a signed details request
 * and, if the reply has a non-empty lianjie, loads that link in its place. A file input in the
 * page opens a chooser offering gallery or camera, and onActivityResult returns the chosen Uri
 * through whichever upload callback is pending, then clears it. The share icon shares mUrl when it
 * is set and a fixed download link otherwise; tapping the title closes the screen.
 */
package sljm.mindcloud.index.articles;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.ArticlesDetailsBean;
import sljm.mindcloud.bean.FeaturedArticlesBean;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SimpleUtils;

public class ArticlesDetailsActivity extends BaseActivity {

    private static final String TAG = "ArticlesDetailsActivity";
    @BindView(R.id.item_head_bar_iv_right)
    ImageView mIvRight;
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    @BindView(R.id.articles_details_web_view)
    WebView mWebView;
    /**
     * Article handed in by the caller; loadArticlesDetails and the share click both read it, so
     * initData must have filled it first.
     */
    private FeaturedArticlesBean.DataBean mBean;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articles_details);
        ButterKnife.bind(this);
        // initWebView runs before initData so settings and clients are in place before the first
        // load; initData must come before loadArticlesDetails, which reads mBean.
        initView();
        initWebView();
        initData();
        loadArticlesDetails();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mTvTitle.setText("文章详情");
        mIvRight.setImageDrawable(SimpleUtils.getDrawable(R.drawable.fenxiang));
    }

    /**
     * 初始化数据 获取从上个界面传过来的数据
     */
    private void initData() {
        mIntent = getIntent();
        // The caller must store a FeaturedArticlesBean.DataBean under "bean"; any other
        // Serializable type makes this cast throw.
        mBean = (FeaturedArticlesBean.DataBean) mIntent.getSerializableExtra("bean");
        // A non-empty lianjie wins over content, and only this branch sets mUrl, so sharing uses
        // an article link only when one came in the intent.
        if (!TextUtils.isEmpty(mBean.lianjie)) {
            mWebView.loadUrl(mBean.lianjie);
            mUrl = mBean.lianjie;
        } else if (!TextUtils.isEmpty(mBean.content)) {
            // The content string itself is rendered as UTF-8 HTML instead of being fetched from a
            // URL.
            mWebView.loadDataWithBaseURL("", mBean.content, "text/html", "UTF-8", "");
        } else {
            mWebView.loadUrl(mBean.lianjie);
        }
    }

    /**
     * 加载精选文章详情页的数据
     */
    private void loadArticlesDetails() {
        // articleId and date go into both the signed map and the POST body; in the TreeMap the key
        // order is articleId, then currentTime.
        String articleId = mBean.articleId;
        String date = MeUtils.getDate().trim();
        TreeMap<String, String> treeMap = new TreeMap<>();
        //添加进去，接口要求的签名里的参数都要用treeMap
        treeMap.put("articleId", articleId);
        treeMap.put("currentTime", date);
        //加密字符串
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        String str = urlParamsByMap + "SIGN_SECRET_PLACEHOLDER";

        OkHttpUtils
                .post()
                .url(AppUrl.getArticleDetails)
                .addParams("articleId", articleId)
                .addParams("currentTime", date)
                .addParams("sign", MeUtils.getJiaMi(str))
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored, and whatever initData loaded stays on screen.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The page is replaced only when the body is non-empty and data.lianjie is
                        // non-empty; mUrl is left unchanged, so sharing still uses the intent's
                        // link or the fallback.
                        if (!TextUtils.isEmpty(response)) {
                            ArticlesDetailsBean bean = GsonUtils.parseJson(response, ArticlesDetailsBean.class);
                            if (!TextUtils.isEmpty(bean.data.lianjie)) {
                                mWebView.loadUrl(bean.data.lianjie);
                            }
                        }
                    }
                });
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initWebView() {
        WebSettings mWebSettings = mWebView.getSettings();

        /*先获取焦点*/
        mWebView.requestFocusFromTouch();
        mWebView.setHorizontalFadingEdgeEnabled(true);
        mWebView.setVerticalFadingEdgeEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

        /*WebSettings相关的设置*/
        /*设置WebView属性 ,运行执行js脚本*/
        mWebSettings.setJavaScriptEnabled(true);
        /*设置是否允许JavaScript代码打开新窗口*/
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Built-in zoom is turned on here, but setSupportZoom(false) and
        // setDisplayZoomControls(false) are applied further down, and being later, they decide the
        // final state.
        mWebView.getSettings().setBuiltInZoomControls(true);
        /*设置扩充缩放模式*/
        mWebSettings.setDisplayZoomControls(true);

        mWebView.getSettings().setLoadWithOverviewMode(true);
        //支持插件
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        //设置Render的优先级
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //支持自动适配
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        //设置不支持缩放
        mWebSettings.setSupportZoom(false);
        // 关闭掉所谓的缩放工具箱。
        mWebSettings.setDisplayZoomControls(false);
        /*设置LayoutAlgorithm*/
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        /*设置是否支持多窗口*/
        mWebSettings.supportMultipleWindows();
        // supportMultipleWindows() on the line above only reads the flag; this call is the one
        // that turns it on.
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setAppCacheEnabled(true);
        // App cache files are kept in the app's own cache directory.
        mWebSettings.setAppCachePath(mWebView.getContext().getCacheDir()
                .getAbsolutePath());
        // 支持文件流
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setNeedInitialFocus(true);
        // General file access stays on, while scripts in file: pages may not read other files or
        // other origins.
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebSettings.setLoadsImagesAutomatically(true);
        } else {
            mWebSettings.setLoadsImagesAutomatically(false);
        }

        /*用户交互相关的设置*/
        mWebSettings.setNeedInitialFocus(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");

        /*设置WebViewClient */
        mWebView.setWebViewClient(new WebViewClient() {
            // Every link the page follows is loaded in this same WebView; returning true tells
            // WebView the navigation has been handled here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });

        // Page file inputs all lead to takePhoto. onShowFileChooser stores the Uri[] callback,
        // while the openFileChooser overloads store the single-Uri callback and pass through the
        // one-argument form.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.e("Upload", "运行方法 onShowFileChooser");
                mUploadCallbackAboveL = filePathCallback;
                takePhoto();
                // Returning true commits to answering filePathCallback; chooseAbove answers it
                // once in each of its branches.
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.e("Upload", "运行方法 openFileChooser-1");
                mUploadCallbackBelow = uploadMsg;
                takePhoto();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.e("Upload", "运行方法 openFileChooser-2" + " (acceptType: " + acceptType + ")");
                mUploadCallbackBelow = uploadMsg;
                openFileChooser(mUploadCallbackBelow);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.e("Upload", "运行方法 openFileChooser-3" + " (acceptType: " + acceptType + "; capture: " + capture + ")");
                mUploadCallbackBelow = uploadMsg;
                openFileChooser(mUploadCallbackBelow);
            }
        });
    }

    /**
     * Pending upload callbacks: each is set when the page asks for a file and nulled after
     * chooseBelow or chooseAbove answers it. onActivityResult checks mUploadCallbackBelow first.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    private void takePhoto() {
        // Camera output goes to the public Pictures directory; the time part uses 12-hour hh, so
        // 15:05:09 appears as 030509 in the name.
        String saveDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;//保存路径
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";//图片名

        // Kept as a field because chooseAbove and chooseBelow treat a null result Intent as a
        // camera capture and report this Uri.
        imageUri = Uri.fromFile(new File(saveDir + fileName));

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        // The gallery picker is the chooser's main target and the camera intent is added as an
        // extra initial option, so the user is offered both.
        Intent camera4 = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(camera4, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takePictureIntent});
        startActivityForResult(chooserIntent, REQUEST_CODE);
    }

    private Uri imageUri;
    private int REQUEST_CODE = 1234;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "走到了" + requestCode);
        // Other request codes reach super only. For this code exactly one pending callback is
        // answered, the single-Uri one first; with neither set, a toast is shown.
        if (requestCode == REQUEST_CODE) {
            if (null != mUploadCallbackBelow) {
                chooseBelow(resultCode, data);
            } else if (null != mUploadCallbackAboveL) {
                chooseAbove(resultCode, data);
            } else {
                Toast.makeText(SimpleUtils.getContext(), "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void chooseAbove(int resultCode, Intent data) {
        Log.e("Upload", "返回调用方法--chooseAbove");
        // On RESULT_OK, non-null data is read as a gallery pick and its Uri is sent, or null if it
        // has none. Null data is read as a camera shot and imageUri is sent. Any other result code
        // sends null, which closes the request.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                // 这里是针对从相册选择的结果
                Uri[] results = null;
                Uri uri = data.getData();

                if (uri != null) {
                    results = new Uri[]{uri};
                    for (Uri result : results)
                        Log.e("Upload", "系统返回URI：" + result.toString());
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else mUploadCallbackAboveL.onReceiveValue(null);
            } else {
                // 这里是针对从摄像头拍照的结果
                Log.e("Upload", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else mUploadCallbackAboveL.onReceiveValue(null);


        // Cleared so a later result cannot answer this spent callback and the next chooser request
        // starts fresh.
        mUploadCallbackAboveL = null;
    }

    /**
     * Same branches as chooseAbove, but it reports a single Uri instead of an array.
     */
    private void chooseBelow(int resultCode, Intent data) {
        Log.e("Upload", "返回调用方法--chooseBelow");
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                // 这里是针对从相册选择的结果
                Uri uri = data.getData();
                if (uri != null) {
                    Log.e("Upload", "系统返回URI：" + uri.toString());
                    mUploadCallbackBelow.onReceiveValue(uri);
                } else mUploadCallbackBelow.onReceiveValue(null);

            } else {
                // 这里是针对从摄像头拍照的结果
                Log.e("Upload", "自定义结果：" + imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else mUploadCallbackBelow.onReceiveValue(null);

        mUploadCallbackBelow = null;
    }

    private void updatePhotos() {
        // 只构造媒体扫描的意图，并不发送广播
        Intent updateIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        updateIntent.setData(imageUri);
    }

    /**
     * Set only in initData from the intent's lianjie; read when sharing.
     */
    private String mUrl;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first; the activity handles back only when
        // there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //添加点击事件监听
    @OnClick({R.id.item_head_bar_iv_right, R.id.item_head_bar_tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_bar_iv_right:
                //进行分享
                if (TextUtils.isEmpty(mUrl)) {
                    // Without an article link a fixed download page is shared; mBean.title is
                    // passed for both text arguments in either branch.
                    MeUtils.showBookShare(this, mBean.title, mBean.title, "https://www.app.example/download/app.do");
            } else MeUtils.showBookShare(this, mBean.title, mBean.title, mUrl);
                break;
            case R.id.item_head_bar_tv_title:
                //返回上一个界面
                finish();
                break;
        }
    }
}
