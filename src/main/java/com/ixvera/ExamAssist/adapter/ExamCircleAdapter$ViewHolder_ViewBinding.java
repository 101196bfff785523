/*
 * Assigns the views of an ExamCircleAdapter row to its ViewHolder fields, then clears them on
 * unbind. Each view is found by id and checked against the expected class. unbind may run once
 * only, because it nulls its target.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class ExamCircleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamCircleAdapter.ViewHolder target;

  public ExamCircleAdapter$ViewHolder_ViewBinding(ExamCircleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if the id is absent or the view has another type.
    target.ivExamPic = Utils.findRequiredViewAsType(source, R.id.iv_exam_pic, "field 'ivExamPic'", ImageView.class);
    target.tvExamContent = Utils.findRequiredViewAsType(source, R.id.tv_exam_content, "field 'tvExamContent'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.llytRootView = Utils.findRequiredViewAsType(source, R.id.llyt_root_view, "field 'llytRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamCircleAdapter.ViewHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the references lets the row's views be collected once the holder no longer needs
    // them.
    target.ivExamPic = null;
    target.tvExamContent = null;
    target.tvExamTime = null;
    target.llytRootView = null;
  }
}
