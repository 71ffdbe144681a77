package com.bytedance.msdk.support;

/**
 * A news channel: its name, id and when it was last opened.
 */
public class wwWWWWWWwWWWWW {
    public String name;
    public int channelId;
    public long time;

    public wwWWWWWWwWWWWW(String name, int channelId, long time) {
        this.name = name;
        this.channelId = channelId;
        this.time = time;
    }

    /**
     * Sets when the channel was last opened.
     */
    public void wWwWwwWw(long time) {
        this.time = time;
    }

    public int wWwWwwWw() {
        return channelId;
    }
}
