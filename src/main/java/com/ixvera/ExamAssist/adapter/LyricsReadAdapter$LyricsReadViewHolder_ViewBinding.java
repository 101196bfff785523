/*
 * Connects a LyricsReadViewHolder to its row views. The constructor looks up the title and count
 * text views and the clickable root layout by id and stores them in the holder, and unbind sets
 * them to null. A missing view, or one of a different type, makes the lookup throw.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class LyricsReadAdapter$LyricsReadViewHolder_ViewBinding implements Unbinder {
    private LyricsReadAdapter.LyricsReadViewHolder target;

    public LyricsReadAdapter$LyricsReadViewHolder_ViewBinding(LyricsReadAdapter.LyricsReadViewHolder target,
            View source) {
        this.target = target;

        target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
        target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tvWatchCount'", TextView.class);
        target.rlytRootView = Utils.findRequiredViewAsType(source, R.id.rlyt_root_view, "field 'rlytRootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LyricsReadAdapter.LyricsReadViewHolder target = this.target;
        // Because target is cleared before the fields, calling unbind twice ends at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMusicName = null;
        target.tvWatchCount = null;
        target.rlytRootView = null;
    }
}
