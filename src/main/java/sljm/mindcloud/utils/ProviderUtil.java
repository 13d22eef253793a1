/*
 * Gives the FileProvider authority string, which is just the package name, so it only matches a
 * provider declared with that authority.
 */
package sljm.mindcloud.utils;

import android.content.Context;

/**
 * FileProvider
 */
public class ProviderUtil {

    /**
     * FileProvider 的 authority,清单里为包名
     */
    public static String getFileProviderName(Context context) {
        return context.getPackageName();
    }
}
