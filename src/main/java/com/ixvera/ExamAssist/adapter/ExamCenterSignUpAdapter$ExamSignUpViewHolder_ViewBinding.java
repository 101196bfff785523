/*
 * Connects the views of an ExamCenterSignUpAdapter sign-up row to the holder's fields, and later
 * detaches them. The constructor looks up each view in the inflated row and assigns it. unbind
 * releases the views and accepts only one call per binding.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class ExamCenterSignUpAdapter$ExamSignUpViewHolder_ViewBinding implements Unbinder {
  private ExamCenterSignUpAdapter.ExamSignUpViewHolder target;

  public ExamCenterSignUpAdapter$ExamSignUpViewHolder_ViewBinding(
      ExamCenterSignUpAdapter.ExamSignUpViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from the row or the view is not of the given class.
    target.ivExamPic = Utils.findRequiredViewAsType(source, R.id.iv_exam_pic, "field 'ivExamPic'", ImageView.class);
    target.tvExamContent = Utils.findRequiredViewAsType(source, R.id.tv_exam_content, "field 'tvExamContent'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llytRootView = Utils.findRequiredViewAsType(source, R.id.llyt_root_view, "field 'llytRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamCenterSignUpAdapter.ExamSignUpViewHolder target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views after unbinding.
    target.ivExamPic = null;
    target.tvExamContent = null;
    target.tvExamTime = null;
    target.tvNumber = null;
    target.llytRootView = null;
  }
}
