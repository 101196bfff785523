/*
 * Butter Knife binding that assigns the five view fields of ExamNewsListActivity from its view
 * tree and sends clicks on rlyt_back to onViewClicked; unbind sets the fields to null and removes
 * the click listener.
 */
package com.ixvera.ExamAssist.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamNewsListActivity_ViewBinding implements Unbinder {
  private ExamNewsListActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View viewBack;

  @UiThread
  public ExamNewsListActivity_ViewBinding(ExamNewsListActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamNewsListActivity_ViewBinding(final ExamNewsListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    viewBack = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so rapid taps call
    // onViewClicked once.
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamNewsListActivity target = this.target;
    // Unbinding twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.viewNoData = null;
    target.rlvList = null;
    target.stfLayout = null;

    // Removing the listener drops its reference to target, which would otherwise keep the activity
    // reachable from the view.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
