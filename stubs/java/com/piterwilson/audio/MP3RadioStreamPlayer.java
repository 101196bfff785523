// Stand-in for the piterwilson MP3 stream player (audio device, not served): a thin wrapper over
// Android's MediaPlayer. play() reports buffering, prepares the URL and starts it (playback
// started); completion or stop() reports stopped; a source that cannot be played reports an error.
package com.piterwilson.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class MP3RadioStreamPlayer {
    private final MediaPlayer mPlayer = new MediaPlayer();
    private MP3RadioStreamDelegate mDelegate;
    private String mUrlString;
    private boolean mPause;
    private boolean mPrepared;

    public void setUrlString(Context context, boolean useCache, String urlString) {
        mUrlString = urlString;
    }

    public void setDelegate(MP3RadioStreamDelegate delegate) {
        mDelegate = delegate;
    }

    public void play() throws IOException {
        mPlayer.reset();
        mPrepared = false;
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            mp.start();
            if (mDelegate != null) {
                mDelegate.onRadioPlayerPlaybackStarted(this);
            }
        });
        mPlayer.setOnCompletionListener(mp -> stop());
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            error();
            return true;
        });
        try {
            mPlayer.setDataSource(mUrlString);
        } catch (IOException | RuntimeException e) {
            new Handler(Looper.getMainLooper()).post(this::error);
            return;
        }
        if (mDelegate != null) {
            mDelegate.onRadioPlayerBuffering(this);
        }
        mPlayer.prepareAsync();
    }

    private void error() {
        mPrepared = false;
        if (mDelegate != null) {
            mDelegate.onRadioPlayerError(this);
        }
    }

    public boolean isPause() {
        return mPause;
    }

    public void setPause(boolean pause) {
        mPause = pause;
        if (mPrepared && pause) {
            mPlayer.pause();
        } else if (mPrepared) {
            mPlayer.start();
        }
    }

    public void seekTo(long position) {
        if (mPrepared) {
            mPlayer.seekTo((int) position);
        }
    }

    public long getCurPosition() {
        return mPrepared ? mPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mPrepared ? mPlayer.getDuration() : 0;
    }

    public void stop() {
        if (mPrepared) {
            mPrepared = false;
            mPlayer.stop();
            if (mDelegate != null) {
                mDelegate.onRadioPlayerStopped(this);
            }
        }
    }

    public void release() {
        mDelegate = null;
        mPrepared = false;
        mPlayer.release();
    }
}
