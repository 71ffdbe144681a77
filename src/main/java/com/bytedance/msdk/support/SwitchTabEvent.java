package com.bytedance.msdk.support;

/**
 * EventBus event: switch to the play tab and select the sub-tab with this name.
 */
public class SwitchTabEvent {
    public String tabName;

    public SwitchTabEvent(String tabName) {
        this.tabName = tabName;
    }

    public String getTabName() {
        return tabName;
    }
}
