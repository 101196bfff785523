/*
 * Binds the four views of one contact row holder to its fields, and releases them again. The
 * constructor finds each view by id in the row view, checks its type and assigns it to the holder;
 * unbind clears the same four fields.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class ContactsAdapter$MyStudentViewHolder_ViewBinding implements Unbinder {
  private ContactsAdapter.MyStudentViewHolder target;

  public ContactsAdapter$MyStudentViewHolder_ViewBinding(ContactsAdapter.MyStudentViewHolder target,
      View source) {
    this.target = target;

    // The text passed with each id names the field in the error raised when the view is missing or
    // has another type.
    target.civStudentAvatar = Utils.findRequiredViewAsType(source, R.id.civ_student_avatar, "field 'civStudentAvatar'", CircleImageView.class);
    target.llytRootView = Utils.findRequiredViewAsType(source, R.id.llyt_root_view, "field 'llytRootView'", LinearLayout.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactsAdapter.MyStudentViewHolder target = this.target;
    // Once cleared, target is null, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civStudentAvatar = null;
    target.llytRootView = null;
    target.tvStudentName = null;
    target.ivLogo = null;
  }
}
