/*
 * Holds one parsed configuration record: readFrom copies each value out of a JSONObject into
 * public fields, and the getters hand those fields back. A key that is absent or cannot be
 * converted falls back to a fixed default. Key strings come from StringDecoder, either per call
 * inside readFrom or once into the static constants at the bottom. The weight text becomes a map
 * through parseWeights, which relies on split2 and splitAll.
 */
package com.bytedance.msdk.support;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdConfig {

    public int maxCount;

    public String title;
    public int limit;
    public int size;
    public int weight;
    /**
     * Starts true, so an instance that never went through readFrom reports visible; readFrom keeps
     * that default when its key is missing.
     */
    public boolean visible = true;
    public double width;
    public int priority;
    public boolean enabled;
    public int width2;
    /**
     * Null when the source text was empty; otherwise a map, which is empty if no entry parsed.
     */
    public Map<String, Double> keywordWeights;
    public double threshold;
    public double delayRatio;
    public int depth;
    public int mode;


    public double getThreshold() {
        return threshold;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean getVisible() {
        return visible;
    }

    public int getWeight() {
        return weight;
    }

    public int getDepth() {
        return depth;
    }

    /**
     * Returns the integer field width2, while getWidthRatio returns the double field width.
     */
    public int getWidth() {
        return width2;
    }

    public double getDelayRatio() {
        return delayRatio;
    }

    public String getTitle() {
        return title;
    }

    public double getWidthRatio() {
        return width;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public int getLimit() {
        return limit;
    }
    public int getPriority() {
        return priority;
    }

    /**
     * Backed by the mode field.
     */
    public int getOrder() {
        return mode;
    }



    public Map<String, Double> getKeywordWeights() {
        return keywordWeights;
    }

    public int getSize() {
        return size;
    }

    /**
     * Assigns every field, so a second call fully replaces earlier values. Defaults are width 5.0,
     * threshold 0.6 and visible true, with every other number 0. Both flags are true only when the
     * stored int is exactly 1, so a value of 2 makes enabled false.
     */
    public  void readFrom(@NonNull JSONObject json) {
        mode = json.optInt(StringDecoder.decode(""),0);
        maxCount = json.optInt(StringDecoder.decode(""),0);
        title = json.optString(StringDecoder.decode(""),StringDecoder.decode(""));
        width = json.optDouble(scoreKey,5f);
        threshold = json.optDouble(ratioKey,0.6);
        limit = json.optInt(titleKey,0);
        weight = json.optInt(typeKey,0);
        delayRatio = json.optDouble(delayKey,0);
        enabled = json.optInt(enabledKey,0) == 1;
        priority = json.optInt(priorityKey,0);
        depth = json.optInt(depthKey,0);
        // optString without a default yields an empty string for a missing key, which parseWeights
        // turns into null.
        keywordWeights = parseWeights(json.optString(weightKey));
        size = json.optInt(sizeKey, 0);
        width2 = json.optInt(orderKey,0);
        visible = json.optInt(visibleKey,1) == 1;
    }


    /**
     * Splits the text into entries, then each entry into key and value. Only entries with exactly
     * two parts and a parsable double are kept, so a three-part entry or a non-numeric value is
     * skipped silently. A repeated key keeps its last value. Null or empty input returns null, but
     * input with nothing parsable returns an empty map.
     */
    public final Map<String, Double> parseWeights(String weights) {
        if (TextUtils.isEmpty(weights)) {
            return null;
        }

        String[] entryStrings = split2(weights, StringDecoder.decode(""));
        Map<String,Double> weightMap = new HashMap<>();
        if (entryStrings != null) {
            for(String s:entryStrings) {
                // An empty entry makes splitAll return null, which the null check below skips.
                String[] keyWeight  = splitAll(s);
                if(keyWeight != null && keyWeight.length==2){
                   double weight;
                    try {
                        weight = Double.parseDouble(keyWeight[1]);
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    weightMap.put(keyWeight[0],weight);
                }
            }
        }

        return weightMap;
    }



    /**
     * The pattern is a regular expression, as String.split expects, and the input is trimmed
     * first. Null or empty input gives null instead of an array. Input of only spaces passes the
     * emptiness check and yields one empty string.
     */
    public static String[] split2(@NonNull String input, @NonNull String pattern) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        return input.trim().split(pattern);
    }

    public static String[] splitAll(@NonNull String input) {
        final String pattern = StringDecoder.decode("");
        return split2(input, pattern);
    }







    /**
     * Resolved once at class initialisation and used as JSON keys by readFrom.
     */
    public static final String scoreKey = StringDecoder.decode("");
    public static final String ratioKey =  StringDecoder.decode("");
    public static final String titleKey =  StringDecoder.decode("");
    public static final String typeKey =  StringDecoder.decode("");
    public static final String delayKey = StringDecoder.decode("");
    public static final String enabledKey =  StringDecoder.decode("");
    public static final String priorityKey = StringDecoder.decode("");
    public static final String depthKey = StringDecoder.decode("");
    public static final String weightKey =  StringDecoder.decode("");
    public static final String sizeKey =  StringDecoder.decode("");
    public static final String orderKey = StringDecoder.decode("");
    public static final String visibleKey =  StringDecoder.decode("");

}
