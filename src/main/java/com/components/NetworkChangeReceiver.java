/*
 * Shows a toast on any received broadcast while the device has no usable active network, and does
 * nothing when a network is available.
 */
package com.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bytedance.msdk.support.ToastUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast is reported to VdsAgent before any check runs.
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // 检查网络状态
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network at all and a network that is present but not available are treated the
        // same way.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            // 当前无网络连接，提示用户
            ToastUtils.show("当前无网络连接，请检查网络设置", 0);
        }
    }
}
