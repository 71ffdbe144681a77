/*
 * Lazily created shared instance that accumulates integer bit flags, and creating it disables
 * NotifyManager. The value -1 marks the flags as not yet loaded, so the first addFlags call reads
 * them from AppConfig. Each call then ORs in the new bit, saves the result and forwards the bit to
 * NotificationHelper.
 */
package com.bytedance.msdk.support;

public class FlagTracker implements NotifyListener {
    public static FlagTracker instance;
    public int flags = -1;

    public static FlagTracker getInstance() {
        if (instance == null) {
            synchronized (FlagTracker.class) {
                if (instance == null) {
                    instance = new FlagTracker();
                }
            }
        }
        return instance;
    }


    public FlagTracker() {
        NotifyManager.getInstance().setEnabled(false);
    }

    public void addFlags(int flag) {
        if (flags < 0) {
            flags = AppConfig.getFlags();
        }
        flags = flags | flag;
        AppConfig.saveFlags(flags);
        NotificationHelper.getInstance().addFlag(flag);


    }







}
