package com.bytedance.msdk.support;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the current date/time with a pattern, e.g. "MM月dd日" or "EEEE".
 */
public class CurrentDateFormat {

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
