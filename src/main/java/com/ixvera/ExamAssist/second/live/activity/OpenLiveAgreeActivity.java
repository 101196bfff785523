/*
 * Shows the live-streaming rules fetched from the server in a WebView, and requires the agree box
 * to be ticked before a live starts. Starting posts the stream name from the intent extra
 * "stream". On success, the returned push URL, socket URL and socket handle are passed, together
 * with the stream, to TCScreenAnchorActivity. This screen then closes, so pressing back does not
 * return to it.
 */
package com.ixvera.ExamAssist.second.live.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.live.bean.EnterLiveBean;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 开播前阅读并同意直播规则，同意后开播（stream 为直播课的流名）并进入主播页
 */
public class OpenLiveAgreeActivity extends BaseActivity {
    private WebView wvRule;
    private CheckBox cbAgree;
    /**
     * Replaced by the intent extra in initData; a missing extra leaves it null.
     */
    private String mStream = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_live_agree;
    }

    @Override
    protected View getTitleBarView() {
        return findViewById(R.id.rlyt_title_bar);
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        mStream = getIntent().getStringExtra("stream");
        ((TextView) findViewById(R.id.tv_title)).setText("直播规则");
        wvRule = findViewById(R.id.wv_rule);
        cbAgree = findViewById(R.id.cb_agree);
        findViewById(R.id.rlyt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreement is checked only on the client; the open request carries no agreement
                // flag.
                if (!cbAgree.isChecked()) {
                    ToastUtils.show(mContext, "请先阅读并同意直播规则");
                    return;
                }
                openLive();
            }
        });
        // The rule text loads as soon as the screen opens, whatever the checkbox state.
        getRule();
    }

    private void getRule() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_RULE).json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The body is shown as HTML with no base URL; a null body shows the text "null".
                wvRule.loadDataWithBaseURL(null, data + "", "text/html", "utf-8", null);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, "" + msg);
            }

            // A network failure leaves the rule view blank and shows no message.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    //开播
    private void openLive() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_OPEN)
                .addParam("stream", "" + mStream)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String resultData, String msg) {
                        // An empty response, or one that yields no bean, only shows the server's
                        // message.
                        EnterLiveBean bean = StringUtils.isEmpty(resultData) ? null
                                : JSONUtils.jsonString2Bean(resultData, EnterLiveBean.class);
                        if (bean == null) {
                            ToastUtils.show(mContext, "" + msg);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("pushUrl", "" + bean.getPush_url());
                        bundle.putString("stream", "" + mStream);
                        bundle.putString("socketUrl", "" + bean.getSocket_url());
                        // The socket handle goes in as a Serializable, so its type must implement
                        // Serializable.
                        bundle.putSerializable("socketHandle", bean.getSocket_handle());
                        MusicPalaceApplication.openActivity(mContext, TCScreenAnchorActivity.class, bundle);
                        // finish keeps this screen out of the back stack once the anchor screen
                        // has opened.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, "" + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    }
                });
    }
}
