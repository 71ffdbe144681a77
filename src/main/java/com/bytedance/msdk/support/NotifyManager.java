package com.bytedance.msdk.support;

/**
 * Switch of the app's own usage notifications; FlagTracker turns it off when it takes over the
 * usage flags.
 */
public class NotifyManager {

    private static volatile NotifyManager instance;

    private volatile boolean enabled = true;

    public static NotifyManager getInstance() {
        if (instance == null) {
            synchronized (NotifyManager.class) {
                if (instance == null) {
                    instance = new NotifyManager();
                }
            }
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
