/*
 * Connects each MoreCourseViewHolder field to its view in the row layout and later disconnects
 * them. The constructor looks up every view by id under source with Utils.findRequiredViewAsType,
 * which fails if a view is absent or of another type, and assigns the result to the holder's
 * field. The description string names the field for that failure. unbind can run once: it drops
 * the holder reference first, then nulls each field.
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

public class MoreCourseAdapter$MoreCourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private MoreCourseAdapter.MoreCourseViewHolder target;

  public MoreCourseAdapter$MoreCourseViewHolder_ViewBinding(MoreCourseAdapter.MoreCourseViewHolder target,
      View source) {
    this.target = target;

    // The ids and view types here must match both the item_teaching_online_horizontal layout and
    // the @BindView declarations in the holder.
    target.ivClassPic = Utils.findRequiredViewAsType(source, R.id.iv_class_pic, "field 'ivClassPic'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.rlytTeacher = Utils.findRequiredViewAsType(source, R.id.rlyt_teacher, "field 'rlytTeacher'", RelativeLayout.class);
    target.rlytVipOnly = Utils.findRequiredViewAsType(source, R.id.rlyt_vip_only, "field 'rlytVipOnly'", RelativeLayout.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvLabelVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_label_vip_price, "field 'tvLabelVipPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvPayNow = Utils.findRequiredViewAsType(source, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    target.llytPrice = Utils.findRequiredViewAsType(source, R.id.llyt_price, "field 'llytPrice'", LinearLayout.class);
    target.llytRootView = Utils.findRequiredViewAsType(source, R.id.llyt_root_view, "field 'llytRootView'", LinearLayout.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.rlFree = Utils.findRequiredViewAsType(source, R.id.rl_free, "field 'rlFree'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MoreCourseAdapter.MoreCourseViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be released while the holder object itself lives on.
    target.ivClassPic = null;
    target.tvClassName = null;
    target.tvViewCount = null;
    target.tvTeacherName = null;
    target.rlytTeacher = null;
    target.rlytVipOnly = null;
    target.tvOldPrice = null;
    target.tvLabelVipPrice = null;
    target.tvVipPrice = null;
    target.tvPayNow = null;
    target.llytPrice = null;
    target.llytRootView = null;
    target.tvFree = null;
    target.rlFree = null;
  }
}
