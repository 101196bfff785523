/*
 * Binds ExamScoringActivity's fields to views in its layout and attaches its click handlers. The
 * constructor looks up each required view under a root view and assigns the activity's fields. It
 * attaches debouncing listeners to three views: the back row calls onClick, while both tab rows
 * call onViewClicked, which tells them apart by view id. unbind can run only once; it clears the
 * target, nulls every field and removes the three listeners.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ExamScoringActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null in unbind, which makes a later unbind call throw.
   */
  private ExamScoringActivity target;

  /**
   * Raw clickable views are kept so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View clickableRlytBack;

  private View clickableLlytTabNo;

  private View clickableLlytTabTes;

  @UiThread
  public ExamScoringActivity_ViewBinding(ExamScoringActivity target) {
    // The decor view is the search root, so ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamScoringActivity_ViewBinding(final ExamScoringActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onClick'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    clickableRlytBack = view;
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
    // Both tab rows route to the same onViewClicked. Each is cast for its field and also kept
    // uncast for listener removal.
    view = Utils.findRequiredView(source, R.id.llyt_tab_no, "field 'llytTabNo' and method 'onViewClicked'");
    target.llytTabNo = Utils.castView(view, R.id.llyt_tab_no, "field 'llytTabNo'", LinearLayout.class);
    clickableLlytTabNo = view;
    // The debouncing listener drops further clicks until a reset posted to the main thread runs,
    // so rapid taps do not fire repeated list requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_tab_tes, "field 'llytTabTes' and method 'onViewClicked'");
    target.llytTabTes = Utils.castView(view, R.id.llyt_tab_tes, "field 'llytTabTes'", LinearLayout.class);
    clickableLlytTabTes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab background view gets only a typed lookup and no listener; the activity changes only
    // its background.
    target.llytTabView = Utils.findRequiredViewAsType(source, R.id.llyt_tab_view, "field 'llytTabView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamScoringActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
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

    // The listeners capture the activity, so they are removed to stop these views from keeping it
    // reachable.
    clickableRlytBack.setOnClickListener(null);
    clickableRlytBack = null;
    clickableLlytTabNo.setOnClickListener(null);
    clickableLlytTabNo = null;
    clickableLlytTabTes.setOnClickListener(null);
    clickableLlytTabTes = null;
  }
}
