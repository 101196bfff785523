/*
 * Hosts a TopProgressWebView that shows either a URL or an HTML text passed in the fragment
 * arguments, and offers setRoad to call a page script with a path and an id. initData reads the
 * arguments, loads the content and attaches a JsInterfaceFunction. When the URL equals
 * CIRCLE_HOME, loadData installs a WebViewClient that posts RxBus events as .html resources load.
 */
package com.ixvera.ExamAssist.frag;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.HtmlUrlConstants;
import com.ixvera.ExamAssist.utils.js.JsInterfaceFunction;
import com.ixvera.ExamAssist.widget.TopProgressWebView;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description : 普通WebViewFragment
 */
public class NormalWebViewFragment extends LazyBaseFragments {
    @BindView(R.id.web_view_message_details)
    TopProgressWebView webViewMessageDetails;
    private String mStrUrl;
    /**
     * When true, mStrUrl holds markup for loadTextContent rather than an address.
     */
    private boolean mIsHtmlText = false;
    /**
     * Disposed in onDestroy unless it is already disposed.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void loadData() {
        // Appending an empty string turns CIRCLE_HOME into its string form for the comparison.
        // mStrUrl must already be set by initData, because equals is called on it.
        if (mStrUrl.equals(HtmlUrlConstants.CIRCLE_HOME + "")) {
            webViewMessageDetails.mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load every navigated URL itself.
                    return  false ;
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    try {
                        // Only URLs containing .html post events. The exact CIRCLE_HOME URL posts
                        // 1033, and any other .html URL posts 1034.
                        if (url.indexOf(".html") != -1) {
                            Log.e("TAG", "onLoadResource=url=" + url);
                            if (url.equals(HtmlUrlConstants.CIRCLE_HOME + "")) {
                                RxBus.getInstance().post(1033);
                            } else {
                                RxBus.getInstance().post(1034);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The default handling still runs after the event is posted.
                    super.onLoadResource(view, url);
                }
            });
        }
    }


    /**
     * Both values go into the arguments Bundle, where initData reads them back.
     */
    public static NormalWebViewFragment getInstance(String strParam1, boolean isHtmlText) {
        NormalWebViewFragment fragmentMessageDetails = new NormalWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", strParam1);
        args.putBoolean("isHtmlText", isHtmlText);
        fragmentMessageDetails.setArguments(args);
        return fragmentMessageDetails;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_normal_webview, null);
        return mRootView;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mStrUrl = getArguments().getString("url");
            mIsHtmlText = getArguments().getBoolean("isHtmlText", false);
        } else {
            // Without arguments only a toast is shown. mStrUrl stays null and is still passed on
            // to the loader below.
            ToastUtils.show(mContext, "暂无数据");
        }

        if (!mIsHtmlText) {
            webViewMessageDetails.loadUrl(mStrUrl);
        } else {
            webViewMessageDetails.loadTextContent(mStrUrl);
        }
        // The JS interface is attached after loading has been started.
        webViewMessageDetails.setJsInterface(new JsInterfaceFunction(mContext));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Builds an object with path and id keys and passes its JSON text to the page's uploadPhoto
     * function, which receives a string and not a parsed object.
     */
    public void setRoad(String name, String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("path", name);
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("TAG", "jsonObject=" + jsonObject);
        // pass the JSON as a properly quoted JS string literal
        webViewMessageDetails.mWebView.loadUrl("javascript:uploadPhoto(" + JSONObject.quote(jsonObject.toString()) + ")");
    }
}
