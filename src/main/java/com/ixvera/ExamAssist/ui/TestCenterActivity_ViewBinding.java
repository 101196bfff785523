/*
 * Binds TestCenterActivity's annotated view fields and its back-button click to views found in a
 * source view. By default the source is the activity window's decor view. The constructor looks up
 * each id, assigns the view to the matching field and routes clicks on rlyt_back to onViewClicked
 * through a debouncing listener. unbind nulls those fields, removes the click listener and fails
 * on a second call.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestCenterActivity_ViewBinding implements Unbinder {
  private TestCenterActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View viewRlytBack;

  public TestCenterActivity_ViewBinding(TestCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestCenterActivity_ViewBinding(final TestCenterActivity target, View source) {
    this.target = target;

    // The string argument names the field or method in the error raised when a required view is
    // missing or of the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", CommonTabLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    viewRlytBack = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    // The debouncing listener ignores rapid repeat taps, so a double tap calls onViewClicked only
    // once.
    viewRlytBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TestCenterActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.ivBanner = null;
    target.ctlTabLayout = null;
    target.viewNoData = null;
    target.rlvList = null;
    target.stfLayout = null;

    viewRlytBack.setOnClickListener(null);
    viewRlytBack = null;
  }
}
