/*
 * Keeps one process-wide registry of payment-result listeners. Screens register and unregister,
 * and whatever receives the payment result calls one of the notify methods to fan it out. All
 * access to the list is synchronized on the single instance.
 */
package com.eldedex.paypack.utils;

import android.content.Context;

import com.eldedex.paypack.interfaces.PayResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果分发：页面注册监听，支付回调页（如微信回调）通知结果
 */
public class PayListenerUtils {

    private static PayListenerUtils sInstance;
    private final List<PayResultListener> mListeners = new ArrayList<>();

    private PayListenerUtils() {
    }

    /**
     * Lazily creates the one instance on first call. Synchronization stops two threads from both
     * creating it.
     */
    public static synchronized PayListenerUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PayListenerUtils();
        }
        return sInstance;
    }

    public synchronized void addListener(PayResultListener listener) {
        // Registering the same listener twice is ignored, so each listener gets at most one call
        // per notification.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void removeListener(PayResultListener listener) {
        mListeners.remove(listener);
    }

    public void notifySuccess() {
        // The lock is released before callbacks run. Listeners are called on whichever thread
        // called notify.
        for (PayResultListener listener : copy()) {
            listener.onPaySuccess();
        }
    }

    public void notifyError() {
        for (PayResultListener listener : copy()) {
            listener.onPayError();
        }
    }

    public void notifyCancel() {
        for (PayResultListener listener : copy()) {
            listener.onPayCancel();
        }
    }

    // 回调中可能移除自己，遍历副本
    private synchronized List<PayResultListener> copy() {
        return new ArrayList<>(mListeners);
    }
}
