/*
 * Binds HomeCommonSenseActivity's title bar, pull-to-refresh list, two tab rows (jianpu and
 * wuxianpu) with their text and indicator views, and its no-data views. Clicks on the back row and
 * on both tab rows all go to the activity's onViewClicked. Each clickable view is found once as a
 * plain View, cast into its field and also kept here so unbind can detach its listener. Binding
 * must come after the content view is set. unbind clears all eighteen fields and the three
 * listeners and may run only once.
 */
package com.ixvera.ExamAssist.ui;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class HomeCommonSenseActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is what rejects a second unbind.
   */
  private HomeCommonSenseActivity target;

  /**
   * These three references are used only by unbind, separately from the activity's own fields.
   */
  private View rlytBackView;
  private View llytTabJianpuView;
  private View llytTabWuxianpuView;

  public HomeCommonSenseActivity_ViewBinding(HomeCommonSenseActivity target) {
    // The decor view root means every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeCommonSenseActivity_ViewBinding(final HomeCommonSenseActivity target, View source) {
    this.target = target;
    View view;
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    // The back row is both a field and a click source; castView throws with the field's name if
    // the view at that id is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.tvJianpu = Utils.findRequiredViewAsType(source, R.id.tv_jianpu, "field 'tvJianpu'", TextView.class);
    // viewJianpu is typed as a plain View, so any view class at that id is accepted and only its
    // presence is required.
    target.viewJianpu = Utils.findRequiredViewAsType(source, R.id.view_jianpu, "field 'viewJianpu'", View.class);
    // Both tab rows send clicks to the same onViewClicked, so the activity must tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.llyt_tab_jianpu, "field 'llytTabJianpu' and method 'onViewClicked'");
    target.llytTabJianpu = Utils.castView(view, R.id.llyt_tab_jianpu, "field 'llytTabJianpu'", LinearLayout.class);
    llytTabJianpuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWuxianpu = Utils.findRequiredViewAsType(source, R.id.tv_wuxianpu, "field 'tvWuxianpu'", TextView.class);
    target.viewWuxianpu = Utils.findRequiredViewAsType(source, R.id.view_wuxianpu, "field 'viewWuxianpu'", View.class);
    view = Utils.findRequiredView(source, R.id.llyt_tab_wuxianpu, "field 'llytTabWuxianpu' and method 'onViewClicked'");
    target.llytTabWuxianpu = Utils.castView(view, R.id.llyt_tab_wuxianpu, "field 'llytTabWuxianpu'", LinearLayout.class);
    llytTabWuxianpuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytTabView = Utils.findRequiredViewAsType(source, R.id.llyt_tab_view, "field 'llytTabView'", LinearLayout.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // viewNoData must be a LinearLayout; a different layout class at that id makes binding throw.
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCommonSenseActivity target = this.target;
    // A repeated unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlytTitleBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytBack = null;
    target.stfLayout = null;
    target.rlvList = null;
    target.tvJianpu = null;
    target.viewJianpu = null;
    target.llytTabJianpu = null;
    target.tvWuxianpu = null;
    target.viewWuxianpu = null;
    target.llytTabWuxianpu = null;
    target.llytTabView = null;
    target.llytTitle = null;
    target.tvNoData = null;
    target.viewNoData = null;
    // The listeners go through this binder's own references, which is why they can still be
    // reached after the activity's fields were nulled above.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    llytTabJianpuView.setOnClickListener(null);
    llytTabJianpuView = null;
    llytTabWuxianpuView.setOnClickListener(null);
    llytTabWuxianpuView = null;
  }
}
