/*
 * Wires a student row holder to its round avatar image and its name text from the row view, and
 * releases both on unbind.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class MyStudentAdapter$MyStudentViewHolder_ViewBinding implements Unbinder {
  private MyStudentAdapter.MyStudentViewHolder target;

  public MyStudentAdapter$MyStudentViewHolder_ViewBinding(MyStudentAdapter.MyStudentViewHolder target,
      View source) {
    this.target = target;

    // The avatar view in the layout must be a CircleImageView, or this lookup throws.
    target.civStudentAvatar = Utils.findRequiredViewAsType(source, R.id.civ_student_avatar, "field 'civStudentAvatar'", CircleImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyStudentAdapter.MyStudentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind throw an IllegalStateException.
    this.target = null;

    target.civStudentAvatar = null;
    target.tvStudentName = null;
  }
}
