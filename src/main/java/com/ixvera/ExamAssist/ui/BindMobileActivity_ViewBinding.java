/*
 * Binds BindMobileActivity's view fields and sends clicks on the get-code button, back row and
 * register button to onViewClicked. unbind reverses the work: it clears the fields and detaches
 * the listeners, and it throws if called again. The back row and register button are only click
 * targets and are not stored in the activity.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.VerifyCodeButton;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  /**
   * Each view that received a listener is kept here so unbind can remove that listener.
   */
  private View getVerifyCodeClick;
  private View backClick;
  private View registerClick;

  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Lookups run against the window's decor view, so every id must be found in the inflated
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.edtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'edtInputPhone'", EditText.class);
    target.edtInputVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_input_verify_code, "field 'edtInputVerifyCode'", EditText.class);
    // The get-code button is both a field and a click target. findRequiredView throws if the id is
    // absent, and castView throws if the view is not a VerifyCodeButton.
    View view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", VerifyCodeButton.class);
    getVerifyCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInputPwd = Utils.findRequiredViewAsType(source, R.id.edt_input_pwd, "field 'edtInputPwd'", EditText.class);
    // This lookup fails with an IllegalStateException if the layout has no back row, even though
    // no field is set.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    registerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second unbind fails here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.edtInputPhone = null;
    target.edtInputVerifyCode = null;
    target.btnGetVerifyCode = null;
    target.edtInputPwd = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    getVerifyCodeClick.setOnClickListener(null);
    getVerifyCodeClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    registerClick.setOnClickListener(null);
    registerClick = null;
  }
}
