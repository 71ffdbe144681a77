package com.bytedance.msdk.support;

/**
 * News channel of the Baidu content union: channel id and label.
 */
public class CpuNewsChannel {

    public int channelId;

    public String name;

    public CpuNewsChannel(int channelId, String name) {
        this.channelId = channelId;
        this.name = name;
    }

    /**
     * Channel id handed to CpuAdView.
     */
    public int getChannelId() {
        return channelId;
    }

    /**
     * Channel label.
     */
    public String getName() {
        return name;
    }
}
