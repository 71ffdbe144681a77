package com.bytedance.msdk.support;

/**
 * EventBus event posted after the cache has been cleared.
 */
public class CacheClearedEvent {
}
