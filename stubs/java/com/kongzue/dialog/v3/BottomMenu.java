/*
 * Stand-in for the kongzue DialogV3 library's BottomMenu; written from its callers in this app.
 * A Dialog at the bottom of the screen listing the items; a tap closes it and reports text and index.
 */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

import java.util.Arrays;
import java.util.List;

public class BottomMenu extends BaseDialog {
    private TextView txtTitle;

    public static BottomMenu show(AppCompatActivity context, String[] menuList,
                                  OnMenuItemClickListener onMenuItemClickListener) {
        return show(context, Arrays.asList(menuList), onMenuItemClickListener, true);
    }

    public static BottomMenu show(AppCompatActivity context, List<String> menuList,
                                  final OnMenuItemClickListener onMenuItemClickListener, boolean showCancelButton) {
        final BottomMenu bottomMenu = new BottomMenu();
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        bottomMenu.txtTitle = item(context, box, null);
        bottomMenu.txtTitle.setVisibility(TextView.GONE);
        for (int i = 0; i < menuList.size(); i++) {
            final String text = menuList.get(i);
            final int index = i;
            item(context, box, text).setOnClickListener(v -> {
                dialog.dismiss();
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onClick(text, index);
                }
            });
        }
        if (showCancelButton) {
            item(context, box, "取消").setOnClickListener(v -> dialog.dismiss());
        }
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        bottomMenu.dialog = dialog;
        return bottomMenu;
    }

    private static TextView item(AppCompatActivity context, LinearLayout box, String text) {
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        box.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public BottomMenu setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(TextView.VISIBLE);
        return this;
    }
}
