/*
 * Connects a LocalVideoViewHolder to its row views. The constructor finds the thumbnail, the
 * duration label and the selection mark by id and stores them in the holder, and unbind sets them
 * back to null. Each lookup throws when the view is missing or has another type.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class LocalVideoAdapter$LocalVideoViewHolder_ViewBinding implements Unbinder {
    private LocalVideoAdapter.LocalVideoViewHolder target;

    public LocalVideoAdapter$LocalVideoViewHolder_ViewBinding(LocalVideoAdapter.LocalVideoViewHolder target,
            View source) {
        this.target = target;

        target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", ImageView.class);
        target.tvVideoLength = Utils.findRequiredViewAsType(source, R.id.tv_video_length, "field 'tvVideoLength'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    public void unbind() {
        LocalVideoAdapter.LocalVideoViewHolder target = this.target;
        // target is nulled before the fields, so a repeated unbind stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVideoPic = null;
        target.tvVideoLength = null;
        target.ivSelect = null;
    }
}
