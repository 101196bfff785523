// Stand-in for the Umeng share SDK (share and sign-in service, not rebuilt). No sign-in service
// runs here, so getPlatformInfo reports an error to the listener; no user data is made up.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    // 获取用户资料
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_GET_PROFILE, new Throwable("sign-in service not available: " + platform));
            }
        });
    }

    // 没有第三方应用会返回结果
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
