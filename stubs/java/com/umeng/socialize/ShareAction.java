// Stand-in for the Umeng share SDK (share and sign-in service, not rebuilt). No share service
// runs here, so share() hands every share to the listener as an error; nothing is ever reported
// as shared.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private BaseMediaObject mMedia;
    private String mText;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        // Without a listener this stub does nothing at all, while the SDK still carries out the
        // share.
        if (mListener == null) {
            return;
        }
        final UMShareListener listener = mListener;
        final SHARE_MEDIA platform = mPlatform;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, new Throwable("share service not available: " + platform));
            }
        });
    }
}
