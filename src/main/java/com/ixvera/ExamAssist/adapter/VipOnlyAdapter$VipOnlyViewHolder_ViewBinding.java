/*
 * Binds a VipOnlyViewHolder's image, title and subtitle fields to views found by id in the row
 * view, and clears them again on unbind. Utils.findRequiredViewAsType throws at binding time if a
 * required view is missing or of the wrong type, naming the field in its message.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class VipOnlyAdapter$VipOnlyViewHolder_ViewBinding implements Unbinder {
  private VipOnlyAdapter.VipOnlyViewHolder target;

  @UiThread
  public VipOnlyAdapter$VipOnlyViewHolder_ViewBinding(VipOnlyAdapter.VipOnlyViewHolder target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipOnlyAdapter.VipOnlyViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
