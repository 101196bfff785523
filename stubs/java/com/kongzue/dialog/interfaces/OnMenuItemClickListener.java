/*
 * Stand-in for the kongzue DialogV3 library's menu item listener; written from its callers in this app.
 */
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
