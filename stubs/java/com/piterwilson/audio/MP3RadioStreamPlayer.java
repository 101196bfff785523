// Stand-in for the piterwilson MP3 stream player (audio device, not served). There is no stream
// decoder or audio output here: play() reports onRadioPlayerError to the delegate, and nothing is
// ever reported as playing.
package com.piterwilson.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class MP3RadioStreamPlayer {
    private MP3RadioStreamDelegate mDelegate;
    private String mUrlString;
    private boolean mPause;

    public void setUrlString(Context context, boolean useCache, String urlString) {
        mUrlString = urlString;
    }

    public void setDelegate(MP3RadioStreamDelegate delegate) {
        mDelegate = delegate;
    }

    public void play() throws IOException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.onRadioPlayerError(MP3RadioStreamPlayer.this);
                }
            }
        });
    }

    public boolean isPause() {
        return mPause;
    }

    public void setPause(boolean pause) {
        mPause = pause;
    }

    public void seekTo(long position) {
    }

    public long getCurPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public void stop() {
    }

    public void release() {
        mDelegate = null;
    }
}
