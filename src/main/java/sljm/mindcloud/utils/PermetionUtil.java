/*
 * Checks runtime permissions and asks for them when any are missing.
 */
package sljm.mindcloud.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 权限
 */
public class PermetionUtil {

    /**
     * 权限都已授予时返回 true,否则申请权限并返回 false
     */
    public static boolean hasedPermetion(Activity activity, String[] permissions, int requestCode) {
        // An empty array returns true without any request being made.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The whole array is requested as soon as the first missing permission is found.
                // The user's answer arrives later in onRequestPermissionsResult with this
                // requestCode, and the false return tells the caller to wait for it.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}
