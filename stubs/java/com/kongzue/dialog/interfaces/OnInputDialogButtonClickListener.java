/*
 * Stand-in for the kongzue DialogV3 library's input dialog button listener; written from its
 * callers in this app. Returning true keeps the dialog open, false lets it close.
 */
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnInputDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v, String inputStr);
}
