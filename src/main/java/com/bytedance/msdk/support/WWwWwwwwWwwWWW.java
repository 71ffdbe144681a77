package com.bytedance.msdk.support;

/**
 * View of the camera preview presenter.
 */
public interface WWwWwwwwWwwWWW {

    /**
     * The captured photo was saved; uri points at it.
     */
    void WWWWWwWw(String uri);
}
