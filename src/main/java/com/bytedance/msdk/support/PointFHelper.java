/*
 * Reads a 2D point from a JSON stream, given either as an array or as an object, and multiplies
 * both coordinates by the scale. The reader ends just past the point.
 */
package com.bytedance.msdk.support;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public final class PointFHelper {
    /**
     * Reads a point given as [x, y] or {"x": .., "y": ..}, scaled.
     */
    public static PointF parseValue(JsonReader reader, float scale) throws IOException {
        float x = 0f;
        float y = 0f;
        // In array form only the first two numbers count, and extra elements are skipped so that
        // endArray() succeeds. For example, [3, 4, 9] with scale 2 gives (6, 8).
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            x = (float) reader.nextDouble();
            y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
        } else {
            reader.beginObject();
            // In object form, unknown keys are skipped, and a missing x or y stays 0.
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("x")) {
                    x = (float) reader.nextDouble();
                } else if (name.equals("y")) {
                    y = (float) reader.nextDouble();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        return new PointF(x * scale, y * scale);
    }
}
