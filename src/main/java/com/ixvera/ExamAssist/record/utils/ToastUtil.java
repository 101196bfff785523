/*
 * Shows a short toast using the application instance as its Context, so callers need no Activity;
 * showToast makes the same call under another name.
 */
package com.ixvera.ExamAssist.record.utils;

import android.widget.Toast;

import com.ixvera.ExamAssist.MusicPalaceApplication;

/**
 * 不需要 Context 的短提示，使用应用的 Context
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(MusicPalaceApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
