package com.bytedance.msdk.support;

import com.baidu.mobads.sdk.api.IBasicCPUData;

/**
 * A hot-word list row: the content item and its 0-based position.
 */
public class HotWordItem {
    public int index;
    public IBasicCPUData data;

    public HotWordItem(int index, IBasicCPUData data) {
        this.index = index;
        this.data = data;
    }
}
