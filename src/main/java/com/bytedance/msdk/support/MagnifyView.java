package com.bytedance.msdk.support;

/**
 * View contract of the magnifier presenter MagnifierPresenter (no calls beyond the base view).
 */
public interface MagnifyView {
}
