package com.bytedance.msdk.support;

/**
 * EventBus event with the user's answer to the privacy agreement.
 */
public class wWwwwwWwwWwWWW {
    public boolean agreed;

    public wWwwwwWwwWwWWW(boolean agreed) {
        this.agreed = agreed;
    }

    public boolean wWwWwwWw() {
        return agreed;
    }
}
