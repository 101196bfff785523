/*
 * Connects the views of a HomeInstrumentalActivity layout to that activity's fields and routes
 * three clickable areas to its onViewClicked(View). The constructor looks each view up by id and
 * stores it in the target. It also keeps its own reference to each clickable view, so unbind can
 * later clear both sides. The binding holds the target until unbind, which may run only once;
 * after it, the activity's fields are null.
 */
package com.ixvera.ExamAssist.ui;

import android.support.annotation.CallSuper;
import android.view.View;
import com.flyco.tablayout.CommonTabLayout;
import android.widget.LinearLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class HomeInstrumentalActivity_ViewBinding implements Unbinder {
  private HomeInstrumentalActivity target;

  private View rlytBackView;
  private View llytScoringCenterView;
  private View llytWantToSingView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set or the required lookups fail.
   */
  public HomeInstrumentalActivity_ViewBinding(HomeInstrumentalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeInstrumentalActivity_ViewBinding(final HomeInstrumentalActivity target, View source) {
    this.target = target;
    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so removing one of these ids from the layout breaks the
    // screen at bind time.
    target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", CommonTabLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackView = view;
    // All three listeners pass the clicked view through, so onViewClicked must tell them apart by
    // id. The debouncing listener drops a repeated click that arrives right after one it accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_scoring_center, "method 'onViewClicked'");
    llytScoringCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_want_to_sing, "method 'onViewClicked'");
    llytWantToSingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInstrumentalActivity target = this.target;
    // A second unbind finds the target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlTabLayout = null;
    target.rlvList = null;
    target.stfLayout = null;
    target.rlytTitleBar = null;
    target.tvTitle = null;
    target.viewNoData = null;
    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that reach the activity.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    llytScoringCenterView.setOnClickListener(null);
    llytScoringCenterView = null;
    llytWantToSingView.setOnClickListener(null);
    llytWantToSingView = null;
  }
}
