package com.bytedance.msdk.support;

import java.util.Locale;

/**
 * Sorts ad ids into the kinds of full-screen ads that close themselves after a countdown:
 * splash-style ads (ids such as "insResultSplash", "exit_splash") and page-switch ads (ids such
 * as "pageSwitchadmagnifier", "frontSwitchad").
 */
public class AdIdClassifier {
    public static AdIdClassifier instance;

    public static synchronized AdIdClassifier getInstance() {
        if (instance == null) {
            instance = new AdIdClassifier();
        }
        return instance;
    }

    /**
     * True for a splash-style ad id.
     */
    public boolean isSplashAd(String adId) {
        return adId != null && adId.toLowerCase(Locale.ROOT).contains("splash");
    }

    /**
     * True for a page-switch ad id.
     */
    public boolean isPageSwitchAd(String adId) {
        return adId != null && adId.toLowerCase(Locale.ROOT).contains("switch");
    }
}
