/*
 * Settings screen for a class chat group. It edits the user's nickname, the class name and photo,
 * and toggles do-not-disturb and pin-to-top. initData reads the group's fields from the launching
 * intent and asks the JMessage IM client for the current user and the group. Those callbacks fill
 * mUserInfo and mGroupInfo, which later actions read. Saving updates the IM nickname first, then
 * the server-side nickname, and, for admins, the class title and photo. A picked photo is uploaded
 * right away, and submit sends only the returned id, stored in mPhoto. Non-admins cannot edit the
 * name or photo and do not see the exit button.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.UploadPictureBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.AppManager;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewSettingActivity extends BaseActivity {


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
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.st_disturb_open)
    Switch stDisturbOpen;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.st_top_open)
    Switch stTopOpen;

    /**
     * Restricts the gallery picker to images.
     */
    private int mChooseMode = PictureMimeType.ofImage();
    private int mThemeId;
    private int mMaxSelectNum = 9;
    /**
     * Passed to the picker as the preselected media and replaced by each new pick result.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private List<String> mShowList = new ArrayList<>();

    /**
     * Server id of the last uploaded photo. An empty value means no new photo, so submit sends an
     * empty image_id.
     */
    private String mPhoto = "";
    private String mGroupId = "";
    private String mGroupName = "";
    /**
     * Taken from the "admin" extra. It controls whether the name and photo can be edited and
     * whether saving also calls submit.
     */
    private boolean isAdmin = false;
    /**
     * IM group id from the "jgGroupId" extra, 0 when the extra is absent. Used for the group
     * lookup and for deleting the conversation.
     */
    private long mJGGroupId;
    private GroupInfo mGroupInfo;
    private UserInfo mUserInfo;
    /**
     * Pin state from the "isTop" extra: 0 means not pinned, any other value means pinned.
     */
    private int mIsTop = 0;

    @Override
    protected void initData() {
        mThemeId = R.style.picture_default_style;
        tvTitle.setText("班级设置");
        mGroupId = getIntent().getStringExtra("groupId");
        mGroupName = getIntent().getStringExtra("groupName");
        mIsTop = getIntent().getIntExtra("isTop", 0);
        isAdmin = getIntent().getBooleanExtra("admin", false);
        mJGGroupId = getIntent().getLongExtra("jgGroupId", 0l);
        edtName.setText("" + mGroupName);
        // String concatenation turns a missing extra into the text "null", and that string is
        // passed to getPic as the URL.
        String picUrl = "" + getIntent().getStringExtra("groupPhoto");
        ImageUtils.getPic(picUrl, ivPhoto, mContext, R.mipmap.ic_create_class_photo);

        if (!isAdmin) {
            edtName.setEnabled(false);
            ivPhoto.setEnabled(false);
            btnExit.setVisibility(View.GONE);
        }

        // The IM user id is the app uid with a "yydt-" prefix. The callback ignores the result
        // code, so a failed lookup leaves userInfo null and the nickname is not filled in.
        JMessageClient.getUserInfo("yydt-" + MusicPalaceApplication.mPreferenceProvider.getUId(), new GetUserInfoCallback() {
            @Override
            public void gotResult(int i, String s, UserInfo userInfo) {
                mUserInfo = userInfo;
                if (mUserInfo != null) {
                    edtRealName.setText("" + mUserInfo.getNickname());
                }
            }
        });

        // mGroupInfo is stored only when responseCode is 0. Otherwise it stays null, and the
        // do-not-disturb listener ignores every toggle.
        JMessageClient.getGroupInfo(mJGGroupId, new GetGroupInfoCallback(false) {
            @Override
            public void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo) {
                if (responseCode == 0) {
                    mGroupInfo = groupInfo;
                    // A no-disturb value of 1 means muted; any other value leaves the switch off.
                    if (groupInfo.getNoDisturb() == 1) {
                        stDisturbOpen.setChecked(true);
                    } else {
                        stDisturbOpen.setChecked(false);
                    }
                }
            }
        });

        // The pin switch is set before its listener is attached at the end of initData, so
        // restoring the saved state does not send a setTop request.
        if (mIsTop == 0) {
            stTopOpen.setChecked(false);
        } else {
            stTopOpen.setChecked(true);
        }

        // If the group info arrives after this listener is attached, its setChecked triggers this
        // listener, which re-sends the same setting. Setting an unchanged checked state fires no
        // further change, so there is no loop.
        stDisturbOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (mGroupInfo != null) {
                    if (isChecked) {
                        // The callback ignores the result code and always sets the switch to the
                        // requested state.
                        mGroupInfo.setNoDisturb(1, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                stDisturbOpen.setChecked(true);
                            }
                        });
                    } else {
                        mGroupInfo.setNoDisturb(0, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                stDisturbOpen.setChecked(false);
                            }
                        });
                    }
                }
            }
        });

        stTopOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The server expects type 1 to pin and type 2 to unpin.
                if (isChecked) {
                    setTop(mGroupId, 1);
                } else {
                    setTop(mGroupId, 2);
                }
            }
        });

    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_setting;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @OnClick({R.id.btn_delete, R.id.rlyt_back, R.id.btn_submit, R.id.iv_photo, R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // Removes only the local IM conversation and then closes the chat activity through
                // AppManager. The toast appears right away, without waiting for any result.
                JMessageClient.deleteGroupConversation(mJGGroupId);
                ToastUtils.show(mContext, "已删除");
                AppManager.getInstance().finishActivity(TestChatActivity.class);
                break;
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                updateRealName();
                break;
            case R.id.iv_photo:
                // Opens the picker for a single image with compression on. The result comes back
                // in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(mContext)
                        .openGallery(mChooseMode)
                        .theme(mThemeId)
                        .maxSelectNum(mMaxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(false)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .openClickSound(false)
                        .selectionMedia(mSelectList)
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btn_exit:
                // The exit button deletes the class on the server through deleteGroup.
                deleteGroup();
                break;
            default:
                break;
        }
    }

    /**
     * The mGroupId parameter shadows the field of the same name. Success is silent, a server error
     * shows its message, and a network failure shows a fixed toast; the switch is not moved back
     * in either case.
     */
    private void setTop(String mGroupId, int type) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLASS_SETTING_TOP)
                .addParam("group_id", "" + mGroupId)
                .addParam("type", "" + type)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("群已删除");
                    }
                });
    }

    /**
     * The steps run in a fixed order: IM nickname, then server nickname, then submit for admins,
     * or a success toast for other users. The IM callback ignores its result code, so the later
     * steps run even if the IM update failed.
     */
    private void updateRealName() {
        String realName = edtRealName.getText().toString().trim();
        if (StringUtils.isEmpty(realName)) {
            ToastUtils.show(mContext, "请输入真实姓名");
            return;
        }
        // mUserInfo comes from the getUserInfo callback; while it is null (lookup failed or not
        // back yet), the JMessage nickname is skipped and the rest is sent as after that update.
        if (mUserInfo == null) {
            updateNickname(realName);
            if (isAdmin) {
                submit();
            } else {
                ToastUtils.show(mContext, "修改成功");
            }
            return;
        }
        mUserInfo.setNickname("" + realName);
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, mUserInfo, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                updateNickname(realName);
                if (isAdmin) {
                    submit();
                } else {
                    ToastUtils.show(mContext, "修改成功");
                }
            }
        });
    }

    /**
     * Sends the nickname as class_name for this group. All three outcomes are ignored, so the user
     * gets no feedback from this request.
     */
    private void updateNickname(String nickname) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLASS_UPDATE_NICKNAME)
                .addParam("group_id", "" + mGroupId)
                .addParam("class_name", "" + nickname)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * Admin-only save of the class title and photo. It needs a non-empty title, and it skips the
     * request when nothing changed.
     */
    private void submit() {
        String title = edtName.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            toast("请输入班级名称");
            return;
        }

        // For example, if mPhoto is "" and both mGroupName and the field hold "A", only the
        // success toast is shown and no request is sent.
        if (StringUtils.isEmpty(mPhoto) && mGroupName.equals(title)) {
            ToastUtils.show(mContext, "修改成功");
            return;
        }

        // The wait dialog is dismissed in each of the three callbacks, so every outcome closes it.
        WaitDialog.show(mContext, "加载中...");
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.CLASS_EDITOR_DATA);
        builder.addParam("id", "" + mGroupId);
        // With no new photo, an empty image_id is still sent alongside the title.
        if (!StringUtils.isEmpty(mPhoto)) {
            builder.addParam("image_id", "" + mPhoto);
        } else {
            builder.addParam("image_id", "");
        }
        builder.addParam("title", "" + title)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        WaitDialog.dismiss();
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        WaitDialog.dismiss();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * Sends each selected file as a multipart "file[]" part built from its original path, while
     * the preview uses the compressed path. Only the first id in the response is kept, in mPhoto,
     * for a later submit.
     */
    private void uploadUserAvatar(List<LocalMedia> imgList) {
        WaitDialog.show(mContext, "");
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOAD_UPLOAD_IMG);
        for (int i = 0; i < imgList.size(); i++) {
            builder.addFile("file[]", "" + new File(imgList.get(i).getPath()).getName(), new File(imgList.get(i).getPath()));
            Log.e("TAG", "PATH=" + imgList.get(i).getPath());
        }

        builder.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                WaitDialog.dismiss();
                List<UploadPictureBean> listData = JSONUtils.jsonString2Beans(data, UploadPictureBean.class);
                // An empty or unparseable response counts as an upload failure, and mPhoto keeps
                // its previous value.
                if (listData == null || listData.size() == 0) {
                    toast("上传失败！");
                    return;
                }
                if (listData.size() > 0) {
                    mPhoto = "" + listData.get(0).getId();
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                WaitDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                WaitDialog.dismiss();
                toast("上传失败！");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the photo picker is handled. The preview shows the first
        // item's compressed file before the upload starts.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择成功回调
                mSelectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : mSelectList) {
                    Log.e("TAG", "压缩---->" + media.getCompressPath());
                    Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
                }
                ImageUtils.getPic(mSelectList.get(0).getCompressPath(), ivPhoto, mContext, R.mipmap.shangchuan);
                uploadUserAvatar(mSelectList);
            }
        }
    }

    /**
     * Deletes the class on the server. On success it closes the chat activity and this screen; a
     * server error shows its message, and a network failure shows a generic service-error string.
     */
    private void deleteGroup() {
        BaseOkHttpClient.newBuilder()
                .addParam("id", "" + mGroupId)
                .url(NetUrlUtils.CLASS_DELETE_GROUP)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtils.show(mContext, msg);
                        AppManager.getInstance().finishActivity(TestChatActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });
    }
}
