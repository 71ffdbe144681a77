package com.bytedance.msdk.support;

import android.graphics.Path;
import android.util.JsonReader;

import java.io.IOException;

public class ShapeParser {
    /**
     * Reads the fields of one shape-fill JSON object and builds a ShapeFill from them. The caller
     * must already have entered the object, because the loop only reads names until hasNext is
     * false and never begins or ends the object. Keys that are not found keep their defaults:
     * name, color and opacity stay null, fill is disabled, and the fill type is 1.
     */
    public static ShapeFill parseShape(JsonReader jsonReader, Composition composition) throws IOException {
        boolean fillEnabled = false;
        String name = null;
        ColorValue color = null;
        IntValue opacity = null;
        int fillTypeValue = 1;
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            // 65535 is the largest char value and matches no case below, so any unrecognised key
            // falls through to the skip branch.
            char c = 65535;
            // The hash code picks a candidate case, and equals then confirms the key, so a
            // different string with the same hash stays unrecognised.
            switch (key.hashCode()) {
                case -396065730:
                    if (key.equals("fillEnabled")) {
                        c = 3;
                        break;
                    }
                    break;
                case 99:
                    if (key.equals("c")) {
                        c = 1;
                        break;
                    }
                    break;
                case 111:
                    if (key.equals("o")) {
                        c = 2;
                        break;
                    }
                    break;
                case 114:
                    if (key.equals("r")) {
                        c = 4;
                        break;
                    }
                    break;
                case 3519:
                    if (key.equals("nm")) {
                        c = 0;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    name = jsonReader.nextString();
                    continue;
                case 1:
                    color = ValueParser.parseColor(jsonReader, composition);
                    continue;
                case 2:
                    opacity = ValueParser.parseIntValue(jsonReader, composition);
                    continue;
                case 3:
                    fillEnabled = jsonReader.nextBoolean();
                    continue;
                case 4:
                    fillTypeValue = jsonReader.nextInt();
                    continue;
                default:
                    // Unknown values are skipped, not read, so the reader stays aligned on the
                    // next name, including when the value is a nested object or array.
                    jsonReader.skipValue();
            }
        }
        // A fill type of 1 maps to WINDING, and any other integer maps to EVEN_ODD; for example,
        // "r": 2 gives EVEN_ODD.
        return new ShapeFill(name, fillEnabled, fillTypeValue == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD, color, opacity);
    }
}
