/*
 * Binds the back image, a warning image and the open button of OpenVipExcessiveActivity, and
 * routes clicks on the back image and the button to its onViewClicked(View). unbind clears the
 * fields and listeners and may run only once; a second call throws.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class OpenVipExcessiveActivity_ViewBinding implements Unbinder {
  private OpenVipExcessiveActivity target;

  private View ivBackView;
  private View btnOpenView;

  public OpenVipExcessiveActivity_ViewBinding(OpenVipExcessiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenVipExcessiveActivity_ViewBinding(final OpenVipExcessiveActivity target, View source) {
    this.target = target;

    View view;
    // One listener instance serves both clickable views, so onViewClicked must branch on the
    // view's id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // The view is first found as a plain View for the listener, then cast and stored in the field;
    // a wrong type in the layout throws here, naming the field.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(click);
    target.ivVipWorn = Utils.findRequiredViewAsType(source, R.id.iv_vip_worn, "field 'ivVipWorn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    btnOpenView = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    OpenVipExcessiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivVipWorn = null;
    target.btnOpen = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
  }
}
