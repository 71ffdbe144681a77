/*
 * Supplies a HashMap of string keys to string values on request.
 */
package com.bytedance.msdk.support;

import java.util.HashMap;

/**
 * 提供字符串键值映射
 */
public interface MapProvider {
    HashMap<String, String> getValues();
}
