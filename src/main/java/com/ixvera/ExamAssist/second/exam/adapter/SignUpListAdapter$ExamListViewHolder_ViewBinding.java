/*
 * Fills the five view fields of a SignUpListAdapter.ExamListViewHolder from one inflated sign-up
 * row, looking each up by id inside the given view. unbind() sets the fields to null and throws if
 * it has already run.
 */
package com.ixvera.ExamAssist.second.exam.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class SignUpListAdapter$ExamListViewHolder_ViewBinding implements Unbinder {
  private SignUpListAdapter.ExamListViewHolder target;

  public SignUpListAdapter$ExamListViewHolder_ViewBinding(SignUpListAdapter.ExamListViewHolder target,
      View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // llytItem is the view that SignUpListAdapter puts its row click listener on, so it must exist
    // as a LinearLayout in the row.
    target.llytItem = Utils.findRequiredViewAsType(source, R.id.llyt_item, "field 'llytItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignUpListAdapter.ExamListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvName = null;
    target.tvType = null;
    target.tvTime = null;
    target.llytItem = null;
  }
}
