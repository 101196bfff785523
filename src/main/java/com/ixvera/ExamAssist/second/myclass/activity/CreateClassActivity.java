/*
 * Creates a class group or, when launched with the "editor" flag, edits an existing one, from a
 * name and an avatar image. Tapping the photo opens PictureSelector. onActivityResult previews the
 * first pick and uploads the selection, and the upload callback stores the returned image ID in
 * mPhoto. submit checks the name (and, when creating, mPhoto), then posts to the create or edit
 * endpoint with the name and any image ID. On a non-empty response the screen finishes; in edit
 * mode it also closes ClassSettingActivity through AppManager.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.content.Intent;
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
import com.ixvera.ExamAssist.utils.AppManager;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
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

/**
 * Description:创建班级
 */
public class CreateClassActivity extends BaseActivity {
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
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    private int mChooseMode = PictureMimeType.ofImage();
    private int mMaxSelectNum = 9;
    private int mThemeId;
    /**
     * Holds the current picks. It is passed back to the picker as the preselection and replaced by
     * each result, so reopening the gallery shows the last choice.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private List<String> mShowList = new ArrayList<>();
    /**
     * Empty until an upload succeeds. submit requires it only when creating, and sends image_id
     * only when it is non-empty, so an edit without a new photo posts no image_id.
     */
    private String mPhoto = ""; //班级头像 图片ID
    /**
     * Read once in initData; it selects the title, the endpoint and whether a photo is required.
     */
    private boolean isEditor = false; //是否是编辑 班级
    private String mGroupId = "";
    private String mGroupName = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_class;
    }

    @Override
    protected void initData() {
        mThemeId = R.style.picture_default_style;
        isEditor = getIntent().getBooleanExtra("editor", false);

        if (isEditor) { //编辑
            tvTitle.setText("班级设置");
            mGroupId = getIntent().getStringExtra("groupId");
            mGroupName = getIntent().getStringExtra("groupName");
            edtName.setText("" + mGroupName);
            // Shows the existing photo from the "groupPhoto" extra, with ic_create_class_photo as
            // fallback; mPhoto stays empty until a new image is uploaded.
            ImageUtils.getPic(getIntent().getStringExtra("groupPhoto") + "", ivPhoto, mContext, R.mipmap.ic_create_class_photo);
        }
    }

    @OnClick({R.id.iv_photo, R.id.btn_submit, R.id.rlyt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.iv_photo: //选择头像
                // Uses request code CHOOSE_REQUEST, so the pick returns through onActivityResult.
                // Compression is enabled, and the result handler previews getCompressPath.
                PictureSelector.create(mContext)//开启相册
                        .openGallery(mChooseMode)
                        .theme(mThemeId)//自定义主题
                        .maxSelectNum(mMaxSelectNum)//最大数量
                        .minSelectNum(1)//最小数量
                        .imageSpanCount(4)//每行列数
                        .selectionMode(PictureConfig.SINGLE)//单选 多选
                        .previewImage(true)//图片可预览
                        .previewVideo(true)//视频可预览
                        .enablePreviewAudio(false) // 是否可播放音频
                        .isCamera(true) //是否显示拍照按钮
                        .isZoomAnim(true) //图片选择增加动画效果
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .synOrAsy(true)//开启同步
                        .glideOverride(160, 160)// 大小
                        .openClickSound(false)//音效
                        .selectionMedia(mSelectList)//返回列表
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btn_submit: //完成
                submit();
                break;
        }
    }

    /**
     * The checks run name first, then photo, so only the first missing field is reported: a blank
     * name with no photo shows only the name prompt. The name is trimmed, so input made only of
     * spaces counts as empty.
     */
    private void submit() {
        String className = edtName.getText().toString().trim();
        if (StringUtils.isEmpty(className)) {
            toast("请输入班级名称");
            return;
        }
        if (!isEditor && StringUtils.isEmpty(mPhoto)) {
            toast("请选择班级头像");
            return;
        }
        // Each of the three callbacks dismisses this dialog.
        WaitDialog.show(mContext, "加载中...");
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // Edit mode posts to CLASS_EDITOR_DATA with the group id; creation posts to
        // CLASS_CREATE_GROUP without an id.
        if (isEditor) {
            builder.url(NetUrlUtils.CLASS_EDITOR_DATA);
            builder.addParam("id", mGroupId + "");
        } else {
            builder.url(NetUrlUtils.CLASS_CREATE_GROUP);
        }
        //图片ID
        if (!StringUtils.isEmpty(mPhoto)) {
            builder.addParam("image_id", mPhoto + "");
        }
        //标题
        builder.addParam("title", className + "")
                //参数
                .json()
                //请求方式及执行请求
                .post().build()
                //回调
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        WaitDialog.dismiss();
                        // Success requires a non-empty body; an empty body is reported as a
                        // failure and the screen stays open.
                        if (StringUtils.isEmpty(result)) {
                            toast("请求失败！");
                        } else {
                            if (isEditor) { //编辑班级
                                // In edit mode the ClassSettingActivity instance tracked by
                                // AppManager is finished as well, before this activity finishes.
                                AppManager.getInstance().finishActivity(ClassSettingActivity.class);
                            }
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        WaitDialog.dismiss();
                        toast(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only closes the dialog; no message is shown and the
                        // screen stays open.
                        WaitDialog.dismiss();
                    }
                });
    }


    //上传头像
    private void uploadUserAvatar(List<LocalMedia> list) {
        // Every entry in list is added as a "file[]" part named after its file's base name. The
        // part uses getPath, not the compressed path used for the preview.
        WaitDialog.show(mContext, "");
        BaseOkHttpClient.Builder builder;
        builder = BaseOkHttpClient.newBuilder()
                //上传图片地址
                .url(NetUrlUtils.UPLOAD_UPLOAD_IMG);
        for (int i = 0; i < list.size(); i++) {
            //添加图片到body ，并指定key
            builder.addFile("file[]", "" + new File(list.get(i).getPath()).getName(), new File(list.get(i).getPath()));
            Log.e("TAG", "PATH=" + list.get(i).getPath());
        }
        builder.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                WaitDialog.dismiss();
                //上传成功返回图片信息列表
                List<UploadPictureBean> beans = JSONUtils.jsonString2Beans(result, UploadPictureBean.class);
                if (beans == null || beans.size() == 0) {
                    toast("上传失败！");
                    return;
                }
                if (beans.size() > 0) {
                    mPhoto = beans.get(0).getId() + "";
                }
            }

            @Override
            public void onError(int code, String message) {
                toast(message);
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
        // Results other than RESULT_OK, such as a cancelled picker, leave mSelectList and mPhoto
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : mSelectList) {
                        Log.e("TAG", "压缩---->" + localMedia.getCompressPath());
                        Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
                    }
                    // The preview shows the first pick's compressed path with shangchuan as
                    // placeholder, then the whole selection is uploaded.
                    ImageUtils.getPic(mSelectList.get(0).getCompressPath(), ivPhoto, mContext, R.mipmap.shangchuan);
                    uploadUserAvatar(mSelectList);
                    break;
            }
        }
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }
}
