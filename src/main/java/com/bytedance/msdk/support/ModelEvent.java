package com.bytedance.msdk.support;

/**
 * A change of a model.
 */
public class ModelEvent {
}
