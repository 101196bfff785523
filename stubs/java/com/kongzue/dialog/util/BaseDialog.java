/*
 * Stand-in for the kongzue DialogV3 library's base dialog; written from its callers in this app.
 * Holds the Android dialog that is on screen.
 */
package com.kongzue.dialog.util;

import android.app.Dialog;

public abstract class BaseDialog {
    protected Dialog dialog;

    protected void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
