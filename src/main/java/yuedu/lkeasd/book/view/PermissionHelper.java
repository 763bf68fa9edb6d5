/*
 * Checks the storage read and write permissions locally first and goes to XXPermissions only when
 * one is missing. The prompt's answer becomes either onGranted or onDenied. The boolean result
 * tells the caller whether an answer is still pending.
 */
package yuedu.lkeasd.book.view;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.XXPermissions;

/**
 * The permissions the app asks for at start.
 */
public class PermissionHelper {
    private static final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Returns false when all are granted. Otherwise asks the user, returns true and later calls
     * onGranted or onDenied with the answer.
     */
    public static boolean checkPermissions(Activity activity, PermissionCallback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            // A single denied permission makes granted false for the rest of the loop.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return false;
        }
        XXPermissions.with(activity).permission(permissions).request((list, all) -> {
            if (all) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        });
        return true;
    }
}
