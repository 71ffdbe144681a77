package com.bytedance.msdk.support;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Facts about the device sent with NetworkReportTask requests.
 */
public class DeviceInfo {

    public static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /**
     * The Android release, e.g. "9".
     */
    public String getVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Name of the SIM's operator, "" when there is none.
     */
    public String getCarrier() {
        Context context = AppContextHolder.getContext();
        TelephonyManager manager = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getSimOperatorName();
        return name == null ? "" : name;
    }
}
