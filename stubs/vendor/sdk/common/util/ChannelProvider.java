// Replacement for the maker's vendor SDK channel helper (vendor.sdk, not published): the
// distribution channel, read from the application's <meta-data android:name="CHANNEL"> (the
// running application is found through ActivityThread), "official" when none is set.
package vendor.sdk.common.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ChannelProvider {

    private static final String DEFAULT_CHANNEL = "official";

    private ChannelProvider() {
    }

    public static String getChannel() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                ApplicationInfo info = app.getPackageManager()
                        .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                    return String.valueOf(info.metaData.get("CHANNEL"));
                }
            }
        } catch (Exception ignored) {
            // No running application or no meta-data: the default channel applies.
        }
        return DEFAULT_CHANNEL;
    }
}
