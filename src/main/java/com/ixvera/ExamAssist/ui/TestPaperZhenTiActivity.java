/*
 * Shows one exam paper's HTML content, a list of music items, a reference answer popup and a popup
 * for saving the paper's images. It has two modes. TYPE_DOCUMENT is started with eid and model; it
 * fetches course info and also reports the practice to the server. TYPE_NORMAL is started with an
 * id and fetches info through another endpoint. Both fill mInfoBean, and refreshUI then renders
 * it. The answer and save buttons read the same bean and show a toast until it has loaded.
 * onDestroy tells the music adapter to release its player.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.ZhenTiMusicAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.TestInfoBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.AddFootUtils;
import com.ixvera.ExamAssist.widget.SavePicPopupWindow;
import com.ixvera.ExamAssist.widget.ShowAnswerPopupWindow;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;

import java.io.IOException;

import okhttp3.Call;

/**
 * 真题测试
 */
public class TestPaperZhenTiActivity extends BaseActivity {

    /**
     * Chooses the mode. It decides which request initData sends and whether refreshUI renders the
     * body field or the topic_content field.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_DOCUMENT = 2;
    private static final String TAG = "TestPaperZhenTiActivity";
    private static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    private static final String EXTRA_KEY_ID = "EXTRA_KEY_ID";
    private static final String EXTRA_KEY_EID = "EXTRA_KEY_EID";
    private static final String EXTRA_KEY_MODEL = "EXTRA_KEY_MODEL";
    private static final String EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.web_view_detail)
    WebView webViewDetails;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;

    private ZhenTiMusicAdapter mZhenTiMusicAdapter;

    /**
     * Only the ids that fit the mode are filled; the others stay 0 because of the defaults in
     * initData.
     */
    private int mId = 0;
    private int mEid = 0;
    private int mModel = 0;
    private int mType;
    /**
     * Stays null until a request succeeds. Every use of it checks for null first.
     */
    private TestInfoBean mInfoBean;
    private ShowAnswerPopupWindow mShowAnswerWindow;

    /**
     * Document-mode starter, which takes an eid and a model. It does not set an id.
     */
    public static void startWithData(Context context, String title, int eid, int model) {
        Intent intent = new Intent(context, TestPaperZhenTiActivity.class);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_TYPE, TYPE_DOCUMENT);
        intent.putExtra(EXTRA_KEY_EID, eid);
        intent.putExtra(EXTRA_KEY_MODEL, model);
        context.startActivity(intent);
    }

    /**
     * Normal-mode starter, which takes only an id.
     */
    public static void startWithData(Context context, String title, int id) {
        Intent intent = new Intent(context, TestPaperZhenTiActivity.class);
        intent.putExtra(EXTRA_KEY_TYPE, TYPE_NORMAL);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        tvTitle.setText(title);
        // An intent without a type extra is treated as TYPE_NORMAL.
        mType = getIntent().getIntExtra(EXTRA_KEY_TYPE, TYPE_NORMAL);
        mId = getIntent().getIntExtra(EXTRA_KEY_ID, 0);
        mEid = getIntent().getIntExtra(EXTRA_KEY_EID, 0);
        mModel = getIntent().getIntExtra(EXTRA_KEY_MODEL, 0);

        // The WebView and the adapter are set up before any request goes out, because refreshUI
        // uses both when a response arrives.
        initWebView();
        initMusicList();

        if (mType == TYPE_DOCUMENT) {
            getCourseInfo();
            setExamPractice();
        } else {
            getInfo();
            // Only normal mode records a visit, using a fixed code and the id as text.
            AddFootUtils.addFoot(mContext, "7", mId + "");
        }
    }

    private void initMusicList() {
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Setting every item animation to zero makes list refreshes redraw at once, with no
        // animations.
        rlvList.getItemAnimator().setAddDuration(0);
        rlvList.getItemAnimator().setChangeDuration(0);
        rlvList.getItemAnimator().setMoveDuration(0);
        rlvList.getItemAnimator().setRemoveDuration(0);
        mZhenTiMusicAdapter = new ZhenTiMusicAdapter(mContext);
        rlvList.setAdapter(mZhenTiMusicAdapter);
    }

    private void initWebView() {
        WebSettings webSetting = webViewDetails.getSettings();
        // LOAD_NO_CACHE means the WebView does not use cached responses.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置监听js
        webSetting.setJavaScriptEnabled(true);
        //支持通过JS打开新窗口
        webSetting.setSupportMultipleWindows(true);
        //不显示webview缩放按钮
        webSetting.setBuiltInZoomControls(false);
        webSetting.setSupportZoom(false);
        webSetting.setDisplayZoomControls(false);

        webViewDetails.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

    }

    @OnClick({R.id.rlyt_back, R.id.btn_show_answer, R.id.btn_down_load_test_paper})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_show_answer:
                showAnswerWindow();
                break;
            case R.id.btn_down_load_test_paper:
                showSavePicWindow();
                break;
        }

    }

    private void showAnswerWindow() {
        // The button shows a toast unless the answer has loaded and is not empty.
        if (mInfoBean == null || mInfoBean.getAnswer() == null || mInfoBean.getAnswer().isEmpty()) {
            toast("没有参考答案");
            return;
        }

        // The answer popup is created once and reused on later taps.
        if (mShowAnswerWindow == null) {
            mShowAnswerWindow = new ShowAnswerPopupWindow(mContext);
        }
        mShowAnswerWindow.showWindow(mContext.getWindow().getDecorView(), mInfoBean.getAnswer());
    }

    private void showSavePicWindow() {
        if (mInfoBean == null || mInfoBean.getExam_paper() == null || mInfoBean.getExam_paper().isEmpty()) {
            toast("没有试卷");
            return;
        }

        // A new save popup is shown centred on each tap, and its image list is filled after it
        // appears.
        SavePicPopupWindow window = new SavePicPopupWindow(mContext);
        window.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        window.refreshList(mInfoBean.getExam_paper());
    }

    /**
     * 获取试卷详情
     */
    private void getCourseInfo() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_COURSE_INFO)
                .addParam("eid", mEid)
                .addParam("model", mModel)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty body shows a failure toast and leaves mInfoBean as it was.
                        if (StringUtils.isEmpty(data)) {
                            toast("请求失败！");
                            return;
                        }

                        mInfoBean = JSONUtils.jsonString2Bean(data, TestInfoBean.class);
                        // Dismisses the shared WaitDialog before rendering. The getInfo path has
                        // no such call.
                        WaitDialog.dismiss();
                        refreshUI();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Sends the eid to the practice endpoint. Success does nothing, and errors are only logged.
     */
    private void setExamPractice() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_SET_EXAM_PRACTICE)
                .addParam("eid", mEid)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {

                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    private void getInfo() {
        // Sends a fixed type of 3 together with the user id and the paper id.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_INFO)
                .addParam("type", 3)
                .addParam("uid", MusicPalaceApplication.mPreferenceProvider.getUId())
                .addParam("id", mId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data)) {
                            toast("请求失败！");
                            return;
                        }

                        mInfoBean = JSONUtils.jsonString2Bean(data, TestInfoBean.class);
                        refreshUI();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(mContext, msg);
                        // In normal mode a server error shows the message and closes the screen.
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    private void refreshUI() {
        // Rendering is skipped until a parsed bean exists.
        if (mInfoBean == null) {
            return;
        }

        if (mType == TYPE_DOCUMENT) {
            // A null base URL means the page loads with no origin, so relative links in the HTML
            // have no base to resolve against.
            webViewDetails.loadDataWithBaseURL(null, getHtmlData(mInfoBean.getBody()), "text/html", "utf-8", null);
        } else {
            webViewDetails.loadDataWithBaseURL(null, getHtmlData(mInfoBean.getTopic_content()), "text/html", "utf-8", null);
        }

        // A null music list leaves the adapter's current list as it is.
        if (mInfoBean.getMusic() != null) {
            mZhenTiMusicAdapter.refreshList(mInfoBean.getMusic());
        }
    }

    /**
     * 取得HTML内容
     *
     * @return html内容
     */
    private String getHtmlData(String bodyHTML) {
        // Wraps the fragment in a full page. The viewport meta and the img rule scale pictures to
        // the screen width. For example, a body of <p>x</p> becomes the head, then <p>x</p>, then
        // the closing tags.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mZhenTiMusicAdapter is always set in initData, so the player can be released here.
        mZhenTiMusicAdapter.destroyPlayer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_paper_zhen_ti;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

}
