// Stand-in for the Tencent live SDK (on-demand play, not served): named by the app only as a type.
package com.tencent.rtmp;

public class TXVodPlayer {
}
