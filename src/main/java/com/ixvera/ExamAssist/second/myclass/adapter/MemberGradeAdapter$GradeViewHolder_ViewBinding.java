/*
 * Ties the upload-status, label and title text views of a grade row holder to its fields, and
 * clears them again on unbind. unbind may run once; a second call finds no target and throws
 * IllegalStateException.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class MemberGradeAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private MemberGradeAdapter.GradeViewHolder target;

  public MemberGradeAdapter$GradeViewHolder_ViewBinding(MemberGradeAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the exception raised when the id is absent or the
    // view has another type.
    target.tvUploadStatus = Utils.findRequiredViewAsType(source, R.id.tv_upload_status, "field 'tvUploadStatus'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberGradeAdapter.GradeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUploadStatus = null;
    target.tvLabel = null;
    target.tvTitle = null;
  }
}
