package com.bytedance.msdk.support;

/**
 * View of the health-care list presenter. The fragment needs no callbacks from it.
 */
public interface HealthCareView {
}
