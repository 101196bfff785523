/*
 * Receives a payment's outcome through one of three callbacks, none of which carries data.
 */
package com.eldedex.paypack.interfaces;

/**
 * 支付结果回调（由 PayListenerUtils 分发）
 */
public interface PayResultListener {
    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
