package com.bytedance.msdk.support;

/**
 * View contract of the magnifier presenter WWWwwwWwWwWwwW (no calls beyond the base view).
 */
public interface MagnifyView {
}
