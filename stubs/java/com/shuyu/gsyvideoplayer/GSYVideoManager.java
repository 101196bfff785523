// Plain stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer); written from its callers in this app.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The one media session shared by all players. Nothing is decoded: it holds the URL and keeps
 * the play position by the clock (times the speed); the duration is unknown, so it is 0.
 */
public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private StandardGSYVideoPlayer mListener;
    private String mUrl;
    private boolean mPlaying;
    private long mPosition;
    private long mStartTime;
    private float mSpeed = 1f;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) sInstance = new GSYVideoManager();
        return sInstance;
    }

    /** 全屏播放器在 activity 的 content 里时退出全屏 */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) return false;
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof StandardGSYVideoPlayer) {
                ((StandardGSYVideoPlayer) child).onBackFullscreen();
                return true;
            }
        }
        return false;
    }

    public StandardGSYVideoPlayer listener() {
        return mListener;
    }

    public void setListener(StandardGSYVideoPlayer listener) {
        mListener = listener;
    }

    public void prepare(String url, float speed) {
        mUrl = url;
        mPlaying = false;
        mPosition = 0;
        mSpeed = speed;
    }

    public void start() {
        if (mUrl != null && !mPlaying) {
            mStartTime = SystemClock.uptimeMillis();
            mPlaying = true;
        }
    }

    public void pause() {
        if (mPlaying) {
            mPosition = getCurrentPosition();
            mPlaying = false;
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public long getCurrentPosition() {
        if (!mPlaying) return mPosition;
        return mPosition + (long) ((SystemClock.uptimeMillis() - mStartTime) * mSpeed);
    }

    public long getDuration() {
        return 0;
    }

    public void seekTo(long position) {
        mPosition = position;
        mStartTime = SystemClock.uptimeMillis();
    }

    /**
     * soundTouch is ignored in this stub, which makes no sound, unlike GSYVideoPlayer, where it
     * keeps the pitch when the speed changes.
     */
    public void setSpeed(float speed, boolean soundTouch) {
        mPosition = getCurrentPosition();
        mStartTime = SystemClock.uptimeMillis();
        mSpeed = speed;
    }

    public void releaseMediaPlayer() {
        mListener = null;
        mUrl = null;
        mPlaying = false;
        mPosition = 0;
    }
}
