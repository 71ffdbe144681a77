package com.bytedance.msdk.support;

/**
 * EventBus event: a flow-ad page became visible.
 */
public class FlowAdShownEvent {
    public int adPos;
    public int adUnitPos;
    public String adKey;

    public FlowAdShownEvent(int adPos, int adUnitPos, String adKey) {
        this.adPos = adPos;
        this.adUnitPos = adUnitPos;
        this.adKey = adKey;
    }
}
