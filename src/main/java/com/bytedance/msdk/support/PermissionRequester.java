package com.bytedance.msdk.support;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * Runtime-permission requests with a callback. The activity forwards its
 * onRequestPermissionsResult here, which calls back the request that used that code.
 */
public class PermissionRequester {
    public static final int FIRST_REQUEST_CODE = 0x3100;

    public static PermissionRequester instance;

    public final SparseArray<Callback> pending = new SparseArray<>();
    public int nextRequestCode = FIRST_REQUEST_CODE;

    public static synchronized PermissionRequester getInstance() {
        if (instance == null) {
            instance = new PermissionRequester();
        }
        return instance;
    }

    /**
     * Calls back at once when every permission is already granted, else asks the user.
     */
    public void request(Activity activity, String[] permissions, Callback callback) {
        if (activity == null) {
            return;
        }
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        int requestCode = nextRequestCode++;
        if (nextRequestCode > FIRST_REQUEST_CODE + 0xff) {
            nextRequestCode = FIRST_REQUEST_CODE;
        }
        pending.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Forwarded from Activity.onRequestPermissionsResult; codes of other requests are ignored.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        int index = pending.indexOfKey(requestCode);
        if (index < 0) {
            return;
        }
        Callback callback = pending.valueAt(index);
        pending.removeAt(index);
        if (callback == null) {
            return;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /**
     * Result of a permission request.
     */
    public interface Callback {
        /**
         * Every permission was granted.
         */
        void onGranted();

        /**
         * At least one permission was refused.
         */
        void onDenied();
    }
}
