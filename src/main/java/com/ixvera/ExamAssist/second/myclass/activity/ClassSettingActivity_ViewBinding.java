/*
 * Fills ClassSettingActivity's view fields with views found by id under a root view, and sends
 * clicks on the back area, the class-info row and the submit button to the same onViewClicked,
 * which tells them apart by id. The one-argument constructor searches the activity window's decor
 * view. Every lookup is required, so a missing id or a wrong view type fails with an error naming
 * the quoted field. unbind nulls the fields, removes the three listeners and may run only once.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class ClassSettingActivity_ViewBinding implements Unbinder {
  private ClassSettingActivity target;

  private View rlytBackView;

  private View tvClassInfoView;

  private View btnSubmitView;

  public ClassSettingActivity_ViewBinding(ClassSettingActivity target) {
    // The decor view holds both the title bar and the content layout, so every bound id is found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public ClassSettingActivity_ViewBinding(final ClassSettingActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    // The class-info row is a TextView that serves as both a bound field and a click target, so it
    // is looked up once and then cast to its type.
    view = Utils.findRequiredView(source, R.id.tv_class_info, "field 'tvClassInfo' and method 'onViewClicked'");
    target.tvClassInfo = Utils.castView(view, R.id.tv_class_info, "field 'tvClassInfo'", TextView.class);
    tvClassInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // As with the other two views, the debouncing listener lets a fast double tap reach
    // onViewClicked only once, so a double tap on submit sends only one dissolve request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClassSettingActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.tvClassInfo = null;
    target.btnSubmit = null;

    // Each anonymous listener captures the activity, so clearing all three keeps the views from
    // holding it after unbinding.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    tvClassInfoView.setOnClickListener(null);
    tvClassInfoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
