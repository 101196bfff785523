/*
 * Assigns LivingFragment's six bound view fields by looking each id up in the inflated view, and
 * sets them back to null on unbind. The required-view lookup fails during construction if any id
 * is missing or has the wrong view type.
 */
package com.ixvera.ExamAssist.second.live.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LivingFragment_ViewBinding implements Unbinder {
  private LivingFragment target;

  public LivingFragment_ViewBinding(LivingFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is absent, which identifies
    // the field to fix.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", CustomRecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LivingFragment target = this.target;
    // A second unbind call finds target already null and throws instead of silently repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind hits the check above.
    this.target = null;

    target.btnSubmit = null;
    target.llytBottom = null;
    target.rlvList = null;
    target.stfLayout = null;
    target.tvNoData = null;
    target.viewNoData = null;
  }
}
