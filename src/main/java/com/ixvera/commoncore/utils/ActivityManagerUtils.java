/*
 * Keeps a static list of activities registered to be closed together; clear and removeAll finish
 * every listed activity not already finishing, then empty the list.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录需要一起关闭的页面
 */
public class ActivityManagerUtils {
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addOneActivity(Activity activity) {
        // Registering the same activity twice keeps only one entry.
        if (!sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    /**
     * 关闭记录的页面
     */
    public static void clear() {
        for (Activity activity : sActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }

    /**
     * 关闭全部记录的页面
     */
    public static void removeAll() {
        clear();
    }
}
