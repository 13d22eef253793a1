/*
 * Application object that installs MultiDex and, in onCreate, fills static fields that other code
 * reads through the getters. These are the application context, a Handler and a thread id taken on
 * the thread running onCreate, and a WeChat API object registered with AppConfig.APP_ID. It also
 * starts JPush with debug mode on. Every static stays null or 0 until onCreate has run.
 */
package sljm.mindcloud.base;

import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import sljm.mindcloud.AppConfig;

/**
 * Desc：全局的一些数据获取工具
 * FullName：sljm.mindcloud.base.MyApplication
 *
 */

public class MyApplication extends MultiDexApplication {
    public static Handler mMainHandler;
    private static int mMainThreadId;
    /**
     * Shared WeChat API instance; it is null until registerToWX runs inside onCreate.
     */
    public static IWXAPI mWxApi;
    public static Context mContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        mContext = getApplicationContext();
        // Created on the thread that runs onCreate, which is the main thread, so it posts work to
        // the main looper.
        mMainHandler = new Handler();
        //获取主线程id
        mMainThreadId = android.os.Process.myTid();
        super.onCreate();

        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        Log.i("极光推送","登陆");

        //微信注册
        registerToWX();
    }


    /**
     * 微信注册
     */
    private void registerToWX() {
        //创建微信API对象
        //上下文
        //APP_ID appid
        mWxApi = WXAPIFactory.createWXAPI(this, AppConfig.APP_ID, false);
        //将应用注册到微信
        mWxApi.registerApp(AppConfig.APP_ID);
    }

    /**
     * @return context
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * 得到主线程的handler
     */
    public static Handler getHandler() {
        return mMainHandler;
    }

    /**
     * 得到主线程的id
     */
    public static int getMainThreadId() {
        return mMainThreadId;
    }
}
