package com.bytedance.msdk.support;

/**
 * A handle on a running process of an {@link ObjectProcessor}.
 */
public interface ProcessHandle {
}
