/*
 * Shows one news, points-message or system-notice item and lets the user share it. onCreate reads
 * the item from the "NewsInfoBean" extra and a "source" number that picks the header title. Only
 * when the item is present does it call initWebView, which loads the page or inline HTML and may
 * set mUrl, and then initView, which decides whether the share icon shows. A share tap fills mUrl
 * with a fallback link if it is still empty and opens the share panel. A finished share of an
 * isMsg "0" item to one of three platforms then calls shared, which posts a signed record to the
 * server.
 */
package sljm.mindcloud.activity.newinfo;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.NewsInfoBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 脑力资讯详细界面
 */

public class NewsInfoDetailedActivity extends BaseActivity {

    private static final String TAG = "NewsInfoDetailedActivity";
    @BindView(R.id.news_info_detailed_web_view)
    WebView mWebView;
    @BindView(R.id.news_info_detailed_iv_share)
    ImageView mIvShare;

    @BindView(R.id.news_info_detailed_tv_head)
    TextView mTvHead;//标题

    /**
     * The item received through the intent; it is null when the extra is absent. In that case
     * onCreate skips both web view setup and share-icon setup, while showShare and shared both
     * read it later.
     */
    private NewsInfoBean.DataBean.DatasBean mBean;
    private String mPushId;
    private String mContent;
    private String mTheme;
    private String mQrCode;
    /**
     * The link that gets shared. It is set only when a qrCode URL is loaded; otherwise the share
     * click fills it with the fallback download link.
     */
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_info_detailed);
        ButterKnife.bind(this);
        ShareSDK.initSDK(this);

        Intent intent = getIntent();
        mBean = (NewsInfoBean.DataBean.DatasBean) intent.getSerializableExtra("NewsInfoBean");
        // A missing extra gives -1, so the title falls through to the last branch. For example, no
        // "source" shows "脑力资讯".
        int source = intent.getIntExtra("source", -1);
        if (source ==0){//标题显示 积分消息
            mTvHead.setText("积分消息");
        }else if (source ==1){//标题显示  系统通知
            mTvHead.setText("系统通知");
        }else {//其他情况显示 脑力资讯
            mTvHead.setText("脑力资讯");
        }
        if (mBean != null) {
            //设置显示内容
            initWebView();
            initView();


        }

    }


    private void initView() {
        // Only isMsg "0" or "3" shows the share icon; any other value, null included, hides it.
        if ("0".equals(mBean.isMsg) ||"3".equals(mBean.isMsg)){
            //VISIBLE表示可见的，不进行透明处理，也不进行隐藏，和从来都没有设置过一样。
            //INVISIBLE表示不可见的，进行透明处理了，但是仍然占据着位置大小。相当于设置了transparent属性
            //GONE表示不可见的，不进行透明处理了，也不占有位置和大小。相当于设置了gone属性
            mIvShare.setVisibility(View.VISIBLE);

        }else {//不能分享
            mIvShare.setVisibility(View.GONE);

        }
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();//获取WebView设置
        // Android进行JavaScript交互,加载网页 js
        webSettings.setJavaScriptEnabled(true);
        //将图片调整到适合webView的大小
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        // Every load goes to the network, so an edited item is never shown from a stale copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Returning true cancels every navigation the page starts, so tapped links do nothing and
        // the view stays on this item.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拦截页面内的链接跳转
                return true;
            }
        });

        // The mixed-content setting exists only from API 21, so the call is gated; it lets a
        // secure page pull insecure resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A non-empty qrCode wins over contents. For example, qrCode "" with contents "<p>hi</p>"
        // renders the HTML, and mUrl stays unset until the share click fills in the fallback.
        if (!TextUtils.isEmpty(mBean.qrCode)) {
            mUrl = mBean.qrCode;
            mWebView.loadUrl(mBean.qrCode);
        } else if (!TextUtils.isEmpty(mBean.contents)) {
            // The inline HTML gets an empty base URL, so relative links or images inside contents
            // have nothing to resolve against.
            mWebView.loadDataWithBaseURL("", mBean.contents, "text/html", "UTF-8", "");
        } else {
            mUrl = mBean.qrCode;
            mWebView.loadUrl(mBean.qrCode);
        }
    }

    @OnClick({R.id.news_info_detailed_iv_back, R.id.news_info_detailed_iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.news_info_detailed_iv_back:
                finish();
                break;
            case R.id.news_info_detailed_iv_share://分享
                // The fallback is written into mUrl itself, so later shares from this screen reuse
                // it.
                if (TextUtils.isEmpty(mUrl)) {
                    mUrl = "https://www.mindshare.example/download/app.do";
                }
                // Source 0 means a points message. The hint names the same three platforms that
                // onComplete checks before recording a share.
                int source = getIntent().getIntExtra("source", -1);
                if (source == 0) {//积分消息
                    ToastUtil.showShort(NewsInfoDetailedActivity.this,"只有分享到QQ空间、朋友圈、新浪微博才可得积分");
                }
                showShare();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the share panel from the item theme and mUrl. mUrl serves as the title link, the
     * shared URL and the site URL. The image is read from mind.png at the external storage root.
     */
    private void showShare() {
        LogUtils.i(TAG, "murl = " + mUrl);
        LogUtils.i(TAG, "theme = " + mBean.theme);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(mBean.theme);
        // titleUrl标题链接
        oks.setTitleUrl(mUrl);
        // text是分享文本
        oks.setText("脑智汇");
        // imagePath是图片的本地路径
        oks.setImagePath(Environment.getExternalStorageDirectory() + "/mind.png");
        // url分享链接
        oks.setUrl(mUrl);
        // comment是对这条分享的评论
        oks.setComment(mBean.theme);
        // site是分享此内容的网站名称
        oks.setSite("脑智汇");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(mUrl);

        // A record is sent only when isMsg is "0" and the platform name is QZone, WechatMoments or
        // SinaWeibo. An isMsg "3" item can be shared, but nothing is recorded.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
                //分享成功后，分享到QQ空间、朋友圈、新浪微博时上传分享记录
                LogUtils.i(TAG, "onComplete");
                LogUtils.i(TAG, platform.getName());
                if ("0".equals(mBean.isMsg)) {
                    if ("QZone".equals(platform.getName())
                            || "WechatMoments".equals(platform.getName())
                            || "SinaWeibo".equals(platform.getName())) {
                        shared(platform.getName());
                    }
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.i(TAG, "onError");
                ToastUtil.showShort(NewsInfoDetailedActivity.this,"分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.i(TAG, "onCancel");
            }
        });


        // 启动分享GUI
        oks.show(this);

    }

    /**
     * Turns the platform name into the label sent as sharePlace. A name outside the three cases is
     * passed on unchanged, although the only caller sends just those three.
     */
    private void shared(String namePlannelLong) {
        String namePlannelShort = namePlannelLong;
        switch (namePlannelLong) {
            case "QZone":
                namePlannelShort = "QQ空间";
                break;
            case "WechatMoments":
                namePlannelShort = "微信朋友圈";
                break;
            case "SinaWeibo":
                namePlannelShort = "新浪微博";
                break;
        }

        // An empty string is sent when no customer id is stored.
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");//客户id
        String shareResource = mBean.pushId;//发送信息id
        String currentTime = MeUtils.getDate().trim();//时间日期

        //对参数按key的ASCII码由小到大排序
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("custId", custId);
        treeMap.put("sharePlace", namePlannelShort);
        treeMap.put("msgId", shareResource);
        treeMap.put("currentTime", currentTime);
        //签名：排序后的参数串加上密钥
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        // The key is appended after the sorted parameter string, and MeUtils.getJiaMi turns the
        // whole thing into the sign value. The four values posted below must be exactly the ones
        // signed here.
        String addkey = urlParamsByMap + "YOUR_SIGN_SECRET";
        LogUtils.i(TAG,"上传分享记录 params = "+ urlParamsByMap);
        OkHttpUtils.post().url(AppConfig.URL + "/api/Share/addShareFx.do")
                .addParams("custId", custId)//客户id
                .addParams("sharePlace", namePlannelShort)//   sharePlace 分享渠道
                .addParams("msgId", shareResource)//发送信息id
                .addParams("currentTime", currentTime)//时间日期
                .addParams("sign", MeUtils.getJiaMi(addkey))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(NewsInfoDetailedActivity.this, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG,"上传分享记录 response = "+ response);
                        // This is a plain substring test on the raw body. Only a response
                        // containing "2000" is parsed and its msg shown; any other reply is only
                        // logged.
                        if (response.contains("2000")) {
                            CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(NewsInfoDetailedActivity.this, checkCodeBean.msg);
                        }
                    }

                });
    }

}
