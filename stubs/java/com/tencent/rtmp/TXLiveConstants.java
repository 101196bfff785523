// Stand-in for the Tencent live SDK (live push/play, not served): the constants the app names.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int RENDER_ROTATION_PORTRAIT = 0;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_GET_MESSAGE = 2012;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
    public static final String EVT_GET_MSG = "EVT_GET_MSG";
    public static final String EVT_DESCRIPTION = "EVT_MSG";
}
