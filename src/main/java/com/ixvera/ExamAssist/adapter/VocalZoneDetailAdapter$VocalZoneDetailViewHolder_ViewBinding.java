/*
 * Binds a VocalZoneDetailViewHolder's root RelativeLayout, name TextView and tvBtnStart TextView
 * to views found by id in the row, and clears them again on unbind. Utils.findRequiredViewAsType
 * throws with the field name when a view is missing or of the wrong type, so the item layout must
 * contain all three ids.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class VocalZoneDetailAdapter$VocalZoneDetailViewHolder_ViewBinding implements Unbinder {
  private VocalZoneDetailAdapter.VocalZoneDetailViewHolder target;

  @UiThread
  public VocalZoneDetailAdapter$VocalZoneDetailViewHolder_ViewBinding(
      VocalZoneDetailAdapter.VocalZoneDetailViewHolder target, View source) {
    this.target = target;

    target.rlytRootView = Utils.findRequiredViewAsType(source, R.id.rlyt_root_view, "field 'rlytRootView'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBtnStart = Utils.findRequiredViewAsType(source, R.id.tv_btn_start, "field 'tvBtnStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VocalZoneDetailAdapter.VocalZoneDetailViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlytRootView = null;
    target.tvName = null;
    target.tvBtnStart = null;
  }
}
