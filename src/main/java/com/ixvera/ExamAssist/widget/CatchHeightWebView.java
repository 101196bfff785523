/*
 * Lets a WebView grow to its page height inside scrolling parents, and reports the content height
 * when a page finishes loading.
 */
package com.ixvera.ExamAssist.widget;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 按内容全高显示的WebView，页面加载完后回调内容高度（CSS像素，即dp）
 */
public class CatchHeightWebView extends WebView {

    private OnLoadFinishListener mListener;

    public CatchHeightWebView(Context context) {
        super(context);
        // Installing another WebViewClient later replaces this one, and the height callback stops.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mListener != null) {
                    mListener.onLoadFinished(getContentHeight());
                }
            }
        });
    }

    public void setListener(OnLoadFinishListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, and AT_MOST lets the
        // view take as much height as its content needs.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public interface OnLoadFinishListener {
        void onLoadFinished(int contentHeight);
    }
}
