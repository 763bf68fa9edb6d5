/*
 * Wraps an XXPermissions request behind a one-method callback that fires only when every requested
 * permission is granted. A partial or full denial produces no call at all.
 */
package yuedu.lkeasd.book.util;

import android.app.Activity;

import com.hjq.permissions.XXPermissions;

public class PermissionUtil {

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * onGranted runs at once when all are granted, otherwise once the user grants them.
     */
    public static void requestPermission(Activity activity, PermissionCallback callback, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request((granted, all) -> {
            if (all) {
                callback.onGranted();
            }
        });
    }
}
