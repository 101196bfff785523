/*
 * Reads the screen size in pixels from the display metrics and converts dp to px through
 * DensityUtil. Shows or hides the soft keyboard through the input method service.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        // Taken from the resources' current display metrics, so the value follows the current
        // configuration.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        // Only delegates; the rounding rules are DensityUtil's.
        return DensityUtil.dip2px(context, dpValue);
    }

    /**
     * 打开软键盘
     */
    public static void openKeybord(View view, Context context) {
        // Focus is requested first because showSoftInput acts on the view that has input focus;
        // without it the request can be ignored.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not explicitly asked for by the user, so the system
        // may decline to show the keyboard.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so any view attached to the same window can be passed.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
