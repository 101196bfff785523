/*
 * Binds the five view fields of MainExamListAdapter's ExamListViewHolder to views found by id in
 * the row layout, and nulls them again on unbind. The constructor does all lookups once, against
 * the given root view.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class MainExamListAdapter$ExamListViewHolder_ViewBinding implements Unbinder {
  private MainExamListAdapter.ExamListViewHolder target;

  public MainExamListAdapter$ExamListViewHolder_ViewBinding(
      MainExamListAdapter.ExamListViewHolder target, View source) {
    this.target = target;

    // A lookup fails with an exception naming the quoted field if the id is absent or the view has
    // another type. So the layout must provide all five ids.
    target.ivExamPic = Utils.findRequiredViewAsType(source, R.id.iv_exam_pic, "field 'ivExamPic'", ImageView.class);
    target.tvExamContent = Utils.findRequiredViewAsType(source, R.id.tv_exam_content, "field 'tvExamContent'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llytRootView = Utils.findRequiredViewAsType(source, R.id.llyt_root_view, "field 'llytRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainExamListAdapter.ExamListViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExamPic = null;
    target.tvExamContent = null;
    target.tvExamTime = null;
    target.tvNumber = null;
    target.llytRootView = null;
  }
}
