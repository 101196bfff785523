/*
 * Sets an unread count on the app icon for MIUI devices. A notification whose title and ticker
 * include the count gets an android.app.MiuiNotification object with its messageCount set,
 * attached by reflection, and is then posted; if any reflective step throws, the count is sent
 * instead in an APPLICATION_MESSAGE_UPDATE broadcast addressed to the launcher activity.
 */
package com.ixvera.ExamAssist.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.ui.SplashActivity;

import java.lang.reflect.Field;
import java.util.Timer;

public class BadgeNumUtils {
    /**
     * Fully qualified class name of the launcher activity, joined after the package name and a
     * slash to form the component name used by the broadcast fallback.
     */
    private static final String lancherActivityClassName = SplashActivity.class.getName();
    private static Timer timer = new Timer();

    public static void setIconNum(Context mContext, int ShortCutNum) {
    }

    /**
     * 小米平台
     *
     */
    private static void sendToXiaoMi2(Context mContext, int ShortCutNum) {
        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification mNotification = null;
        // Set true only after the last reflective write succeeds; the finally block reads it to
        // choose between posting the notification and sending the broadcast.
        boolean xiaoMiHasSetNum = false;

        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
            builder.setContentTitle("您有" + ShortCutNum + "未读消息");
            builder.setTicker("您有" + ShortCutNum + "未读消息");
            builder.setAutoCancel(true);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setDefaults(Notification.DEFAULT_LIGHTS);
            mNotification = builder.build();
            // 通过反射给MIUI的extraNotification设置角标数
            Object miuiNotificationObject = Class.forName("android.app.MiuiNotification").newInstance();
            Field field = miuiNotificationObject.getClass().getDeclaredField("messageCount");
            field.setAccessible(true);
            field.set(miuiNotificationObject, ShortCutNum);  // 设置信息数
            // getField finds only public fields, so on a Notification class without
            // extraNotification this throws NoSuchFieldException and the catch routes to the
            // broadcast.
            field = mNotification.getClass().getField("extraNotification");
            field.setAccessible(true);
            field.set(mNotification, miuiNotificationObject);
            xiaoMiHasSetNum = true;
        } catch (Exception e) {
            e.printStackTrace();
            xiaoMiHasSetNum = false;
        } finally {
            // The fixed ID 101010 means a later call replaces the earlier badge notification
            // instead of adding a second one.
            if (mNotification != null && xiaoMiHasSetNum) {
                mNotificationManager.notify(101010, mNotification);
            }
            // 反射失败时改用广播方式设置角标
            if (!xiaoMiHasSetNum) {
                Intent localIntent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
                localIntent.putExtra("android.intent.extra.update_application_component_name", mContext.getPackageName() + "/" + lancherActivityClassName);
                localIntent.putExtra("android.intent.extra.update_application_message_text", ShortCutNum);
                mContext.sendBroadcast(localIntent);
            }
        }
    }
}
