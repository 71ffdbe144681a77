/*
 * Stateless JSON parser for PointF values, shared through INSTANCE, that passes the reader and
 * scale on to PointFHelper.parseValue.
 */
package com.bytedance.msdk.support;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;

public class PointFParser implements JsonParser<PointF> {
    public static final PointFParser INSTANCE = new PointFParser();
    @Override
    public PointF parse(JsonReader reader, float scale) throws IOException {
        return PointFHelper.parseValue(reader, scale);
    }
}
