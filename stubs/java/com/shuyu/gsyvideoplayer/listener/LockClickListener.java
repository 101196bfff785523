// Plain stand-in for GSYVideoPlayer's LockClickListener (com.shuyu.gsyvideoplayer.listener); written from its callers in this app.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {

    void onClick(View view, boolean lock);
}
