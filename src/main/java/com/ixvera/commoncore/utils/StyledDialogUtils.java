/*
 * Shows one app-wide indeterminate progress dialog at a time. A singleton keeps the current dialog
 * so a later call from anywhere can dismiss it. loading closes any previous dialog before opening
 * a new one, and dismissLoading clears the reference.
 */
package com.ixvera.commoncore.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框
 */
public class StyledDialogUtils {
    private static volatile StyledDialogUtils sInstance;
    /**
     * Holds at most one dialog, and is null when nothing is shown.
     */
    private ProgressDialog mLoadingDialog;

    public static StyledDialogUtils getInstance() {
        if (sInstance == null) {
            synchronized (StyledDialogUtils.class) {
                if (sInstance == null) {
                    sInstance = new StyledDialogUtils();
                }
            }
        }
        return sInstance;
    }

    public void loading(Context context) {
        dismissLoading();
        // The dialog is indeterminate and not cancelable, so the back key cannot close it; only
        // dismissLoading ends it.
        mLoadingDialog = ProgressDialog.show(context, null, "加载中...", true, false);
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Cleared even when the dialog was no longer showing, so a second call does nothing.
        mLoadingDialog = null;
    }
}
