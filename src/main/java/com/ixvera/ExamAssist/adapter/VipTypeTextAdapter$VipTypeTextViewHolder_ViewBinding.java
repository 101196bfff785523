/*
 * Binds the seven view fields of a VipTypeTextViewHolder to views found by id in its row:
 * rlytRootView, tvOptionType, tvVipCardName, tvMoney, tvPrice, tvBaseMoney and tvYouhuiLabel.
 * Utils.findRequiredViewAsType throws when an id is missing or the view has another type, naming
 * the field, so a layout lacking any of these ids fails as soon as a holder is created. unbind
 * clears every field and the target.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class VipTypeTextAdapter$VipTypeTextViewHolder_ViewBinding implements Unbinder {
  private VipTypeTextAdapter.VipTypeTextViewHolder target;

  @UiThread
  public VipTypeTextAdapter$VipTypeTextViewHolder_ViewBinding(
      VipTypeTextAdapter.VipTypeTextViewHolder target, View source) {
    this.target = target;

    target.rlytRootView = Utils.findRequiredViewAsType(source, R.id.rlyt_root_view, "field 'rlytRootView'", RelativeLayout.class);
    target.tvOptionType = Utils.findRequiredViewAsType(source, R.id.tv_option_type, "field 'tvOptionType'", TextView.class);
    target.tvVipCardName = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_name, "field 'tvVipCardName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_base_money, "field 'tvBaseMoney'", TextView.class);
    target.tvYouhuiLabel = Utils.findRequiredViewAsType(source, R.id.tv_youhui_label, "field 'tvYouhuiLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTypeTextAdapter.VipTypeTextViewHolder target = this.target;
    // Calling unbind again after it succeeded throws, because target is already null from the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlytRootView = null;
    target.tvOptionType = null;
    target.tvVipCardName = null;
    target.tvMoney = null;
    target.tvPrice = null;
    target.tvBaseMoney = null;
    target.tvYouhuiLabel = null;
  }
}
