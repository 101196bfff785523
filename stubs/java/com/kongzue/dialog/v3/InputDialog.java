/*
 * Stand-in for the kongzue DialogV3 library's InputDialog; written from its callers in this app.
 * An AlertDialog holding an EditText; the OK listener returning true keeps it open.
 */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class InputDialog extends BaseDialog {
    private OnInputDialogButtonClickListener onOkButtonClickListener;

    public static InputDialog show(AppCompatActivity context, String title, String message, String okButton,
                                   String cancelButton) {
        final InputDialog inputDialog = new InputDialog();
        final EditText editText = new EditText(context);
        editText.setSingleLine(true);
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(editText)
                .setPositiveButton(okButton, null)
                .setNegativeButton(cancelButton, null)
                .show();
        inputDialog.dialog = alertDialog;
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            OnInputDialogButtonClickListener l = inputDialog.onOkButtonClickListener;
            if (l == null || !l.onClick(inputDialog, v, editText.getText().toString())) {
                inputDialog.doDismiss();
            }
        });
        return inputDialog;
    }

    public InputDialog setOkButton(OnInputDialogButtonClickListener onOkButtonClickListener) {
        this.onOkButtonClickListener = onOkButtonClickListener;
        return this;
    }
}
