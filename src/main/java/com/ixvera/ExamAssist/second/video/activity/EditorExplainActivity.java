/*
 * Shows an editor for the personal profile text, filled from the "content" intent extra, and saves
 * it to the server when the title bar's right-hand label is tapped. initData fills the title bar
 * and the editor. onViewClicked sends the back view to onBackPressed and the right label to
 * submit. submit checks the text and enqueues a JSON request. On success the server's message is
 * shown and the screen closes; on a server error or a network failure the screen stays open with a
 * toast, so the text can be sent again.
 */
package com.ixvera.ExamAssist.second.video.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

public class EditorExplainActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;
    /**
     * Holds the text passed in by the caller. initData overwrites it, so the empty default is only
     * seen before initData runs.
     */
    private String mContent = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editor_explain;
    }

    @Override
    protected void initData() {
        mContent = getIntent().getStringExtra("content");
        tvTitle.setText("个人简介");
        rightTitle.setText("保存");
        rightTitle.setVisibility(View.VISIBLE);
        // If the "content" extra is missing, mContent is null and the concatenation puts the four
        // characters null into the editor instead of throwing.
        edtContent.setText("" + mContent);
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @OnClick({R.id.rlyt_back, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.right_title:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimming before the check means input made only of spaces or line breaks is rejected
        // below, and no request is sent.
        String content = edtContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show(mContext, "请输入个人简介");
            return;
        }
        // The trimmed text goes to the server under the edit_autograph parameter, not the raw
        // editor content.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_EDITOR_EXPLAIN)
                .addParam("edit_autograph", "" + content)
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.show(mContext, msg);
                // The screen closes only on success. The error and failure callbacks below leave
                // the edited text in place.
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
