/*
 * Lets the user name a picked local video and publish it. initData reads the LocalMedia and type
 * from the launching Intent and shows the video's cover, and the upload button checks that a path
 * and a title exist. getOssSign then fetches an upload voucher, uploadVideo puts the file into an
 * OSS bucket under a key from createFileName, and addWorks reports that key with the title and
 * type to the server. mFileName carries the key from the upload to addWorks, and mOssTask holds
 * the running upload so onDestroy can cancel it.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.SysVoucherBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.AppManager;
import com.ixvera.ExamAssist.utils.video.entity.LocalMedia;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.kongzue.dialog.v3.WaitDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Call;

/**
 * 视频编辑
 */
public class VideoUploadActivity extends BaseActivity {
    private static final String TAG = "VideoUploadActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.iv_video_pic)
    ImageView ivVideoPic;
    @BindView(R.id.edt_input_title)
    EditText edtInputTitle;

    /**
     * Created anew for every upload from that voucher's credentials and endpoint, so it is null
     * until the first voucher has arrived.
     */
    private OSSClient mOssClient = null; //阿里云服务
    /**
     * Handle of the latest upload, kept so onDestroy can cancel it.
     */
    private OSSAsyncTask mOssTask;
    private static final String EXTRA_KEY_MEDIA = "EXTRA_KEY_MEDIA";
    private static final String EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE";
    private LocalMedia mLocalMedia;
    /**
     * Object key of the latest upload, set on the upload thread by createFileName and later sent
     * as file_url by addWorks; empty until an upload starts.
     */
    private String mFileName = "";
    /**
     * Work type from the launching Intent, or 1 when the extra is absent; sent as "type" and
     * compared with TYPE_QI_YUE in addWorks.
     */
    private int mType;

    /**
     * folderSdf gives the date folder of the key and fileSdf the timestamp prefix of the file
     * name, both from the device's current time.
     */
    private SimpleDateFormat folderSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private SimpleDateFormat fileSdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    /**
     * The media is read back in initData with getSerializableExtra; if it is null, the screen
     * shows no cover and refuses to upload.
     */
    public static void startWithData(Context ctx, int type, LocalMedia media) {
        ctx.startActivity(new Intent(ctx, VideoUploadActivity.class)
                .putExtra(EXTRA_KEY_TYPE, type)
                .putExtra(EXTRA_KEY_MEDIA, media));
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("视频编辑");
        mLocalMedia = (LocalMedia) getIntent().getSerializableExtra(EXTRA_KEY_MEDIA);
        mType=getIntent().getIntExtra(EXTRA_KEY_TYPE,1);
        // Sizes the cover to the full screen width with a 3:2 ratio, so a 1080 px wide screen
        // gives 1080 × 720.
        ViewGroup.LayoutParams layoutParams = ivVideoPic.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(mContext);
        layoutParams.height = ScreenUtils.getScreenWidth(mContext) * 2 / 3;
        ivVideoPic.setLayoutParams(layoutParams);

        refreshUI();
    }

    private void refreshUI() {
        // Without media nothing is loaded and the layout's own image stays.
        if (mLocalMedia == null) {
            return;
        }
        // Loads a frame of the local video as the cover, falling back to banner_default.
        ImageUtils.loadVideoFace(mLocalMedia.getPath(), ivVideoPic, mContext, R.mipmap.banner_default);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_upload;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @OnClick({R.id.rlyt_back, R.id.btn_upload_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_upload_video:
                // Both checks must pass before any network call; a title of only spaces passes
                // here, although addWorks sends it trimmed.
                if (mLocalMedia == null || StringUtils.isEmpty(mLocalMedia.getPath())) {
                    toast("请先选择本地视频");
                    return;
                }
                if (edtInputTitle.getText().toString().length() == 0) {
                    toast("请先为作品取个名字");
                    return;
                }
                // Starts the chain voucher → upload → addWorks; this is the one place an upload
                // begins.
                getOssSign();
                break;
            default:
                break;
        }
    }

    /**
     * 获取阿里云签名
     */
    private void getOssSign() {
        // Asks the server for temporary upload credentials, returned in data as JSON.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ALI_YUN_GET_STS_VOUCHER).json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (StringUtils.isEmpty(data)) {
                    toast("请求失败！");
                    return;
                }
                // A body that does not parse to a bean ends the flow with no message to the user.
                SysVoucherBean voucherBean = JSONUtils.jsonString2Bean(data, SysVoucherBean.class);
                if (voucherBean != null) {
                    uploadVideo(voucherBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e(TAG, msg);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are only logged; the user sees no message, and no wait dialog
                // has been shown yet.
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    private void uploadVideo(SysVoucherBean voucherBean){
        // Dismissed only in the OSS completion callbacks, so it stays up for the whole transfer.
        WaitDialog.show(mContext, "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The provider takes the key pair plus the security token from the voucher, and
                // the voucher's domain serves as the OSS endpoint.
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(voucherBean.getAccessKeyId(), voucherBean.getAccessKeySecret(), voucherBean.getSecurityToken());
                mOssClient = new OSSClient(getApplicationContext(), voucherBean.getDomain(), credentialProvider);
                // The key is made before the request because addWorks later sends this same
                // mFileName.
                mFileName = createFileName();
                PutObjectRequest put = new PutObjectRequest(voucherBean.getBucket(), mFileName, mLocalMedia.getPath());
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                        // Progress is only logged; the screen shows no percentage.
                        LogUtils.e(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);
                    }
                });
                mOssTask = mOssClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        WaitDialog.dismiss();
                        // 请求成功
                        LogUtils.e(TAG, "UploadSuccess");
                        LogUtils.e(TAG, result.getETag());
                        LogUtils.e(TAG, result.getRequestId());
                        // addWorks runs only after the object is stored, so the server is told
                        // about a key only once its file exists.
                        addWorks();
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // On failure the user is told and must tap upload again. Each retry
                        // fetches a fresh voucher.
                        WaitDialog.dismiss();
                        toast("上传失败！");
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                        }
                        // Client and service errors are reported separately and either may be
                        // null.
                        if (serviceException != null) {
                            // 服务异常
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
     * 添加作品
     */
    private void addWorks() {
         // Sends the trimmed title, the OSS key and mType as the new work.
         BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_DOCUMENT_ADD_WORKS)
                .addParam("title", edtInputTitle.getText().toString().trim())
                .addParam("file_url", mFileName)
                .addParam("type", mType);
         // Only for TYPE_QI_YUE is "musical_Instruments_type" added, always with the value "4".
         if(mType==HomeScoringCenterActivity.TYPE_QI_YUE) {
             builder.addParam("musical_Instruments_type", "4");
         }
         builder.json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty data field counts as failure even when the call itself
                        // succeeded.
                        if (StringUtils.isEmpty(data)) {
                            toast("请求失败！");
                            return;
                        }
                        Toast.makeText(VideoUploadActivity.this, "上传成功！", Toast.LENGTH_SHORT).show();
                        // Closes VideoSelectActivity as well, then returns RESULT_OK to the
                        // caller, so the user leaves the whole picking flow.
                        AppManager.getInstance().finishActivity(VideoSelectActivity.class);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Only logged; the user gets no message.
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 创建文件名[上传字符串oss唯一地址]
     */
    private String createFileName() {
        // Builds "video/<yyyy-MM-dd>/<yyyyMMddHHmmss>_<random id><ext>". For example, /sd/a.mov
        // uploaded at 2:05:09 pm on a 3 March becomes video/…-03-03/…0303140509_<random id>.mov.
        String tempPath = mLocalMedia.getPath();
        // The suffix keeps the dot and its case, so ".MOV" stays ".MOV"; a path with no dot at all
        // gets ".mp4".
        String fileSuffix = ".mp4";
        if (tempPath.lastIndexOf(".") > -1) {
            fileSuffix = tempPath.substring(tempPath.lastIndexOf("."));
        }
        StringBuilder builder = new StringBuilder();
        // On Android File.separator is "/", which also splits an OSS key into folders.
        builder.append("video").append(File.separator)
                .append(folderSdf.format(new Date())).append(File.separator)
                .append(fileSdf.format(new Date())).append("_")
                .append(UUID.randomUUID().toString().replace("-", "")).append(fileSuffix);
        return builder.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no upload was ever started.
        if (mOssTask != null) {
            mOssTask.cancel();
        }
    }
}
