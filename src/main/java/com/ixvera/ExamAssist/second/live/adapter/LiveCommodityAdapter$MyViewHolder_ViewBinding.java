/*
 * Looks up the six child views of a commodity list row by id from the row's root view and stores
 * them in the holder's fields, then clears those fields on unbind. Utils.findRequiredViewAsType
 * throws if an id is absent from the layout or the view has the wrong class, so
 * item_commodity_live must contain all six with matching types.
 */
package com.ixvera.ExamAssist.second.live.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class LiveCommodityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private LiveCommodityAdapter.MyViewHolder target;

  public LiveCommodityAdapter$MyViewHolder_ViewBinding(LiveCommodityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvCommodityIntro = Utils.findRequiredViewAsType(source, R.id.tv_commodity_intro, "field 'tvCommodityIntro'", TextView.class);
    target.tvCommodityPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'tvCommodityPrice'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'imgPhoto'", CircleImageView.class);
    target.llytItem = Utils.findRequiredViewAsType(source, R.id.llyt_item, "field 'llytItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveCommodityAdapter.MyViewHolder target = this.target;
    // Unbinding is allowed once: a repeated call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommodityName = null;
    target.tvCommodityIntro = null;
    target.tvCommodityPrice = null;
    target.tvDelete = null;
    target.imgPhoto = null;
    target.llytItem = null;
  }
}
