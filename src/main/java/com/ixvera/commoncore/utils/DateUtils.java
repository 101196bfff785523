/*
 * Counts calendar days between two dates in the default time zone by cutting both down to local
 * midnight before subtracting.
 */
package com.ixvera.commoncore.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 两个日期相差的天数（按日历日算）
     */
    public static long daysBetween(Date start, Date end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            long from = format.parse(format.format(start)).getTime();
            long to = format.parse(format.format(end)).getTime();
            // Rounding absorbs 23- or 25-hour days; 23:00 one day to 01:00 the next gives 1, and
            // an earlier end gives a negative count.
            return Math.round((to - from) / (24 * 60 * 60 * 1000.0));
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
