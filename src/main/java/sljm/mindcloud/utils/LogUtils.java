/*
 * Sends logcat output only when Constants.DEBUGLEVEL is at least the Log priority of the call. For
 * example, DEBUGLEVEL 4 turns on d and i but not e, which needs 6 or more.
 */
package sljm.mindcloud.utils;

import android.util.Log;

import sljm.mindcloud.config.Constants;

/**
 * 日志,按 Constants.DEBUGLEVEL 输出
 */
public class LogUtils {
    private static final String TAG = "mindcloud";

    public static void d(String tag, String msg) {
        if (Constants.DEBUGLEVEL >= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (Constants.DEBUGLEVEL >= Log.INFO) {
            Log.i(tag, msg);
        }
    }

    /**
     * Uses the shared tag mindcloud.
     */
    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void e(String msg) {
        if (Constants.DEBUGLEVEL >= Log.ERROR) {
            Log.e(TAG, msg);
        }
    }
}
