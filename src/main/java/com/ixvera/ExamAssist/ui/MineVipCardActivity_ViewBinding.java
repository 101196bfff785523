/*
 * Binds MineVipCardActivity's name, expiry, level icon, level name, buy button, background image,
 * card container, title, title bar, avatar and list from a view tree into its fields. Taps on the
 * buy button and on the back area go to the activity's single onViewClicked. Every view is looked
 * up as required, so a layout missing any id fails while binding instead of leaving a null field.
 * unbind clears the fields and the two listeners, and may run only once.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.BorderTextView;
import com.ixvera.commoncore.widget.CircleImageView;

public class MineVipCardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MineVipCardActivity target;

  /**
   * Kept so unbind can remove the buy button's listener.
   */
  private View tvBtnBuyBoundView;

  /**
   * The back area has no field on the activity, so this reference is the only handle unbind has
   * for clearing its listener.
   */
  private View rlytBackBoundView;

  public MineVipCardActivity_ViewBinding(MineVipCardActivity target) {
    // The decor view is used as the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MineVipCardActivity_ViewBinding(final MineVipCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipOverTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_over_time, "field 'tvVipOverTime'", TextView.class);
    target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'ivVipIcon'", ImageView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    // A single lookup supplies both the buy-button field and its click binding. castView then
    // checks that the view is a BorderTextView.
    view = Utils.findRequiredView(source, R.id.tv_btn_buy, "field 'tvBtnBuy' and method 'onViewClicked'");
    target.tvBtnBuy = Utils.castView(view, R.id.tv_btn_buy, "field 'tvBtnBuy'", BorderTextView.class);
    tvBtnBuyBoundView = view;
    // Rapid repeated taps are dropped by the debouncing listener before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVipBg = Utils.findRequiredViewAsType(source, R.id.iv_vip_bg, "field 'ivVipBg'", ImageView.class);
    target.cvListContainer = Utils.findRequiredViewAsType(source, R.id.cv_list_container, "field 'cvListContainer'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    // The avatar must be a CircleImageView, or the cast fails with the field named in the message.
    target.civUserAvatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'civUserAvatar'", CircleImageView.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    // The back area gets only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackBoundView = view;
    // Both listeners call the same handler, which switches on the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineVipCardActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's web view is created in code and is not among these fields, so unbind leaves
    // it alone.
    target.tvName = null;
    target.tvVipOverTime = null;
    target.ivVipIcon = null;
    target.tvVipName = null;
    target.tvBtnBuy = null;
    target.ivVipBg = null;
    target.cvListContainer = null;
    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.civUserAvatar = null;
    target.rlvList = null;

    // Removing the listeners drops their references to the activity.
    tvBtnBuyBoundView.setOnClickListener(null);
    tvBtnBuyBoundView = null;
    rlytBackBoundView.setOnClickListener(null);
    rlytBackBoundView = null;
  }
}
