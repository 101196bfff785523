/*
 * Extends the library chat screen with a class header for one group. onCreate adds a header view
 * into the parent's container and wires its buttons, and onResume fetches the group detail and the
 * notice text each time the screen comes back. The click handlers then open related screens,
 * passing the group id. The fetched detail is held in mDetailBean and read by the settings button
 * and the member-list and info taps; while it is null, those taps show a toast and refetch instead
 * of navigating. A failed detail fetch finishes the activity.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.myclass.bean.ClassDetailBean;
import com.ixvera.ExamAssist.utils.AppManager;
import com.ixvera.ExamAssist.widget.MarqueeTextView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;

import java.io.IOException;

import jiguang.chat.activity.ChatActivity;

import okhttp3.Call;

public class TestChatActivity extends ChatActivity{

    CircleImageView ivHeader;
    TextView tvAdd;
    TextView tvName;
    TextView tvNumber;
    TextView tvTask;
    TextView tvReport;
    TextView tvExam;
    TextView tvLive;
    RelativeLayout rlytInfo;
    FrameLayout llytConstain;
    LinearLayout llytNotice;
    MarqueeTextView tvNotice;
    TextView tvSetting;
    /**
     * Held as an Activity so the network callbacks and openActivity calls can use it as their
     * context.
     */
    private Activity mContext;
    /**
     * Set only by getData's success callback and null until then; every reader checks it for null
     * before use.
     */
    private ClassDetailBean mDetailBean;
    /**
     * Server-side group id from the "serviceGroupId" extra, sent as "groupId" or "id"; if the
     * extra is absent it is null, and the + "" concatenations then pass the string "null".
     */
    private String mGroupId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This class sets no content view of its own, so the lookups below depend on the layout
        // the parent's onCreate installs, which is why super runs first.
        super.onCreate(savedInstanceState);
        // Registered with the app-wide activity manager; onDestroy pairs this with finishActivity.
        AppManager.getInstance().addActivity(this);
        mContext = this;
        mGroupId = getIntent().getStringExtra("serviceGroupId");
        llytConstain = findViewById(R.id.llyt_contain);
        tvSetting = findViewById(R.id.tv_setting);
        // The settings entry is made visible here; its click handler needs the loaded detail.
        tvSetting.setVisibility(View.VISIBLE);
        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings need the detail's admin id, name and photo, so a tap before the detail
                // arrives triggers a refetch and does nothing else.
                if (mDetailBean == null) {
                    ToastUtils.show(mContext, "数据异常，请稍后再试...");
                    getData();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("groupId", mGroupId + "");
                // Admin status is a string match of the stored user id against group_admin + "";
                // for example, uid "42" and group_admin 42 give "42".equals("42"), so admin is
                // true.
                if (!MusicPalaceApplication.mPreferenceProvider.getUId().equals(mDetailBean.getGroup_admin() + "")) {
                    bundle.putBoolean("admin", false);
                } else {
                    bundle.putBoolean("admin", true);
                }
                // isTop and the long "groupId" extra are copied from this activity's own intent,
                // defaulting to 0; the long id is forwarded as "jgGroupId" and is separate from
                // mGroupId.
                bundle.putInt("isTop", getIntent().getIntExtra("isTop", 0));
                bundle.putLong("jgGroupId", getIntent().getLongExtra("groupId", 0));
                bundle.putString("groupName", mDetailBean.getGroup_name() + "");
                bundle.putString("groupPhoto", mDetailBean.getGroup_image() + "");
                MusicPalaceApplication.openActivity(mContext, NewSettingActivity.class, bundle);
            }
        });
        // The header is inflated without a parent and appended as the last child of the container
        // frame, so it is drawn above any children already there.
        View view = View.inflate(this, R.layout.view_chat_top, null);
        llytConstain.addView(view);
        ivHeader = view.findViewById(R.id.iv_header);
        tvAdd = view.findViewById(R.id.tv_add);
        tvName = view.findViewById(R.id.tv_name);
        tvNumber = view.findViewById(R.id.tv_number);
        tvTask = view.findViewById(R.id.tv_task);
        tvReport = view.findViewById(R.id.tv_report);
        tvExam = view.findViewById(R.id.tv_exam);
        tvLive = view.findViewById(R.id.tv_live);
        rlytInfo = view.findViewById(R.id.rlyt_info);
        llytNotice = view.findViewById(R.id.llyt_notice);
        tvNotice = view.findViewById(R.id.tv_notice);
        // These taps all go to this class's onClick, which first hands each click to the parent's
        // handler.
        rlytInfo.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvTask.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        tvExam.setOnClickListener(this);
        tvLive.setOnClickListener(this);
        // The add-member button is shown only for user type 1 and hidden for every other type.
        if (MusicPalaceApplication.mPreferenceProvider.getUserType() == 1) {
            tvAdd.setVisibility(View.VISIBLE);
        } else {
            tvAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests rerun on every resume, so group changes saved on the server from screens
        // opened here are shown on return.
        getData();
        getNotice();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void onClick(View view) {
        // The parent sees the click first; the switch then acts only on header ids, filling a
        // fresh Bundle per case.
        super.onClick(view);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_add:
                bundle.putString("groupId", mGroupId + "");
                MusicPalaceApplication.openActivity(mContext, SearchMemberActivity.class, bundle);
                break;
            case R.id.tv_task:
                bundle.putString("groupId", mGroupId + "");
                MusicPalaceApplication.openActivity(mContext, WorkCenterActivity.class, bundle);
                break;
            case R.id.tv_report:
                // The member list needs the member count and admin id from the detail, so it waits
                // for the detail the same way the settings button does.
                if (mDetailBean == null) {
                    ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    getData();
                    return;
                }
                bundle.putString("groupId", mGroupId + "");
                bundle.putString("number", mDetailBean.getNum() + "");
                bundle.putString("groupAdmin", mDetailBean.getGroup_admin() + "");
                MusicPalaceApplication.openActivity(mContext, MailListActivity.class, bundle);
                break;
            case R.id.tv_exam:
                bundle.putString("groupId", mGroupId + "");
                MusicPalaceApplication.openActivity(mContext, MockExamActivity.class, bundle);
                break;
            case R.id.tv_live:
                bundle.putString("groupId", mGroupId + "");
                MusicPalaceApplication.openActivity(mContext, ClassLiveActivity.class, bundle);
                break;
            case R.id.rlyt_info:
                if (mDetailBean == null) {
                    ToastUtils.show(mContext, "数据异常，请稍后再试...");
                    getData();
                    return;
                }
                // Non-admins get a toast and no navigation; only the admin opens the info screen,
                // with editor set to true.
                if (!MusicPalaceApplication.mPreferenceProvider.getUId().equals(mDetailBean.getGroup_admin() + "")) {
                    ToastUtils.show(mContext, "您不是群主，不可修改群信息");
                } else {
                    bundle.putBoolean("editor", true);
                    bundle.putString("groupId", mGroupId + "");
                    bundle.putString("groupName", mDetailBean.getGroup_name() + "");
                    bundle.putString("groupPhoto", mDetailBean.getGroup_image() + "");
                    MusicPalaceApplication.openActivity(mContext, ClassSettingActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    //获取数据
    private void getData() {
        // Posts the group id as JSON to the class-detail endpoint; on success it fills the header
        // name, picture (with the launcher icon as the default image) and member count.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLASS_DETAIL)
                .addParam("id", mGroupId + "")
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String resp, String msg) {
                        mDetailBean = JSONUtils.jsonString2Bean(resp, ClassDetailBean.class);
                        if (mDetailBean != null) {
                            tvName.setText(mDetailBean.getGroup_name() + "");
                            ImageUtils.getPic(mDetailBean.getGroup_image(), ivHeader, mContext, R.mipmap.ic_launcher);
                            tvNumber.setText(mDetailBean.getNum() + "");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                        // A server error or a network failure shows a toast and then closes the
                        // chat screen.
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                        finish();
                    }
                });
    }

    //获取公告
    private void getNotice() {
        // Sends no parameters; the response body itself is the notice text, and the bar is shown
        // only when that text is non-empty. Errors and failures are ignored, so the bar keeps its
        // previous state.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLASS_NOTICE)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String resp, String msg) {
                        if (!StringUtils.isEmpty(resp)) {
                            llytNotice.setVisibility(View.VISIBLE);
                            tvNotice.setText(resp + "");
                        } else {
                            llytNotice.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
