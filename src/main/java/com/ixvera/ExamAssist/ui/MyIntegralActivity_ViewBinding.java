/*
 * Binds MyIntegralActivity's title, title bar, points text, no-data view and list from a view tree
 * into its fields. Taps on the back area and the points-guide button both go to the activity's
 * onViewClicked. All views are required, so a missing id fails during binding. unbind, allowed
 * once, clears the fields and both listeners.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * A null value here marks the bindings as already cleared.
   */
  private MyIntegralActivity target;

  /**
   * Neither clickable view has a field on the activity, so these references are the only way
   * unbind can reach their listeners.
   */
  private View rlytBackBoundView;

  private View tvBtnIntegralGuideBoundView;

  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tvMyIntegral'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    // The back area is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackBoundView = view;
    // Debounced so that rapid repeated taps reach the handler at most once in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The guide button is bound for clicks only; each accepted tap starts a new config request in
    // the activity.
    view = Utils.findRequiredView(source, R.id.tv_btn_integral_guide, "method 'onViewClicked'");
    tvBtnIntegralGuideBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyIntegralActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.tvMyIntegral = null;
    target.viewNoData = null;
    target.rlvList = null;

    // Listeners are removed so neither view keeps the activity reachable.
    rlytBackBoundView.setOnClickListener(null);
    rlytBackBoundView = null;
    tvBtnIntegralGuideBoundView.setOnClickListener(null);
    tvBtnIntegralGuideBoundView = null;
  }
}
