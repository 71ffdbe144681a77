/*
 * Supplies a persistent random identifier: the task reads "cdid" from the SharedPreferences passed
 * as its first argument. When that value is missing or empty, it generates a UUID and stores it,
 * so later calls return the same value.
 */
package com.bytedance.msdk.support;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIdProvider {

    public static Task<String> deviceIdTask = new Task<String>() {
        @Override
        public String execute(Object... params) {
            SharedPreferences preferences = (SharedPreferences) params[0];
            String cdid = preferences.getString("cdid", "");
            if (TextUtils.isEmpty(cdid)) {
                cdid = UUID.randomUUID().toString();
                PrefsUtils.putString(preferences, "cdid", cdid);
            }
            return cdid;
        }
    };
}
