/*
 * Decides whether the current user may open a document and, when the document must be bought, runs
 * the purchase dialog. A Builder collects the charge type, purchase flag, order request, title and
 * prices, and build() copies them into the manager. checkVipAndPay is the only public entry point:
 * it calls PayDocumentListener.checkSuccess at once, sends the user to login or VIP screens, or
 * opens ChoosePayWayDialog through choosePayWay. onPaySuccess is reached later, from the dialog's
 * callback, not during checkVipAndPay itself.
 */
package com.ixvera.ExamAssist.manager;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.eldedex.paypack.dialog.ChoosePayWayDialog;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.ui.OpenVipActivity;
import com.ixvera.ExamAssist.ui.OpenVipExcessiveActivity;
import com.ixvera.ExamAssist.ui.RechargeActivity;
import com.ixvera.ExamAssist.ui.ResetPasswordActivity;
import com.ixvera.ExamAssist.utils.LoginCheckUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;

/**
 *文库功能管理器
 */
public class DocumentManager {

    /**
     * Charge mode read by checkVipAndPay: 1 requires VIP, 2 requires purchase, and any other
     * value, including the unset default 0, is treated as free.
     */
    private int mChargeType;

    /**
     * Purchase flag, consulted only when mChargeType is 2; the value 1 means already bought and
     * skips the payment dialog.
     */
    private int mIsBuy;

    /**
     * Order request handed to the payment dialog; it is not used on the VIP or free paths.
     */
    private BaseOkHttpClient.Builder mOrderBuilder;

    private String mTitle;

    private String mPrice;

    private String mVipPrice;

    /**
     * When true, a logged-in user without VIP level on a VIP document is sent to
     * OpenVipExcessiveActivity instead of OpenVipActivity.
     */
    private boolean isShowExcessive = false;

    /**
     * Builder fields left unset keep Java defaults, so a bare newBuilder().build() has chargeType
     * 0 and checkVipAndPay treats it as free.
     */
    private DocumentManager(Builder builder) {
        mChargeType = builder.chargeType;
        mIsBuy = builder.isBuy;
        mOrderBuilder = builder.orderBuilder;
        mTitle = builder.title;
        mPrice = builder.price;
        mVipPrice = builder.vipPrice;
        isShowExcessive = builder.isShowExcessive;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * 检查vip权益及支付
     * @param listener 结果回调
     */
    public void checkVipAndPay(Activity activity, PayDocumentListener listener) {
        // VIP path: login is checked first, and only then does a stored user level above zero
        // count as VIP. For example, a logged-in user at level 0 gets a VIP screen and the
        // listener is never called.
        if (mChargeType == 1) { //vip权限
            if (LoginCheckUtils.checkUserIsLogin()) {
                if (MusicPalaceApplication.mPreferenceProvider.getUserLevel() > 0) {
                    listener.checkSuccess();
                } else {
                    if (isShowExcessive) {
                        activity.startActivity(new Intent(activity, OpenVipExcessiveActivity.class));
                    } else {
                        OpenVipActivity.startWithType(activity, 1, 5, 0);
                    }
                }
            } else {
                // Not logged in: only the verification dialog is shown and the listener is not
                // called.
                LoginCheckUtils.showYanZhengDialog(activity);
            }
        } else if (mChargeType == 2) { //付费
            // The paid path does no login check. payStatus(2, 1) succeeds at once, while
            // payStatus(2, 0) opens the pay-way dialog.
            if (mIsBuy == 1) {
                listener.checkSuccess();
            } else {
                choosePayWay(activity, listener);
            }
        } else { //免费
            listener.checkSuccess();
        }
    }

    /**
     * checkSuccess means the document may be opened without paying now; onPaySuccess means the
     * dialog reported a completed payment.
     */
    public interface PayDocumentListener {
        /**
         * vip权益核实成功
         */
        void checkSuccess();

        /**
         * 支付成功
         */
        void onPaySuccess();
    }

    /**
     * 选择支付方式
     */
    private void choosePayWay(Activity context, PayDocumentListener listener) {
        // The cancel and failure paths cast the context to AppCompatActivity, so callers must pass
        // an AppCompatActivity or those paths throw ClassCastException.
        ChoosePayWayDialog dialog = new ChoosePayWayDialog(context, R.style.recharge_pay_dialog, true, new ChoosePayWayDialog.OnPayCallback() {
            @Override
            public void paySuccess() {
                listener.onPaySuccess();
            }

            @Override
            public void payCancel() {
                //取消支付
                TipDialog.show((AppCompatActivity) context, "取消支付", TipDialog.TYPE.WARNING);
            }

            @Override
            public void payFail(int payType, String msg) {
                //支付失败：-1 余额不足，-2 未设置支付密码
                if (payType == -1) {
                    // After a failure the listener is never notified; the user is only offered a
                    // route to recharge or to set a password.
                    MessageDialog.show((AppCompatActivity) context, "温馨提示", "您的余额不足，是否前往充值？", "立即充值", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            RechargeActivity.start(context);
                            return false;
                        }
                    });
                } else if (payType == -2) {
                    MessageDialog.show((AppCompatActivity) context, "温馨提示", "您还没有设置支付密码", "立即设置", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            ResetPasswordActivity.startWithType(context, 2);
                            return false;
                        }
                    });
                } else {
                    // Any other failure code shows the message supplied by the dialog.
                    TipDialog.show((AppCompatActivity) context, msg, TipDialog.TYPE.WARNING);
                }
            }
        });
        dialog.show();
        dialog.setOrderCreateBuilder(mOrderBuilder);
        if (MusicPalaceApplication.mPreferenceProvider.getUserLevel() > 0) {
            dialog.setOrderInfo(mTitle, mPrice);
        } else {
            dialog.setOrderInfo(mTitle, mVipPrice);
        }
        // The activity's decor view, the root of its window, is passed to the dialog.
        dialog.setTvShowPopupWindow(context.getWindow().getDecorView());
    }

    /**
     * Fluent setters each return this; build() is called last and reads whatever has been set.
     */
    public static class Builder {
        private int chargeType;
        private int isBuy;
        private BaseOkHttpClient.Builder orderBuilder;
        private String title;
        private String price;
        private String vipPrice;
        private boolean isShowExcessive;

        public DocumentManager build() {
            return new DocumentManager(this);
        }

        /**
         * The charge type and purchase flag are set together because checkVipAndPay reads isBuy
         * only in combination with chargeType 2.
         */
        public Builder payStatus(int chargeType, int isBuy) {
            this.chargeType = chargeType;
            this.isBuy = isBuy;
            return this;
        }

        public Builder orderBuilder(BaseOkHttpClient.Builder orderBuilder) {
            this.orderBuilder = orderBuilder;
            return this;
        }

        public Builder documentInfo(String title, String price, String vipPrice) {
            this.title = title;
            this.price = price;
            this.vipPrice = vipPrice;
            return this;
        }

        public Builder isShowExcessive(boolean isShow) {
            this.isShowExcessive = isShow;
            return this;
        }
    }

}
