/*
 * Looks up the three views of YiGouHistoryFragment's layout by id and assigns them to its fields,
 * then nulls those fields on unbind. Utils.findRequiredViewAsType fails if a view is missing or
 * has the wrong type. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.ixvera.ExamAssist.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiGouHistoryFragment_ViewBinding implements Unbinder {
  private YiGouHistoryFragment target;

  public YiGouHistoryFragment_ViewBinding(YiGouHistoryFragment target, View source) {
    this.target = target;

    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YiGouHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNoData = null;
    target.rlvList = null;
    target.stfLayout = null;
  }
}
