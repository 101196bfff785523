/*
 * Wires ScoringSystemActivity's view fields to views found under a root view, and routes clicks on
 * the back area and the two tab containers to the activity's handlers. Each required lookup
 * throws, naming the field, if the ID is absent or the view has the wrong type. The three
 * clickable views are also kept in this binding's own fields, because unbind still needs them to
 * remove the listeners after it has cleared the activity's fields. unbind may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScoringSystemActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private ScoringSystemActivity target;

  /**
   * Kept so unbind can detach this view's click listener after the activity's field has been
   * nulled.
   */
  private View rlytBack2132017116;

  private View llytTabNo2132017348;

  private View llytTabTes2132017349;

  public ScoringSystemActivity_ViewBinding(ScoringSystemActivity target) {
    // Binds against the window's decor view, so any ID in the activity's whole content hierarchy
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ScoringSystemActivity_ViewBinding(final ScoringSystemActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Fetched as a plain View first because the same object is both cast into the field and given
    // the listener; the description names both in any failure message.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onClick'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBack2132017116 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.rlvTabContent = Utils.findRequiredViewAsType(source, R.id.rlv_tabContent, "field 'rlvTabContent'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvNewsList = Utils.findRequiredViewAsType(source, R.id.rlv_news_list, "field 'rlvNewsList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    // Both tab containers forward to the same onViewClicked, which has to tell them apart by the
    // clicked view's ID.
    view = Utils.findRequiredView(source, R.id.llyt_tab_no, "field 'llytTabNo' and method 'onViewClicked'");
    target.llytTabNo = Utils.castView(view, R.id.llyt_tab_no, "field 'llytTabNo'", LinearLayout.class);
    llytTabNo2132017348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_tab_tes, "field 'llytTabTes' and method 'onViewClicked'");
    target.llytTabTes = Utils.castView(view, R.id.llyt_tab_tes, "field 'llytTabTes'", LinearLayout.class);
    llytTabTes2132017349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytTabView = Utils.findRequiredViewAsType(source, R.id.llyt_tab_view, "field 'llytTabView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScoringSystemActivity target = this.target;
    // Stops a second unbind, which would otherwise reach the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.rlvTabContent = null;
    target.tvNoData = null;
    target.viewNoData = null;
    target.rlvNewsList = null;
    target.stfLayout = null;
    target.llytTabNo = null;
    target.llytTabTes = null;
    target.llytTabView = null;

    // Removing the listeners means these views no longer hold the anonymous classes that reference
    // the activity.
    rlytBack2132017116.setOnClickListener(null);
    rlytBack2132017116 = null;
    llytTabNo2132017348.setOnClickListener(null);
    llytTabNo2132017348 = null;
    llytTabTes2132017349.setOnClickListener(null);
    llytTabTes2132017349 = null;
  }
}
