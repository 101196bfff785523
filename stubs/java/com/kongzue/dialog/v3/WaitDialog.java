/*
 * Stand-in for the kongzue DialogV3 library's WaitDialog; written from its callers in this app.
 * One progress dialog at a time: a new show replaces the last, dismiss closes it.
 */
package com.kongzue.dialog.v3;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class WaitDialog extends BaseDialog {
    private static WaitDialog waitDialog;

    public static WaitDialog show(AppCompatActivity context, String message) {
        dismiss();
        WaitDialog d = new WaitDialog();
        d.dialog = ProgressDialog.show(context, null, message, true, false);
        waitDialog = d;
        return d;
    }

    public static void dismiss() {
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
