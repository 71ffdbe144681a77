package com.bytedance.msdk.support;

/**
 * EventBus event: the home guide popup closed, by its close button (true) or by trying the
 * function (false).
 */
public class GuideCloseEvent {

    public int funId;

    public boolean closedByButton;

    public GuideCloseEvent(int funId, boolean closed) {
        this.funId = funId;
        this.closedByButton = closed;
    }
}
