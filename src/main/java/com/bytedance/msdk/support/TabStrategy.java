package com.bytedance.msdk.support;

import android.content.Context;

/**
 * The bottom tab setup from the app strategy ("app_strategy" preferences): a text naming the
 * tabs, ring tab first unless the strategy says otherwise.
 */
public class TabStrategy {

    public static final String DEFAULT_TABS = "铃声";

    public static String getTabConfig() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return DEFAULT_TABS;
        }
        return context.getSharedPreferences("app_strategy", Context.MODE_PRIVATE)
                .getString("tab_config", DEFAULT_TABS);
    }
}
