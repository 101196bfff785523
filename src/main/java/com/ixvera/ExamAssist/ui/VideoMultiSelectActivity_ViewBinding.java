/*
 * Connects a VideoMultiSelectActivity to the views of its window. Four fields are filled, and both
 * rlyt_back and tv_right send debounced clicks to onViewClicked(View), which switches on the view
 * id. Both click views are held in fields so that unbind can remove their listeners, and unbind is
 * allowed only once.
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

public class VideoMultiSelectActivity_ViewBinding implements Unbinder {
    private VideoMultiSelectActivity target;

    private View view7f090526;
    private View view7f090760;

    /**
     * Searches the whole window through the decor view, so the layout must be inflated before this
     * constructor runs.
     */
    public VideoMultiSelectActivity_ViewBinding(VideoMultiSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoMultiSelectActivity_ViewBinding(final VideoMultiSelectActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so the
        // layout must contain all four views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
        target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
        view7f090526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view variable is reused, so the first click view is stored in view7f090526
        // before view is reassigned.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view7f090760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoMultiSelectActivity target = this.target;
        // Clearing target first makes unbind one-shot, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlytTitleBar = null;
        target.viewNoData = null;
        target.rlvList = null;

        // Listeners are detached before the fields are nulled, since the fields are the only
        // handle this class keeps on those views.
        view7f090526.setOnClickListener(null);
        view7f090526 = null;
        view7f090760.setOnClickListener(null);
        view7f090760 = null;
    }
}
