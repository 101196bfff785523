/*
 * Stand-in for the kongzue DialogV3 library's text style holder; written from its callers in this app.
 */
package com.kongzue.dialog.util;

public class TextInfo {
    private int fontColor;
    private boolean bold;
    private int fontSize;

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextInfo setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public TextInfo setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }
}
