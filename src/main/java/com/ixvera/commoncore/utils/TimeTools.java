/*
 * Formats durations as HH:mm:ss countdown text and formats doubles with at most two decimals.
 */
package com.ixvera.commoncore.utils;

import java.text.DecimalFormat;
import java.util.Locale;

public class TimeTools {

    /**
     * 毫秒转为倒计时文字 HH:mm:ss，如 90000 为 00:01:30
     */
    public static String getCountTimeByLongNew(long millis) {
        // Leftover milliseconds are truncated, e.g. 1999 shows 00:00:01. Hours do not wrap at 24,
        // so 90000000 ms gives 25:00:00.
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 最多保留两位小数，去掉末尾的0，如 36.0 为 36，22.5 为 22.5
     */
    public static String getDoubleString(double value) {
        // Rounding follows DecimalFormat's default half-even mode, and the decimal separator
        // follows the default locale.
        return new DecimalFormat("0.##").format(value);
    }
}
