package com.bytedance.msdk.support;

/**
 * The {@link ConfigFactory} used when none is set.
 */
public class DefaultConfigFactory implements ConfigFactory {
}
