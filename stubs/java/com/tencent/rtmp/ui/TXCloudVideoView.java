// Stand-in for the Tencent live SDK (live push/play renderer, not served): the video surface, an
// empty FrameLayout since no video is rendered here.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws nothing here, while the SDK overlays these logs on the video.
     */
    public void setLogText(Bundle status, Bundle event, int eventId) {
    }

    public void onDestroy() {
    }
}
