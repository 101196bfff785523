/*
 * Fills MyViewHolder's message text and message container fields from a row view by id; unbind
 * clears both fields again and fails if called twice.
 */
package com.ixvera.ExamAssist.second.live.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class LiveChatMessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private LiveChatMessageAdapter.MyViewHolder target;

    /**
     * Both lookups throw IllegalStateException when the row layout lacks tv_message_content or
     * rlyt_message, or holds a different view type there.
     */
    public LiveChatMessageAdapter$MyViewHolder_ViewBinding(LiveChatMessageAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
        target.rlytMessage = Utils.findRequiredViewAsType(source, R.id.rlyt_message, "field 'rlytMessage'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LiveChatMessageAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first so a repeated unbind reaches the check above.
        this.target = null;

        target.tvMessageContent = null;
        target.rlytMessage = null;
    }
}
