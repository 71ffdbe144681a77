/*
 * The constructor turns today's local date into a lunar year, month, day and leap flag. It counts
 * days from the lunar new year of the table's first year, then subtracts whole lunar years and
 * then months. yearDays, monthDays and leapDays read each length from LUNAR_INFO. toString renders
 * the result with MONTHS and dayName. The fields are set only when the object is built, so an
 * instance keeps the day it was created.
 */
package com.bytedance.msdk.support;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Today's date in the Chinese lunar calendar (years 1900 to 2049), e.g. "农历腊月初八".
 */
public class LunarDate {

    /**
     * One entry per lunar year from 1900: bits 0-3 leap month (0 = none), bits 4-15 whether
     * months 12..1 have 30 days, bit 16 whether the leap month has 30 days.
     */
    public static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0
    };

    public static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    public static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    public boolean leapMonth;

    public LunarDate() {
        Calendar today = Calendar.getInstance();
        // Copies the local calendar date into a UTC calendar at midnight. Neither end of the
        // subtraction then carries a time of day or a daylight-saving shift, so the millisecond
        // difference divides evenly by one day.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        Calendar base = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        base.clear();
        // Lunar new year of 1900 fell on 31 January 1900.
        base.set(1900, Calendar.JANUARY, 31);
        int offset = (int) ((utc.getTimeInMillis() - base.getTimeInMillis()) / 86400000L);

        int year = 1900;
        // Takes off whole lunar years while the remaining days cover one. The bound stops at the
        // table's last year, so any later date stays counted within that year.
        while (year < 1900 + LUNAR_INFO.length - 1 && offset >= yearDays(year)) {
            offset -= yearDays(year);
            year++;
        }
        lunarYear = year;
        int leap = leapMonth(year);
        int month = 1;
        boolean inLeap = false;
        // Walks the months and inserts the leap month right after the ordinary month it repeats:
        // with leap 4 the order is 1, 2, 3, 4, leap 4, 5.
        while (month <= 12) {
            int days = inLeap ? leapDays(year) : monthDays(year, month);
            if (offset < days) {
                break;
            }
            offset -= days;
            if (!inLeap && month == leap) {
                inLeap = true;
            } else {
                inLeap = false;
                month++;
            }
        }
        // Caps the month at 12 in case the walk ran past the last month. The leftover offset is
        // zero-based, so the day adds one.
        lunarMonth = Math.min(month, 12);
        leapMonth = inLeap;
        lunarDay = offset + 1;
    }

    public static int leapMonth(int year) {
        return LUNAR_INFO[year - 1900] & 0xf;
    }

    public static int leapDays(int year) {
        if (leapMonth(year) == 0) {
            return 0;
        }
        return (LUNAR_INFO[year - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    public static int monthDays(int year, int month) {
        // Shifting 0x10000 right by month selects bit 15 for month 1, down to bit 4 for month 12.
        return (LUNAR_INFO[year - 1900] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    public static int yearDays(int year) {
        int days = 0;
        for (int month = 1; month <= 12; month++) {
            days += monthDays(year, month);
        }
        return days + leapDays(year);
    }

    /**
     * Builds a name from a tens prefix and a units digit: 21 gives tens[2] "廿" plus DIGITS[0] "一".
     * Days 10 and 20 are handled first because the formula would yield 十十 and 廿十 for them.
     */
    public static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        String[] tens = {"初", "十", "廿", "三"};
        return tens[day / 10] + DIGITS[(day - 1) % 10];
    }

    @Override
    public String toString() {
        return "农历" + (leapMonth ? "闰" : "") + MONTHS[lunarMonth - 1] + "月" + dayName(lunarDay);
    }
}
