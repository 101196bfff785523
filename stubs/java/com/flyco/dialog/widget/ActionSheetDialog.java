/*
 * Stand-in for the flyco dialog library's ActionSheetDialog; written from its callers in this app.
 * The app only holds a field of this type and tests it for null, so it is a plain Dialog.
 */
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;

public class ActionSheetDialog extends Dialog {
    public ActionSheetDialog(Context context) {
        super(context);
    }
}
