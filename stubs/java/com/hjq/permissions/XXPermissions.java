// Stand-in for the permission request library (not served): reports granted permissions at once and
// asks the platform for the others from the activity.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        if (granted.size() == permissions.size()) {
            callback.onGranted(granted, true);
            return;
        }
        Request request = new Request();
        request.permissions = permissions.toArray(new String[0]);
        request.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(request, null).commitAllowingStateLoss();
    }

    /**
     * Asks the platform once it is created and removes itself with the answer.
     */
    public static final class Request extends Fragment {
        private String[] permissions;
        private OnPermissionCallback callback;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback != null) {
                launcher.launch(permissions);
            }
        }

        private void onResult(Map<String, Boolean> result) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<String> granted = new ArrayList<>();
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                if (entry.getValue()) {
                    granted.add(entry.getKey());
                }
            }
            if (callback != null) {
                // When nothing is granted this still calls onGranted, with an empty list and
                // false, and denials are never reported, unlike the library, which reports denied
                // permissions through onDenied.
                callback.onGranted(granted, granted.size() == permissions.length);
            }
        }
    }
}
