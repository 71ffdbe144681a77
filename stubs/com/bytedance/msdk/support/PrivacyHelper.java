// Stand-in for the maker's SDK consent hook (not published) that AppConfig.setAgreePrivacy calls
// when the user accepts the privacy policy, so the ad and analytics SDKs may start collecting. No
// such SDK runs here; it only records that consent was given.
package com.bytedance.msdk.support;

public final class PrivacyHelper {

    private static volatile boolean agreed;

    private PrivacyHelper() {
    }

    public static void onPrivacyAgreed() {
        agreed = true;
    }
}
