package com.bytedance.msdk.support;

/**
 * Marks a source of location fixes (LocationService, over the AMap location client); it declares
 * nothing itself.
 */
public interface LocationProvider {
}
