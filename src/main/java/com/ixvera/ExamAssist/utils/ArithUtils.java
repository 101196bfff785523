/*
 * Decimal helpers over string inputs that avoid binary floating-point error in sums and rounding.
 */
package com.ixvera.ExamAssist.utils;

import com.ixvera.commoncore.utils.StringUtils;

import java.math.BigDecimal;

/**
 * 精确的小数运算（BigDecimal），空值按 0 计
 */
public class ArithUtils {

    /**
     * 两数相加，如 "300" + "20.5" = "320.5"
     */
    public static String add(String v1, String v2) {
        return toDecimal(v1).add(toDecimal(v2)).toPlainString();
    }

    /**
     * 四舍五入保留两位小数
     */
    public static double saveSecond(String v) {
        // HALF_UP rounds ties away from zero: "2.345" gives 2.35 and "-2.345" gives -2.35.
        // Non-numeric text makes the BigDecimal constructor throw NumberFormatException.
        return toDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 四舍五入取整
     */
    public static int saveInt(String v) {
        // "2.5" gives 3 and "2.4" gives 2; intValue keeps only the low 32 bits when the result
        // exceeds int range.
        return toDecimal(v).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    public static int saveInt(double v) {
        // valueOf goes through the double's shortest decimal form, so 2.5 rounds to 3 and 2.49
        // rounds to 2.
        return BigDecimal.valueOf(v).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    private static BigDecimal toDecimal(String v) {
        return StringUtils.isEmpty(v) ? BigDecimal.ZERO : new BigDecimal(v.trim());
    }
}
