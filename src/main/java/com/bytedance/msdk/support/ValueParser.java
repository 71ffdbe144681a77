/*
 * Turns animatable JSON values into colors and integers. readValue flattens a number, an array or
 * an object into a list of doubles, and parseColor and parseIntValue build their result from that
 * list.
 */
package com.bytedance.msdk.support;

import android.graphics.Color;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads animatable values: {"k": value} where value is a number, an array of numbers, or keyframes
 * whose first start value ("s") is taken.
 */
public final class ValueParser {
    public static ColorValue parseColor(JsonReader reader, Composition composition) throws IOException {
        List<Double> c = readValue(reader);
        double max = 1;
        for (Double d : c) {
            max = Math.max(max, d);
        }
        // Components are read as 0–1 fractions unless one exceeds 1: [1, 0.5, 0] keeps max 1,
        // factor 255, giving red 255 and green 127; [255, 128, 0] has max 255, so factor 1 keeps
        // the values.
        double f = max > 1 ? 1 : 255;
        // Without a fourth component the color is fully opaque.
        int a = c.size() > 3 ? (int) (c.get(3) * f) : 255;
        return new ColorValue(Color.argb(a, (int) (c.get(0) * f), (int) (c.get(1) * f), (int) (c.get(2) * f)));
    }

    public static IntValue parseIntValue(JsonReader reader, Composition composition) throws IOException {
        List<Double> v = readValue(reader);
        // Rounds the first value, so 2.5 becomes 3; an empty read gives 0.
        return new IntValue(v.isEmpty() ? 0 : (int) Math.round(v.get(0)));
    }

    public static List<Double> readValue(JsonReader reader) throws IOException {
        List<Double> out = new ArrayList<>();
        JsonToken token = reader.peek();
        if (token == JsonToken.NUMBER) {
            out.add(reader.nextDouble());
        } else if (token == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                if (reader.peek() == JsonToken.NUMBER) {
                    out.add(reader.nextDouble());
                } else if (out.isEmpty()) {
                    out.addAll(readValue(reader));
                } else {
                    reader.skipValue();
                }
            }
            reader.endArray();
        } else if (token == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Only the first "k" or "s" entry that yields values is used; other keys and later
                // matches are skipped.
                if ((name.equals("k") || name.equals("s")) && out.isEmpty()) {
                    out.addAll(readValue(reader));
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } else {
            // Strings, booleans and nulls are skipped and give an empty list.
            reader.skipValue();
        }
        return out;
    }
}
