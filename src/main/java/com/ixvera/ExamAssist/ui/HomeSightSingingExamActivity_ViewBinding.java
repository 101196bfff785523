/*
 * Connects the activity's view fields to views found under a given root view, and routes clicks on
 * the back button to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as that root. unbind clears every field it set and the click listener; it works once, and a
 * second call throws IllegalStateException.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeSightSingingExamActivity_ViewBinding implements Unbinder {
    private HomeSightSingingExamActivity target;

    /**
     * Kept so unbind can detach the click listener it installed.
     */
    private View rlytBackView;

    public HomeSightSingingExamActivity_ViewBinding(HomeSightSingingExamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeSightSingingExamActivity_ViewBinding(final HomeSightSingingExamActivity target, View source) {
        this.target = target;

        // Find required view by id
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar,
                "field 'rlytTitleBar'", RelativeLayout.class);
        target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data,
                "field 'viewNoData'", LinearLayout.class);
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list,
                "field 'rlvList'", RecyclerView.class);
        target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout,
                "field 'stfLayout'", SmartRefreshLayout.class);

        // Find required view by id and set onClick event
        rlytBackView = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores rapid repeated taps, so a double tap does not call
        // onBackPressed twice.
        rlytBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HomeSightSingingExamActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlytTitleBar = null;
        target.viewNoData = null;
        target.rlvList = null;
        target.stfLayout = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        rlytBackView.setOnClickListener(null);
        rlytBackView = null;
    }
}
