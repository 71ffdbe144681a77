package com.bytedance.msdk.support;

/**
 * EventBus event with the picture picked for the magnifier.
 */
public class MagnifyPictureEvent {
    /**
     * A picture was picked.
     */
    public boolean picked;

    /**
     * Uri or path of the picked picture.
     */
    public String picture;
}
