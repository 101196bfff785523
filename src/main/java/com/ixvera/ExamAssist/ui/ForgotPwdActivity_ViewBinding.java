/*
 * Binds ForgotPwdActivity's four view fields and sends clicks on the code button, the submit
 * button and the back row to onViewClicked. A single listener instance serves all three views and
 * passes the clicked view on, so the activity switches on its id. unbind clears the fields,
 * detaches the listeners through the kept references and may run only once.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.VerifyCodeButton;

public class ForgotPwdActivity_ViewBinding implements Unbinder {
  private ForgotPwdActivity target;

  private View btnGetVerifyCodeView;
  private View btnSubmitView;
  private View rlytBackView;

  public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPwdActivity_ViewBinding(final ForgotPwdActivity target, View source) {
    this.target = target;

    View view;
    // One shared instance works because doClick only passes the clicked view on and keeps no
    // per-view data.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.edtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'edtInputPhone'", EditText.class);
    target.edtInputVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_input_verify_code, "field 'edtInputVerifyCode'", EditText.class);
    // The code button is both a field and a click source, so it is found once as a View and then
    // cast to VerifyCodeButton.
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", VerifyCodeButton.class);
    btnGetVerifyCodeView = view;
    view.setOnClickListener(click);
    target.edtInputPwd = Utils.findRequiredViewAsType(source, R.id.edt_input_pwd, "field 'edtInputPwd'", EditText.class);
    // Submit and back have no fields, so the references kept here serve only unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackView = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    ForgotPwdActivity target = this.target;
    // target is nulled by the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtInputPhone = null;
    target.edtInputVerifyCode = null;
    target.btnGetVerifyCode = null;
    target.edtInputPwd = null;

    btnGetVerifyCodeView.setOnClickListener(null);
    btnGetVerifyCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
  }
}
