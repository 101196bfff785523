/*
 * Connects a MainHomeVideoAdapter.HomeVideoViewHolder to its views. The constructor looks up each
 * view by id inside source and stores it in the matching package-visible holder field, and unbind
 * clears those fields again. ButterKnife.bind in the holder's constructor finds this class by name
 * and runs the constructor, so all eleven fields are set before setContent is called.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class MainHomeVideoAdapter$HomeVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which also marks the binding as spent.
   */
  private MainHomeVideoAdapter.HomeVideoViewHolder target;

  public MainHomeVideoAdapter$HomeVideoViewHolder_ViewBinding(
      MainHomeVideoAdapter.HomeVideoViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not the
    // requested type; the quoted field name is used only in that error message.
    target.ivClassPic = Utils.findRequiredViewAsType(source, R.id.iv_class_pic, "field 'ivClassPic'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.llytRootView = Utils.findRequiredViewAsType(source, R.id.llyt_root_view, "field 'llytRootView'", LinearLayout.class);
    target.rlytTeacher = Utils.findRequiredViewAsType(source, R.id.rlyt_teacher, "field 'rlytTeacher'", RelativeLayout.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.llytPrice = Utils.findRequiredViewAsType(source, R.id.llyt_price, "field 'llytPrice'", LinearLayout.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.rlytVipOnly = Utils.findRequiredViewAsType(source, R.id.rlyt_vip_only, "field 'rlytVipOnly'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainHomeVideoAdapter.HomeVideoViewHolder target = this.target;
    // A second unbind call fails here rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClassPic = null;
    target.tvClassName = null;
    target.llytRootView = null;
    target.rlytTeacher = null;
    target.tvTeacherName = null;
    target.tvViewCount = null;
    target.llytPrice = null;
    target.tvVipPrice = null;
    target.tvOldPrice = null;
    target.tvFree = null;
    target.rlytVipOnly = null;
  }
}
