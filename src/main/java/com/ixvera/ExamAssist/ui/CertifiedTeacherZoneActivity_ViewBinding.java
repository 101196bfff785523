/*
 * Connects CertifiedTeacherZoneActivity to its layout. The constructor looks up each annotated
 * view by id and assigns it to the activity's field. It also sends clicks on the back area and the
 * upload button to onViewClicked through debouncing listeners. unbind reverses all of this and can
 * succeed only once.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CertifiedTeacherZoneActivity_ViewBinding implements Unbinder {
  private CertifiedTeacherZoneActivity target;

  private View viewRlytBack;

  private View viewBtnUploadVideo;

  public CertifiedTeacherZoneActivity_ViewBinding(CertifiedTeacherZoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this object is built.
    this(target, target.getWindow().getDecorView());
  }

  public CertifiedTeacherZoneActivity_ViewBinding(final CertifiedTeacherZoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    // The upload button is both a field and a click target, so it is looked up once, cast, and
    // also kept in viewBtnUploadVideo for unbind.
    view = Utils.findRequiredView(source, R.id.btn_upload_video, "field 'btnUploadVideo' and method 'onViewClicked'");
    target.btnUploadVideo = Utils.castView(view, R.id.btn_upload_video, "field 'btnUploadVideo'", Button.class);
    viewBtnUploadVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back area is only a click target, so no field receives it. The view is kept only so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    viewRlytBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CertifiedTeacherZoneActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.viewNoData = null;
    target.rlvList = null;
    target.stfLayout = null;
    target.btnUploadVideo = null;

    // Detaching the listeners stops the views from holding references back to the activity through
    // the anonymous listener classes.
    viewBtnUploadVideo.setOnClickListener(null);
    viewBtnUploadVideo = null;
    viewRlytBack.setOnClickListener(null);
    viewRlytBack = null;
  }
}
