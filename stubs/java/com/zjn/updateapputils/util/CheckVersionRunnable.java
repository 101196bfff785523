// Stand-in for the update-app utils (app update download, not served). Downloading and installing
// an APK is not done here: run() tells the user the update cannot be downloaded.
package com.zjn.updateapputils.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class CheckVersionRunnable implements Runnable {
    private final Context mContext;
    private String mVersionShow;

    private CheckVersionRunnable(Context context) {
        mContext = context.getApplicationContext();
    }

    public static CheckVersionRunnable from(Context context) {
        return new CheckVersionRunnable(context);
    }

    /**
     * This setter and the six after it ignore their argument and only return this, whereas the
     * update library uses these values to check for and download the update.
     */
    public CheckVersionRunnable setApkPath(String apkPath) {
        return this;
    }

    public CheckVersionRunnable setDownLoadUrl(String downLoadUrl) {
        return this;
    }

    public CheckVersionRunnable setServerUpLoadLocalVersion(String localVersion) {
        return this;
    }

    public CheckVersionRunnable setServerVersion(String serverVersion) {
        return this;
    }

    public CheckVersionRunnable setUpdateMsg(String updateMsg) {
        return this;
    }

    public CheckVersionRunnable isUseCostomDialog(boolean useCustomDialog) {
        return this;
    }

    public CheckVersionRunnable setNotifyTitle(String notifyTitle) {
        return this;
    }

    public CheckVersionRunnable setVersionShow(String versionShow) {
        mVersionShow = versionShow;
        return this;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, "无法下载新版本 " + mVersionShow, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
