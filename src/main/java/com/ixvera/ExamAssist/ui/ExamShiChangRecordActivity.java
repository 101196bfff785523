/*
 * Runs a timed singing exam: it shows the question image, counts down a preparation period,
 * records microphone audio to a PCM file, then converts it to WAV and MP3 and uploads the MP3 to
 * object storage. A Handler drives both countdowns one message per second, and the recording, the
 * WAV conversion and the MP3 conversion each run on their own thread. They hand off through the
 * shared fields mRecordFilePath, mRecordWavPath and the volatile mIsRecord. After an upload
 * succeeds, the stored object key and the exam type are posted on RxBus and the screen closes.
 */
package com.ixvera.ExamAssist.ui;

import android.Manifest;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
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
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.ExamSingBean;
import com.ixvera.ExamAssist.bean.resp.SysVoucherBean;
import com.ixvera.ExamAssist.config.SystemDir;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.record.utils.AudioEncodeUtil1;
import com.ixvera.ExamAssist.record.utils.LogUtil;
import com.ixvera.ExamAssist.widget.CatchHeightWebView;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.shuyu.waveview.AudioPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jaygoo.library.converter.Mp3Converter;

import me.weyye.hipermission.PermissionItem;

import okhttp3.Call;

public class ExamShiChangRecordActivity extends BaseActivity {

    private static final String TAG = "ExamShiChangRecordA";
    private static final String EXAM_KEY_IMG = "EXAM_KEY_IMG";
    private static final String EXAM_KEY_TYPE = "EXAM_KEY_TYPE";
    /**
     * What codes for mHandler: EXAM_PREPARE ticks the preparation countdown and EXAM_RECORD starts
     * the recording and then ticks it.
     */
    private static final int EXAM_PREPARE = 0;
    private static final int EXAM_RECORD = 1;

    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.tv_finish_record)
    TextView tvFinishRecord;
    @BindView(R.id.llyt_img_contents)
    LinearLayout llytImgContents;
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.llyt_daojishi)
    LinearLayout llytDaojish;
    @BindView(R.id.llyt_start_record)
    LinearLayout llytStartRecord;

    private CatchHeightWebView mWebAnswer;

    /**
     * Countdowns in seconds; mRecordTime's starting value 300 also marks that recording has not
     * begun yet, and the EXAM_RECORD branch tests for it.
     */
    private int mPrepareTime = 120;
    private int mRecordTime = 300;
    private int mSelectType = 0;

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    /**
     * Starts this screen with the image URL shown as the question and an exam type that is sent
     * back with the uploaded result.
     */
    public static void startWithData(BaseActivity context, String imgUrl, int type) {
        Intent intent = new Intent(context, ExamShiChangRecordActivity.class);
        intent.putExtra(EXAM_KEY_IMG, imgUrl);
        intent.putExtra(EXAM_KEY_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Set in onDestroy so any message already queued does nothing once the activity is gone.
     */
    boolean isFinish = false;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinish) {
                return;
            }
            switch (msg.what) {
                case EXAM_PREPARE:
                    // The first message arrives with no delay and is handled at once, so the text
                    // starts at 119 and reaches 0 after about 119 seconds. One more second then
                    // passes before EXAM_RECORD.
                    --mPrepareTime;
                    tvDaojishi.setText("开始录音倒计时：" + mPrepareTime + "秒");
                    if (mPrepareTime <= 0) {
                        mHandler.sendEmptyMessageDelayed(EXAM_RECORD, 1000);
                    } else {
                        mHandler.sendEmptyMessageDelayed(EXAM_PREPARE, 1000);
                    }
                    break;
                case EXAM_RECORD:
                    // On the first EXAM_RECORD, permissionsCheked lowers mRecordTime to 299 and
                    // posts EXAM_RECORD with no delay. That message lowers it to 298, so the
                    // visible countdown starts at 298 and ends in recordComplete after about 298
                    // more seconds.
                    if (mRecordTime == 300) {
                        permissionsCheked();
                    } else {
                        --mRecordTime;
                        tvRecordTime.setText("完成录音倒计时：" + mRecordTime + "秒");
                        if (mRecordTime > 0) {
                            mHandler.sendEmptyMessageDelayed(EXAM_RECORD, 1000);
                        } else {
                            recordComplete();
                            toast("完成录音");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        // Fills the permission list declared further down with storage, microphone and phone-state
        // entries before the countdown starts.
        mPermissionItemList.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限", R.drawable.permission_ic_storage));
        mPermissionItemList.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限", R.drawable.permission_ic_storage));
        mPermissionItemList.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "录音", R.drawable.permission_ic_micro_phone));
        mPermissionItemList.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "读取电话状态", R.drawable.permission_ic_phone));

        List<String> imgUrlList = new ArrayList<>();
        imgUrlList.add(getIntent().getStringExtra(EXAM_KEY_IMG));
        showImages(imgUrlList);
        // The preparation countdown starts as soon as the data is set up, before the exam type is
        // read from the intent.
        mHandler.sendEmptyMessage(EXAM_PREPARE);
        tvTitle.setText("视唱考试");
        mSelectType = getIntent().getIntExtra(EXAM_KEY_TYPE, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_shichang_record;
    }

    @OnClick({R.id.rlyt_back, R.id.tv_finish_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            // Finishing early removes both pending countdown messages so no later tick calls
            // recordComplete a second time.
            case R.id.tv_finish_record:
                mHandler.removeMessages(EXAM_PREPARE);
                mHandler.removeMessages(EXAM_RECORD);
                recordComplete();
                break;
            default:
                break;
        }
    }

    /**
     * 展示题目
     *
     * @param imgUrlList
     */
    private void showImages(List<String> imgUrlList) {
        // The web view is built in code and added to llytImgContents, whose height is set once the
        // page reports its content height.
        mWebAnswer = new CatchHeightWebView(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWebAnswer.setLayoutParams(layoutParams);

        mWebAnswer.setListener(new CatchHeightWebView.OnLoadFinishListener() {
            @Override
            public void onLoadFinished(int contentHeight) {
                LogUtils.e("----------onLoadFinished-----------", contentHeight + "");
                int webViewHeight = 0;

                // Clamps the container to between 100 and 400 dp: a content height of 650 gives
                // 400, 60 gives 100 and 250 stays 250.
                if (contentHeight > 400) {
                    webViewHeight = 400;
                } else if (contentHeight < 100) {
                    webViewHeight = 100;
                } else {
                    webViewHeight = contentHeight;
                }

                ViewGroup.LayoutParams layoutParams = llytImgContents.getLayoutParams();
                layoutParams.height = ScreenUtils.dip2px(mContext, webViewHeight);
                llytImgContents.setLayoutParams(layoutParams);
            }
        });

        WebSettings webSettings = mWebAnswer.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSupportZoom(true); // 设置可以支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置出现缩放工具
        webSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件

        mWebAnswer.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Each URL becomes one img tag placed straight into the HTML; with the single URL from the
        // intent the body holds exactly one image.
        StringBuilder imgContent = new StringBuilder();
        for (String imgUrl : imgUrlList) {
            imgContent.append("<img src=\"" + imgUrl + "\">");
        }
        mWebAnswer.loadDataWithBaseURL(null, getHtmlData(imgContent.toString()), "text/html", "utf-8", null);

        llytImgContents.addView(mWebAnswer);
    }

    /**
     * Wraps the body in a page whose viewport and CSS scale images down to the screen width, with
     * pinch zoom allowed up to 2x.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0," +
                "maximum-scale=2.0, minimum-scale=1.0, user-scalable=yes \"> <style>img{max-width: 100%; width:auto; height:auto;}" +
                "</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    private void permissionsCheked() {
        // Swaps the countdown panel for the recording panel before audio capture starts.
        llytStartRecord.setVisibility(View.VISIBLE);
        llytDaojish.setVisibility(View.GONE);

        // Taking mRecordTime off 300 here makes the next EXAM_RECORD tick the countdown instead of
        // starting another recording.
        --mRecordTime;
        //开始录音
        startRecord();

        mHandler.sendEmptyMessage(EXAM_RECORD);
    }

    //SD卡路径
    private String mRecordFilePath;
    //采样率
    public static final int SAMPLE_RATE_INHZ = 44100;
    //通道数
    public static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;//单声道
    //采样精度
    public static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;//16bit
    //读取音频数据的录音实例
    private AudioRecord mAudioRecord;

    /**
     * 开始录音
     */
    private void startRecord() {
        // If the audio directory cannot be created the method returns before creating an
        // AudioRecord and before mRecordFilePath is set.
        File dir = new File(SystemDir.DIR_AUDIO_FILE);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Toast.makeText(mContext, "创建文件失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        //SD卡路径
        mRecordFilePath = SystemDir.DIR_AUDIO_FILE + "/" + "record_" + System.currentTimeMillis() + ".pcm";

        //AudioRecord创建的最小缓冲区大小
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_INHZ, CHANNEL_CONFIG, AUDIO_FORMAT);
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                SAMPLE_RATE_INHZ, CHANNEL_CONFIG,
                AUDIO_FORMAT, bufferSize);
        final byte data[] = new byte[bufferSize];
        final File file = new File(mRecordFilePath);
        // The thread works on this local copy because resolveStopRecord sets mAudioRecord to null
        // while the thread may still be reading.
        final AudioRecord audioRecord = mAudioRecord;
        mAudioRecord.startRecording();
        //录音状态：开始
        mIsRecord = true;
        //创建一个线程，防止UI线程阻塞
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream os = null;
                try {
                    os = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // If the file cannot be opened, the loop is skipped and the recorder is stopped
                // and released at once, leaving no PCM data.
                if (null != os) {
                    // The writer loops until resolveStopRecord or onDestroy clears mIsRecord.
                    while (mIsRecord) {
                        int read = audioRecord.read(data, 0, bufferSize);
                        //如果读取音频数据没有出现错误，就将数据写入到文件
                        if (AudioRecord.ERROR_INVALID_OPERATION != read) {
                            try {
                                os.write(data);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    try {
                        Log.i(TAG, "run: close file output stream !");
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                //终止录音
                audioRecord.stop();
                //释放掉录音资源
                audioRecord.release();
            }
        }).start();


    }

    /**
     * 完成录音：终止录音
     */
    private void recordComplete() {
        resolveStopRecord();
    }

    /**
     * Volatile because the UI thread clears it and the writer thread polls it; each change is seen
     * on the next loop pass.
     */
    private volatile boolean mIsRecord = true;//录音状态
    /**
     * Starts true and is set true again after WAV conversion; judgePrepare and saveMusic run only
     * while it is true.
     */
    private boolean mIsRecordDecodeSuccess = true;

    /**
     * 结束录音
     */
    private void resolveStopRecord() {
        //设置录音状态：终止
        mIsRecord = false;
        // The writer thread stops and releases the recorder once it leaves its loop.
        if (null != mAudioRecord) {
            //从内存中清除录音实例，有利于垃圾回收
            mAudioRecord = null;
        }

        // The player must exist before saveMusic reads its duration after the WAV conversion.
        initPlayer();
        initPCMToWav();
    }

    private AudioPlayer mRecordPlayer;

    private void initPlayer() {

        // The handler receives the player's messages; code 0 is only logged as playback
        // completion.
        mRecordPlayer = new AudioPlayer(mContext, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        LogUtils.e(TAG, "播放完成监听");
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Set on the UI thread before the conversion thread starts, then read by that thread and by
     * the MP3 thread in saveMusic.
     */
    private String mRecordWavPath = "";
    private void initPCMToWav() {
        // The dialog can be cancelled by the user, but cancelling it does not stop the conversion
        // thread.
        WaitDialog.show(this, "正在解析...").setCancelable(true);
        // Copies the PCM path into a local so the anonymous thread can capture it.
        String srcPCM = mRecordFilePath;
        LogUtil.e("srcPCM=======" + srcPCM);
        mRecordWavPath = SystemDir.DIR_AUDIO_FILE + "/" + System.currentTimeMillis() + "record_decode.wav";
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The WAV header uses the same 44100 Hz, one channel and 16 bits as the recorder,
                // so playback speed matches the recording.
                AudioEncodeUtil1.convertPcm2Wav(srcPCM, mRecordWavPath, SAMPLE_RATE_INHZ, 1, 16);
                mIsRecordDecodeSuccess = true;
                // Dialogs, the player and the network request must be touched on the main thread,
                // so the rest continues there; the title passed on is the current time in
                // milliseconds as text.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WaitDialog.dismiss();
                        judgePrepare();
                        saveMusic("" + System.currentTimeMillis());
                    }
                });
            }
        }.start();

    }

    private void judgePrepare() {
        if (mIsRecordDecodeSuccess) {
            WaitDialog.dismiss();
            prepareRecordPlayer(mRecordFilePath);
        }
    }

    /**
     * Player errors are printed and swallowed, so a failed preview does not block the upload
     * started next.
     */
    private void prepareRecordPlayer(String path) {
        try {
            mRecordPlayer.setVolume(100);
            mRecordPlayer.playUrl(path);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs after the WAV conversion thread has finished, so the MP3 step reads a complete WAV
     * file.
     */
    private void saveMusic(final String title) {
        if (mIsRecordDecodeSuccess) {
            LogUtils.e(TAG, "length2====" + mRecordPlayer.getDuration());
            // A second dialog covers the MP3 conversion and stays up until the upload succeeds or
            // fails.
            WaitDialog.show(mContext, "正在处理视频...");
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    LogUtils.e(TAG, mRecordWavPath);
                    LogUtils.e(TAG, "是否存在目录" + new File(mRecordWavPath).exists());

                    // With an empty WAV path nothing is converted or uploaded and the dialog is
                    // left showing.
                    if (!TextUtils.isEmpty(mRecordWavPath)) {
                        // The MP3 encoder is configured for 44100 Hz, one channel, 96 kbps and
                        // quality 7, matching the mono source.
                        Mp3Converter.init(44100, 1, 0, 44100, 96, 7);
                        String outmp3paht = new File(mRecordWavPath).getParent() + "/"
                                + System.currentTimeMillis() + "_out_last.mp3";
                        LogUtils.e(TAG, "outMp3paht====" + outmp3paht);
                        // A conversion failure is only logged; the upload is still requested with
                        // the expected MP3 path.
                        try {
                            Mp3Converter.convertMp3(mRecordWavPath, outmp3paht);
                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getOssSign(outmp3paht, title);
                            }
                        });
                    }
                }
            }.start();
        }
    }

    //凭证
    private void getOssSign(final String outpath, final String title) {
        // Fetches temporary storage credentials as JSON; an empty body shows a failure toast, and
        // a body that parses to a null bean ends the flow without a message.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ALI_YUN_GET_STS_VOUCHER)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data)) {
                            toast("请求失败！");
                            return;
                        }
                        SysVoucherBean sysVoucherBean = JSONUtils.jsonString2Bean(data, SysVoucherBean.class);
                        if (sysVoucherBean != null) {
                            addWorks(sysVoucherBean, outpath, title);
                        }
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    private void addWorks(final SysVoucherBean sysVoucherBean, final String outPath, final String title) {
        // The credentials come from the voucher response, and its domain is used as the storage
        // endpoint.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                sysVoucherBean.getAccessKeyId(),
                sysVoucherBean.getAccessKeySecret(),
                sysVoucherBean.getSecurityToken()
        );
        OSSClient oss = new OSSClient(getApplicationContext(), sysVoucherBean.getDomain(), credentialProvider);

        // Keeps the text from the last "/1" on, including the slash: for ".../123_out_last.mp3"
        // fileName is "/123_out_last.mp3" and objectKey becomes "audio/456_/123_out_last.mp3" when
        // the current time is 456.
        String fileName = outPath.substring(outPath.lastIndexOf("/1"));
        String objectKey = createFileName(fileName);

        final PutObjectRequest request = new PutObjectRequest(sysVoucherBean.getBucket(), objectKey, outPath);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.e(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // The upload is asynchronous; both callbacks dismiss the wait dialog, and only success
        // reports the result and closes the screen.
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                WaitDialog.dismiss();
                LogUtils.e(TAG, "UploadSuccess");
                LogUtils.e(TAG, result.getETag());
                LogUtils.e(TAG, result.getRequestId());

                // Other screens receive the object key, not the local path, together with the exam
                // type given at start.
                ExamSingBean examSingBean = new ExamSingBean();
                examSingBean.setType(mSelectType + "");
                examSingBean.setSingUrl(objectKey);
                RxBus.getInstance().post(examSingBean);
                toast("上传成功！");
                finish();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常。
                WaitDialog.dismiss();
                if (clientException != null) {
                    // 本地异常如网络异常等。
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

    /**
     * Prefixes the name with a folder and the current milliseconds, so two uploads of the same
     * file name get different keys.
     */
    private String createFileName(String fileName) {
        return "audio" + File.separator + System.currentTimeMillis() + "_" + fileName;
    }

    /**
     * Posts the title, file URL and exam type, plus a fixed instrument type of "4", as JSON. A
     * non-empty reply closes the screen with a success toast.
     */
    private void callbackLocalInterface(String title, String filePath) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_ADD_WORKS)
                .addParam("title", title)
                .addParam("file_url", filePath)
                .addParam("type", mSelectType + "");
        builder.addParam("musical_Instruments_type", "4");
        builder.json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data)) {
                            toast("请求失败！");
                            return;
                        }
                        toast("上传成功！");
                        finish();
                    }

                    @Override
                    public void onError(int errCode, String msg) {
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
     * Filled in initData with the four permissions this screen needs.
     */
    List<PermissionItem> mPermissionItemList = new ArrayList<>();

    /**
     * Stops the countdowns and any active recording; a running upload is not stopped.
     */
    @Override
    protected void onDestroy() {
        // Clearing mIsRecord lets a running writer thread leave its loop and release the recorder.
        isFinish = true;
        mIsRecord = false;
        mHandler.removeMessages(EXAM_PREPARE);
        mHandler.removeMessages(EXAM_RECORD);
        super.onDestroy();
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }
}
