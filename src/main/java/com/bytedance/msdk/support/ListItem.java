package com.bytedance.msdk.support;

/**
 * An item of a loaded list.
 */
public class ListItem {
}
