/*
 * Fills MailListActivity's annotated view fields by looking up each view id, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument form searches a given root view. Each lookup goes through findRequiredViewAsType,
 * with the field name as its description. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MailListActivity_ViewBinding implements Unbinder {
  private MailListActivity target;

  public MailListActivity_ViewBinding(MailListActivity target) {
    // The decor view has to contain the activity's layout already, because every lookup below
    // requires its id to be present.
    this(target, target.getWindow().getDecorView());
  }

  public MailListActivity_ViewBinding(MailListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlytBack = Utils.findRequiredViewAsType(source, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvMailList = Utils.findRequiredViewAsType(source, R.id.rlv_mail_list, "field 'rlvMailList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MailListActivity target = this.target;
    // Clearing target before the fields marks the binding as used, so a repeated call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null so that the activity no longer holds references to its
    // views.
    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.tvNoData = null;
    target.viewNoData = null;
    target.rlvMailList = null;
    target.stfLayout = null;
  }
}
