/*
 * Debounces clicks across the whole app through one static timestamp shared by every caller.
 */
package com.ixvera.commoncore.utils;

/**
 * 防止重复点击
 */
public class OnClickEventUtils {
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 距上次点击不足1秒返回true
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // The timestamp is updated on every call, including calls reported as fast. Tapping every
        // 0.8 s therefore keeps returning true. The very first call compares against 0 and returns
        // false.
        boolean fast = currentTime - lastClickTime < MIN_DELAY_TIME;
        lastClickTime = currentTime;
        return fast;
    }
}
