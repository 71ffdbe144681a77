package com.bytedance.msdk.support;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime-permission helper. A request shows the system dialog; a permission the user has already
 * refused for good (asked before, no rationale offered any more) opens the app's settings page
 * instead, with the same request code, so the caller re-checks in onActivityResult.
 */
public class PermissionHelper {
    public static final String PREFS = "permission_requests";

    /**
     * True when the permission is NOT granted yet.
     */
    public static boolean isNotGranted(String permission) {
        Context context = AppContextHolder.getContext();
        return context == null
                || ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when both external-storage permissions are granted.
     */
    public static boolean hasStoragePermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests the permissions from an activity. True when the system dialog was shown (or nothing
     * was missing), false when the settings page was opened instead.
     */
    public static boolean request(Activity activity, int requestCode, String... permissions) {
        List<String> missing = missing(activity, permissions);
        if (missing.isEmpty()) {
            return true;
        }
        for (String permission : missing) {
            if (wasAsked(activity, permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                activity.startActivityForResult(settingsIntent(activity), requestCode);
                return false;
            }
        }
        markAsked(activity, missing);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return true;
    }

    /**
     * Same as the activity variant, with the result going to the fragment.
     */
    public static boolean request(Fragment fragment, int requestCode, String... permissions) {
        return requestForFragment(fragment, requestCode, permissions);
    }

    public static boolean requestForFragment(Fragment fragment, int requestCode, String[] permissions) {
        Context context = fragment.getContext();
        if (context == null) {
            return false;
        }
        List<String> missing = missing(context, permissions);
        if (missing.isEmpty()) {
            return true;
        }
        for (String permission : missing) {
            if (wasAsked(context, permission) && !fragment.shouldShowRequestPermissionRationale(permission)) {
                fragment.startActivityForResult(settingsIntent(context), requestCode);
                return false;
            }
        }
        markAsked(context, missing);
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
        return true;
    }

    public static List<String> missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        return missing;
    }

    public static boolean wasAsked(Context context, String permission) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(permission, false);
    }

    public static void markAsked(Context context, List<String> permissions) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        for (String permission : permissions) {
            editor.putBoolean(permission, true);
        }
        editor.apply();
    }

    public static Intent settingsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
    }
}
