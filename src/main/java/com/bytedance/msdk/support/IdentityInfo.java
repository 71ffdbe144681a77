package com.bytedance.msdk.support;

import android.content.Context;
import android.provider.Settings;

/**
 * The device identity sent with NetworkReportTask requests.
 */
public class IdentityInfo {

    public static final IdentityInfo INSTANCE = new IdentityInfo();

    public static IdentityInfo getInstance() {
        return INSTANCE;
    }

    /**
     * The ANDROID_ID, null without an application context.
     */
    public String getDeviceId() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
