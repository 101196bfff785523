// Stand-in for the Umeng share SDK (share and sign-in service, not rebuilt): a share thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int mResId;

    public UMImage(Context context, int resId) {
        mResId = resId;
    }
}
