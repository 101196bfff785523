/*
 * Shows one course of the online teaching section: title, description, the first video, an HTML
 * body and, when present, buttons for a reference answer and homework images. initData hides the
 * right icon and bottom bar, passes the id to AddFootUtils and calls getInfo. The response is
 * parsed into GetInfoBean for the display fields and into mDetail for the answer, homework and
 * body. The button handlers read mDetail, so until that response arrives they only show a toast.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.bean.resp.TestPaperDetailBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.AddFootUtils;
import com.ixvera.ExamAssist.widget.NoScrollWebView;
import com.ixvera.ExamAssist.widget.SavePicPopupWindow;
import com.ixvera.ExamAssist.widget.ShowAnswerPopupWindow;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.IOException;

import butterknife.OnClick;

import okhttp3.Call;

/**
 * 教学在线-课程详情：视频、简介、参考答案、课程作业
 */
public class HomeTeachOnlineDetailActivity extends BaseActivity {
    private static final String TAG = "HomeTeachOnlineDetail";
    private static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    private static final String EXTRA_KEY_ID = "EXTRA_KEY_ID";
    private static final String EXTRA_KEY_UID = "EXTRA_KEY_UID";
    private static final String EXTRA_KEY_FROM_H5 = "EXTRA_KEY_FROM_H5";

    TextView tvTitle;
    RelativeLayout rlytTitleBar;
    StandardGSYVideoPlayer gsyVideoPlayer;
    TextView tvClassName;
    TextView tvDescription;
    RelativeLayout rlytBottomLayout;
    TextView tvBtnShowAnswer;
    TextView tvBtnDownLoad;
    TextView tvWorkPicLabel;
    NoScrollWebView webContent;
    ImageView ivRight;

    private int mId;
    private TestPaperDetailBean mDetail;
    private ShowAnswerPopupWindow mShowAnswerWindow;

    public static void startWithData(Context context, String title, int id) {
        // Passes the user id stored in the application's preference provider, so the request
        // carries the current user.
        startWithData(context, title, id, MusicPalaceApplication.mPreferenceProvider.getUId());
    }

    /** 来自网页的视频链接 */
    public static void startWithData(Context context, String title, int id, boolean fromH5) {
        Intent intent = new Intent(context, HomeTeachOnlineDetailActivity.class);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_ID, id);
        intent.putExtra(EXTRA_KEY_FROM_H5, fromH5);
        context.startActivity(intent);
    }

    public static void startWithData(Context context, String title, int id, String uId) {
        Intent intent = new Intent(context, HomeTeachOnlineDetailActivity.class);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_ID, id);
        intent.putExtra(EXTRA_KEY_UID, uId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_teach_online_detail;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText(getIntent().getStringExtra(EXTRA_KEY_TITLE));
        // An id missing from the intent becomes 0 and is still sent to AddFootUtils and the
        // server.
        mId = getIntent().getIntExtra(EXTRA_KEY_ID, 0);
        ivRight.setVisibility(View.GONE);
        // The bottom bar starts hidden and is shown by getInfo only when there is homework or an
        // answer.
        rlytBottomLayout.setVisibility(View.GONE);
        // Passes this course id, as text, to AddFootUtils.addFoot before the detail is loaded.
        AddFootUtils.addFoot(mContext, "8", mId + "");
        getInfo();
    }

    @OnClick({R.id.rlyt_back, R.id.tv_btn_show_answer, R.id.tv_btn_down_load, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.tv_btn_show_answer:
                // This check also covers a tap made before getInfo has filled mDetail.
                if (mDetail == null || mDetail.getAnswer() == null || mDetail.getAnswer().isEmpty()) {
                    toast("没有参考答案");
                    return;
                }
                // The answer window is created on first use and reused for later taps, whereas the
                // homework window below is created anew on every tap.
                if (mShowAnswerWindow == null) {
                    mShowAnswerWindow = new ShowAnswerPopupWindow(mContext);
                }
                mShowAnswerWindow.showWindow(getWindow().getDecorView(), mDetail.getAnswer());
                break;
            case R.id.tv_btn_down_load:
                if (mDetail == null || mDetail.getExam_paper() == null || mDetail.getExam_paper().isEmpty()) {
                    toast("没有课程作业");
                    return;
                }
                SavePicPopupWindow window = new SavePicPopupWindow(mContext);
                window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                window.refreshList(mDetail.getExam_paper());
                break;
            default:
                break;
        }
    }

    private void getInfo() {
        // Only the three-argument start passes a uid; the other starts leave the extra null, which
        // is sent as an empty string.
        String uId = getIntent().getStringExtra(EXTRA_KEY_UID);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_INFO)
                .addParam("type", 1)
                .addParam("id", mId)
                .addParam("uid", uId == null ? "" : uId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data)) {
                            toast("请求失败！");
                            return;
                        }
                        // The same response body is parsed twice, once per bean class, so both
                        // classes must match fields in the one JSON object; if either parse
                        // returns null, nothing on screen changes.
                        GetInfoBean info = JSONUtils.jsonString2Bean(data, GetInfoBean.class);
                        mDetail = JSONUtils.jsonString2Bean(data, TestPaperDetailBean.class);
                        if (info == null || mDetail == null) {
                            return;
                        }
                        tvClassName.setText(info.getTitle());
                        tvDescription.setText(info.getContent());
                        if (info.getVideo() != null && !info.getVideo().isEmpty()) {
                            gsyVideoPlayer.setVisibility(View.VISIBLE);
                            // Only the first URL in the video list is set up; an empty or missing
                            // list hides the player instead.
                            gsyVideoPlayer.setUp(info.getVideo().get(0), true, info.getTitle());
                        } else {
                            gsyVideoPlayer.setVisibility(View.GONE);
                        }
                        boolean hasWork = mDetail.getExam_paper() != null && !mDetail.getExam_paper().isEmpty();
                        boolean hasAnswer = mDetail.getAnswer() != null && !mDetail.getAnswer().isEmpty();
                        // For example, homework with no answer shows the bar and the homework
                        // label, while an answer alone shows the bar without the label.
                        rlytBottomLayout.setVisibility(hasWork || hasAnswer ? View.VISIBLE : View.GONE);
                        tvWorkPicLabel.setVisibility(hasWork ? View.VISIBLE : View.GONE);
                        if (!StringUtils.isEmpty(mDetail.getBody())) {
                            // Wraps the body in a minimal HTML page whose style limits images to
                            // the view width and keeps their aspect ratio; the page is loaded with
                            // no base URL.
                            webContent.loadDataWithBaseURL(null, "<html><head><style>img{max-width:100%;height:auto;}</style></head><body>"
                                    + mDetail.getBody() + "</body></html>", "text/html", "utf-8", null);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                        // A server error closes the screen, while a network failure below only
                        // logs and leaves the empty page open.
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses whichever player instance is current, which may be a full-screen one rather than
        // the inline view.
        gsyVideoPlayer.getCurrentPlayer().onVideoPause();
    }
}
