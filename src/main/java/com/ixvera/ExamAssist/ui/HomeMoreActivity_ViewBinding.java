/*
 * Binds HomeMoreActivity's title, title-bar, tab-layout and pager fields to views looked up by id.
 * Taps on the back area go through a DebouncingOnClickListener to onViewClicked, which takes no
 * argument, so the clicked view is not passed on. unbind clears the target reference first, then
 * the four fields and the click listener.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeMoreActivity_ViewBinding implements Unbinder {
  private HomeMoreActivity target;

  private View rlytBackView;

  public HomeMoreActivity_ViewBinding(HomeMoreActivity target) {
    // Searches from the activity window's decor view, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public HomeMoreActivity_ViewBinding(final HomeMoreActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.stlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab_layout, "field 'stlTabLayout'", SlidingTabLayout.class);
    target.vpHomeMore = Utils.findRequiredViewAsType(source, R.id.vp_home_more, "field 'vpHomeMore'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeMoreActivity target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.stlTabLayout = null;
    target.vpHomeMore = null;

    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
  }
}
