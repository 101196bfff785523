/*
 * Generated ButterKnife binding that fills the fragment's view fields from a view tree. The
 * constructor finds each view by id in source, checks its type and assigns it to the target's
 * field, and the description string names the field if a view is missing. unbind nulls every field
 * and clears target.
 */
package com.ixvera.ExamAssist.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainExamCenterFragment_ViewBinding implements Unbinder {
  private MainExamCenterFragment target;

  public MainExamCenterFragment_ViewBinding(MainExamCenterFragment target, View source) {
    this.target = target;

    target.viewCustomStatusBar = Utils.findRequiredView(source, R.id.view_custom_status_bar, "field 'viewCustomStatusBar'");
    target.rlytBack = Utils.findRequiredViewAsType(source, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlvKaoshiCenter = Utils.findRequiredViewAsType(source, R.id.rlv_kaoshi_center, "field 'rlvKaoshiCenter'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainExamCenterFragment target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCustomStatusBar = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.rlvKaoshiCenter = null;
    target.stfLayout = null;
    target.llytTitle = null;
  }
}
