/*
 * Loads the home screen's data for an IndexView and can launch a QR scan from it. The loaders
 * cover the banner, online brain courses, featured articles, the user-info completeness check and
 * the server version. Each loader sorts its params in a TreeMap and joins them with
 * HttpUtils.getUrlParamsByMap. It appends 123321, sends MeUtils.getJiaMi of that text as "sign"
 * with the plain values, and passes the GsonUtils-parsed reply to the matching IndexView method.
 * The calls run asynchronously and share only mView.
 */
package sljm.mindcloud.index.index.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.google.zxing.integration.android.IntentIntegrator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.bean.BannerBean;
import sljm.mindcloud.bean.BrainClassRoomBean;
import sljm.mindcloud.bean.CheckUserInfoIsOkBean;
import sljm.mindcloud.bean.FeaturedArticlesBean;
import sljm.mindcloud.bean.UpdateBean;
import sljm.mindcloud.index.index.view.IndexView;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;

public class IndexPresenter {

    private static final String TAG = "IndexPresenter";
    /**
     * Set once in the constructor. customScan also uses it as the Activity that hosts the scan.
     */
    private IndexView mView;


    public IndexPresenter(IndexView indexView) {
        mView = indexView;
    }


    /**
     * Casts mView to Activity, so the IndexView passed to the constructor must be an Activity or
     * this throws ClassCastException. The scan result comes back to that Activity's
     * onActivityResult, where IntentIntegrator can parse it. setOrientationLocked(false) lets the
     * scan screen rotate.
     */
    public void customScan() {
        //初始化，并设置扫码后回调的activity
        IntentIntegrator integrator = new IntentIntegrator((Activity) mView);
        integrator.setOrientationLocked(false).initiateScan();

    }

    /**
     * Func: 加载轮播图
     */
    public void loadBanner() {
        //-----1.创建body数据----------
        //当前系统时间
        String currentTime = MeUtils.getDate().trim();
        // This variable goes into the sign text, but the request below sends the literal
        // "app_nly_index". The sign only matches while both hold the same text, so a change must
        // be made in both places.
        String secne = "app_nly_index";
        //创建treemap 存储参数，因为treemap默认按照key的字母顺序排序
        TreeMap treeMap = new TreeMap();
        // The sorted sign text is "currentTime=<time>&secne=app_nly_index123321".
        treeMap.put("currentTime", currentTime);
        treeMap.put("secne", secne);

        //将参数拼装：格式为：key=value&key1=value
        String originalBody = HttpUtils.getUrlParamsByMap(treeMap);
        //拼装字符串后接123321，作为sign加密的原文
        originalBody = originalBody + "123321";
        // Returns immediately; the outcome arrives in one of the callbacks below.
        OkHttpUtils
                .post()
                .url(AppUrl.indexBanner)
                .addParams("currentTime", currentTime)
                .addParams("secne", "app_nly_index")
                .addParams("sign", MeUtils.getJiaMi(originalBody))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is reported as the generic load-error string.
                        mView.CallbackError(SimpleUtils.getString(R.string.stringLoadError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body produces no view call. There is no try here, so an
                        // exception from parsing or from loadBannerCallback leaves onResponse
                        // instead of becoming CallbackError.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "轮播图 = " + response);
                            BannerBean bannerBean = GsonUtils.parseJson(response, BannerBean.class);
                            mView.loadBannerCallback(bannerBean);
                        }
                    }
                });
    }


    /**
     * Func: 加载线上脑力课数据
     */
    public void loadOnLineBrainCourses() {

        /* ---------- 创建请求body数据 ----------*/
        //customerid 该条有记录的客户id
        String customerid = SPUtils.getString(SimpleUtils.getContext(), "KEY_CUSTOMER_ID", "");
        //currenttime 当前系统时间
        String currentTime = MeUtils.getDate().trim();

        //（1）创建treemap 存储参数，因为treemap默认按照key的字母顺序排序
        TreeMap treeMap = new TreeMap();
        // Keys sort to currentTime then custId, so the sign text is
        // "currentTime=<time>&custId=<id>123321".
        treeMap.put("custId", customerid);
        treeMap.put("currentTime", currentTime);

        //（2）将参数拼装：格式为：key=value&key1=value
        String originalBody = HttpUtils.getUrlParamsByMap(treeMap);

        //（3）拼装字符串后接123321，作为sign加密的原文
        originalBody = originalBody + "123321";
        OkHttpUtils
                .post()
                .url(AppUrl.getOnLineBrainCourse)
                .addParams("custId", customerid)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(originalBody))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.CallbackError(SimpleUtils.getString(R.string.stringLoadError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body reaches neither loadOnLineCallback nor CallbackError.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "加载线上脑力课数据 response = " + response);
                            // Exceptions from parsing or from the view callback are reported
                            // to the view as a load error.
                            try {


                                BrainClassRoomBean brainClassRoomBean = GsonUtils.parseJson(response, BrainClassRoomBean.class);
                                mView.loadOnLineCallback(brainClassRoomBean);
                            }catch (Exception e){
                                mView.CallbackError(SimpleUtils.getString(R.string.stringLoadError));
                            }
                        }
                    }
                });
    }


    /**
     * Func: 加载精选文章
     */
    public void loadArticles(int pageNo, int pageSize) {

        /* ---------- 创建请求body数据 ----------*/

        //currenttime 当前系统时间
        String currentTime = MeUtils.getDate().trim();

        //（1）创建treemap 存储参数，因为treemap默认按照key的字母顺序排序
        TreeMap treeMap = new TreeMap();
        // Insertion order does not matter, because TreeMap yields currentTime, pageNo, pageSize.
        // For pageNo 2 and pageSize 20, the sign text is
        // "currentTime=<time>&pageNo=2&pageSize=20123321".
        treeMap.put("pageNo", String.valueOf(pageNo));
        treeMap.put("pageSize", String.valueOf(pageSize));
        treeMap.put("currentTime", currentTime);

        //（2）将参数拼装：格式为：key=value&key1=value
        String originalBody = HttpUtils.getUrlParamsByMap(treeMap);

        //（3）拼装字符串后接123321，作为sign加密的原文
        originalBody = originalBody + "123321";

        // Logs the text passed to getJiaMi.
        LogUtils.i(TAG, "加载精选文章 = " + originalBody);
        // The page values are sent as the same strings that were signed. They are not
        // range-checked, so zero or negative values are sent as they are.
        OkHttpUtils
                .post()
                .url(AppUrl.getFeaturedArticles)
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(originalBody))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.CallbackError(SimpleUtils.getString(R.string.stringLoadError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "加载精选文章 成功 = " + response);
                            // Parse or view-callback exceptions become CallbackError. An empty
                            // body is skipped without any callback.
                            try {

                                FeaturedArticlesBean featuredArticlesBean = GsonUtils.parseJson(response, FeaturedArticlesBean.class);
                                mView.loadArticlesCallback(featuredArticlesBean);
                            }catch (Exception e){
                                mView.CallbackError(SimpleUtils.getString(R.string.stringLoadError));
                            }
                        }
                    }
                });
    }


    /**
     * Asks whether the user's info is complete for module APP_INDEX. The sign text is
     * "currentTime=<time>&custId=<id>&modularId=APP_INDEX123321".
     */
    public void checkUserInfoIsFull() {

        /* ---------- 创建请求body数据 ----------*/
        //customerid 该条有记录的客户id
        String customerId = SPUtils.getString(SimpleUtils.getContext(), "KEY_CUSTOMER_ID", "");
        //modularId 模块id
        String modularId = "APP_INDEX";
        //currenttime 当前系统时间
        String currentTime = MeUtils.getDate().trim();

        //（1）创建treemap 存储参数，因为treemap默认按照key的字母顺序排序
        TreeMap treeMap = new TreeMap();
        treeMap.put("custId", customerId);
        treeMap.put("modularId", modularId);
        treeMap.put("currentTime", currentTime);

        //（2）将参数拼装：格式为：key=value&key1=value
        String originalBody = HttpUtils.getUrlParamsByMap(treeMap);

        //（3）拼装字符串后接123321，作为sign加密的原文
        originalBody = originalBody + "123321";
        OkHttpUtils
                .post()
                .url(AppUrl.checkUserInfoIsOk)
                .addParams("custId", customerId)
                .addParams("modularId", modularId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(originalBody))
                .build()
                .execute(new StringCallback() {

                    // A network error is ignored, and no view method is called.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "检查用户信息是否填写完整 = " + response);
                            // Exceptions from parsing or from checkUserInfoIsFullCallback are
                            // caught with nothing logged, so the view hears nothing.
                            try {

                                CheckUserInfoIsOkBean checkUserInfoIsOkBean = GsonUtils.parseJson(response, CheckUserInfoIsOkBean.class);
                                mView.checkUserInfoIsFullCallback(checkUserInfoIsOkBean);
                            }catch (Exception e){

                            }

                        }
                    }
                });

    }

    /**
     * Func: 检查版本状态
     */
    public void checkVersion() {
        //-----1.创建body数据----------
        //当前系统时间
        String currentTime = MeUtils.getDate().trim();
        // The local version code is sent as a decimal string, the same string that was signed.
        String versionCode = String.valueOf(MeUtils.getCurrentVersionCode());
        //创建treemap 存储参数，因为treemap默认按照key的字母顺序排序
        TreeMap treeMap = new TreeMap();
        // The sign text is "currentTime=<time>&versionCode=<code>123321".
        treeMap.put("currentTime", currentTime);
        treeMap.put("versionCode", versionCode);

        //将参数拼装：格式为：key=value&key1=value
        String originalBody = HttpUtils.getUrlParamsByMap(treeMap);
        //拼装字符串后接123321，作为sign加密的原文
        originalBody = originalBody + "123321";
        // Logs the sign text before sending.
        LogUtils.i(TAG, "sign = " + originalBody);
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/versions/findVersionNow.do")
                .addParams("currentTime", currentTime)
                .addParams("versionCode", versionCode)
                .addParams("sign", MeUtils.getJiaMi(originalBody))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors are only logged; checkVersionCallback is not called.
                        LogUtils.i(TAG, "获取服务器版本号 网络连接失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Logs the raw response before parsing, including when it is empty.
                        LogUtils.i(TAG, "获取服务器版本号 response = " + response);
                        // The response goes to the parser even when empty. Any exception it or the
                        // view throws is logged.
                        try {
                            UpdateBean updateBean = GsonUtils.parseJson(response, UpdateBean.class);
                            mView.checkVersionCallback(updateBean);
                        }catch (Exception e){
                            LogUtils.i(TAG, "获取服务器版本号 解析失败 = " + e);
                        }

                    }
                });
    }

}
