package com.bytedance.msdk.support;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads a value of type V from JSON, scaling lengths by scale.
 */
public interface JsonParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
