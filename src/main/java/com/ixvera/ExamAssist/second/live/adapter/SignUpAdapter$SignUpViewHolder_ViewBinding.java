/*
 * Looks up the eight child views of a live-class row by id from the row's root view and stores
 * them in the holder's fields, then nulls them again on unbind. Utils.findRequiredViewAsType
 * throws if an id is missing or the view has another class, so item_sign_up must provide each id,
 * with iv_gif being a GifImageView.
 */
package com.ixvera.ExamAssist.second.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

import pl.droidsonroids.gif.GifImageView;

public class SignUpAdapter$SignUpViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null to mark the bindings as cleared.
   */
  private SignUpAdapter.SignUpViewHolder target;

  public SignUpAdapter$SignUpViewHolder_ViewBinding(SignUpAdapter.SignUpViewHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", GifImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpAdapter.SignUpViewHolder target = this.target;
    // A second unbind throws here because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvTeacher = null;
    target.ivGif = null;
    target.ivImg = null;
    target.tvOldPrice = null;
  }
}
