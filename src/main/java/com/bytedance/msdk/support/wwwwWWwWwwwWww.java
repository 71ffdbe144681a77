package com.bytedance.msdk.support;

/**
 * EventBus event: switch to the play tab and select the sub-tab with this name.
 */
public class wwwwWWwWwwwWww {
    public String tabName;

    public wwwwWWwWwwwWww(String tabName) {
        this.tabName = tabName;
    }

    public String wWwWwwWw() {
        return tabName;
    }
}
