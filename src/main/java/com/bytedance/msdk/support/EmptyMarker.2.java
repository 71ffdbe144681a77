package com.bytedance.msdk.support;

/**
 * Declares no members, so it serves only as a type tag.
 */
public interface EmptyMarker{}
