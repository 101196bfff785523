/*
 * Connects MainGouWuCheFragment's status bar spacer, two tab labels and pager to the views under a
 * root. It fails if any required view is missing or of the wrong type. Both tab labels send clicks
 * to onViewClicked through debouncing listeners. unbind clears the fields, detaches the listeners
 * and may run only once.
 */
package com.ixvera.ExamAssist.frag;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class MainGouWuCheFragment_ViewBinding implements Unbinder {
  private MainGouWuCheFragment target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View tabYigouClick;
  private View tabHistoryClick;

  public MainGouWuCheFragment_ViewBinding(final MainGouWuCheFragment target, View source) {
    this.target = target;

    View view;
    target.viewCustomStatusBar = Utils.findRequiredView(source, R.id.view_custom_status_bar, "field 'viewCustomStatusBar'");
    // Each tab label is looked up once. It is then cast for its field and used as a click source.
    view = Utils.findRequiredView(source, R.id.tv_tab_yigou, "field 'tvTabYigou' and method 'onViewClicked'");
    target.tvTabYigou = Utils.castView(view, R.id.tv_tab_yigou, "field 'tvTabYigou'", TextView.class);
    tabYigouClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_history, "field 'tvTabHistory' and method 'onViewClicked'");
    target.tvTabHistory = Utils.castView(view, R.id.tv_tab_history, "field 'tvTabHistory'", TextView.class);
    tabHistoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is bound as a field only, with no listener.
    target.vpYiGou = Utils.findRequiredViewAsType(source, R.id.vp_yigou, "field 'vpYiGou'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainGouWuCheFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCustomStatusBar = null;
    target.tvTabYigou = null;
    target.tvTabHistory = null;
    target.vpYiGou = null;

    // Detaching the listeners drops their references to the fragment.
    tabYigouClick.setOnClickListener(null);
    tabYigouClick = null;
    tabHistoryClick.setOnClickListener(null);
    tabHistoryClick = null;
  }
}
