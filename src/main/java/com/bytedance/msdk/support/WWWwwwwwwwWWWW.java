package com.bytedance.msdk.support;

/**
 * News channel of the Baidu content union: channel id and label.
 */
public class WWWwwwwwwwWWWW {

    public int channelId;

    public String name;

    public WWWwwwwwwwWWWW(int channelId, String name) {
        this.channelId = channelId;
        this.name = name;
    }

    /**
     * Channel id handed to CpuAdView.
     */
    public int wWwWwwWw() {
        return channelId;
    }

    /**
     * Channel label.
     */
    public String WWwWwWWw() {
        return name;
    }
}
