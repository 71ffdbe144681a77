/*
 * Checks whether location is switched on and opens system settings screens, all through static
 * methods taking a Context. Both open methods build an Intent and hand it to start, which adds the
 * new-task flag for contexts that are not an Activity and, when the target screen cannot be
 * launched, falls back to the top-level settings screen.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * System-settings helper: location service state, network settings, this app's settings page.
 */
public class SystemSettings {

    /** Whether the location service (GPS or network provider) is enabled. */
    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        // Either provider is enough, so GPS off with network location on still counts as enabled.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Opens the system network settings. */
    public static void openNetworkSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        start(context, intent);
    }

    /** Opens this app's details page in the system settings. */
    public static void openAppDetailsSettings(Context context) {
        // The "package:" URI tells the details screen which app to show, here the caller's own
        // package.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Any launch failure, for example no activity handling the action, falls back to the
            // general settings screen; a failure there is ignored too.
            Intent fallback = new Intent(Settings.ACTION_SETTINGS);
            if (!(context instanceof android.app.Activity)) {
                fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(fallback);
            } catch (Exception ignored) {
            }
        }
    }
}
