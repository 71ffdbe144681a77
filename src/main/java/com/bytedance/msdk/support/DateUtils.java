package com.bytedance.msdk.support;

import java.util.Calendar;

/**
 * Date helpers.
 */
public class DateUtils {

    /**
     * Whether the timestamp falls on today's calendar day.
     */
    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
