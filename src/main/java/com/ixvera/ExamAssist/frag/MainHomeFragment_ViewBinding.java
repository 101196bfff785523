/*
 * Connects MainHomeFragment's list, refresh layout and viewHeight view to the views found by id
 * under a given root. It fails if any required view is missing or of the wrong type. unbind nulls
 * these three fields and throws if it runs again.
 */
package com.ixvera.ExamAssist.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainHomeFragment_ViewBinding implements Unbinder {
  private MainHomeFragment target;

  public MainHomeFragment_ViewBinding(MainHomeFragment target, View source) {
    this.target = target;

    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    // viewHeight is bound as a plain View, so there is no type check beyond presence.
    target.viewHeight = Utils.findRequiredView(source, R.id.view_height, "field 'viewHeight'");
  }

  @Override
  public void unbind() {
    MainHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvList = null;
    target.stfLayout = null;
    target.viewHeight = null;
  }
}
