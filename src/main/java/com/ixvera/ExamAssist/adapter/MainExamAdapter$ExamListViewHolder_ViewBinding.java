/*
 * Wires the six view fields of MainExamAdapter's ExamListViewHolder to views found by id in the
 * item layout, and sets them back to null on unbind. The constructor does every lookup at once
 * against the given root view. unbind may run only once per binding: a second call finds the
 * target already cleared and throws.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class MainExamAdapter$ExamListViewHolder_ViewBinding implements Unbinder {
  private MainExamAdapter.ExamListViewHolder target;

  public MainExamAdapter$ExamListViewHolder_ViewBinding(MainExamAdapter.ExamListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist and the view to have the given type. Otherwise it fails
    // with an exception, and the quoted field name shows up in that exception's message.
    target.ivExamPic = Utils.findRequiredViewAsType(source, R.id.iv_exam_pic, "field 'ivExamPic'", ImageView.class);
    target.tvExamContent = Utils.findRequiredViewAsType(source, R.id.tv_exam_content, "field 'tvExamContent'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.isStatus = Utils.findRequiredViewAsType(source, R.id.is_status, "field 'isStatus'", TextView.class);
    target.llytRootView = Utils.findRequiredViewAsType(source, R.id.llyt_root_view, "field 'llytRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainExamAdapter.ExamListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the holder.
    this.target = null;

    target.ivExamPic = null;
    target.tvExamContent = null;
    target.tvExamTime = null;
    target.tvNumber = null;
    target.isStatus = null;
    target.llytRootView = null;
  }
}
