package yuedu.lkeasd.book.util;

import android.app.Activity;

import h.c.a.k_2;

public class PermissionUtil {

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * onGranted runs at once when all are granted, otherwise once the user grants them.
     */
    public static void requestPermission(Activity activity, PermissionCallback callback, String... permissions) {
        k_2.m(activity).g(permissions).h((granted, all) -> {
            if (all) {
                callback.onGranted();
            }
        });
    }
}
