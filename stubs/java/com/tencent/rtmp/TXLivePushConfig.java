// Stand-in for the Tencent live SDK (live push, not served): push settings, kept as set.
package com.tencent.rtmp;

public class TXLivePushConfig {
    private int mVideoEncodeGop;
    private int mHardwareAcceleration;
    private int mHomeOrientation;

    public void setVideoEncodeGop(int gop) {
        mVideoEncodeGop = gop;
    }

    public void setHardwareAcceleration(int mode) {
        mHardwareAcceleration = mode;
    }

    public void setHomeOrientation(int orientation) {
        mHomeOrientation = orientation;
    }
}
