/*
 * Shows one special practice item. initData reads a title and id from the intent, records a visit
 * through AddFootUtils, and fetches the item, whose HTML body is rendered in a WebView. The
 * fetched detail stays in mDetail, and on tap the two buttons read it to show either the answer
 * popup or the practice images. Each button only toasts while its part of the detail is missing or
 * empty, and a server error closes the screen.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.TestPaperDetailBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.AddFootUtils;
import com.ixvera.ExamAssist.widget.SavePicPopupWindow;
import com.ixvera.ExamAssist.widget.ShowAnswerPopupWindow;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 专项练习详情：题目、参考答案、下载练习
 */
public class TestSpecialDetailActivity extends BaseActivity {
    private static final String TAG = "TestSpecialDetail";
    /**
     * Private extra keys, used only by startWithData and initData.
     */
    private static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    private static final String EXTRA_KEY_ID = "EXTRA_KEY_ID";

    TextView tvTitle;
    WebView webContent;

    /**
     * Id from the intent, or 0 if it is absent; it is sent with both the visit record and the
     * fetch.
     */
    private int mId;
    /**
     * Null until the fetch succeeds with a parseable result; both buttons check it before use.
     */
    private TestPaperDetailBean mDetail;
    /**
     * Created on the first answer tap and reused afterwards, so repeated taps do not build new
     * popups.
     */
    private ShowAnswerPopupWindow mShowAnswerWindow;

    public static void startWithData(Context context, String title, int id) {
        Intent intent = new Intent(context, TestSpecialDetailActivity.class);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_special_detail;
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
        tvTitle = findViewById(R.id.tv_title);
        webContent = findViewById(R.id.web_content);
        // One listener serves all three buttons; onViewClicked dispatches on the view id.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.rlyt_back).setOnClickListener(onClick);
        findViewById(R.id.btn_show_answer).setOnClickListener(onClick);
        findViewById(R.id.btn_down_load_test_paper).setOnClickListener(onClick);
        tvTitle.setText(getIntent().getStringExtra(EXTRA_KEY_TITLE));
        mId = getIntent().getIntExtra(EXTRA_KEY_ID, 0);
        // Records the visit with the fixed code "6" and the id as text, so id 12 sends "12". It
        // runs before the fetch and does not wait for it.
        AddFootUtils.addFoot(mContext, "6", mId + "");
        getInfo();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_show_answer:
                // A tap before the fetch returns, or on an item with no answer, only shows a
                // toast.
                if (mDetail == null || mDetail.getAnswer() == null || mDetail.getAnswer().isEmpty()) {
                    toast("没有参考答案");
                    return;
                }
                if (mShowAnswerWindow == null) {
                    mShowAnswerWindow = new ShowAnswerPopupWindow(mContext);
                }
                mShowAnswerWindow.showWindow(getWindow().getDecorView(), mDetail.getAnswer());
                break;
            case R.id.btn_down_load_test_paper:
                if (mDetail == null || mDetail.getExam_paper() == null || mDetail.getExam_paper().isEmpty()) {
                    toast("没有练习题");
                    return;
                }
                // A new popup is built on every tap, unlike the answer window, and it is shown
                // before its list is filled.
                SavePicPopupWindow window = new SavePicPopupWindow(mContext);
                window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                window.refreshList(mDetail.getExam_paper());
                break;
            default:
                break;
        }
    }

    /**
     * Queries with type 2, the item id and the stored user id.
     */
    private void getInfo() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_INFO)
                .addParam("type", 2)
                .addParam("id", mId)
                .addParam("uid", MusicPalaceApplication.mPreferenceProvider.getUId())
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mDetail = JSONUtils.jsonString2Bean(data, TestPaperDetailBean.class);
                        // An empty body leaves the WebView blank, although mDetail is still kept
                        // for the buttons.
                        if (mDetail != null && !StringUtils.isEmpty(mDetail.getBody())) {
                            // Wrapping the body in a page with an img rule scales wide images down
                            // to the view width while keeping their aspect ratio. The null base
                            // URL means relative links in the body are not resolved against any
                            // site.
                            webContent.loadDataWithBaseURL(null, "<html><head><style>img{max-width:100%;height:auto;}</style></head><body>"
                                    + mDetail.getBody() + "</body></html>", "text/html", "utf-8", null);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server-side error ends the screen after the toast, while a transport
                        // failure only logs and leaves the screen open.
                        LogUtils.e(TAG, msg);
                        toast(msg);
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }
}
