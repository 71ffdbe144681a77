package com.bytedance.msdk.support;

/**
 * The {@link InstanceSchema} of lite messages.
 */
public class LiteMessageSchema implements InstanceSchema {
}
