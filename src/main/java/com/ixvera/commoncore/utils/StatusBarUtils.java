/*
 * Adjusts the hosting activity's status bar. It reads the bar height from the platform dimension
 * resource, recolours the bar from a colour resource, and switches its icons between light and
 * dark. Colour changes apply only from API 21 and icon changes only from API 23; on older devices
 * both do nothing. Both methods cast the context to Activity, so they must be given an activity.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's own "status_bar_height" dimen by name. An id of 0 means it was
        // not found, and the method then returns a height of 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 设置状态栏颜色，colorRes为颜色资源
     */
    public static void setStatusBarColor(Context context, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A context that is not an Activity throws ClassCastException here.
            Window window = ((Activity) context).getWindow();
            // Translucent status must be cleared and system-bar background drawing enabled.
            // Otherwise setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // colorRes is a resource id, resolved to a colour value here. A raw colour value
            // passed instead would be looked up as an id.
            window.setStatusBarColor(ContextCompat.getColor(context, colorRes));
        }
    }

    /**
     * dark为true时状态栏文字、图标为深色
     */
    public static void setAndroidNativeLightStatusBar(Context context, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = ((Activity) context).getWindow().getDecorView();
            // Reads the current flags and changes only the light-status-bar bit, so visibility
            // flags set elsewhere are kept.
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
