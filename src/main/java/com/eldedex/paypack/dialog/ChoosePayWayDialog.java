/*
 * Shows a bottom-anchored payment sheet where the user picks wallet balance, Alipay or WeChat Pay,
 * and then runs the whole payment. Tapping the pay button calls createOrder, which sends the
 * caller-supplied order request and reads "sn" and "pay_price" from the reply. pay then posts that
 * order number to the endpoint chosen by payWay; when the balance is chosen, a popup first asks
 * for a cash password. The server reply completes a balance payment at once, goes to the Alipay
 * PayTask on a worker thread, or becomes a WeChat PayReq whose result comes back through a
 * PayListenerUtils listener. Payment results reach the caller through OnPayCallback, while
 * order-creation failures are only shown as a toast or logged.
 */
package com.eldedex.paypack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.eldedex.paypack.bean.PayBean;
import com.eldedex.paypack.interfaces.PayResultListener;
import com.eldedex.paypack.popupwindow.CashPwdPopupWindow;
import com.eldedex.paypack.utils.PayListenerUtils;
import com.eldedex.paypack.utils.StringUtil;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.TipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 选择支付方式的弹窗
 */
public class ChoosePayWayDialog extends Dialog {

    private static final String TAG = "ChoosePayWayDialog";
    /**
     * Wallet row; onCreate hides it when isShowBalance is false, so the balance option can't be
     * picked.
     */
    @BindView(R.id.llyt_my_wallet)
    LinearLayout llytMyWallet;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.btn_go_pay)
    Button btnGoPay;
    /**
     * Selection icons in index order balance 0, Alipay 1, WeChat 2; these are the same indices as
     * payWay, so checkChanges uses one number for both.
     */
    @BindViews({R.id.iv_balance_select, R.id.iv_alipay_select, R.id.iv_wxpay_select})
    List<ImageView> checks;

    /**
     * Selected method: 0 balance, 1 Alipay, 2 WeChat, starting on Alipay. The async callbacks in
     * createOrder and pay read it when their replies arrive rather than when the requests are
     * sent.
     */
    private int payWay = 1;
    private OnPayCallback onPayCallback;
    /**
     * Request that creates the order; it must be set before the pay button is pressed, or
     * createOrder only logs and returns.
     */
    private BaseOkHttpClient.Builder mOrderCreateBuilder;
    /**
     * Order number read from the "sn" field of the order-creation reply, and sent back as the "sn"
     * parameter of the payment request.
     */
    private String orderNumber = "";
    /**
     * Activity used for network calls, the Alipay task, popup anchoring and toasts; toast casts it
     * to AppCompatActivity.
     */
    private Activity context;
    /**
     * Passed to CashPwdPopupWindow when the balance popup is built, while the popup itself is
     * shown on the activity's decor view.
     */
    private View tvShowPopupWindow;
    IWXAPI api;
    private CashPwdPopupWindow cashPwdPopupWindow;
    private boolean isShowBalance;

    /**
     * 是否显示我的钱包
     *
     * @param isShowBalance   true 显示 反之不显示
     * @param onPayCallback
     */
    public ChoosePayWayDialog(Activity context, int theme, boolean isShowBalance, OnPayCallback onPayCallback) {
        super(context, theme);
        this.context = context;
        this.isShowBalance = isShowBalance;
        this.onPayCallback = onPayCallback;

    }

    public void setOrderCreateBuilder(BaseOkHttpClient.Builder orderCreateBuilder) {
        mOrderCreateBuilder = orderCreateBuilder;
    }

    /**
     * Call only after onCreate has bound the views, or tvOrderInfo and tvPrice are still null. A
     * blank price hides the price view; otherwise the price must parse as a double, so "12.5" is
     * parsed and formatted by StringUtil.numberFormat.
     */
    public void setOrderInfo(String orderInfo, String price) {
        tvOrderInfo.setText(orderInfo);
        if (StringUtils.isEmpty(price)) {
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(StringUtil.numberFormat(Double.parseDouble(price)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_new);
        // Fills the @BindView fields and wires the row clicks to onClick; every view access below
        // depends on this step.
        ButterKnife.bind(this);

        // Both branches start on Alipay; when the wallet row is hidden, the Alipay icon is also
        // marked selected so the sheet opens with a visible choice.
        if (isShowBalance) {
            payWay=1;
        } else {
            llytMyWallet.setVisibility(View.GONE);
            checks.get(1).setImageResource(R.mipmap.wancheng2);
            payWay = 1;
        }

        // The dialog is dismissed right after the order request is queued. The callbacks that
        // follow use the Activity context and the Activity's window, not the dialog's.
        btnGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrder();
                dismiss();
            }
        });

        // Anchors the dialog to the bottom edge at full width with no vertical offset.
        Window windows = this.getWindow();
        windows.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = windows.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        windows.setAttributes(lp);
    }

    /**
     * Sends the order request and, on a valid reply, updates the shown price and starts payment
     * for the current payWay.
     */
    private void createOrder() {
        if (mOrderCreateBuilder == null) {
            LogUtils.e(TAG, "mOrderCreateBuilder 不能为空");
            return;
        }

        mOrderCreateBuilder.build().enqueue(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                orderNumber = JSONUtils.getNoteJson(result, "sn");
                String price = JSONUtils.getNoteJson(result, "pay_price");
                // Both "sn" and "pay_price" must be non-empty; if either is missing the user sees
                // a toast and no payment starts.
                if (StringUtils.isEmpty(orderNumber) || StringUtils.isEmpty(price)) {
                    toast("下单失败");
                    return;
                }

                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText(StringUtil.numberFormat(Double.parseDouble(price)));

                // Balance payment needs the cash password first: the popup's callback closes the
                // popup and passes the typed password to pay. Alipay and WeChat call pay with an
                // empty password, which pay sends only for balance.
                if (payWay == 0) {

                    cashPwdPopupWindow = new CashPwdPopupWindow(context, new CashPwdPopupWindow.CashInterface() {
                        @Override
                        public void PwdCallback(String psw) {
                            if (cashPwdPopupWindow.isShowing()) {
                                cashPwdPopupWindow.dismiss();
                            }
                            pay(psw);
                        }
                    }, tvShowPopupWindow);
                    cashPwdPopupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                } else if (payWay == 1) {
                    pay("");
                } else if (payWay == 2) {
                    pay("");
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e(TAG, msg);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });

    }

    /**
     * Row taps change the selected method; the close icon only dismisses, so no order is created.
     */
    @OnClick({R.id.llyt_my_wallet, R.id.llyt_zhifubao, R.id.llyt_wechat, R.id.iv_btn_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llyt_my_wallet:
                checkChanges(0);
                break;
            case R.id.llyt_zhifubao:
                checkChanges(1);
                break;
            case R.id.llyt_wechat:
                checkChanges(2);
                break;
            case R.id.iv_btn_close:
                dismiss();
                break;
        }
    }

    /**
     * 切换支付方式
     *
     * @param index
     */
    private void checkChanges(int index) {
        for (int i = 0; i < 3; i++) {
            if (i != index) {
                checks.get(i).setImageResource(R.mipmap.weixuan);
            }
        }
        payWay = index;
        checks.get(index).setImageResource(R.mipmap.wancheng2);
    }

    /**
     * Posts the order number as JSON to the endpoint for payWay, adding the password as "pay_pass"
     * for balance. A balance reply completes the payment; for Alipay and WeChat the reply carries
     * the data the SDK needs to open the external payment.
     */
    private void pay(final String psw) {
        String url="";
        if (payWay==0){
            url= NetUrlUtils.PAY_BALANCE_PAY;
        }else if (payWay==1){
            url=NetUrlUtils.PAY_GET_ALIPAY;
        }else if (payWay==2){
            url=NetUrlUtils.PAY_GET_WXPAY;
        }

        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(url)
                .addParam("sn", orderNumber);
        if (payWay==0){
            builder.addParam("pay_pass",psw);
        }
        builder
                .post()
                .json()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // For Alipay the order string comes from the reply's "_string" field; for WeChat
                // the whole reply is parsed into PayBean.
                if (payWay == 0) {
                    if (onPayCallback != null) {
                        onPayCallback.paySuccess();
                    }
                } else if (payWay == 1) {
                    String orderInfo = JSONUtils.getNoteJson(result, "_string");
                    alipay(orderInfo);
                } else if (payWay == 2) {
                    PayBean payBean = new Gson().fromJson(result, PayBean.class);
                    wxpay(payBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (onPayCallback != null) {
                    onPayCallback.payFail(code, msg);
                }
                LogUtils.e(TAG, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (onPayCallback != null) {
                    onPayCallback.payFail(0, "支付失败！");
                }
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });

    }

    /**
     * 微信支付
     *
     * @param payBean
     */
    private void wxpay(PayBean payBean) {
        // Registers a one-shot listener on the shared PayListenerUtils before sending the request,
        // so the result isn't missed. Each callback removes the listener first, so later payments
        // don't fire this one again.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        PayListenerUtils.getInstance(context).addListener(new PayResultListener() {

            @Override
            public void onPaySuccess() {
                PayListenerUtils.getInstance(context).removeListener(this);
                if (onPayCallback != null) {
                    onPayCallback.paySuccess();
                }
            }

            @Override
            public void onPayError() {
                PayListenerUtils.getInstance(context).removeListener(this);
                if (onPayCallback != null) {
                    onPayCallback.payFail(0, "支付失败！");
                }
            }

            @Override
            public void onPayCancel() {
                PayListenerUtils.getInstance(context).removeListener(this);
                if (onPayCallback != null) {
                    onPayCallback.payCancel();
                }
            }
        });
        // Copies the server's payment fields into the WeChat request unchanged; sendReq then hands
        // the request to the WeChat app.
        PayReq req = new PayReq();
        req.appId = payBean.getAppid();
        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        req.packageValue = payBean.getPackageX();
        req.nonceStr = payBean.getNoncestr();
        req.timeStamp = payBean.getTimestamp();
        req.sign = payBean.getSign();
        api.sendReq(req);
    }

    /**
     * 支付宝支付
     *
     * @param orderInfo
     */
    private void alipay(String orderInfo) {

        // payV2 blocks while the Alipay UI runs, so it runs on a new thread, and the result is
        // posted back to the UI thread before any callback fires.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resultStatus = result.get("resultStatus");
                        // Only "9000" is reported as success; every other status, including
                        // "4000", becomes payFail with code 0.
                        if (resultStatus.equals("4000")) {
                            if (onPayCallback != null) {
                                onPayCallback.payFail(0, "支付失败!");
                            }
                        } else if (resultStatus.equals("9000")) {
                            if (onPayCallback != null) {
                                onPayCallback.paySuccess();
                            }

                        } else {
                            if (onPayCallback != null) {
                                onPayCallback.payFail(0, "支付失败!");
                            }
                        }
                    }
                });

            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void toast(String msg) {
        // Empty messages are skipped; context must be an AppCompatActivity for the TipDialog cast.
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        TipDialog.show((AppCompatActivity) context, msg, TipDialog.TYPE.WARNING);
    }

    /**
     * Must be set before a balance payment reaches createOrder's success branch, since the
     * password popup is built with this view there.
     */
    public void setTvShowPopupWindow(View tvShowPopupWindow) {
        this.tvShowPopupWindow = tvShowPopupWindow;
    }

    /**
     * Results of the payment step; payCancel is reached only from a WeChat cancellation.
     */
    public interface OnPayCallback {
        void paySuccess();

        void payFail(int code, String msg);

        void payCancel();
    }

}
