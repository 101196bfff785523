/*
 * Binds the view fields of a MainHomeZhuanQuAdapter.HomeZhuanQuViewHolder to the child views of
 * one inflated item, and later clears them. The constructor looks up eleven views by resource id
 * and stores each one into the matching holder field. unbind() nulls those same fields and can run
 * only once per binding object.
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

/**
 * Holds the bound holder until unbind() is called; target becoming null marks the binding as
 * already released.
 */
public class MainHomeZhuanQuAdapter$HomeZhuanQuViewHolder_ViewBinding implements Unbinder {
  private MainHomeZhuanQuAdapter.HomeZhuanQuViewHolder target;

  public MainHomeZhuanQuAdapter$HomeZhuanQuViewHolder_ViewBinding(
      MainHomeZhuanQuAdapter.HomeZhuanQuViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.ivClassPic = Utils.findRequiredViewAsType(source, R.id.iv_class_pic, "field 'ivClassPic'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.llytRootView = Utils.findRequiredViewAsType(source, R.id.llyt_root_view, "field 'llytRootView'", LinearLayout.class);
    target.rlytTeacher = Utils.findRequiredViewAsType(source, R.id.rlyt_teacher, "field 'rlytTeacher'", RelativeLayout.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.llytPrice = Utils.findRequiredViewAsType(source, R.id.llyt_price, "field 'llytPrice'", LinearLayout.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.rlytVipOnly = Utils.findRequiredViewAsType(source, R.id.rlyt_vip_only, "field 'rlytVipOnly'", RelativeLayout.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
  }

  @Override
  public void unbind() {
    MainHomeZhuanQuAdapter.HomeZhuanQuViewHolder target = this.target;
    // A second unbind() on the same binding object throws here, because the first call set target
    // to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above rejects a repeated call even
    // if clearing a field fails.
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
    target.rlytVipOnly = null;
    target.tvFree = null;
  }
}
