package com.bytedance.msdk.support;

/**
 * A news channel: its name, id and when it was last opened.
 */
public class NewsChannel {
    public String name;
    public int channelId;
    public long time;

    public NewsChannel(String name, int channelId, long time) {
        this.name = name;
        this.channelId = channelId;
        this.time = time;
    }

    /**
     * Sets when the channel was last opened.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public int getChannelId() {
        return channelId;
    }
}
