/*
 * Lets a member write text, pick one video from the gallery and publish it. The grid adapter shows
 * mSelectList, which the picker result replaces. Tapping the publish title checks membership, text
 * and selection, then runs getOssSign, uploadVideo, uploadUserAvatar and submit in turn, each
 * started from the previous step's success callback. uploadVideo runs on a new thread, puts each
 * uploaded object key in mLstFile and leaves a JPEG at mUploadPath. uploadUserAvatar turns that
 * JPEG into mCoverImg, and submit posts the text, cover id and joined keys, then finishes with
 * RESULT_OK.
 */
package com.ixvera.ExamAssist.second.video.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.GridVideoAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.SysVoucherBean;
import com.ixvera.ExamAssist.bean.resp.UploadPictureBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.ui.LoginActivity;
import com.ixvera.ExamAssist.ui.OpenVipActivity;
import com.ixvera.ExamAssist.utils.FullyGridLayoutManager;
import com.ixvera.commoncore.utils.BitmapUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Call;

/**
 * 发布
 */
public class PublicVideoActivity extends BaseActivity {

    private static final String TAG = "PublicCircleActivity";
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
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    /**
     * Opens the picker in video-only mode; onItemClick still has branches for image and audio
     * types.
     */
    private int mChooseMode = PictureMimeType.ofVideo();
    private GridVideoAdapter mAdapter;
    private int mThemeId;
    private int mMaxSelectNum = 1; // 最大支持的图片/视频数量
    /**
     * Items chosen in the picker. onActivityResult replaces this list object and then hands the
     * new one to the adapter with setList, so the adapter and this field stay on the same list.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * OSS object keys of the items uploaded in the current publish, in upload order; submit joins
     * them into the images parameter.
     */
    private List<String> mLstFile = new ArrayList<>();
    private OSSClient mOssClient = null;
    private OSSAsyncTask mOssTask;
    /**
     * The day folder and the timestamp used by createFileName, so keys are grouped by day and
     * ordered to the second within it.
     */
    private SimpleDateFormat mFolderSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private SimpleDateFormat mFileSdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
    /**
     * Overwritten in initData by the type extra, which is null when the starting intent has none.
     */
    private String mType = "1";
    private String mGroupId = "";
    /**
     * Server id of the uploaded cover image, set by uploadUserAvatar just before submit reads it.
     */
    private String mCoverImg = "";


    @Override
    protected void initData() {
        // The same theme is used for the picker and the image preview.
        mThemeId = R.style.picture_default_style;
        mType = getIntent().getStringExtra("type");
        mGroupId = getIntent().getStringExtra("groupId");
        tvTitle.setText("发布短视频");
        rightTitle.setText("发布");
        rightTitle.setVisibility(View.VISIBLE);
        // Two columns, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 2,
                GridLayoutManager.VERTICAL, false);
        rvPhoto.setLayoutManager(manager);
        mAdapter = new GridVideoAdapter(mContext, onAddPicClickListener);
        mAdapter.setList(mSelectList);
        mAdapter.setSelectMax(mMaxSelectNum);
        rvPhoto.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only the empty case is guarded; position comes from the adapter and indexes
                // mSelectList directly.
                if (mSelectList.size() > 0) {
                    LocalMedia media = mSelectList.get(position);
                    String pictureType = media.getPictureType();
                    // pictureToVideo maps the MIME string to 1 for image, 2 for video and 3 for
                    // audio, matching the cases below; any other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(mContext).themeStyle(mThemeId).openExternalPreview(position, mSelectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(mContext).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(mContext).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_video;
    }

    @OnClick({R.id.rlyt_back, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.right_title:
                // A level of zero or below opens the upgrade dialog, and nothing is published.
                if (MusicPalaceApplication.mPreferenceProvider.getUserLevel() <= 0) {
                    MessageDialog.show(mContext, "温馨提示", "仅会员可发布！是否前往升级会员？", "是", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // 跳转到会员开通页
                            OpenVipActivity.startWithType(mContext, OpenVipActivity.TYPE_OPEN, 5, 0L);
                            return false;
                        }
                    });
                    return;
                }
                // The text is trimmed, so input made only of whitespace counts as empty.
                if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                    Toast.makeText(mContext, "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mSelectList.size() == 0) {
                    Toast.makeText(mContext, "请选择图片或者视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a first item typed video/mp4 starts the upload chain; any other type ends
                // the click with no effect and no message.
                if ("video/mp4".equals(mSelectList.get(0).getPictureType())) {
                    getOssSign();
                }
                break;
        }
    }

    private void submit() {
        String edtContent = this.edtContent.getText().toString().trim();
        // Joins the keys with commas: keys a.mp4 and b.mp4 give "a.mp4,b.mp4", and an empty list
        // gives an empty string.
        StringBuilder images = new StringBuilder();
        for (String str : mLstFile) {
            if (images.length() > 0) {
                images.append(",");
            }
            images.append(str);
        }

        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .json()
                .url(NetUrlUtils.VIDEO_PUBLIC);
        builder.addParam("content", edtContent + "")
                .addParam("cover_img", mCoverImg + "")
                .addParam("images", images + "");
        builder.build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                // The wait dialog opened in uploadUserAvatar is closed here on every outcome. On
                // success the screen reports RESULT_OK to its starter and closes.
                WaitDialog.dismiss();
                Toast.makeText(PublicVideoActivity.this, msg, Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                WaitDialog.dismiss();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                WaitDialog.dismiss();
                LogUtils.e(LoginActivity.class.getSimpleName(), e.getMessage());
            }
        });
    }

    /**
     * This uploads the cover JPEG written by uploadVideo to mUploadPath, then calls submit with
     * the returned id. The wait dialog is dismissed on error, failure and an empty reply, but not
     * on success, where submit takes over.
     */
    private void uploadUserAvatar() {
        WaitDialog.show(mContext, "上传中");
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPLOAD_UPLOAD_IMG);
        // mUploadPath holds the JPEG from the last uploadVideo call, so with several items only
        // the last one's image is sent.
        File file = new File(mUploadPath);
        builder.addFile("file[]", file.getName() + "", file);
        builder.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                List<UploadPictureBean> pictureBeans
                        = JSONUtils.jsonString2Beans(json, UploadPictureBean.class);
                if (pictureBeans == null || pictureBeans.size() == 0) {
                    WaitDialog.dismiss();
                    toast("上传失败！");
                    return;
                }
                if (pictureBeans != null && pictureBeans.size() > 0) {
                    // Only the first returned id is used as the cover.
                    mCoverImg = pictureBeans.get(0).getId() + "";
                    submit();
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
            }
        });
    }

    private void getOssSign() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ALI_YUN_GET_STS_VOUCHER)
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                // An empty body or a bean that fails to parse ends the publish here; a null bean
                // shows no message.
                if (StringUtils.isEmpty(json)) {
                    toast("请求失败！");
                    return;
                }
                final SysVoucherBean voucherBean = JSONUtils.jsonString2Bean(json, SysVoucherBean.class);
                if (voucherBean != null) {
                    // This dialog is dismissed in the OSS success or failure callback. The keys of
                    // an earlier, failed publish are dropped before the uploads start again.
                    WaitDialog.show(mContext, "");
                    mLstFile.clear();
                    uploadVideo(voucherBean, 0);
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e(TAG, msg);
                toast(msg);
            }

            // A network failure is only logged, so the user sees nothing and can tap publish
            // again.
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }


    /**
     * Uploads mSelectList[index] with the voucher's temporary credentials. On success it calls
     * itself with index + 1 until the last item, then moves to the cover upload. Each call starts
     * its own thread and builds a new OSSClient.
     */
    private void uploadVideo(final SysVoucherBean voucherBean, final int index) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 使用STS凭证初始化OSSClient
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                        voucherBean.getAccessKeyId(),
                        voucherBean.getAccessKeySecret(),
                        voucherBean.getSecurityToken());
                mOssClient = new OSSClient(getApplicationContext(), voucherBean.getDomain(), credentialProvider);
                final LocalMedia media = mSelectList.get(index);
                if (media.getPath().indexOf("content://") != -1) {
                    Uri uri = Uri.parse(media.getPath());
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = mContext.managedQuery(uri, filePathColumn, null, null, null);
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    media.setPath(cursor.getString(column_index));
                }
                // The JPEG goes into DCIM/Camera on external storage, and the folder is created if
                // it is absent. The random UUID name gives each publish its own file.
                String pathHead = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
                File file1 = new File(pathHead);
                if (!file1.exists()) {
                    file1.mkdirs();
                }
                String mImageName = UUID.randomUUID().toString() + ".jpeg";

                // A bitmap that BitmapUtils.takePicture makes from the media path is saved there,
                // and its absolute path goes into mUploadPath for uploadUserAvatar.
                mUploadPath = BitmapUtils.saveBitmapFile(BitmapUtils.takePicture(media.getPath()), pathHead, mImageName).getAbsolutePath();
                //通知更新图库
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(mUploadPath));
                intent.setData(uri);
                sendBroadcast(intent);

                // Declared final so that the success callback can add this same key to mLstFile.
                final String mFileName = createFileName(media);

                // 构造上传请求。
                PutObjectRequest put = new PutObjectRequest(voucherBean.getBucket(), mFileName, media.getPath());
                // 异步上传时可以设置进度回调。
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // Progress is only logged; the UI shows the wait dialog without a
                        // percentage.
                        LogUtils.e(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);
                    }
                });
                mOssTask = mOssClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The dialog closes between steps; uploadUserAvatar reopens it with its
                        // own text.
                        WaitDialog.dismiss();
                        LogUtils.e("TAG", result.getETag());
                        LogUtils.e("TAG", result.getRequestId());
                        mLstFile.add(mFileName);
                        // With one item, index 0 >= 0, so the cover upload runs next. With three
                        // items, indexes 0 and 1 go on to the next item and index 2 ends the
                        // chain.
                        if (index >= mSelectList.size() - 1) {
                            uploadUserAvatar();
                        } else {
                            uploadVideo(voucherBean, index + 1);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // A failed upload stops the chain and tells the user.
                        WaitDialog.dismiss();
                        toast("上传失败！");
                        // 请求异常。
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等。
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常。
                            LogUtils.e(TAG, serviceException.getErrorCode());
                            LogUtils.e(TAG, serviceException.getRequestId());
                            LogUtils.e(TAG, serviceException.getHostId());
                            LogUtils.e(TAG, serviceException.getRawMessage());
                        }
                    }
                });

            }
        }).start();
    }

    /**
     * Called by the adapter's add tile.
     */
    private GridVideoAdapter.onAddPicClickListener onAddPicClickListener = new GridVideoAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            Log.e("TAG", "selectList---->" + JSONUtils.toJsonString(mSelectList));
            // Picks a single video of 1 to 300 seconds, with the camera allowed and no cropping or
            // compression. mSelectList is passed in so that the current choice shows as already
            // selected.
            PictureSelector.create(mContext)
                    .openGallery(mChooseMode)
                    .theme(mThemeId)
                    .maxSelectNum(mMaxSelectNum)//最大选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)// 是否裁剪
                    .compress(false)// 是否压缩
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .hideBottomControls(false)
                    .isGif(false)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .selectionMedia(mSelectList)
                    .videoMaxSecond(300)
                    .videoMinSecond(1)
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the previous list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    mAdapter.setList(mSelectList);
                    mAdapter.notifyDataSetChanged();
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

    /**
     * Reads the DATA column of the first row for uri through the content resolver. The cursor is
     * closed in finally even when the lookup throws. A null cursor or a missing column makes it
     * throw rather than return null.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            // 需要根据相关平台的MediaStore来转换真实路径
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Absolute path of the latest cover JPEG, written on the upload thread and read by
     * uploadUserAvatar.
     */
    private String mUploadPath = "";

    /**
     * The extension is taken from the file path when there is a dot, and otherwise from the first
     * item's type. An example key is video/2024-01-02/20240102153045_<uuid>.mp4.
     */
    private String createFileName(LocalMedia media) {
        // The default suffix comes from the first item, not from the media being named.
        String suffix = "video/mp4".equals(mSelectList.get(0).getPictureType()) ?
                ".mp4" :
                ".jpeg";
        String path = media.getPath();
        // For a path like /sdcard/DCIM/a.mp4, the last dot gives .mp4, which replaces the default.
        if (path.lastIndexOf(".") > -1) {
            suffix = path.substring(path.lastIndexOf("."));
        }
        // The folder and the timestamp come from two separate new Date() calls, so around midnight
        // they can name different days.
        return "video"
                + File.separator
                + mFolderSdf.format(new Date())
                + File.separator
                + mFileSdf.format(new Date())
                + "_" + UUID.randomUUID().toString().replace("-", "")
                + suffix;
    }
}
