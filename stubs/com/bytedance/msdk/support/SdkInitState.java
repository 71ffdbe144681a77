// Stand-in for the in-house ad layer's Kuaishou SDK init state (not published). The Kuaishou
// stand-in (com.kwad.sdk.api) needs no initialisation, so it is always initialised.
package com.bytedance.msdk.support;

public class SdkInitState {
    private static final SdkInitState INSTANCE = new SdkInitState();

    public static SdkInitState getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return true;
    }
}
