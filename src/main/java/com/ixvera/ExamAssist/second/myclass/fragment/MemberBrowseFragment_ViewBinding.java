/*
 * Connects MemberBrowseFragment's four view fields to views found by id in the given source view
 * and clears them again on unbind. Each lookup throws if the id is absent or the view is of
 * another type, so the source must hold the empty-state text, its container, the list and the
 * refresh layout.
 */
package com.ixvera.ExamAssist.second.myclass.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberBrowseFragment_ViewBinding implements Unbinder {
  private MemberBrowseFragment target;

  public MemberBrowseFragment_ViewBinding(MemberBrowseFragment target, View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvBrowse = Utils.findRequiredViewAsType(source, R.id.rlv_browse, "field 'rlvBrowse'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MemberBrowseFragment target = this.target;
    // unbind works once per binding; a second call throws here because the target was already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.viewNoData = null;
    target.rlvBrowse = null;
    target.stfLayout = null;
  }
}
