/*
 * Connects OpenVipActivity to its layout: it finds each view by id and stores it in the matching
 * field, and wires four clickable views to onViewClicked. findRequiredView and
 * findRequiredViewAsType fail when an id is absent or of the wrong type, so a layout change that
 * drops one of these ids breaks construction. Clicks go through DebouncingOnClickListener, which
 * drops rapid repeats. unbind reverses all of this and may run only once.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class OpenVipActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as gone.
   */
  private OpenVipActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners, including the two that
   * have no field.
   */
  private View ivAgreeView;

  private View rlytBackView;

  private View tvVipProtocolView;

  private View btnPayView;

  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    // Uses the window's root view as the search root, so every id must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.tvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    target.llytVipRecharge = Utils.findRequiredViewAsType(source, R.id.llyt_vip_recharge, "field 'llytVipRecharge'", LinearLayout.class);
    target.civVipIcon = Utils.findRequiredViewAsType(source, R.id.civ_vip_icon, "field 'civVipIcon'", CircleImageView.class);
    target.tvVipOverTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_over_time, "field 'tvVipOverTime'", TextView.class);
    target.rlvVipType = Utils.findRequiredViewAsType(source, R.id.rlv_vip_type, "field 'rlvVipType'", RecyclerView.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click listener; the description text names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvListContainer = Utils.findRequiredViewAsType(source, R.id.cv_list_container, "field 'cvListContainer'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and protocol views only get listeners; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_protocol, "method 'onViewClicked'");
    tvVipProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenVipActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.tvOpenVip = null;
    target.llytVipRecharge = null;
    target.civVipIcon = null;
    target.tvVipOverTime = null;
    target.rlvVipType = null;
    target.rlvList = null;
    target.ivAgree = null;
    target.cvListContainer = null;
    target.btnPay = null;

    // Listeners are removed so the views no longer call back into the released activity.
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    tvVipProtocolView.setOnClickListener(null);
    tvVipProtocolView = null;
  }
}
