package com.bytedance.msdk.support;

/**
 * Settings an SDK reads at start.
 */
public class ConfigSettings {
}
