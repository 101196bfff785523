/*
 * Writes error-level log messages, cutting long ones into 3072-character pieces.
 */
package com.ixvera.ExamAssist.utils;

import android.util.Log;

public class LogUt {
    private static boolean isShowLog = true;

    public static void e(String tag, String msg) { //信息太长,分段打印
        // A null or empty tag or message logs nothing.
        if (tag == null || tag.length() == 0
                || msg == null || msg.length() == 0)
            return;

        int segmentSize = 3 * 1024;
        long length = msg.length();
        if (length <= segmentSize) {// 长度小于等于限制直接打印

            Log.e(tag, msg);
        } else {
            // For a 7000-char message, two 3072-char pieces are cut off here, and the last 856
            // chars go to the final call.
            while (msg.length() > segmentSize) {// 循环分段打印日志
                String logContent = msg.substring(0, segmentSize);
                msg = msg.substring(segmentSize);
                Log.e(tag, logContent);
            }
            Log.e(tag, msg);// 打印剩余日志
        }
    }
}
