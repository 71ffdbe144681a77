package com.bytedance.msdk.support;

/**
 * 占位符2
 */
public class Placeholder2 {
}
