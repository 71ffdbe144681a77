package com.bytedance.msdk.support;

/**
 * EventBus event with the picture picked for the magnifier.
 */
public class wWwWwwWwWWWwWw {
    /**
     * A picture was picked.
     */
    public boolean wWwWwwWw;

    /**
     * Uri or path of the picked picture.
     */
    public String WWwWwWWw;
}
