package com.bytedance.msdk.support;

/**
 * Provides functions of type FUNC.
 */
public interface FunctionProvider<FUNC extends BaseFunction> {
}
