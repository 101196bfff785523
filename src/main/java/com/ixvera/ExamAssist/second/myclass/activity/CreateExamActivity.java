/*
 * Lets a user name a new exam for a group, choose paper type "1" or "2" and attach a cover
 * picture, then hands those values to SelectMemberActivity. Tapping the photo opens a
 * single-choice gallery picker. onActivityResult previews the first pick in ivPhoto and posts the
 * picked files to the upload endpoint, and that upload's callback stores the first returned id in
 * mPhoto. Submitting needs both the trimmed title and mPhoto to be non-empty, so it only proceeds
 * once an upload has succeeded. The picker result kept in mSelectList is also fed back to the
 * picker as its preselected media.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.UploadPictureBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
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

/**
 * 自建试卷
 */
public class CreateExamActivity  extends BaseActivity {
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
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.iv_basic_select)
    ImageView ivBasicSelect;
    @BindView(R.id.tv_basic_title)
    TextView tvBasicTitle;
    @BindView(R.id.rlyt_basic)
    RelativeLayout rlytBasic;
    @BindView(R.id.iv_major_select)
    ImageView ivMajorSelect;
    @BindView(R.id.tv_major_title)
    TextView tvMajorTitle;
    @BindView(R.id.tv_major_explain)
    TextView tvMajorExplain;
    @BindView(R.id.rlyt_major)
    RelativeLayout rlytMajor;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    /**
     * Group id taken from the launching intent's "groupId" extra in initData and forwarded to
     * SelectMemberActivity under the same key.
     */
    private String mGroupId = "";
    //创建试卷类型   1基础试卷  2专业试卷
    private String mSeletcType = "1";

    /**
     * Picker style resource, assigned in initData and handed to PictureSelector.theme when the
     * cover picker opens.
     */
    private int mThemeId;
    //图片选择器参数
    private int mChooseMode = PictureMimeType.ofImage();
    private int mMaxSelectNum = 9;
    /**
     * Latest picker result, replaced on each successful pick and passed back through
     * selectionMedia so the picker opens with that choice preselected.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();

    /**
     * Server id of the uploaded cover, which stays empty until an upload response yields at least
     * one item; createExam refuses to continue while it is empty.
     */
    private String mPhoto = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and routes the five @OnClick views to onViewClicked through
        // CreateExamActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mThemeId = R.style.picture_default_style;
        mGroupId = getIntent().getStringExtra("groupId");
        tvTitle.setText("自建本班考试");
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_exam;
    }

    /**
     * Single handler for the back area, the cover image, both type rows and the submit button,
     * choosing its action by the clicked view's id.
     */
    @OnClick({R.id.iv_photo, R.id.rlyt_basic, R.id.rlyt_major, R.id.btn_submit, R.id.rlyt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.iv_photo://上传封面
                // The picker returns its result to onActivityResult under
                // PictureConfig.CHOOSE_REQUEST, which is the request code checked there.
                PictureSelector.create(mContext)
                        .openGallery(mChooseMode)//全部.PictureMineType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(mThemeId)//主题风格选择，不设置默认主题风格
                        .maxSelectNum(mMaxSelectNum)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.SINGLE)// 单选 .SINGLE or 多选.MULTIPLE
                        .previewImage(true)// 是否可预览图片
                        .previewVideo(true)// 是否可预览视频
                        .enablePreviewAudio(false) // 是否可播放音频
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .selectionMedia(mSelectList)// 是否传入已选图片 List<LocalMedia> list
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rlyt_basic:
                // The basic type stores "1" and swaps both indicator icons so exactly one row
                // appears selected; the major branch below mirrors this with "2".
                mSeletcType = "1";
                ivBasicSelect.setImageResource(R.mipmap.ic_create_exam);
                ivMajorSelect.setImageResource(R.mipmap.ic_create_exam_no);
                break;
            case R.id.rlyt_major:
                mSeletcType = "2";
                ivMajorSelect.setImageResource(R.mipmap.ic_create_exam);
                ivBasicSelect.setImageResource(R.mipmap.ic_create_exam_no);
                break;
            case R.id.btn_submit:
                createExam();
                break;
            default:
                break;
        }
    }

    /**
     * Only validates and forwards: it makes no request itself, but packs title, type, groupId and
     * photo as strings into a Bundle for SelectMemberActivity.
     */
    private void createExam() {
        String title = edtTitle.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            ToastUtils.show(mContext, "请输入考试名称");
            return;
        }
        // Stops submission while the upload is still pending or after it failed, because only a
        // successful upload response sets mPhoto.
        if (StringUtils.isEmpty(mPhoto)) {
            ToastUtils.show(mContext, "请上传封面");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", "" + title);
        bundle.putString("type", "" + mSeletcType);
        bundle.putString("groupId", "" + mGroupId);
        bundle.putString("photo", "" + mPhoto);
        MusicPalaceApplication.openActivity(mContext, SelectMemberActivity.class, bundle);
    }

    /**
     * 压缩图片上传
     */
    private void uploadUserAvatar(List<LocalMedia> selectList) {
        // The wait dialog opened here is closed in each of the three callbacks.
        WaitDialog.show(mContext, "");
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPLOAD_UPLOAD_IMG);
        // Each selected item becomes one multipart part named "file[]", built from its original
        // path and file name, so two picks send two parts.
        for (int i = 0; i < selectList.size(); i++) {
            builder.addFile("file[]", "" + new File(selectList.get(i).getPath()).getName(), new File(selectList.get(i).getPath()));
            Log.e("TAG", "PATH=" + selectList.get(i).getPath());
        }
        builder.post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String responseObj, String msg) {
                        WaitDialog.dismiss();
                        // Only the first parsed item's id is kept; a response listing ids 15 and
                        // 16 sets mPhoto to "15".
                        List<UploadPictureBean> uploadPictureBeans = JSONUtils.jsonString2Beans(responseObj, UploadPictureBean.class);
                        // A null or empty list only shows a toast, leaving any earlier mPhoto
                        // value in place.
                        if (null == uploadPictureBeans || 0 == uploadPictureBeans.size()) {
                            CreateExamActivity.this.toast("上传失败！");
                        } else {
                            if (uploadPictureBeans.size() > 0) {
                                mPhoto = "" + uploadPictureBeans.get(0).getId();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server-side errors show the message passed to this callback.
                        CreateExamActivity.this.toast(msg);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure closes the dialog and reports the failed upload.
                        WaitDialog.dismiss();
                        CreateExamActivity.this.toast("上传失败！");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks are ignored after super has handled them.
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
            mSelectList = PictureSelector.obtainMultipleResult(data);
            // The loop only logs each item's compressed path and the whole list as JSON.
            for (LocalMedia media : mSelectList) {
                Log.e("TAG", "压缩---->" + media.getCompressPath());
                Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
            }
            // The preview uses the first item's compressed path, since the picker was asked to
            // compress, with shangchuan as the placeholder, while the upload below sends every
            // item's original path.
            ImageUtils.getPic(mSelectList.get(0).getCompressPath(), ivPhoto, mContext, R.mipmap.shangchuan);
            uploadUserAvatar(mSelectList);
        }
    }
}
