/*
 * Converts dp to pixels and estimates the screen's physical diagonal in inches.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕对角线的物理尺寸（英寸）
     */
    public static double getPhysicsScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double width = dm.widthPixels / dm.xdpi;
        double height = dm.heightPixels / dm.ydpi;
        // Pixels over dpi gives inches per side: 1080/420 ≈ 2.57 and 1920/420 ≈ 4.57, so the
        // diagonal is ≈ 5.24.
        return Math.sqrt(width * width + height * height);
    }
}
