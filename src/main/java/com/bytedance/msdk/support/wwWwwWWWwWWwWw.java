package com.bytedance.msdk.support;

/**
 * EventBus event: the home guide popup closed, by its close button (true) or by trying the
 * function (false).
 */
public class wwWwwWWWwWWwWw {

    public int wWwWwwWw;

    public boolean WWwWwWWw;

    public wwWwwWWWwWWwWw(int funId, boolean closed) {
        this.wWwWwwWw = funId;
        this.WWwWwWWw = closed;
    }
}
