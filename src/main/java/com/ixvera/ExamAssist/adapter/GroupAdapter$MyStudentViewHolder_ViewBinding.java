/*
 * Binds the avatar, root layout and name views of a GroupAdapter row to its holder, and releases
 * them in unbind. Lookups check both that the id exists and that the view has the declared class.
 * A binding can be cleared only once.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class GroupAdapter$MyStudentViewHolder_ViewBinding implements Unbinder {
  private GroupAdapter.MyStudentViewHolder target;

  public GroupAdapter$MyStudentViewHolder_ViewBinding(GroupAdapter.MyStudentViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView; any other view type under this id throws.
    target.civStudentAvatar = Utils.findRequiredViewAsType(source, R.id.civ_student_avatar, "field 'civStudentAvatar'", CircleImageView.class);
    target.llytRootView = Utils.findRequiredViewAsType(source, R.id.llyt_root_view, "field 'llytRootView'", LinearLayout.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupAdapter.MyStudentViewHolder target = this.target;
    // Throws when unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the three references detaches the holder from its old row.
    target.civStudentAvatar = null;
    target.llytRootView = null;
    target.tvStudentName = null;
  }
}
