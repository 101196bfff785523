/*
 * Checks mobile numbers and ID card numbers against fixed regular expressions. Null input returns
 * false instead of throwing.
 */
package com.ixvera.commoncore.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class InputCheckUtil {
    // 11位手机号，1开头，第二位3-9
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    // 15位或18位身份证号（18位末位可为X）
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    /**
     * The pattern is anchored and must match the whole string. "13812345678" passes, while
     * "12812345678" (second digit 2) or any 12-digit string fails.
     */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean checkIdCard(String idCard) {
        // Only length and characters are checked. 17 digits followed by "x" passes and 16 digits
        // fails; no checksum is computed.
        return idCard != null && ID_CARD.matcher(idCard).matches();
    }
}
