package com.bytedance.msdk.support;

/**
 * A unit of background work handed to a worker thread (see NetworkReportTask.start).
 */
public abstract class BaseTask implements Runnable {
}
