/*
 * Deprecated function provider for BaseFunction subtypes that adds no members.
 */
package com.bytedance.msdk.support;

@Deprecated
public interface LegacyCallAdapter<FUNC extends BaseFunction> extends FunctionProvider<FUNC> {
}
