/*
 * Formats an amount to two decimals, rounding halves up. For example, 12.345 gives "12.35".
 */
package com.eldedex.paypack.utils;

import java.math.BigDecimal;

/**
 * 金额显示
 */
public class StringUtil {

    /**
     * 保留两位小数，如 12.5 -> "12.50"
     */
    public static String numberFormat(double number) {
        return BigDecimal.valueOf(number).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
