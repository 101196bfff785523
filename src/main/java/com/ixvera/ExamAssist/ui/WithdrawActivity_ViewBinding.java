/*
 * Wires WithdrawActivity's views to its fields and click handler. The constructor looks up the
 * seven bound views and gives four of them debouncing click listeners that route to onViewClicked.
 * unbind clears the fields and listeners. The two payout layouts are both fields and click
 * targets, so each is looked up once, cast for the field and also kept for unbinding.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  private WithdrawActivity target;

  private View llytWechatPayView;

  private View llytAliPayView;

  private View rlytBackView;

  private View btnWithdrawView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches ids in the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Looked up once as a plain View and then cast, so a wrong type fails with a message naming
    // the field.
    view = Utils.findRequiredView(source, R.id.llyt_wechat_pay, "field 'llytWechatPay' and method 'onViewClicked'");
    target.llytWechatPay = Utils.castView(view, R.id.llyt_wechat_pay, "field 'llytWechatPay'", LinearLayout.class);
    llytWechatPayView = view;
    // Debounced, so a burst of quick taps reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_ali_pay, "field 'llytAliPay' and method 'onViewClicked'");
    target.llytAliPay = Utils.castView(view, R.id.llyt_ali_pay, "field 'llytAliPay'", LinearLayout.class);
    llytAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInputAccount = Utils.findRequiredViewAsType(source, R.id.edt_input_account, "field 'edtInputAccount'", EditText.class);
    // Each lookup throws if the id is absent, so the layout must contain every bound id.
    target.edtRechargeValue = Utils.findRequiredViewAsType(source, R.id.edt_recharge_value, "field 'edtRechargeValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The withdraw button is no field; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onViewClicked'");
    btnWithdrawView = view;
    // Quick repeated taps are debounced here before they can reach doWithdraw.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.tvBalance = null;
    target.llytWechatPay = null;
    target.llytAliPay = null;
    target.edtInputAccount = null;
    target.edtRechargeValue = null;

    // Removing the listeners drops the references from the views back to the activity.
    llytWechatPayView.setOnClickListener(null);
    llytWechatPayView = null;
    llytAliPayView.setOnClickListener(null);
    llytAliPayView = null;
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
  }
}
