/*
 * Links ApplyAuthTeacherActivity's annotated fields to views found under a root view and routes
 * taps on the back area and the auth button to onViewClicked. The single-argument constructor uses
 * the window's decor view as that root. Both clickable views are kept in fields so unbind can
 * detach their listeners, and unbind then clears every bound field. Unbinding is allowed only
 * once.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.TopProgressWebView;

public class ApplyAuthTeacherActivity_ViewBinding implements Unbinder {
  private ApplyAuthTeacherActivity target;

  /**
   * Keeps the back-area view so unbind can remove its listener.
   */
  private View view2131297574;

  private View view2131296404;

  public ApplyAuthTeacherActivity_ViewBinding(ApplyAuthTeacherActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAuthTeacherActivity_ViewBinding(final ApplyAuthTeacherActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type raises an error, with the quoted text naming the
    // field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    view2131297574 = view;
    // ButterKnife's debouncing listener filters out rapid double taps before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.wvView = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'wvView'", TopProgressWebView.class);
    target.slImg = Utils.findRequiredViewAsType(source, R.id.sl_img, "field 'slImg'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.cvListContainer = Utils.findRequiredViewAsType(source, R.id.cv_list_container, "field 'cvListContainer'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_auth, "field 'btnAuth' and method 'onViewClicked'");
    target.btnAuth = Utils.castView(view, R.id.btn_auth, "field 'btnAuth'", Button.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyAuthTeacherActivity target = this.target;
    // A second unbind call fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.llytTitle = null;
    target.wvView = null;
    target.slImg = null;
    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.cvListContainer = null;
    target.btnAuth = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
