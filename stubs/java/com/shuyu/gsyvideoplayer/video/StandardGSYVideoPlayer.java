// Plain stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video); written from its callers in this app.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * A player view with cover, title, start, back, fullscreen and lock buttons. The video itself is
 * not rendered: playing hands the URL to GSYVideoManager, which keeps the play state.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final FrameLayout mThumbContainer;
    private final TextView mTitleView;
    private final ImageView mStartButton;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private final ImageView mLockButton;
    private String mUrl;
    private String mTitle;
    private float mSpeed = 1f;
    private boolean mPreparing;
    private boolean mFullscreen;
    private boolean mNeedLockFull;
    private boolean mLocked;
    private ViewGroup mSmallParent;
    private int mSmallIndex;
    private ViewGroup.LayoutParams mSmallParams;
    private VideoAllCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBackButton = button(android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        mTitleView = new TextView(context);
        mTitleView.setTextColor(0xFFFFFFFF);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mStartButton = button(android.R.drawable.ic_media_play, Gravity.CENTER);
        mFullscreenButton = button(android.R.drawable.ic_menu_crop, Gravity.BOTTOM | Gravity.END);
        mLockButton = button(android.R.drawable.ic_lock_lock, Gravity.CENTER_VERTICAL | Gravity.START);
        mLockButton.setVisibility(GONE);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFullscreen) {
                    onBackFullscreen();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        mLockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocked = !mLocked;
                mLockButton.setSelected(mLocked);
                if (mLockClickListener != null) mLockClickListener.onClick(v, mLocked);
            }
        });
    }

    private ImageView button(int icon, int gravity) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    /**
     * cacheWithPlay is ignored in this stub, unlike the library, which caches the stream while it
     * plays when this is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (isCurrent()) GSYVideoManager.instance().releaseMediaPlayer();
        mPreparing = false;
        mUrl = url;
        mTitle = title;
        mTitleView.setText(title);
        updateUi();
        return true;
    }

    public void setThumbImageView(View view) {
        mThumbContainer.removeAllViews();
        mThumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        updateUi();
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    /**
     * Always returns this view in this stub, while the library returns the separate fullscreen
     * player whenever one is shown.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    private boolean isCurrent() {
        return GSYVideoManager.instance().listener() == this;
    }

    /** 交给 GSYVideoManager 准备，准备完成（或地址为空时出错）在主线程回调 */
    public void startPlayLogic() {
        final GSYVideoManager manager = GSYVideoManager.instance();
        manager.setListener(this);
        manager.prepare(mUrl, mSpeed);
        mPreparing = true;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mPreparing || !isCurrent()) return;
                mPreparing = false;
                if (TextUtils.isEmpty(mUrl)) {
                    manager.releaseMediaPlayer();
                    updateUi();
                    if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, StandardGSYVideoPlayer.this);
                    return;
                }
                manager.start();
                updateUi();
                if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, StandardGSYVideoPlayer.this);
            }
        });
        updateUi();
    }

    private void clickStart() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (!isCurrent()) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
            startPlayLogic();
        } else if (manager.isPlaying()) {
            manager.pause();
            if (mVideoAllCallBack != null) {
                if (mFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                }
            }
        } else if (!mPreparing) {
            manager.start();
            if (mVideoAllCallBack != null) {
                if (mFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                }
            }
        }
        updateUi();
    }

    public void onVideoPause() {
        if (isCurrent()) GSYVideoManager.instance().pause();
        updateUi();
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * seek is ignored in this stub, whereas the library seeks back to the position saved at pause
     * when it is true.
     */
    public void onVideoResume(boolean seek) {
        if (isCurrent() && !mPreparing) GSYVideoManager.instance().start();
        updateUi();
    }

    public void release() {
        if (isCurrent()) GSYVideoManager.instance().releaseMediaPlayer();
        mPreparing = false;
        updateUi();
    }

    public void seekTo(long position) {
        if (isCurrent()) GSYVideoManager.instance().seekTo(position);
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        mSpeed = speed;
        if (isCurrent()) GSYVideoManager.instance().setSpeed(speed, soundTouch);
    }

    /** 移到 activity 的 content 中铺满；状态栏和标题栏不变 */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mFullscreen) return this;
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        mSmallParent = (ViewGroup) getParent();
        mSmallIndex = mSmallParent.indexOfChild(this);
        mSmallParams = getLayoutParams();
        mSmallParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullscreen = true;
        updateUi();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        return this;
    }

    public void onBackFullscreen() {
        if (!mFullscreen) return;
        ((ViewGroup) getParent()).removeView(this);
        mSmallParent.addView(this, mSmallIndex, mSmallParams);
        mFullscreen = false;
        mLocked = false;
        mLockButton.setSelected(false);
        updateUi();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mFullscreen) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            if (mFullscreen) onBackFullscreen();
            if (orientationUtils != null) orientationUtils.setEnable(true);
        }
    }

    private void updateUi() {
        boolean current = isCurrent();
        boolean playing = current && GSYVideoManager.instance().isPlaying();
        mStartButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mThumbContainer.setVisibility(current ? GONE : VISIBLE);
        mLockButton.setVisibility(mFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }
}
