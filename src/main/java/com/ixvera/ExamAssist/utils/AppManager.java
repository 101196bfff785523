/*
 * Keeps one process-wide stack of registered activities, so code elsewhere can close a specific
 * page or every open page of a class. Pages enter through addActivity and leave the stack only
 * when they are finished through this class.
 */
package com.ixvera.ExamAssist.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理：登记页面，之后可按实例或按类关闭
 */
public class AppManager {

    private static AppManager instance;
    /**
     * Duplicates are allowed, and remove() drops only the first matching entry.
     */
    private final Stack<Activity> mActivityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /**
     * 移出栈并关闭该页面
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        mActivityStack.remove(activity);
        // Skipping finish on a page that is already finishing avoids a second finish call.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 关闭栈中该类的所有页面
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = mActivityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // This is an exact class comparison, so subclasses of cls stay open; iterator.remove
            // keeps the loop valid while entries are dropped.
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
