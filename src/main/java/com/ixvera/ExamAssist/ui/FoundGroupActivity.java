/*
 * Screen for creating a group: the user enters a name and an optional description, picks a group
 * type from a bottom menu and picks an image from the gallery. On submit, the name and a chosen
 * image are checked, and all picked files go up in one multipart upload. The id of the first
 * uploaded item is passed to submitGroup, which posts the group fields as JSON and closes the
 * screen on success. The wait dialog opened before the upload stays up across both requests, and
 * each callback path dismisses it. mSelectList links the picker result to the upload, and mType
 * links the type menu to the request.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.UploadPictureBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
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

public class FoundGroupActivity extends BaseActivity {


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

    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_explain)
    EditText edtExplain;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Limits the gallery to images only.
     */
    private int mChooseMode = PictureMimeType.ofImage();
    /**
     * Passed to the picker as its upper limit on how many items may be picked.
     */
    private int mMaxSelectNum = 9;

    /**
     * Set in initData; the picker call on an iv_video click reads it, so it must be assigned
     * before the first click.
     */
    private int mThemeId;
    /**
     * Holds the last picker result. It is passed back through selectionMedia so the picker reopens
     * with the earlier pick marked, and submit requires it to be non-empty.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();

    /**
     * Rebuilt on every tv_power click as the entries of the type menu.
     */
    private List<String> mShowList = new ArrayList<>();
    /**
     * Index of the chosen type menu entry, sent as "types". It stays 0, the first entry, until the
     * user picks another.
     */
    private int mType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_found_group;
    }


    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        mThemeId = R.style.picture_default_style;
        tvTitle.setText("创建群");
    }


    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    /**
     * One handler for all four clickable views, dispatched by view id.
     */
    @OnClick({R.id.rlyt_back, R.id.iv_video, R.id.tv_power, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.iv_video:
                // Opens the gallery; the picked media come back in onActivityResult under the
                // CHOOSE_REQUEST code.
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
            case R.id.btn_submit:
                // Trimmed, so a name of only spaces counts as empty and stops the submit.
                String name = edtTitle.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(mContext, "请输入群名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // submitGroup is reached only through a successful upload, so a group cannot be
                // sent without an image.
                if (mSelectList.size() > 0)
                    uploadGroupImage(mSelectList);
                else Toast.makeText(mContext, "请选择群图片", Toast.LENGTH_SHORT).show();
                break;

            case R.id.tv_power:
                // Cleared first so repeated taps do not append the four entries again. The menu
                // index maps in list order, so picking the third entry sets mType to 2.
                mShowList.clear();
                mShowList.add("全部");
                mShowList.add("老师");
                mShowList.add("学生");
                mShowList.add("家长");
                //标准底部菜单
                BottomMenu.show(mContext, mShowList, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        // The label shows the chosen text, while the request uses only its index.
                        tvPower.setText(text);
                        mType = index;
                    }
                }, true).setTitle("群类型");
                break;
        }
    }


    /**
     * 创建群
     */
    private void submitGroup(String group_image) {
        // Read again because the text can change while the upload runs. The wait dialog is still
        // showing, so it is dismissed here before returning.
        String group_name = edtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(group_name)) {
            WaitDialog.dismiss();
            Toast.makeText(mContext, "请输入群名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // Posts the name, the uploaded image id, the type index and the trimmed description as a
        // JSON body.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.FOUND_GROUP)
                .addParam("group_name", "" + group_name)
                .addParam("group_image", "" + group_image)
                .addParam("types", "" + mType)
                .addParam("desc", "" + edtExplain.getText().toString().trim() != null ? edtExplain.getText().toString().trim() : "")
                .json().post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                WaitDialog.dismiss();
                // An empty result is treated as a failure even though the request succeeded.
                if (StringUtils.isEmpty(result)) {
                    toast("请求失败！");
                    return;
                }
                // Shows the server's message, then closes the screen.
                Toast.makeText(FoundGroupActivity.this, message, Toast.LENGTH_SHORT).show();
                finish();

            }

            @Override
            public void onError(int statusCode, String message) {
                toast(message);
                WaitDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only closes the dialog and shows no message.
                WaitDialog.dismiss();
            }
        });

    }


    /**
     * 上传群图片
     *
     * @param selectList
     */
    private void uploadGroupImage(List<LocalMedia> selectList) {
        // Shown before the request and dismissed once the upload or the group request ends.
        WaitDialog.show(mContext, "");
        // Multipart POST to the image upload endpoint.
        BaseOkHttpClient.Builder build = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOAD_UPLOAD_IMG);
        for (int i = 0; i < selectList.size(); i++) {
            File file = new File(selectList.get(i).getPath());
            // Every file goes under the same "file[]" key, named after its file name.
            build.addFile("file[]", file.getName() + "", file);
            Log.e("TAG", "PATH=" + selectList.get(i).getPath());


        }
        build.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                // The reply is parsed as a list of upload records, and only the first record's id
                // is used for the group.
                List<UploadPictureBean> dataList = JSONUtils.jsonString2Beans(result, UploadPictureBean.class);
                if (dataList == null || dataList.size() == 0) {
                    WaitDialog.dismiss();
                    toast("上传失败！");
                    return;
                }
                if (dataList.size() > 0)
                    submitGroup("" + dataList.get(0).getId());
            }

            @Override
            public void onError(int statusCode, String message) {
                toast(message);
                WaitDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                WaitDialog.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the earlier selection and preview unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Replaces the selection wholesale with the picker's result.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : mSelectList) {
                        Log.e("TAG", "压缩---->" + media.getCompressPath());
                        Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
                    }
                    // Previews the first item by its compressed path, with the upload placeholder
                    // image used until it loads.
                    com.ixvera.commoncore.utils.ImageUtils.getPic(mSelectList.get(0).getCompressPath(),
                            ivVideo, mContext, R.mipmap.shangchuan);
                    break;
            }
        }
    }
}
