/*
 * Loads the home screen's data for an IndexView: banner, online brain courses, featured articles,
 * whether the user's info is complete, and the server's current version. Each loading method puts
 * its params in a TreeMap and joins them with HttpUtils.getUrlParamsByMap. It then appends 123321,
 * passes the result to MeUtils.getJiaMi, and sends that as "sign" along with the plain values. The
 * reply is parsed by GsonUtils into a bean handed to the matching IndexView method. The calls are
 * asynchronous and independent of one another, and the only state they share is mView.
 */
package sljm.mindcloud.index.index.presenter;

import android.text.TextUtils;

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

public class Index2Presenter {

    /**
     * IndexPresenter uses the same tag, so log lines from both presenters appear under one name.
     */
    private static final String TAG = "IndexPresenter";
    /**
     * Set once in the constructor. Every response callback below reports to this view.
     */
    private IndexView mView;


    public Index2Presenter(IndexView indexView) {
        mView = indexView;
    }


    /**
     * Func: 加载轮播图
     */
    public void loadBanner() {
        //-----1.创建body数据----------
        //当前系统时间
        String currentTime = MeUtils.getDate().trim();
        // One variable feeds both the sign text and the sent param, so the two cannot differ.
        String secne = "app_nly_index";
        //创建treemap 存储参数，因为treemap默认按照key的字母顺序排序
        TreeMap treeMap = new TreeMap();
        // With sorted keys, the sign text is "currentTime=<time>&secne=app_nly_index123321".
        treeMap.put("currentTime", currentTime);
        treeMap.put("secne", secne);

        //将参数拼装：格式为：key=value&key1=value
        String originalBody = HttpUtils.getUrlParamsByMap(treeMap);
        //拼装字符串后接123321，作为sign加密的原文
        originalBody = originalBody + "123321";
        // Returns at once; the result arrives later through the callback.
        OkHttpUtils
                .post()
                .url(AppUrl.indexBanner)
                .addParams("currentTime", currentTime)
                .addParams("secne", secne)
                .addParams("sign", MeUtils.getJiaMi(originalBody))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any network failure becomes the same generic load-error string for the
                        // view.
                        mView.CallbackError(SimpleUtils.getString(R.string.stringLoadError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body triggers neither the success nor the error callback, so
                        // the view gets no answer for this request.
                        if (!TextUtils.isEmpty(response)) {
                            // Any exception from parsing or from the view callback is reported to
                            // the view as a load error.
                            try {

                                LogUtils.i(TAG, "轮播图 = " + response);
                                BannerBean bannerBean = GsonUtils.parseJson(response, BannerBean.class);
                                mView.loadBannerCallback(bannerBean);
                            } catch (Exception e) {
                                mView.CallbackError(SimpleUtils.getString(R.string.stringLoadError));
                            }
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
        // Sorting puts currentTime before custId, giving "currentTime=<time>&custId=<id>123321" as
        // the sign text.
        treeMap.put("custId", customerid);
        treeMap.put("currentTime", currentTime);

        //（2）将参数拼装：格式为：key=value&key1=value
        String originalBody = HttpUtils.getUrlParamsByMap(treeMap);

        //（3）拼装字符串后接123321，作为sign加密的原文
        originalBody = originalBody + "123321";
        // The customer id read from preferences is sent even when it is the empty default.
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
                        // As with the banner, an empty body produces no view callback at all.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "加载线上脑力课数据 response = " + response);
                            try {


                                BrainClassRoomBean brainClassRoomBean = GsonUtils.parseJson(response, BrainClassRoomBean.class);
                                mView.loadOnLineCallback(brainClassRoomBean);
                            } catch (Exception e) {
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
        // TreeMap reorders these keys to currentTime, pageNo, pageSize. For pageNo 1 and pageSize
        // 10, the sign text is "currentTime=<time>&pageNo=1&pageSize=10123321", with the suffix
        // running straight onto the last value.
        treeMap.put("pageNo", String.valueOf(pageNo));
        treeMap.put("pageSize", String.valueOf(pageSize));
        treeMap.put("currentTime", currentTime);

        //（2）将参数拼装：格式为：key=value&key1=value
        String originalBody = HttpUtils.getUrlParamsByMap(treeMap);

        //（3）拼装字符串后接123321，作为sign加密的原文
        originalBody = originalBody + "123321";

        // Logs the text that gets passed to getJiaMi, before the request is sent.
        LogUtils.i(TAG, "加载精选文章 = " + originalBody);
        // pageNo and pageSize are turned into strings the same way as in the map, so the signed
        // and sent values agree. No range check is made, so zero or negative numbers go out as
        // they are.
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
                            try {

                                // A parse failure or an exception from loadArticlesCallback
                                // becomes CallbackError. An empty body reaches neither.
                                FeaturedArticlesBean featuredArticlesBean = GsonUtils.parseJson(response, FeaturedArticlesBean.class);
                                mView.loadArticlesCallback(featuredArticlesBean);
                            } catch (Exception e) {
                                mView.CallbackError(SimpleUtils.getString(R.string.stringLoadError));
                            }
                        }
                    }
                });
    }


    public void customScan() {

    }

    /**
     * Sends the customer id with the fixed module id APP_INDEX. The sorted sign text is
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

                    // A network error produces no view call, so the view only hears about this
                    // check after a successful parse.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "检查用户信息是否填写完整 = " + response);
                            // Exceptions from parsing or from checkUserInfoIsFullCallback are
                            // caught and dropped, with no log and no view call.
                            try {

                                CheckUserInfoIsOkBean checkUserInfoIsOkBean = GsonUtils.parseJson(response, CheckUserInfoIsOkBean.class);
                                mView.checkUserInfoIsFullCallback(checkUserInfoIsOkBean);
                            } catch (Exception e) {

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
        // The local version code is sent as a decimal string and is signed in the same form.
        String versionCode = String.valueOf(MeUtils.getCurrentVersionCode());
        //创建treemap 存储参数，因为treemap默认按照key的字母顺序排序
        TreeMap treeMap = new TreeMap();
        // The sorted sign text is "currentTime=<time>&versionCode=<code>123321".
        treeMap.put("currentTime", currentTime);
        treeMap.put("versionCode", versionCode);

        //将参数拼装：格式为：key=value&key1=value
        String originalBody = HttpUtils.getUrlParamsByMap(treeMap);
        //拼装字符串后接123321，作为sign加密的原文
        originalBody = originalBody + "123321";
        // Logs the sign text before the request goes out.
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
                        // Network errors are only logged, and the view is not told.
                        LogUtils.i(TAG, "获取服务器版本号 网络连接失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "获取服务器版本号 response = " + response);
                        // There is no empty-body check here. A parse failure or a callback
                        // exception is logged.
                        try {
                            UpdateBean updateBean = GsonUtils.parseJson(response, UpdateBean.class);
                            mView.checkVersionCallback(updateBean);
                        } catch (Exception e) {
                            LogUtils.i(TAG, "获取服务器版本号 解析失败 = " + e);
                        }

                    }
                });
    }

}
