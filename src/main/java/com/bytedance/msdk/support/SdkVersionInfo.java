package com.bytedance.msdk.support;

import vendor.sdk.common.util.ChannelProvider;

/**
 * SDK信息
 */
public class SdkVersionInfo {

    public static final int versionCode=parseVersionCode();
    public static int parseVersionCode() {
        return Integer.parseInt("3.3.1.1".replace(".","") );
    }
    public static final String channel= ChannelProvider.getChannel();
    public static boolean enabled=true;
}
