/*
 * Shows short toasts, either on a given context or, when none is passed, on the application
 * context from UiUtils.
 */
package sljm.mindcloud.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司
 */
public class ToastUtil {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String msg) {
        showShort(UiUtils.getContext(), msg);
    }
}
