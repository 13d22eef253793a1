/*
 * Shows a web page about unlocking a psychology feature by sharing, then shares a link to WeChat
 * Moments and, once that share completes, asks the server to open the feature for the given user.
 * The "from" intent extra chooses between two variants, each with its own header text and URL.
 * onCreate loads the page, and onViewClicked makes the same choice again to build the share. The
 * checked-user and customer-data ids read from the intent in onCreate are kept as fields for
 * sharedOpen. A server reply containing 2000 shows a toast and closes the activity.
 */
package sljm.mindcloud.activity.psychology;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class QuickBrainSharedOpenActivity extends BaseActivity {

    private static final String TAG = "QuickBrainSharedOpenActivity";
    /**
     * Ids read from the intent extras "checkedUId" and "custDataId"; they are never null after
     * onCreate, because a missing extra becomes an empty string.
     */
    private String mCheckedUId;
    private String mCustDataId;

    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.uick_brain_shared_open_web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_brain_shared_open);

        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the inflated layout.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mCheckedUId = intent.getStringExtra("checkedUId");
        mCustDataId = intent.getStringExtra("custDataId");

        // Settings are applied before either URL is loaded. If "from" is neither "brainData" nor
        // "quickBrainData", the header keeps its layout text and the web view shows only the empty
        // page loaded by setWebViewSettings.
        setWebViewSettings();
        if("brainData".equals(intent.getStringExtra("from"))){
            mTvHead.setText("分享开通心理健康指标");
            mWebView.loadUrl(AppConfig.URL + "/editer/findfxwzzb.do");
        }else if("quickBrainData".equals(intent.getStringExtra("from"))){
            mTvHead.setText("分享开通心理健康体检");
            mWebView.loadUrl(AppConfig.URL + "/editer/findfxwz.do");
        }

        // Normalised to empty strings so that sharedOpen always has a value for each signed and
        // posted parameter.
        if (mCheckedUId == null) {
            mCheckedUId = "";
        }
        if (mCustDataId == null) {
            mCustDataId = "";
        }

    }

    /**
     * 设置webview的一些属性
     */
    private void setWebViewSettings() {
        // Caching is disabled, so every load fetches the current page from the server.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        // Starts from an empty document so the view shows the transparent background and the
        // drawable until a real URL is loaded.
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        mWebView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        mWebView.setBackgroundResource(R.drawable.webview_backgroup);
    }

    /**
     * Back and share clicks both arrive here through the generated binding. The share branch reads
     * the "from" extra again instead of storing it, so for the same intent it picks the same
     * variant as onCreate.
     */
    @OnClick({R.id.uick_brain_shared_open_iv_back, R.id.uick_brain_shared_open_iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.uick_brain_shared_open_iv_back:
                finish();
                break;
            case R.id.uick_brain_shared_open_iv_share:

                // For an unknown "from" value the share button does nothing.
                if("brainData".equals(getIntent().getStringExtra("from"))){
                    // 开启分享开通心理健康指标
                    showShare(this,
                            "分享开通心理健康指标",
                            "分享开通心理健康指标",
                            AppConfig.URL + "/editer/findfxwzzb.do");
                }else if("quickBrainData".equals(getIntent().getStringExtra("from"))){
                    // 开启分享开通心理健康体检
                    showShare(this,
                            "分享开通心理健康体检",
                            "分享开通心理健康体检",
                            AppConfig.URL + "/editer/findfxwz.do");
                }


                break;
            default:
                break;
        }
    }

    /**
     * showShare 分享
     */
    private void showShare(Context context, String title, String content, String url) {

        // The share is skipped without notice when context, title or url is null; content may be
        // null.
        if (context != null && title != null && url != null) {

            LogUtils.i("MeUtils", "imageurl = " + url);
            LogUtils.i("MeUtils", "content = " + content);
            LogUtils.i("MeUtils", "title = " + title);
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            // title标题
            oks.setTitle(title);
            oks.setTitleUrl(url);
            // text是分享文本
            oks.setText(content);
            // With silent mode and a fixed platform, the share goes straight to the WeChat Moments
            // platform named here, without an edit screen.
            oks.setSilent(true);
            oks.setPlatform(WechatMoments.NAME);
            // The shared image is read from a fixed file at the external storage root; this method
            // does not create that file.
            String PATH = Environment.getExternalStorageDirectory() + "/mind.png";
            oks.setImagePath(PATH);
            oks.setUrl(url);
            oks.setComment(title);
            // Only a completed share on the platform named "WechatMoments" triggers sharedOpen;
            // completions on any other platform are only logged.
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    LogUtils.i(TAG, "platform.getName() = " + platform.getName());

                    if ("WechatMoments".equals(platform.getName())) {
                        sharedOpen();
                    }
                }

                @Override
                public void onError(Platform platform, int i, final Throwable throwable) {

                    ToastUtil.showShort(UiUtils.getContext(), "分享失败");
                    // Posting to the main looper shows this toast on the UI thread, whichever
                    // thread runs the callback.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(UiUtils.getContext(), "onError : = " + throwable.getMessage(), Toast
                                    .LENGTH_SHORT)
                                    .show();
                        }
                    });


                    LogUtils.i(TAG, throwable.getMessage());
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtil.showShort(UiUtils.getContext(), "取消分享");

                }
            });
            oks.setSite(content);
            oks.setSiteUrl(url);

            // 启动分享GUI
            oks.show(context);
        }
    }

    /**
     * sharedOpen 分享开通
     */
    private void sharedOpen() {

        // Copies of the ids set in onCreate; nothing in this class changes them afterwards.
        String checkedUId = mCheckedUId;
        String custDataId = mCustDataId;
        // The same trimmed timestamp goes into both the signed map and the request body, so the
        // signature covers exactly the value that is sent.
        String currentTime = MeUtils.getDate().trim();

        // TreeMap sorts the keys as checkedUId, currentTime, custDataId, so the signed string has
        // a fixed parameter order whatever the insertion order.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("checkedUId", checkedUId);
        treeMap.put("custDataId", custDataId);
        treeMap.put("currentTime", currentTime);
        // The sign is the joined parameter string with a fixed suffix appended, passed through
        // MeUtils.getJiaMi. The server has to rebuild the same string to check it, so the keys,
        // values and suffix here must match what is posted.
        String sign = HttpUtils.getUrlParamsByMap(treeMap) + "SIGN_SALT_PLACEHOLDER";
        String encryptedSign = MeUtils.getJiaMi(sign);
        LogUtils.i(TAG, "查看心理健康开通情况sign = " + encryptedSign);

        // The body carries the same three values as the signed map, plus the sign.
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/checkpower/openpsychology.do")
                .addParams("checkedUId", checkedUId)
                .addParams("custDataId", custDataId)
                .addParams("currentTime", currentTime)
                .addParams("sign", encryptedSign)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged; the user sees no message and the
                        // activity stays open.
                        LogUtils.i(TAG, "分享开通, 网络连接失败");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "分享开通, response = " + response);

                        // Success is detected by the substring "2000" anywhere in the raw body;
                        // the response is not parsed.
                        if (response.contains("2000")) {
                            ToastUtil.showShort(UiUtils.getContext(), "分享成功");
                            finish();
                        }

                    }
                });
    }
}
