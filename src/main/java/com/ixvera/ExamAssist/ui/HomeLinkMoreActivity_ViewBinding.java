/*
 * Looks up the title bar, title text, empty-data view, link list and refresh layout of a
 * HomeLinkMoreActivity by id, stores them in its fields, and sends taps on the back area to its
 * onViewClicked. The constructor needs the activity's layout already set so each required id is
 * found, and unbind reverses the work once.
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

public class HomeLinkMoreActivity_ViewBinding implements Unbinder {
  private HomeLinkMoreActivity target;

  private View view7f090526;

  @UiThread
  public HomeLinkMoreActivity_ViewBinding(HomeLinkMoreActivity target) {
    // With no source view given, the ids are searched under the window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeLinkMoreActivity_ViewBinding(final HomeLinkMoreActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvLinkList = Utils.findRequiredViewAsType(source, R.id.rlv_link_list, "field 'rlvLinkList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    view7f090526 = view;
    // The click goes through ButterKnife's debouncing wrapper, which drops a second click that
    // arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLinkMoreActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.viewNoData = null;
    target.rlvLinkList = null;
    target.stfLayout = null;

    // Removing the listener means the back view no longer holds the activity through the anonymous
    // listener.
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
  }
}
