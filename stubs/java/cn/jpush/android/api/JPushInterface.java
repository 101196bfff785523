// Stands in for the JPush/JMessage push and chat messaging service SDK (in-process, in memory).
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public class JPushInterface {
    private static String sRegistrationId;

    // 首次取用时为本机分配注册号，此后不变
    public static String getRegistrationID(Context context) {
        // Regenerated per process, unlike JPush's persistent ID.
        if (sRegistrationId == null) {
            sRegistrationId = UUID.randomUUID().toString().replace("-", "");
        }
        return sRegistrationId;
    }
}
