package com.bytedance.msdk.support;

/**
 * Keeps the time this process first used it, the start of the weather cache's session.
 */
public class TimeRecorder {

    public static final TimeRecorder INSTANCE = new TimeRecorder();

    public final long recordedTime = System.currentTimeMillis();

    public static TimeRecorder getInstance() {
        return INSTANCE;
    }

    public long getRecordedTime() {
        return recordedTime;
    }
}
