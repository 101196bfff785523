/*
 * Settings screen for the class named by the "groupId" extra. One row reopens CreateClassActivity
 * with this screen's intent extras, and the submit button asks the server to dissolve the class.
 * On success it shows the server message, asks AppManager to finish TestChatActivity, then closes
 * itself. Errors and network failures only show a toast and leave the screen open.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.AppManager;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * @Describe "班级设置"
 */

public class ClassSettingActivity extends BaseActivity {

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
    @BindView(R.id.tv_class_info)
    TextView tvClassInfo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private String mGroupId = "";

    @Override
    protected void initData() {
        tvTitle.setText("班级设置");
        // If the extra is absent this is null, and deleteGroup then sends the text "null" as the
        // id.
        mGroupId = getIntent().getStringExtra("groupId");
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_setting;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @OnClick({R.id.tv_class_info, R.id.btn_submit, R.id.rlyt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_class_info:
                // Forwards the whole extras bundle, so groupId and any other extras this screen
                // received reach CreateClassActivity unchanged.
                MusicPalaceApplication.openActivity(mContext, CreateClassActivity.class, getIntent().getExtras());
                break;
            case R.id.btn_submit:
                // The dissolve request is sent at once, with no confirmation dialog.
                deleteGroup();
                break;
            case R.id.rlyt_back:
                onBackPressed();
                break;
        }
    }

    // 解散班级，并关闭班级聊天页面
    private void deleteGroup() {
        BaseOkHttpClient.newBuilder()
                .addParam("id", mGroupId + "")
                .url(NetUrlUtils.CLASS_DELETE_GROUP)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtils.show(mContext, msg);
                        // TestChatActivity is finished before this screen, so neither stays open
                        // for the dissolved class.
                        AppManager.getInstance().finishActivity(TestChatActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure shows the app's shared service-error string, because
                        // no server message is available.
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });
    }
}
