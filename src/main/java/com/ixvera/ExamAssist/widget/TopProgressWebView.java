/*
 * Frame that stacks a thin horizontal progress bar over a JavaScript-enabled WebView and hides the
 * bar once loading reaches 100. It also bridges to the page: a host object is exposed under
 * JS_NAME, stored user info is pushed to every page when it finishes loading, and sendAddressId
 * calls a page function directly.
 */
package com.ixvera.ExamAssist.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ixvera.commoncore.utils.ScreenUtils;

import org.json.JSONObject;

/**
 * 顶部带加载进度条的WebView
 */
public class TopProgressWebView extends FrameLayout {

    /** H5调用原生方法时使用的对象名 */
    private static final String JS_NAME = "android";

    public WebView mWebView;
    private ProgressBar mProgressBar;
    private String mUserInfo;

    @SuppressLint("SetJavaScriptEnabled")
    public TopProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // Added after the WebView, so it is drawn on top along the top edge, 3dp high.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(context, 3)));

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every navigated link itself instead of
                // handing it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the value set before a page finishes is sent; a value set afterwards
                // reaches the page on its next load.
                if (mUserInfo != null) {
                    callJs("setUserInfo", mUserInfo);
                }
            }
        });
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /** 显示html文本内容 */
    public void loadTextContent(String html) {
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @SuppressLint("JavascriptInterface")
    public void setJsInterface(Object jsInterface) {
        mWebView.addJavascriptInterface(jsInterface, JS_NAME);
    }

    /** 用户信息(json)，每个页面加载完后传给H5 */
    public void setUserInfo(String userInfo) {
        mUserInfo = userInfo;
    }

    /** 把选择的地址(json)传给H5 */
    public void sendAddressId(String address) {
        callJs("sendAddressId", address);
    }

    private void callJs(String function, String arg) {
        // JSONObject.quote wraps arg in double quotes with quotes and backslashes escaped, so it
        // is a valid JS string literal; arg abc"d runs javascript:sendAddressId("abc\"d").
        mWebView.loadUrl("javascript:" + function + "(" + JSONObject.quote(arg) + ")");
    }
}
