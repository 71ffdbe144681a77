// Stand-in for the keep-alive (daemon) SDK manager the app starts right after marking keep-alive
// initialised (MMKV "kep_ae"): getInstance + start. No daemon runs here; it only records the start.
package com.bytedance.msdk.support;

public class WWwwwwwwwwwWWw {
    private static final WWwwwwwwwwwWWw INSTANCE = new WWwwwwwwwwwWWw();

    public boolean started;

    public static WWwwwwwwwwwWWw wwwwwwwW() {
        return INSTANCE;
    }

    /** Starts the keep-alive service (once). */
    public void WWWWWwWw() {
        started = true;
    }
}
