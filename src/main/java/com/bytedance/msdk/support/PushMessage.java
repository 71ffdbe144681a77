package com.bytedance.msdk.support;

/**
 * Push message shown by PushDialog. Read with Gson from the stored PUSH_DIALOG_MASSAGE JSON, and
 * also posted as an EventBus event to stop the app.
 */
public class PushMessage {

    public String message;

    public boolean show;

    public PushMessage(String message, boolean show) {
        this.message = message;
        this.show = show;
    }

    /**
     * The text to show.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Whether the dialog is shown (and app setup stops).
     */
    public boolean shouldShow() {
        return show;
    }
}
