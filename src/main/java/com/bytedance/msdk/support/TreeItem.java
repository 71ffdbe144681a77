package com.bytedance.msdk.support;

/**
 * An item of a layout tree, holding a value of type T.
 */
public interface TreeItem<T> {
}
