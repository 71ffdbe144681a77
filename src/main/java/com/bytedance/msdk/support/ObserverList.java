package com.bytedance.msdk.support;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Observers, safe to iterate while they change.
 */
public class ObserverList<T> extends CopyOnWriteArrayList<T> {
}
