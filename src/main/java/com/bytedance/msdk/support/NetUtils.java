/*
 * Static queries over the system connectivity and telephony services. activeNetwork feeds
 * isNetworkAvailable and getNetworkType, so each returns its fallback (false or -1) when there is
 * no ConnectivityManager or no active network.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network facts sent with NetworkReportTask requests.
 */
public class NetUtils {

    public static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // An active network may still be connecting, so it must also report connected.
        return info != null && info.isConnected();
    }

    /**
     * ConnectivityManager.TYPE_* of the active network, -1 without one.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getType();
    }

    /**
     * MCC+MNC of the registered mobile operator, "" when unknown.
     */
    public static String getNetworkOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getNetworkOperator();
        // A null operator, or a missing TelephonyManager, becomes "" so callers can send it
        // without a null check.
        return operator == null ? "" : operator;
    }
}
