/*
 * Connects HomeMoreVideoActivity01 to its layout. The constructor looks up each required view by
 * id under the given root and stores the typed views in the activity's fields. It also routes
 * clicks on the clean icon, the upload button and the back row to the activity's single
 * onViewClicked method. unbind reverses both steps by nulling the activity fields and removing the
 * three click listeners, and it may succeed only once per binding.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeMoreVideoActivity01_ViewBinding implements Unbinder {
  private HomeMoreVideoActivity01 target;

  /**
   * The clickable views are also kept here so unbind can detach their listeners. The back row has
   * no activity field, so this is its only reference.
   */
  private View viewIvBtnClean;

  private View viewBtnUploadVideo;

  private View viewRlytBack;

  public HomeMoreVideoActivity01_ViewBinding(HomeMoreVideoActivity01 target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HomeMoreVideoActivity01_ViewBinding(final HomeMoreVideoActivity01 target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing under source or the view is of another class,
    // and the quoted text names the field in that error.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_clean, "field 'ivBtnClean' and method 'onViewClicked'");
    target.ivBtnClean = Utils.castView(view, R.id.iv_btn_clean, "field 'ivBtnClean'", ImageView.class);
    viewIvBtnClean = view;
    // The debouncing listener suppresses a repeat click that comes in before the previous one has
    // finished being handled, then forwards the clicked view so onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_video, "field 'btnUploadVideo' and method 'onViewClicked'");
    target.btnUploadVideo = Utils.castView(view, R.id.btn_upload_video, "field 'btnUploadVideo'", Button.class);
    viewBtnUploadVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    viewRlytBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMoreVideoActivity01 target = this.target;
    // Nulling target first makes a second unbind call fail here instead of clearing fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.viewNoData = null;
    target.rlvList = null;
    target.stfLayout = null;
    target.ivBtnClean = null;
    target.btnUploadVideo = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable after unbind.
    viewIvBtnClean.setOnClickListener(null);
    viewIvBtnClean = null;
    viewBtnUploadVideo.setOnClickListener(null);
    viewBtnUploadVideo = null;
    viewRlytBack.setOnClickListener(null);
    viewRlytBack = null;
  }
}
