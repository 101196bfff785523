/*
 * Fills the view fields of a TestCenterListAdapter.TestCenterListViewHolder from an inflated row
 * and clears them again. The constructor looks up each id under the source view with Butter
 * Knife's Utils.findRequiredViewAsType. That call throws when an id is absent or the view has
 * another type, and the quoted field name goes into its message. unbind works only once: it takes
 * the stored holder, drops the reference and then sets every bound field to null.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.CustomImageView58;

public class TestCenterListAdapter$TestCenterListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null after unbind, which is how a second unbind is detected.
   */
  private TestCenterListAdapter.TestCenterListViewHolder target;

  public TestCenterListAdapter$TestCenterListViewHolder_ViewBinding(
      TestCenterListAdapter.TestCenterListViewHolder target, View source) {
    this.target = target;

    // The picture view is cast to CustomImageView58, so the item layout must use that widget, or a
    // subclass of it, for this id.
    target.ivClassPic = Utils.findRequiredViewAsType(source, R.id.iv_class_pic, "field 'ivClassPic'", CustomImageView58.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvLabelVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_label_vip_price, "field 'tvLabelVipPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvOnlyVip = Utils.findRequiredViewAsType(source, R.id.tv_only_vip, "field 'tvOnlyVip'", TextView.class);
    target.llytNoVip = Utils.findRequiredViewAsType(source, R.id.llyt_no_vip, "field 'llytNoVip'", LinearLayout.class);
    target.tvViewCount2 = Utils.findRequiredViewAsType(source, R.id.tv_view_count2, "field 'tvViewCount2'", TextView.class);
    target.tvVipZhuanxiang = Utils.findRequiredViewAsType(source, R.id.tv_vip_zhuanxiang, "field 'tvVipZhuanxiang'", TextView.class);
    target.rlytVipOnly = Utils.findRequiredViewAsType(source, R.id.rlyt_vip_only, "field 'rlytVipOnly'", RelativeLayout.class);
    target.tvPayNow = Utils.findRequiredViewAsType(source, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.llytPrice = Utils.findRequiredViewAsType(source, R.id.llyt_price, "field 'llytPrice'", LinearLayout.class);
    target.llytRootView = Utils.findRequiredViewAsType(source, R.id.llyt_root_view, "field 'llytRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestCenterListAdapter.TestCenterListViewHolder target = this.target;
    // A second unbind call fails here instead of silently nulling fields of a holder that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder even if a later step were to throw.
    this.target = null;

    target.ivClassPic = null;
    target.tvClassName = null;
    target.tvLabelVipPrice = null;
    target.tvVipPrice = null;
    target.tvOldPrice = null;
    target.tvOnlyVip = null;
    target.llytNoVip = null;
    target.tvViewCount2 = null;
    target.tvVipZhuanxiang = null;
    target.rlytVipOnly = null;
    target.tvPayNow = null;
    target.tvViewCount = null;
    target.llytPrice = null;
    target.llytRootView = null;
  }
}
