package com.bytedance.msdk.support;

/**
 * EventBus event: the font size level changed (0 = small 0.8x, 1 = normal 1.0x, 2 = large 1.3x).
 */
public class FontSizeChangedEvent {

    public int level;

    public FontSizeChangedEvent(int level) {
        this.level = level;
    }
}
