/*
 * Connects MemberGradeFragment's four view fields to views in a layout and clears them again as a
 * ButterKnife Unbinder. The constructor looks up each id under source and casts the view to the
 * field's type, throwing if the view is absent. unbind nulls the fields and drops the target, so a
 * second unbind throws IllegalStateException.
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

public class MemberGradeFragment_ViewBinding implements Unbinder {
  private MemberGradeFragment target;

  public MemberGradeFragment_ViewBinding(MemberGradeFragment target, View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvBrowse = Utils.findRequiredViewAsType(source, R.id.rlv_browse, "field 'rlvBrowse'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MemberGradeFragment target = this.target;
    // target doubles as the already-unbound flag: it is null only after unbind has run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.viewNoData = null;
    target.rlvBrowse = null;
    target.stfLayout = null;
  }
}
