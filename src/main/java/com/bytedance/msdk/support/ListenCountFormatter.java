/*
 * Parses the count string and picks a unit: 亿 from 100000000 up, 万 from 10000 up, otherwise the
 * plain number. Empty input gives "0", and text that does not parse as a long comes back
 * unchanged.
 */
package com.bytedance.msdk.support;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Formats a listen count for display: 12345 -> "1.2万", 123456789 -> "1.2亿".
 */
public class ListenCountFormatter {

    public static String format(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        long value;
        try {
            value = Long.parseLong(count.trim());
        } catch (NumberFormatException e) {
            return count;
        }
        if (value >= 100000000L) {
            return trim(String.format(Locale.CHINA, "%.1f", value / 100000000.0)) + "亿";
        }
        if (value >= 10000L) {
            return trim(String.format(Locale.CHINA, "%.1f", value / 10000.0)) + "万";
        }
        return String.valueOf(value);
    }

    /**
     * Drops a trailing ".0", so 10000 formats as "1.0" and then becomes "1万".
     */
    private static String trim(String number) {
        return number.endsWith(".0") ? number.substring(0, number.length() - 2) : number;
    }
}
