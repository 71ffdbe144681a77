/*
 * A deprecated interface that only extends BaseMarker and adds nothing to it.
 */
package com.bytedance.msdk.support;

@Deprecated
public interface LegacyMarker extends BaseMarker{}
