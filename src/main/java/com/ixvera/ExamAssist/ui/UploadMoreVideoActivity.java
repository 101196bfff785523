/*
 * Collects a title, description, access mode, category and a locally picked video, uploads the
 * video file to Alibaba Cloud OSS using short-lived STS credentials, then reports the uploaded
 * object key with the form fields to the backend. On start it fetches the category list into
 * mUploadAuthBean, and the category menu depends on that result. Submitting starts a chain: submit
 * validates, getOssSign fetches credentials, and uploadVideo puts the file on a worker thread
 * under a key it stores in mFileName. On completion, uploadSubmit posts the form with that key. A
 * video must first come back from the picker through onActivityResult, and onDestroy cancels an
 * upload that is still running.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.ixvera.ExamAssist.bean.UploadAuthBean;
import com.ixvera.ExamAssist.bean.resp.SysVoucherBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.video.entity.LocalMedia;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.WaitDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Call;

public class UploadMoreVideoActivity extends BaseActivity {
    private static final String TAG = "UploadMoreVideoActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_explain)
    EditText edtExplain;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.edt_vip_price)
    EditText edtVipPrice;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.edt_no_vip_price)
    EditText edtNoVipPrice;
    @BindView(R.id.rl_no_vip)
    RelativeLayout rlNoVip;

    /**
     * Shared by both bottom menus; each menu clears and refills it before showing, so the menu
     * index always lines up with what was just added.
     */
    private List<String> mShowList = new ArrayList<>();
    /**
     * Holds the chosen access menu index as a string, for example "2" for the third option; it
     * stays empty until the user picks and is sent as charge_type.
     */
    private String mPower = "";
    /**
     * Holds the id of the chosen category, not its display name; it stays empty if no category is
     * picked.
     */
    private String mType = "";

    /**
     * Rebuilt on each upload from fresh STS credentials.
     */
    private OSSClient mOssClient = null;
    private String mFileName = "";
    /**
     * Both formats feed createFileName: the first gives the day folder, the second the per-second
     * timestamp prefix of the object name.
     */
    private SimpleDateFormat folderSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private SimpleDateFormat fileSdf = new SimpleDateFormat("yyyyMMddHHmmss",Locale.CHINA);
    /**
     * Kept only so onDestroy can cancel an upload in flight; it stays null until an upload starts.
     */
    private OSSAsyncTask mOssTask;
    /**
     * Set by onActivityResult; while it is null, submit and uploadSubmit refuse to proceed.
     */
    private LocalMedia mLocalMedia;
    private UploadAuthBean mUploadAuthBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_more_video;
    }

    @Override
    protected void initData() {
        getType();
        tvTitle.setText("其他视频上传");
    }

    /**
     * Fetches the category list. On success the parsed bean replaces mUploadAuthBean. A server
     * error only shows a toast and a network failure is only logged, so the field stays null and
     * the category menu will request the list again.
     */
    private void getType() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_UPLOAD_AUTH_TYPE)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mUploadAuthBean = JSONUtils.jsonString2Bean(data, UploadAuthBean.class);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(LoginActivity.class.getSimpleName(), e.getMessage());
                    }
                });
    }


    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @OnClick({R.id.rlyt_back, R.id.iv_video, R.id.tv_power, R.id.tv_type, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                finish();
                break;
            case R.id.tv_power:
                mShowList.clear();
                mShowList.add("免费阅读");
                mShowList.add("会员免费");
                mShowList.add("会员收费");
                BottomMenu.show(mContext, mShowList, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        tvPower.setText(text);
                        mPower = index + "";
                        // Only the third access option shows the two price rows. Hiding them does
                        // not clear their text, and uploadSubmit sends whatever the price fields
                        // contain.
                        if (index == 2) {
                            rlVip.setVisibility(View.VISIBLE);
                            rlNoVip.setVisibility(View.VISIBLE);
                        } else {
                            rlVip.setVisibility(View.GONE);
                            rlNoVip.setVisibility(View.GONE);
                        }
                    }
                }, true).setTitle("查看权限");

                break;
            case R.id.tv_type:
                // The field is null while the first fetch is pending or after it failed; this
                // branch warns, retries the fetch and returns, so the user must tap again once
                // data arrives.
                if (mUploadAuthBean == null) {
                    Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT).show();
                    getType();
                    return;
                }
                mShowList.clear();
                for (int i = 0; i < mUploadAuthBean.getList().size(); i++) {
                    mShowList.add(mUploadAuthBean.getList().get(i).getName() + "");
                }
                BottomMenu.show(mContext, mShowList, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        tvType.setText(text);
                        // The index is valid for the bean's list because mShowList was just filled
                        // from that list in the same order.
                        mType = mUploadAuthBean.getList().get(index).getId() + "";
                    }
                }, true).setTitle("选择类别");
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.iv_video:
                Intent mainIntent = new Intent(mContext, VideoSelectActivity.class);
                mainIntent.putExtra("isReturn", true);
                // Request code 101 is the one onActivityResult checks before reading the picked
                // media.
                startActivityForResult(mainIntent, 101);
                break;
        }
    }

    /**
     * Checks that the trimmed title and description are non-empty and that a video has been picked
     * before asking for credentials. Access mode, category and prices are not validated here.
     */
    private void submit() {
        String title = edtTitle.getText().toString().trim();
        String explain = edtExplain.getText().toString().trim();
        String vipPrice = edtVipPrice.getText().toString().trim();
        String noVipPrice = edtNoVipPrice.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(mContext, "请输入视频标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(explain)) {
            Toast.makeText(mContext, "请输入视频描述", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mLocalMedia == null) {
            Toast.makeText(mContext, "请选择上传视频", Toast.LENGTH_SHORT).show();
            return;
        }
        getOssSign();
    }

    /**
     * Runs only after the OSS upload succeeds, so it reads the form again at that moment and
     * repeats the checks. The video parameter is the OSS object key that uploadVideo stored in
     * mFileName, not the local path.
     */
    private void uploadSubmit() {
        String title = edtTitle.getText().toString().trim();
        String explain = edtExplain.getText().toString().trim();
        String vipPrice = edtVipPrice.getText().toString().trim();
        String noVipPrice = edtNoVipPrice.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(mContext, "请输入视频标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(explain)) {
            Toast.makeText(mContext, "请输入视频描述", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mLocalMedia == null) {
            Toast.makeText(mContext, "请选择上传视频", Toast.LENGTH_SHORT).show();
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_UPLOAD_OTHER_VIDEO)
                .addParam("title", ""+title)
                .addParam("video", ""+mFileName)
                .addParam("content", ""+explain)
                .addParam("charge_type", mPower)
                .addParam("type", mType)
                .addParam("money", vipPrice)
                .addParam("marking_price", noVipPrice)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Toast.makeText(UploadMoreVideoActivity.this, msg, Toast.LENGTH_SHORT).show();
                        // Lets the calling screen know an upload was recorded before this screen
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(LoginActivity.class.getSimpleName(), e.getMessage());
                    }
                });
    }

    /**
     * 获取阿里云OSS STS授权凭证
     */
    private void getOssSign() {
        // Requests STS credentials. Empty data shows a toast, and if parsing gives null the chain
        // stops without any message. Only a parsed voucher continues to uploadVideo.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ALI_YUN_GET_STS_VOUCHER)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data)){
                            toast("请求失败！");
                            return;
                        }
                        SysVoucherBean mVoucherBean = JSONUtils.jsonString2Bean(data, SysVoucherBean.class);
                        if (mVoucherBean!=null){
                            uploadVideo(mVoucherBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 阿里云OSS上传视频
     */
    private void uploadVideo(SysVoucherBean voucherBean) {
        // The wait dialog is shown on the main thread before the worker starts and is dismissed in
        // whichever OSS callback fires.
        WaitDialog.show(mContext,"");
        new Thread(new Runnable() {
            @Override
            public void run() {
                //创建STS授权实例类
                OSSStsTokenCredentialProvider mStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(
                        voucherBean.getAccessKeyId(),
                        voucherBean.getAccessKeySecret(),
                        voucherBean.getSecurityToken());

                // The endpoint comes from the voucher's domain, so the server decides where the
                // file goes; the client is built per upload with that voucher's token.
                mOssClient = new OSSClient(getApplicationContext(), voucherBean.getDomain(), mStsTokenCredentialProvider);


                // The key is generated here and stored in the field because uploadSubmit, running
                // later on the main thread, must send the same name.
                mFileName = createFileName();
                PutObjectRequest mPutObjectRequest = new PutObjectRequest(
                        voucherBean.getBucket(),
                        mFileName,
                        mLocalMedia.getPath());

                //设置上传进度回调
                mPutObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        LogUtils.e(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);
                    }
                });

                // The returned task is stored so onDestroy can cancel it. The completion callbacks
                // below decide whether the backend is told about the file.
                mOssTask = mOssClient.asyncPutObject(
                        mPutObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // The OSS SDK calls back on its own thread; uploadSubmit reads the
                                // form and shows toasts, so it is posted to the main thread.
                                WaitDialog.dismiss();
                                LogUtils.e(TAG, "UploadSuccess");
                                LogUtils.e(TAG, result.getETag());
                                LogUtils.e(TAG, result.getRequestId());
                                //上传视频成功，向我们后台传递信息
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        uploadSubmit();
                                    }
                                });
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                // On failure the user is told; details go to the log.
                                WaitDialog.dismiss();
                                toast("上传失败！");
                                // A local failure and a service failure arrive in separate
                                // parameters, and either may be null, so each is logged on its
                                // own.
                                if (clientException != null) {
                                    // 本地异常，如网络异常等。
                                    clientException.printStackTrace();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result carrying data replaces the selected media; the thumbnail
        // is then loaded from the same local path that will be uploaded.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            mLocalMedia = (LocalMedia) data.getSerializableExtra("data");
            ImageUtils.loadVideoFace(mLocalMedia.getPath(),ivVideo,mContext,R.mipmap.banner_default);
        }
    }

    /**
     * 动态创建文件名称，以时间顺序进行排列[images/yyyy-MM-dd/年月日时分秒_uuid+原后缀，无后缀时用.mp4]
     * @return:java.lang.String
     */
    private String createFileName() {

        // The suffix is everything from the last dot in the full path, so a file "clip.mov" keeps
        // ".mov", while a path with no dot at all gets ".mp4". The result has the form
        // images/<yyyy-MM-dd>/<yyyyMMddHHmmss>_<32 hex chars><suffix>, where 32 is the
        // 36-character UUID with its 4 dashes removed.
        String mFullFileName = mLocalMedia.getPath();
        String mFileNameSuffix = mFullFileName.lastIndexOf(".") > -1 ?
                mFullFileName.substring(mFullFileName.lastIndexOf(".")) : ".mp4";

        return "images" +  File.separator + folderSdf.format(new Date()) +
                File.separator + fileSdf.format(new Date()) + "_" + UUID.randomUUID().toString().replace("-", "") + mFileNameSuffix;
    }

    @Override
    protected void onDestroy() {
        // Cancels the stored upload task, if any; no upload has begun when it is still null.
        super.onDestroy();
        if (mOssTask!=null){
            mOssTask.cancel();
        }
    }
}
