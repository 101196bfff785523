// Plain stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer.utils); written from its callers in this app.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Turns the activity between portrait and landscape, by the sensor when enabled or by click. */
public class OrientationUtils {

    private final Activity mActivity;
    private final OrientationEventListener mOrientationListener;
    // 0 竖屏，1 横屏，2 反向横屏
    private int mScreenType;

    /**
     * The player argument is ignored in this stub, while the library's OrientationUtils keeps the
     * player and consults it when turning the screen.
     */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        mActivity = activity;
        mOrientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int angle) {
                if (angle == ORIENTATION_UNKNOWN) return;
                if ((angle <= 30 || angle >= 330) && mScreenType != 0) {
                    setScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
                } else if (angle >= 230 && angle <= 310 && mScreenType != 1) {
                    setScreen(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, 1);
                } else if (angle >= 50 && angle <= 130 && mScreenType != 2) {
                    setScreen(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, 2);
                }
            }
        };
    }

    private void setScreen(int orientation, int screenType) {
        mScreenType = screenType;
        mActivity.setRequestedOrientation(orientation);
    }

    public void setEnable(boolean enable) {
        if (enable) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    public void resolveByClick() {
        if (mScreenType == 0) {
            setScreen(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, 1);
        } else {
            setScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
        }
    }

    /** 回到竖屏，返回等待转屏的毫秒数 */
    public int backToProtVideo() {
        if (mScreenType == 0) return 0;
        setScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
        return 500;
    }

    public void releaseListener() {
        mOrientationListener.disable();
    }
}
