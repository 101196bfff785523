// Stand-in for the Umeng share SDK (share and sign-in service, not rebuilt). Sign-in asks the
// platform's own client app, as the SDK does: without the client installed it reports an error;
// with it, the client's answer (its result intent's extras) goes to the listener. No user data is
// made up here.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    // 获取用户资料
    private static final int ACTION_GET_PROFILE = 2;
    // 向客户端请求授权的请求码
    public static final int REQUEST_AUTH = 10103;
    public static final String ACTION_AUTH = "com.umeng.socialize.action.AUTH";
    private static UMShareAPI sInstance;

    private SHARE_MEDIA mPlatform;
    private UMAuthListener mListener;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String client = platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "com.tencent.mobileqq" : "com.tencent.mm";
        listener.onStart(platform);
        if (!installed(activity, client)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(platform, ACTION_GET_PROFILE, new Throwable("client not installed: " + client));
                }
            });
            return;
        }
        mPlatform = platform;
        mListener = listener;
        activity.startActivityForResult(new Intent(ACTION_AUTH).setPackage(client), REQUEST_AUTH);
    }

    // 客户端授权的结果：确认时其 extras 即用户资料，否则视为取消
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_AUTH || mListener == null) {
            return;
        }
        UMAuthListener listener = mListener;
        mListener = null;
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            listener.onCancel(mPlatform, ACTION_GET_PROFILE);
            return;
        }
        // Every extra is turned into a string under its own key, while the SDK's profile map uses
        // its own fixed keys such as uid, name and iconurl, which this stub does not fill.
        Map<String, String> info = new HashMap<>();
        for (String key : data.getExtras().keySet()) {
            info.put(key, String.valueOf(data.getExtras().get(key)));
        }
        listener.onComplete(mPlatform, ACTION_GET_PROFILE, info);
    }

    private static boolean installed(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
