// Stands in for the JVerification one-tap sign-in SDK: the service is not available here, so sign-in always reports failure.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    private static final int CODE_UNSUPPORTED = 2016;
    private static JVerifyUIConfig sPortraitConfig;
    private static JVerifyUIConfig sLandscapeConfig;

    // 替身无需初始化
    public static boolean isInitSuccess() {
        return true;
    }

    // 没有运营商认证网络，一键登录不可用
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
        sPortraitConfig = portraitConfig;
        sLandscapeConfig = landscapeConfig;
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener, AuthPageEventListener eventListener) {
        // The real SDK opens its sign-in page. Here, only this failure reaches the listener, and
        // eventListener is never called.
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(CODE_UNSUPPORTED, "当前网络环境不支持认证", ""));
    }
}
