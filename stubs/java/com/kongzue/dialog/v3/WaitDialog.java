/*
 * Stand-in for the kongzue DialogV3 library's WaitDialog; written from its callers in this app.
 * One progress dialog at a time: a new show replaces the last, dismiss closes it.
 */
package com.kongzue.dialog.v3;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class WaitDialog extends BaseDialog {
    private static WaitDialog waitDialog;

    public static WaitDialog show(AppCompatActivity context, String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // 与原库一样可在任意线程调用：转到主线程显示
            new Handler(Looper.getMainLooper()).post(() -> show(context, message));
            return new WaitDialog();
        }
        dismiss();
        WaitDialog d = new WaitDialog();
        d.dialog = ProgressDialog.show(context, null, message, true, false);
        waitDialog = d;
        return d;
    }

    public static void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(WaitDialog::dismiss);
            return;
        }
        WaitDialog d = waitDialog;
        waitDialog = null;
        if (d != null) {
            d.doDismiss();
        }
    }

    public WaitDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }
}
