/*
 * Stand-in for the kongzue DialogV3 library's TipDialog; written from its callers in this app.
 * A small dialog with an icon for the type and the message, closing itself after 1.5 s.
 */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.kongzue.dialog.util.BaseDialog;

public class TipDialog extends BaseDialog {

    public enum TYPE {
        WARNING, SUCCESS, ERROR
    }

    public static TipDialog show(AppCompatActivity context, String message, TYPE type) {
        TipDialog tipDialog = new TipDialog();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        TextView tv = new TextView(context);
        tv.setText(message);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        int icon = type == TYPE.SUCCESS ? android.R.drawable.presence_online
                : type == TYPE.ERROR ? android.R.drawable.presence_busy : android.R.drawable.ic_dialog_alert;
        tv.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        dialog.setContentView(tv);
        dialog.show();
        tipDialog.dialog = dialog;
        tv.postDelayed(tipDialog::doDismiss, 1500);
        return tipDialog;
    }
}
