/*
 * Reports whether the device has a connected active network, using the application context from
 * AppContextHolder and the system ConnectivityManager; any missing piece gives false.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetworkUtils {

    /**
     * Whether a network connection is available.
     */
    public static boolean isNetworkAvailable() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Only the active network counts, and one still connecting gives false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
