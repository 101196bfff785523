// Stand-in for the waveview audio player (audio device, not served): a thin wrapper over Android's
// MediaPlayer. playUrl prepares the file, play starts it, and message 0 tells the handler that
// playback completed.
package com.shuyu.waveview;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

import java.io.IOException;

public class AudioPlayer {
    public static final int HANDLER_COMPLETE = 0;

    private final MediaPlayer mMediaPlayer = new MediaPlayer();
    private boolean mPrepared;

    public AudioPlayer(Context context, final Handler handler) {
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.sendEmptyMessage(HANDLER_COMPLETE);
            }
        });
    }

    public void playUrl(String url) throws IOException {
        mPrepared = false;
        mMediaPlayer.reset();
        mMediaPlayer.setDataSource(url);
        mMediaPlayer.prepare();
        mPrepared = true;
    }

    public void play() {
        mMediaPlayer.start();
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    /** volume 0-100 */
    public void setVolume(int volume) {
        float v = volume / 100f;
        mMediaPlayer.setVolume(v, v);
    }

    /** 0 until a file is prepared */
    public int getDuration() {
        return mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public void stop() {
        mMediaPlayer.release();
    }
}
