// Stand-in for the permission library's callback (not served): the granted permissions and whether
// all of the asked ones are granted.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);
}
