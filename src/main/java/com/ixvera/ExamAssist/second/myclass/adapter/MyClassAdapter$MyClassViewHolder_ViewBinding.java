/*
 * Binds the eight row views of a MyClassAdapter.MyClassViewHolder and later releases them. The
 * constructor looks up each view by id in the given row view and stores it in the matching holder
 * field. The binding keeps the holder so that unbind() can clear those same fields. Call unbind()
 * once, after the holder's views are no longer used.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class MyClassAdapter$MyClassViewHolder_ViewBinding implements Unbinder {
    private MyClassAdapter.MyClassViewHolder target;

    public MyClassAdapter$MyClassViewHolder_ViewBinding(MyClassAdapter.MyClassViewHolder target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails with an exception if the id is not found
        // under source, using the quoted field name in its message, so a layout missing any of
        // these ids fails at bind time.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", ImageView.class);
        target.llytName = Utils.findRequiredViewAsType(source, R.id.llyt_name, "field 'llytName'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llytBg = Utils.findRequiredViewAsType(source, R.id.llyt_bg, "field 'llytBg'", LinearLayout.class);
        target.ivBlack = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyClassAdapter.MyClassViewHolder target = this.target;
        // Clearing target right after the check makes a second unbind() throw instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvTime = null;
        target.tvName = null;
        target.ivUnread = null;
        target.llytName = null;
        target.tvContent = null;
        target.llytBg = null;
        target.ivBlack = null;
    }
}
