/*
 * Connects ResetPasswordActivity's fields to views in its layout and sends clicks on three of them
 * to its onViewClicked. The constructor looks up each view by id under the given root and writes
 * it into the activity's fields. It also keeps its own references to the three clickable views.
 * unbind later nulls those fields and detaches the listeners. Binding needs the layout to be in
 * place first, and unbind may run only once.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there to detect a second call.
   */
  private ResetPasswordActivity target;

  /**
   * Kept only so unbind can detach this listener; the same holds for the next two view fields.
   */
  private View btnGetVerifyCodeView;

  private View rlytBackView;

  private View btnSubmitView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type, so no field is left silently null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.tvVerifyCodeHint = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_hint, "field 'tvVerifyCodeHint'", TextView.class);
    target.edtInputVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_input_verify_code, "field 'edtInputVerifyCode'", EditText.class);
    // Looked up once and then used twice: cast into the field, and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", VerifyCodeButton.class);
    btnGetVerifyCodeView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled. It
    // forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLabelPwd = Utils.findRequiredViewAsType(source, R.id.tv_label_pwd, "field 'tvLabelPwd'", TextView.class);
    target.edtInputPwd = Utils.findRequiredViewAsType(source, R.id.edt_input_pwd, "field 'edtInputPwd'", EditText.class);
    target.tvPwdHint = Utils.findRequiredViewAsType(source, R.id.tv_pwd_hint, "field 'tvPwdHint'", TextView.class);
    // The back layout has no field in the activity; only its listener is set.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.tvVerifyCodeHint = null;
    target.edtInputVerifyCode = null;
    target.btnGetVerifyCode = null;
    target.tvLabelPwd = null;
    target.edtInputPwd = null;
    target.tvPwdHint = null;

    // Detaching the listeners stops the views from holding the activity through the listener
    // closures.
    btnGetVerifyCodeView.setOnClickListener(null);
    btnGetVerifyCodeView = null;
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
