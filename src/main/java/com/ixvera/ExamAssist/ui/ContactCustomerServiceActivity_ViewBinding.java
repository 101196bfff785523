/*
 * Binds ContactCustomerServiceActivity's views from a root view. The constructor fills the five
 * annotated fields and attaches debouncing click listeners to tv_platform_weixin, tv_kefu_mobile
 * and rlyt_back, and all three listeners call onViewClicked. It keeps those three views so unbind
 * can detach their listeners after clearing the fields, and a second unbind throws
 * IllegalStateException.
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

public class ContactCustomerServiceActivity_ViewBinding implements Unbinder {
  private ContactCustomerServiceActivity target;

  /**
   * Kept only so unbind can remove its click listener. The activity receives the same view as
   * tvKefuMobile.
   */
  private View viewTvKefuMobile;

  private View viewTvPlatformWeixin;

  private View viewRlytBack;

  public ContactCustomerServiceActivity_ViewBinding(ContactCustomerServiceActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // object is built.
    this(target, target.getWindow().getDecorView());
  }

  public ContactCustomerServiceActivity_ViewBinding(final ContactCustomerServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and its error message names the
    // field and method being bound.
    view = Utils.findRequiredView(source, R.id.tv_platform_weixin, "field 'tvPlatformWeixin' and method 'onViewClicked'");
    target.tvPlatformWeixin = Utils.castView(view, R.id.tv_platform_weixin, "field 'tvPlatformWeixin'", TextView.class);
    viewTvPlatformWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu_mobile, "field 'tvKefuMobile' and method 'onViewClicked'");
    target.tvKefuMobile = Utils.castView(view, R.id.tv_kefu_mobile, "field 'tvKefuMobile'", TextView.class);
    viewTvKefuMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivErweimaImg = Utils.findRequiredViewAsType(source, R.id.iv_erweima_img, "field 'ivErweimaImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    // rlyt_back is only a click target, so no field receives it, unlike the two text views above.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    viewRlytBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContactCustomerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlatformWeixin = null;
    target.tvKefuMobile = null;
    target.ivErweimaImg = null;
    target.tvTitle = null;
    target.rlytTitleBar = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    viewTvPlatformWeixin.setOnClickListener(null);
    viewTvPlatformWeixin = null;
    viewTvKefuMobile.setOnClickListener(null);
    viewTvKefuMobile = null;
    viewRlytBack.setOnClickListener(null);
    viewRlytBack = null;
  }
}
