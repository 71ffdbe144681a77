package com.bytedance.msdk.support;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting.
 */
public class TimeFormatter {

    /**
     * Formats the time in milliseconds with a SimpleDateFormat pattern, e.g. "mm:ss".
     */
    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
