/*
 * Wires the three views of an AudioYueQiAdapter row holder from an inflated row and later detaches
 * them. The constructor looks each view up by id and stores it in the holder; unbind clears those
 * fields and the stored target, so a second unbind throws.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class AudioYueQiAdapter$RechargeRuleViewHolder_ViewBinding implements Unbinder {
  private AudioYueQiAdapter.RechargeRuleViewHolder target;

  public AudioYueQiAdapter$RechargeRuleViewHolder_ViewBinding(
      AudioYueQiAdapter.RechargeRuleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the row layout, naming the field in
    // its message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytRootView = Utils.findRequiredViewAsType(source, R.id.rlyt_root_view, "field 'rlytRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AudioYueQiAdapter.RechargeRuleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.rlytRootView = null;
  }
}
