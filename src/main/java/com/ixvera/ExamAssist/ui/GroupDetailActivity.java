/*
 * Shows one group, passed in as a Parcelable extra, by its name and image, and lets the user join
 * it. Joining posts the group id and closes the screen on success. Errors are logged and shown,
 * and network failures are only logged.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GroupBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * desc   : 群组详情
 */
public class GroupDetailActivity extends BaseActivity {

    private static final String TAG = "GroupDetailActivity";

    /**
     * Shared by start, which writes the extra, and initData, which reads it.
     */
    private static final String EXTRA_KEY_DATA = "EXTRA_KEY_DATA";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.iv_group_pic)
    ImageView ivGroupPic;

    private GroupBean mGroupBean;

    public static void start(Context context, GroupBean data) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra(EXTRA_KEY_DATA, data);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        // Null if the screen was started without the extra. The title and image then keep their
        // layout defaults, and addGroup does nothing.
        mGroupBean = getIntent().getParcelableExtra(EXTRA_KEY_DATA);
        if (mGroupBean != null) {
            tvTitle.setText(mGroupBean.getGroup_name());
            // The banner placeholder is shown until the image loads or if it fails.
            ImageUtils.getPic(mGroupBean.getGroup_image(), ivGroupPic,
                    mContext, R.mipmap.banner_default);
        }
    }

    @OnClick({R.id.rlyt_back, R.id.btn_add_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_group:
                addGroup();
                break;
            case R.id.rlyt_back:
                onBackPressed();
                break;
        }
    }

    private void addGroup() {
        // Without a group there is no id to send, so no request is made.
        if (mGroupBean == null) {
            return;
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MUSIC_CIRCLE_JOIN_GROUP)
                .addParam("group_id", mGroupBean.getGroup_id())
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                // Any success closes the screen, whatever the result holds.
                finish();
            }

            @Override
            public void onError(int statusCode, String message) {
                LogUtils.e(TAG, message);
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Logged only; the user sees no message and the screen stays open.
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }
}
