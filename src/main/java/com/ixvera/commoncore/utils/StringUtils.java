/*
 * String helpers for blank checks and for compact count display in units of 万 (ten thousand).
 */
package com.ixvera.commoncore.utils;

import java.text.DecimalFormat;

public class StringUtils {

    /**
     * null、空串或只有空白时为true
     */
    public static boolean isEmpty(String str) {
        // trim treats only characters up to U+0020 as whitespace, so a string holding only
        // full-width spaces is not considered empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 数量显示：不足一万显示整数，否则以“万”为单位保留一位小数，如 12345 显示 1.2万
     */
    public static String getWanStr(double num) {
        if (num < 10000) {
            // Below 10000 the fraction is truncated, e.g. 9999.9 gives "9999". Negative numbers
            // also take this branch.
            return String.valueOf((long) num);
        }
        // "0.#" keeps at most one decimal, using DecimalFormat's default half-even rounding. For
        // example, 12345 gives "1.2万", 10000 gives "1万" and 15000 gives "1.5万".
        return new DecimalFormat("0.#").format(num / 10000) + "万";
    }
}
