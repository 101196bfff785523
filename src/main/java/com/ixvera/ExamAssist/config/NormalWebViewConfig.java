/*
 * Fixes five distinct string keys for web page settings, so code that stores a setting and code
 * that reads it use the same name.
 */
package com.ixvera.ExamAssist.config;

/**
 * Function:添加网页加载，然后设置Title
 */
public class NormalWebViewConfig {

    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String IS_SHOW_TITLE = "isShowTitle";
    public static final String IS_SHOW_SHARE = "isShowShare";
    public static final String IS_HTML_TEXT = "isHtmlText";
}
