// Stand-in for XXPermissions (library not served here), written from the app's callers: checks with
// ContextCompat.checkSelfPermission and asks through the activity's ActivityResultRegistry.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private static int sRequestCount;
    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();
    private OnPermissionInterceptor mInterceptor = new OnPermissionInterceptor() {};

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!mPermissions.contains(permission)) mPermissions.add(permission);
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = (Activity) mContext;
        OnPermissionInterceptor interceptor = mInterceptor;
        List<String> all = new ArrayList<>(mPermissions);
        boolean allGranted = true;
        for (String p : all) allGranted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        if (allGranted) {
            interceptor.grantedPermissionRequest(activity, all, all, true, callback);
            return;
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // XXPermissions asks through a fragment it adds to the activity; this stub instead
        // registers a launcher on the activity's ActivityResultRegistry under a counter key, so
        // the context must be an activity that owns such a registry.
        launcher.add(((ActivityResultRegistryOwner) activity).getActivityResultRegistry().register("XXPermissions#" + sRequestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    for (String p : all) (Boolean.TRUE.equals(result.get(p)) ? granted : denied).add(p);
                    if (denied.isEmpty()) {
                        interceptor.grantedPermissionRequest(activity, all, granted, true, callback);
                        return;
                    }
                    boolean doNotAskAgain = true;
                    for (String p : denied) doNotAskAgain &= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                    interceptor.deniedPermissionRequest(activity, all, denied, doNotAskAgain, callback);
                    if (!granted.isEmpty()) interceptor.grantedPermissionRequest(activity, all, granted, false, callback);
                }));
        launcher.get(0).launch(all.toArray(new String[0]));
    }
}
