/*
 * Binds the five view fields of a VipTypeViewHolder (the root RelativeLayout, the background and
 * icon images, and the name and price texts) to views looked up by id in the row, and nulls them
 * on unbind. Each lookup through Utils.findRequiredViewAsType throws if the id is absent or the
 * view has another type, with the field name in the message.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class VipTypeAdapter$VipTypeViewHolder_ViewBinding implements Unbinder {
  private VipTypeAdapter.VipTypeViewHolder target;

  @UiThread
  public VipTypeAdapter$VipTypeViewHolder_ViewBinding(VipTypeAdapter.VipTypeViewHolder target,
      View source) {
    this.target = target;

    target.rlytRootView = Utils.findRequiredViewAsType(source, R.id.rlyt_root_view, "field 'rlytRootView'", RelativeLayout.class);
    target.ivVipBg = Utils.findRequiredViewAsType(source, R.id.iv_vip_bg, "field 'ivVipBg'", ImageView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'ivVipIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTypeAdapter.VipTypeViewHolder target = this.target;
    // Guards against unbinding twice: target is cleared before the fields, so a repeat call finds
    // null and throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlytRootView = null;
    target.ivVipBg = null;
    target.tvVipName = null;
    target.tvVipPrice = null;
    target.ivVipIcon = null;
  }
}
