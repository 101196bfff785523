// Stand-in for the Tencent live SDK (live play, not served). No stream can be played here:
// startPlay returns -1 and reports PLAY_ERR_NET_DISCONNECT to the play listener.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;

    private ITXLivePlayListener mListener;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    /**
     * The SDK returns 0 once play starts, while no URL can succeed in this stub.
     */
    public int startPlay(String playUrl, int playType) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    Bundle param = new Bundle();
                    param.putString(TXLiveConstants.EVT_DESCRIPTION, "live play not available");
                    mListener.onPlayEvent(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, param);
                }
            }
        });
        return -1;
    }

    public void pause() {
    }

    public void resume() {
    }

    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }
}
