// Stand-in for an outside SDK manager whose deferred init runs on a worker thread about 1.5 s
// after start-up (getInstance + init). It only records that init ran.
package com.bytedance.msdk.support;

public class WwwwWwwwWwwwww {
    private static final WwwwWwwwWwwwww INSTANCE = new WwwwWwwwWwwwww();

    public volatile boolean initialized;

    public static WwwwWwwwWwwwww WWWWWwWw() {
        return INSTANCE;
    }

    public void WWwWwWWw() {
        initialized = true;
    }
}
