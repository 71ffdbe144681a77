package com.bytedance.msdk.support;

/**
 * Describes a result.
 */
public class ResultInfo {
}
