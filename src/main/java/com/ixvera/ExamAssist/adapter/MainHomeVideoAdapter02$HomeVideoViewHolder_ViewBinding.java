/*
 * Connects each of the twelve view fields of a MainHomeVideoAdapter02.HomeVideoViewHolder to a
 * view in its item layout, and releases them on request. The holder's ButterKnife.bind call finds
 * this class by name and runs the constructor, which assigns every field from the source view.
 * unbind nulls them all, and one instance binds one holder and can be unbound only once.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class MainHomeVideoAdapter02$HomeVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor. Becoming null in unbind marks the binding as cleared.
   */
  private MainHomeVideoAdapter02.HomeVideoViewHolder target;

  public MainHomeVideoAdapter02$HomeVideoViewHolder_ViewBinding(
      MainHomeVideoAdapter02.HomeVideoViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the quoted field name.
    // Every one of these ids must therefore exist in the inflated item layout.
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
    target.cardview = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardview'", CardView.class);
  }

  @Override
  public void unbind() {
    MainHomeVideoAdapter02.HomeVideoViewHolder target = this.target;
    // Guards against unbinding twice by throwing on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so a repeat call stops at the guard.
    this.target = null;

    // After this the holder holds no views, so binding data to it would dereference null fields.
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
    target.cardview = null;
  }
}
