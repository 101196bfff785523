/*
 * Wires the views of one WorkCenterTitleAdapter row holder: the constructor looks up three views
 * by id in the inflated row and stores them in the holder's fields, and unbind clears those fields
 * again. Each lookup throws if the id is missing or the view has another type, so the row layout
 * must contain all three.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;

public class WorkCenterTitleAdapter$WorkViewHolder_ViewBinding implements Unbinder {
  private WorkCenterTitleAdapter.WorkViewHolder target;

  public WorkCenterTitleAdapter$WorkViewHolder_ViewBinding(
      WorkCenterTitleAdapter.WorkViewHolder target, View source) {
    this.target = target;

    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rlvContent'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkCenterTitleAdapter.WorkViewHolder target = this.target;
    // The stored target is cleared before the fields, so a second unbind call fails here instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpen = null;
    target.tvTitle = null;
    target.rlvContent = null;
  }
}
