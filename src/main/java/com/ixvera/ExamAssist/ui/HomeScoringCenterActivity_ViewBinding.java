/*
 * Wires the activity's views and click handlers: each annotated field is looked up in a source
 * view and cast to its declared type. The upload button and the back row both route clicks to
 * onViewClicked. unbind reverses this and may run only once.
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

/**
 * Keeps the target and the two clickable views so unbind can detach their listeners and release
 * the activity.
 */
public class HomeScoringCenterActivity_ViewBinding implements Unbinder {
  private HomeScoringCenterActivity target;

  private View view7f0900d0;

  private View view7f090526;

  public HomeScoringCenterActivity_ViewBinding(HomeScoringCenterActivity target) {
    // With only the activity given, views are searched under its window's decor view, so its
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeScoringCenterActivity_ViewBinding(final HomeScoringCenterActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    // Required lookups throw, naming the field or method in the message, if the layout lacks the
    // id.
    view = Utils.findRequiredView(source, R.id.btn_upload_video, "field 'btnUploadVideo' and method 'onViewClicked'");
    target.btnUploadVideo = Utils.castView(view, R.id.btn_upload_video, "field 'btnUploadVideo'", Button.class);
    view7f0900d0 = view;
    // The debouncing listener ignores clicks that follow one another in quick succession, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back row has no field; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    view7f090526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeScoringCenterActivity target = this.target;
    // A second unbind finds target null and throws, since the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.viewNoData = null;
    target.rlvList = null;
    target.stfLayout = null;
    target.btnUploadVideo = null;

    // Clearing the listeners drops the anonymous classes holding target, so the views no longer
    // reference the activity.
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
  }
}
