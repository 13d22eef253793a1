/*
 * Exposes the application context from MyApplication and resource lookups built on it, so code
 * without an Activity can still get strings, colours and resources. Each call goes through
 * MyApplication.getContext.
 */
package sljm.mindcloud.utils;

import android.content.Context;
import android.content.res.Resources;

import sljm.mindcloud.base.MyApplication;

/**
 * 全局的 Context 和资源
 */
public class UiUtils {

    public static Context getContext() {
        return MyApplication.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }
}
