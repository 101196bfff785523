/*
 * Connects a VideoSelectActivity to the views of its window. Four fields are filled, and the back
 * area rlyt_back sends debounced clicks to the activity's no-argument onViewClicked. unbind may
 * run once; it clears the fields and detaches that single listener.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class VideoSelectActivity_ViewBinding implements Unbinder {
    private VideoSelectActivity target;

    private View view7f090526;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set.
     */
    public VideoSelectActivity_ViewBinding(VideoSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoSelectActivity_ViewBinding(final VideoSelectActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
        target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
        view7f090526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target handler takes no arguments, so the clicked view p0 is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VideoSelectActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlytTitleBar = null;
        target.viewNoData = null;
        target.rlvList = null;

        // Detaching the listener drops the view's reference to the anonymous listener, which
        // captures the activity.
        view7f090526.setOnClickListener(null);
        view7f090526 = null;
    }
}
