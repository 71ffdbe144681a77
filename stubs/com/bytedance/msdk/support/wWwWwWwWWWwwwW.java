// Stand-in for an unidentified outside SDK manager whose one-time set-up MyApplication defers to a
// worker thread 1.5 s after start. Nothing in the app reveals what it does (no other call, no
// result used), so the set-up only records that it ran, once.
package com.bytedance.msdk.support;

public class wWwWwWwWWWwwwW {

    public static final wWwWwWwWWWwwwW INSTANCE = new wWwWwWwWWWwwwW();

    public volatile boolean initialized;

    public static wWwWwWwWWWwwwW WWwWwWWw() {
        return INSTANCE;
    }

    public synchronized void wWwWwwWw() {
        initialized = true;
    }
}
