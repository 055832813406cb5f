// Stand-in for XXPermissions' OnPermissionCallback (library not served here), written from the app's callers.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {}
}
