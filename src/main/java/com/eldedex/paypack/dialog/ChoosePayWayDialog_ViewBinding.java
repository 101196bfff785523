/*
 * Connects ChoosePayWayDialog's annotated fields and click handler to the views in its layout, and
 * can later undo that link. The constructor looks up each required view under the source view,
 * assigns the dialog's fields and routes wallet, Alipay, WeChat and close clicks to the dialog's
 * onClick through debouncing listeners. unbind clears the fields and listeners, and may run only
 * once.
 */
package com.eldedex.paypack.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class ChoosePayWayDialog_ViewBinding implements Unbinder {
  private ChoosePayWayDialog target;

  private View view7f0903be;

  private View view7f0902a8;

  private View view7f0903f6;

  private View view7f0903f2;

  public ChoosePayWayDialog_ViewBinding(ChoosePayWayDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePayWayDialog_ViewBinding(final ChoosePayWayDialog target, View source) {
    this.target = target;

    View view;
    // The wallet row is both a field and a click target, so one lookup serves both; the view is
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.llyt_my_wallet, "field 'llytMyWallet' and method 'onClick'");
    target.llytMyWallet = Utils.castView(view, R.id.llyt_my_wallet, "field 'llytMyWallet'", LinearLayout.class);
    view7f0903be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.btnGoPay = Utils.findRequiredViewAsType(source, R.id.btn_go_pay, "field 'btnGoPay'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_close, "method 'onClick'");
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_zhifubao, "method 'onClick'");
    view7f0903f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_wechat, "method 'onClick'");
    view7f0903f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list order sets the indices that checkChanges and payWay rely on: balance, Alipay,
    // WeChat.
    target.checks = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.iv_balance_select, "field 'checks'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_alipay_select, "field 'checks'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_wxpay_select, "field 'checks'", ImageView.class));
  }

  @Override
  public void unbind() {
    ChoosePayWayDialog target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytMyWallet = null;
    target.tvPrice = null;
    target.tvOrderInfo = null;
    target.btnGoPay = null;
    target.checks = null;

    // Removes the listeners from the kept views so they no longer call back into the dialog.
    view7f0903be.setOnClickListener(null);
    view7f0903be = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
    view7f0903f2.setOnClickListener(null);
    view7f0903f2 = null;
  }
}
