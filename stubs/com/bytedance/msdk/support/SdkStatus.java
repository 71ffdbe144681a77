// Stand-in for the in-house ad layer's Pangle (TT) SDK status (not published). The Pangle stand-in
// (com.bytedance.sdk.openadsdk) needs no initialisation, so it is always ready.
package com.bytedance.msdk.support;

public class SdkStatus {
    private static final SdkStatus INSTANCE = new SdkStatus();

    public static SdkStatus getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return true;
    }
}
