/*
 * Binds the twelve views of a video-card holder from the inflated item view and later releases
 * them. The constructor looks up each view by resource id and assigns it to the holder's matching
 * field. unbind clears the same fields and drops the holder reference, so it can be called only
 * once per binding.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.CustomImageView13;
import com.ixvera.commoncore.widget.CircleImageView;

public class ShortVideoAdapter$HomeVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private ShortVideoAdapter.HomeVideoViewHolder target;

  public ShortVideoAdapter$HomeVideoViewHolder_ViewBinding(ShortVideoAdapter.HomeVideoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type; ButterKnife throws an
    // exception naming the field, such as field 'ivClassPic', when it does not.
    target.ivClassPic = Utils.findRequiredViewAsType(source, R.id.iv_class_pic, "field 'ivClassPic'", CustomImageView13.class);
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
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ShortVideoAdapter.HomeVideoViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder's views be garbage-collected even while the holder
    // object is still referenced.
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
    target.ivHeader = null;
  }
}
