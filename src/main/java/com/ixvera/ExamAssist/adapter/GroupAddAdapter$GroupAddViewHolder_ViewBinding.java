/*
 * Connects the avatar, name, add button and root layout of a GroupAddAdapter row to its holder
 * fields. The constructor finds each view and checks its type. unbind nulls them, and it throws if
 * called again.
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

public class GroupAddAdapter$GroupAddViewHolder_ViewBinding implements Unbinder {
  private GroupAddAdapter.GroupAddViewHolder target;

  public GroupAddAdapter$GroupAddViewHolder_ViewBinding(GroupAddAdapter.GroupAddViewHolder target,
      View source) {
    this.target = target;

    // A missing view or a wrong class for any of these ids makes the lookup throw, naming the
    // quoted field.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivBtnAdd = Utils.findRequiredViewAsType(source, R.id.iv_btn_add, "field 'ivBtnAdd'", ImageView.class);
    target.llytRootView = Utils.findRequiredViewAsType(source, R.id.llyt_root_view, "field 'llytRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupAddAdapter.GroupAddViewHolder target = this.target;
    // unbind may run only once; a second call finds target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all four fields lets the row's views be released.
    target.civAvatar = null;
    target.tvName = null;
    target.ivBtnAdd = null;
    target.llytRootView = null;
  }
}
