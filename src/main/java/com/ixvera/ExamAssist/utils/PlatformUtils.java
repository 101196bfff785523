/*
 * Checks whether a given third-party client app is installed, and defines numeric codes for the
 * two login platforms.
 */
package com.ixvera.ExamAssist.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

/**
 * 第三方平台：登录类型、客户端是否安装
 */
public class PlatformUtils {

    public static final int TYPE_WEI_XIN = 1;
    public static final int TYPE_QQ = 2;

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        // Walks the full installed-package list and compares names exactly; it returns false when
        // the list is null or the package is absent. Flag 0 asks for no extra package details.
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        if (infos != null) {
            for (PackageInfo info : infos) {
                if (packageName.equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
