/*
 * Opens the system dialer with the given number filled in; the user must still press call.
 */
package com.ixvera.ExamAssist.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话（打开拨号界面，无需权限）
 */
public class CallPhoneUtils {

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
