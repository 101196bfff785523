/*
 * Assigns the course fragment's three view fields from the inflated view by id, and sets them to
 * null again on unbind. findRequiredViewAsType throws if an id is missing or the view has another
 * type. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.ixvera.ExamAssist.frag;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreCourseFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings were already
     * released.
     */
    private MoreCourseFragment target;

    @UiThread
    public MoreCourseFragment_ViewBinding(MoreCourseFragment target, View source) {
        this.target = target;

        target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
        target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MoreCourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewNoData = null;
        target.rlvList = null;
        target.stfLayout = null;
    }
}
