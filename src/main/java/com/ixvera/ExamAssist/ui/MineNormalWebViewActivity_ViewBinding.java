/*
 * Binds a MineNormalWebViewActivity's title text, right icon, title bar, right-title text and
 * progress web view from a view tree into the activity's fields. Taps on the right icon, the right
 * title and the back area all go to the activity's one onViewClicked handler. The constructor
 * finds and wires everything in one pass. unbind may run only once, and it reverses both the
 * fields and the listeners.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.TopProgressWebView;

public class MineNormalWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here marks the bindings as already cleared.
   */
  private MineNormalWebViewActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners, including the back
   * area, which has no field on the activity.
   */
  private View ivRightBoundView;

  private View rightTitleBoundView;

  private View rlytBackBoundView;

  public MineNormalWebViewActivity_ViewBinding(MineNormalWebViewActivity target) {
    // Using the window's decor view as the root means the whole window hierarchy is searched for
    // each id.
    this(target, target.getWindow().getDecorView());
  }

  public MineNormalWebViewActivity_ViewBinding(final MineNormalWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click binding. The description names both, so a
    // missing view fails with a message pointing at each.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightBoundView = view;
    // The debouncing listener drops rapid repeated taps. The handler gets the tapped view and has
    // to tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webViMessageDetails = Utils.findRequiredViewAsType(source, R.id.webVi_message_details, "field 'webViMessageDetails'", TopProgressWebView.class);
    // The back area gets only a click listener and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineNormalWebViewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.rlytTitleBar = null;
    target.rightTitle = null;
    target.webViMessageDetails = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which in turn
    // hold the activity.
    ivRightBoundView.setOnClickListener(null);
    ivRightBoundView = null;
    rightTitleBoundView.setOnClickListener(null);
    rightTitleBoundView = null;
    rlytBackBoundView.setOnClickListener(null);
    rlytBackBoundView = null;
  }
}
