/*
 * Runs an online exam screen: it loads the user's exam application, shows the exam number, the
 * deadline and a per-second countdown that closes the screen when it reaches zero, and streams the
 * exam's music with a play/pause button and a seek bar. The candidate can attach up to eight
 * answer-sheet images through the photo picker and up to three videos through
 * VideoMultiSelectActivity, and can pick one vocal and one instrumental work. Submitting runs a
 * chain: answer sheets go to the image upload endpoint, then an STS voucher is fetched and videos
 * are put to OSS one by one, and finally setUserExam posts the collected ids, object keys, works
 * and the audio info received over RxBus. A stage is skipped when its list holds only the add
 * cell. Two java.util.Timer threads and a main-thread Handler share mEndTime, mPlayeEnd and
 * mSeekBarTouch, and onDestroy stops the timers, the player and the subscription.
 */
package com.ixvera.ExamAssist.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import com.ixvera.ExamAssist.BaseTakePhotoActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.MultiPicSelectAdapter;
import com.ixvera.ExamAssist.adapter.MultiVideoSelectAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.ExamSingBean;
import com.ixvera.ExamAssist.bean.resp.ExamApplyBean;
import com.ixvera.ExamAssist.bean.resp.MyWorkBean;
import com.ixvera.ExamAssist.bean.resp.SysVoucherBean;
import com.ixvera.ExamAssist.bean.resp.UploadPictureBean;
import com.ixvera.ExamAssist.bean.temp.PicSelectItem;
import com.ixvera.ExamAssist.bean.temp.VideoSelectItem;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.record.utils.LogUtil;
import com.ixvera.ExamAssist.utils.video.entity.LocalMedia;
import com.ixvera.ExamAssist.widget.NoScrollGridView;
import com.ixvera.ExamAssist.widget.SavePicPopupWindow;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.TimeTools;
import com.kongzue.dialog.v3.WaitDialog;
import com.piterwilson.audio.MP3RadioStreamDelegate;
import com.piterwilson.audio.MP3RadioStreamPlayer;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import okhttp3.Call;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class ExamOnlineActivity extends BaseTakePhotoActivity {

    private static final String TAG = "ExamOnlineActivity";

    @BindView(R.id.tv_exam_num)
    TextView tvExamNum;
    @BindView(R.id.tv_exam_end_time)
    TextView tvExamEndTime;
    @BindView(R.id.tv_exam_time_task)
    TextView tvExamTimeTask;
    @BindView(R.id.iv_btn_play)
    ImageView ivBtnPlay;
    @BindView(R.id.seek_bar_play_progress)
    AppCompatSeekBar seekBarPlayProgress;
    @BindView(R.id.gv_datika)
    NoScrollGridView gvDaTiKa;
    @BindView(R.id.iv_btn_yinyue_yinpin)
    ImageView ivBtnYinyueYinpin;
    @BindView(R.id.iv_btn_qiyue_yinpin)
    ImageView ivBtnQiyueYinpin;
    @BindView(R.id.gv_video)
    NoScrollGridView gvVideo;
    /**
     * Ticks every second off the main thread to copy the player's position into the seek bar while
     * audio plays.
     */
    private Timer mTimer;
    /**
     * Created by refreshUI; posts message 0 to mHandler each second so the countdown in mEndTime
     * advances on the main thread.
     */
    private Timer mExamCloseTimer;
    /**
     * True while the user drags the seek bar, so the progress timer does not overwrite the drag.
     */
    private boolean mSeekBarTouch;

    /**
     * Intent extra keys shared by startWithData, which writes them, and initData, which reads them
     * back.
     */
    private static final String EXTRA_KEY_ID = "EXTRA_KEY_ID";
    private static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Request codes that onActivityResult uses to tell a video pick from a work pick.
     */
    private final int CODE_VIDEO_SELECT = 103;
    private final int CODE_WORK_SELECT = 104;

    /**
     * Launches this screen with the exam id and the title shown in the title bar; initData reads
     * both extras back.
     */
    public static void startWithData(Context context, int id, String title) {
        Intent starter = new Intent(context, ExamOnlineActivity.class);
        starter.putExtra(EXTRA_KEY_ID, id);
        starter.putExtra(EXTRA_KEY_TITLE, title);
        context.startActivity(starter);
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_online;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        String title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        tvTitle.setText(title);
        // Falls back to 0 when the extra is missing; the id is sent only by getExamInfo.
        mExamId = getIntent().getIntExtra(EXTRA_KEY_ID, 0);
        // Keeps the latest audio type and URL published on RxBus so setUserExam can send them; the
        // Disposable goes into mCompositeDisposable so onDestroy can end the subscription.
        RxBus.getInstance().toObservable(ExamSingBean.class)
                .subscribe(new Observer<ExamSingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ExamSingBean mBean) {
                        LogUtil.e("TAG", "mBean=" + JSONUtils.toJsonString(mBean));
                        mAudioType = mBean.getType();
                        mAudioUrl = mBean.getSingUrl();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // The seek bar stays disabled until the player reports playback, while the play button
        // stays enabled so the first press can call play().
        seekBarPlayProgress.setProgress(0);
        seekBarPlayProgress.setSecondaryProgress(0);
        seekBarPlayProgress.setEnabled(false);
        ivBtnPlay.setEnabled(true);
        seekBarPlayProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mSeekBarTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when playback is active; after a stop or error mPlayeEnd is true and
                // the drag is ignored.
                mSeekBarTouch = false;
                if (!mPlayeEnd)
                    mMusicPlayer.seekTo(seekBarPlayProgress.getProgress());
            }
        });

        // First run after one second, then every second, until onDestroy cancels the timer.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!mPlayeEnd && mMusicPlayer != null && seekBarPlayProgress.isEnabled()) {
                    long curPosition = mMusicPlayer.getCurPosition();
                    // A position of 0 is skipped so the bar is not pulled back to the start before
                    // the player reports a real position.
                    if (curPosition > 0) {
                        if (!mSeekBarTouch)
                            seekBarPlayProgress.setProgress((int) curPosition);
                    }
                }
            }
        }, 1000, 1000);

        initDaTiKaList();

        initVideoList();

        getExamApply();
    }

    /**
     * Sets up the answer-sheet grid with one default item at position 0 that serves as the add
     * cell; pictures from takeSuccess are appended after it.
     */
    private void initDaTiKaList() {

        List<PicSelectItem> list = new ArrayList<>();
        PicSelectItem item = new PicSelectItem();
        list.add(item);

        mDaTiKaAdapter = new MultiPicSelectAdapter(mContext);
        gvDaTiKa.setAdapter(mDaTiKaAdapter);
        mDaTiKaAdapter.appendToList(list);

        gvDaTiKa.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PicSelectItem item = mDaTiKaAdapter.getItem(position);
                // Only the add cell at position 0 opens the picker; taps on picked images do
                // nothing here.
                if (position == 0 && item.isFlagAdd()) {
                    int limit = 8;
                    int size = mDaTiKaAdapter.getCount();
                    // The count includes the add cell, so the free slots are limit minus pictures:
                    // with only the add cell, 8 - 1 + 1 = 8; with eight pictures the count is 9
                    // and len is 0, so a toast shows instead.
                    int len = limit - size + 1;
                    if (len == 0) {
                        toast("最多可以选择" + limit + "张图片");
                    } else {
                        openGalleryMultiple(len);
                    }
                }
            }
        });
    }

    /**
     * Sets up the video grid the same way, with the add cell at position 0 and picked videos
     * appended by onActivityResult.
     */
    private void initVideoList() {

        List<VideoSelectItem> list = new ArrayList<>();
        VideoSelectItem item = new VideoSelectItem();
        list.add(item);

        mVideoAdapter = new MultiVideoSelectAdapter(mContext);
        gvVideo.setAdapter(mVideoAdapter);
        mVideoAdapter.appendToList(list);

        gvVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VideoSelectItem item = mVideoAdapter.getItem(position);
                if (position == 0 && item.isFlagAdd()) {
                    int limit = 3;
                    int size = mVideoAdapter.getCount();
                    // Same slot count as the picture grid with a limit of 3: one add cell gives 3
                    // - 1 + 1 = 3 free slots, three videos give 0.
                    int len = limit - size + 1;
                    if (len == 0) {
                        toast("最多可以选择" + limit + "个视频");
                    } else {
                        // The picker returns its list under CODE_VIDEO_SELECT, which
                        // onActivityResult handles.
                        VideoMultiSelectActivity.startWithType(mContext, len, CODE_VIDEO_SELECT);
                    }
                }
            }
        });
    }

    /**
     * Single click handler for the bound buttons, dispatched by view id.
     */
    @OnClick({R.id.btn_down_load_test_paper, R.id.btn_start_exam, R.id.btn_submit,
            R.id.iv_btn_play,
            R.id.iv_btn_qiyue_yinpin, R.id.iv_btn_yinyue_yinpin, R.id.rlyt_back
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_down_load_test_paper:
                showSavePicWindow();
                break;
            case R.id.btn_start_exam:
                // Does nothing until getExamApply or getExamInfo has filled mExamApplyInfo.
                if (mExamApplyInfo == null) {
                    break;
                }
                ExamShiChangGuideActivity.startWithData(mContext, mExamApplyInfo.getContent(), mExamApplyInfo.getExam_img(), mExamApplyInfo.getStaff_image());
                break;
            case R.id.btn_submit:
                checkSubmit();
                break;
            case R.id.iv_btn_qiyue_yinpin:
                // TYPE_QI_YUE selects an instrumental work and TYPE_SHENG_YUE a vocal-music work.
                // Both results return under CODE_WORK_SELECT and are told apart by the "type"
                // extra.
                HomeScoringCenterActivity.startForSelect(mContext, HomeScoringCenterActivity.TYPE_QI_YUE, CODE_WORK_SELECT, 1);
                break;
            case R.id.iv_btn_yinyue_yinpin:
                HomeScoringCenterActivity.startForSelect(mContext, HomeScoringCenterActivity.TYPE_SHENG_YUE, CODE_WORK_SELECT, 1);
                break;
            case R.id.iv_btn_play:
                // While mPlayeEnd is true a press starts a new stream; otherwise it toggles pause
                // on the current player, showing cd_bofang2 while audio runs and cd_zanting2 while
                // paused.
                if (mPlayeEnd) {
                    seekBarPlayProgress.setEnabled(true);
                    play();
                } else {
                    if (mMusicPlayer.isPause()) {
                        mMusicPlayer.setPause(false);
                        seekBarPlayProgress.setEnabled(true);
                        ivBtnPlay.setImageResource(R.mipmap.cd_bofang2);
                    } else {
                        mMusicPlayer.setPause(true);
                        seekBarPlayProgress.setEnabled(true);
                        ivBtnPlay.setImageResource(R.mipmap.cd_zanting2);
                    }
                }
                break;
        }
    }

    /**
     * A count above 1 means at least one real item besides the add cell. Answer sheets are
     * uploaded first, and their callback goes on to the videos or straight to setUserExam, so each
     * stage runs only after the previous one succeeds.
     */
    private void checkSubmit() {
        if (mDaTiKaAdapter.getCount() > 1) {
            //上传答题卡，上传后，上传视频
            uploadDaTiKaPic();
        } else if (mVideoAdapter.getCount() > 1) {
            //上传视频
            getOssSign();
        } else {
            //其他信息直接提交
            setUserExam();
        }
    }

    /**
     * Sends every picked image in one multipart POST under the repeated field "file[]", skipping
     * the add cell.
     */
    private void uploadDaTiKaPic() {
        BaseOkHttpClient.Builder paramsBuilder = BaseOkHttpClient.newBuilder()
                .addParam("dir", "datika")
                .addParam("module", "exam");
        List<PicSelectItem> list = mDaTiKaAdapter.getList();
        for (PicSelectItem item : list) {
            if (item.isFlagAdd()) {
                continue;
            }
            // Uses the original path, so the file sent is the file the picker returned.
            File file = new File(item.getLocalPic().getOriginalPath());
            paramsBuilder.addFile("file[]", file.getName(), file);
        }
        paramsBuilder.url(NetUrlUtils.UPLOAD_UPLOAD_IMG)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {

                        // The parsed ids are kept in mLstUploadDaTiKa, where setUserExam joins
                        // them into the answer_card field.
                        mLstUploadDaTiKa = JSONUtils.jsonString2Beans(data, UploadPictureBean.class);

                        if (mVideoAdapter.getCount() > 1) {
                            //上传视频
                            getOssSign();
                        } else {
                            //其他信息直接提交
                            setUserExam();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast("onError: " + msg);
                        LogUtils.e(TAG, msg);
                    }

                    // A network failure is only logged, and the chain stops here.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Fetches a temporary OSS credential; with a non-empty response it shows the wait dialog and
     * starts the video uploads from index 1.
     */
    private void getOssSign() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ALI_YUN_GET_STS_VOUCHER)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        if (StringUtils.isEmpty(data)) {
                            toast("请求失败！");
                            return;
                        }
                        SysVoucherBean voucherBean = JSONUtils.jsonString2Bean(data, SysVoucherBean.class);
                        if (voucherBean != null) {
                            WaitDialog.show(mContext, "");
                            // Clears keys from any earlier attempt so setUserExam sends only the
                            // keys uploaded in this run.
                            mLstFile.clear();
                            uploadVideo(voucherBean, 1); //第一项是添加按钮，跳过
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
     * Uploads one video per call on a new thread and calls itself with the next index from the
     * success callback, so videos go up in list order and each starts after the previous finishes.
     */
    private void uploadVideo(final SysVoucherBean voucherBean, final int index) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String accessKeyId = voucherBean.getAccessKeyId();
                String accessKeySecret = voucherBean.getAccessKeySecret();
                String securityToken = voucherBean.getSecurityToken();
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                // Builds a client from the voucher's key id, secret, security token and domain
                // each time this method runs.
                mOssClient = new OSSClient(getApplicationContext(), voucherBean.getDomain(), credentialProvider);

                // Index 0 is the add cell, so real videos sit at 1 through getCount() - 1.
                LocalMedia localMedia = mVideoAdapter.getList().get(index).getLocalMedia();
                String mFileName = createFileName(localMedia);
                PutObjectRequest putObjectRequest = new PutObjectRequest(voucherBean.getBucket(), mFileName, localMedia.getPath());
                putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        LogUtils.e(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);
                    }
                });
                mOssTask = mOssClient.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        LogUtils.e(TAG, "UploadSuccess");

                        LogUtils.e(TAG, result.getETag());
                        LogUtils.e(TAG, result.getRequestId());
                        // Records the object key so setUserExam can send it in the video field.
                        mLstFile.add(mFileName);
                        //视频
                        if (index >= mVideoAdapter.getCount() - 1) {
                            WaitDialog.dismiss();
                            setUserExam();
                        } else {
                            uploadVideo(voucherBean, index + 1);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // Any failure closes the dialog and ends the chain; videos already
                        // uploaded stay in mLstFile until the next getOssSign clears it.
                        WaitDialog.dismiss();
                        toast("上传失败！");
                        // Request exception
                        if (clientException != null) {
                            // Client exception
                            clientException.printStackTrace();
                        }
                        if (serviceException != null) {
                            // Service exception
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
     * State shared by the upload chain: the last OSS task, the object keys uploaded so far, the
     * client, and the date formats used by createFileName.
     */
    private OSSAsyncTask mOssTask;
    private List<String> mLstFile = new ArrayList<>();
    private OSSClient mOssClient = null;
    private SimpleDateFormat folderSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private SimpleDateFormat fileSdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    /**
     * Builds a key of the form video/<yyyy-MM-dd>/<yyyyMMddHHmmss>_<uuid><ext>. The extension is taken
     * from the last dot of the local path, and ".mp4" is used if the path has no dot.
     */
    private String createFileName(LocalMedia item) {
        String path = item.getPath();
        String endName = ".mp4";
        if (path.lastIndexOf(".") > -1) {
            endName = path.substring(path.lastIndexOf("."));
        }
        return "video" + File.separator + folderSdf.format(new Date()) + File.separator + fileSdf.format(new Date()) + "_" + UUID.randomUUID().toString().replace("-", "") + endName;
    }

    /**
     * Final stage of the submit chain: builds comma-separated lists of uploaded answer-sheet ids
     * and video keys and posts them with the chosen works and the RxBus audio fields.
     */
    private void setUserExam() {
        StringBuilder strDaTiKa = new StringBuilder();
        // A separator goes before every item except the first, so ids 5 and 9 give "5,9" and an
        // empty list gives an empty string.
        for (UploadPictureBean daTiKa : mLstUploadDaTiKa) {
            if (strDaTiKa.length() > 0) {
                strDaTiKa.append(",");
            }
            strDaTiKa.append(daTiKa.getId());
        }
        StringBuilder strFile = new StringBuilder();
        for (String filekey : mLstFile) {
            if (strFile.length() > 0) {
                strFile.append(",");
            }
            strFile.append(filekey);
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.EXAMINATION_SET_USER_EXAM)
                .addParam("answer_card", strDaTiKa.toString())
                .addParam("vocal_music", mWorkYinYue == null ? 0 : mWorkYinYue.getId())
                .addParam("instrumental", mWorkQiYue == null ? 0 : mWorkQiYue.getId())
                .addParam("audio_type", mAudioType == null ? "" : mAudioType)
                .addParam("audio_url", mAudioUrl == null ? "" : mAudioUrl)
                .addParam("video", strFile.toString())
                .addParam("identifier", mExamApplyInfo.getIdentifier())
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        toast("提交成功！");
                        finish();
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
     * Shows the exam image in a save-picture popup, or a toast when the info or its image is
     * missing.
     */
    private void showSavePicWindow() {
        if (mExamApplyInfo == null || StringUtils.isEmpty(mExamApplyInfo.getExam_img())) {
            toast("没有课程作业");
            return;
        }
        SavePicPopupWindow mSavePicPopupWindow = new SavePicPopupWindow(mContext);
        mSavePicPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        List<String> picture = new ArrayList<>();
        picture.add(mExamApplyInfo.getExam_img());
        mSavePicPopupWindow.refreshList(picture);
    }

    /**
     * Audio type and URL from the latest ExamSingBean, and the exam id from the launching intent.
     */
    private String mAudioType = "";
    private String mAudioUrl = "";
    private int mExamId = 0;

    /**
     * Loads the current user's exam application with no id parameter; a type of 0 shows a toast
     * and finishes the screen, and the result fills the header and countdown through refreshUI.
     */
    private void getExamApply() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.EXAMINATION_EXAM_APPLY)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        if (StringUtils.isEmpty(data)) {
                            toast("请求失败！");
                            return;
                        }
                        mExamApplyInfo = JSONUtils.jsonString2Bean(data, ExamApplyBean.class);
                        if (mExamApplyInfo.getType() == 0) {
                            toast("考试关闭");
                            finish();
                        }
                        refreshUI();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Loads exam info for mExamId and fills the screen through refreshUI, like getExamApply but
     * without the closed-exam check.
     */
    private void getExamInfo() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.EXAMINATION_GET_EXAM_INFO)
                .addParam("id", mExamId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        if (StringUtils.isEmpty(data)) {
                            toast("请求失败！");
                            return;
                        }
                        if (StringUtils.isEmpty(data)) {
                            toast("请求失败！");
                            return;
                        }

                        mExamApplyInfo = JSONUtils.jsonString2Bean(data, ExamApplyBean.class);

                        refreshUI();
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
     * Set by getExamApply or getExamInfo; null until one of them succeeds, and the start,
     * download, play and submit paths read it.
     */
    private ExamApplyBean mExamApplyInfo;

    public CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * Remaining exam time in seconds; the display multiplies it by 1000 to get milliseconds.
     */
    private long mEndTime = 0;

    /**
     * Fills the header from the loaded info and starts a one-second timer that drives the
     * countdown through mHandler.
     */
    private void refreshUI() {
        if (mExamApplyInfo == null) {
            return;
        }
        tvExamNum.setText("您的考试号：" + mExamApplyInfo.getIdentifier());
        tvExamEndTime.setText("考试截止时间：" + mExamApplyInfo.getClose_time_date());

        // A new timer is created each time this runs, and the field keeps only the latest for
        // onDestroy to cancel.
        mExamCloseTimer = new Timer() {
        };
        mEndTime = mExamApplyInfo.getExam_time();
        mExamCloseTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // Ticks are posted only while mEndTime is not negative, so once the countdown
                    // goes below zero the handler gets no more messages.
                    if (mEndTime * 1000 < 0) {
                    } else {
                        mHandler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000, 1000);
    }


    private MultiPicSelectAdapter mDaTiKaAdapter;
    private MultiVideoSelectAdapter mVideoAdapter;
    private List<UploadPictureBean> mLstUploadDaTiKa = new ArrayList<>();//上传后返回的答题卡图片

    /**
     * Created on the main thread with the default looper, so each countdown tick updates the
     * TextView and can call finish on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                try {
                    // Reaching 0 shows the timeout toast and finishes the screen.
                    if (mEndTime == 0) {
                        Toast.makeText(mContext, "您已超时", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    // Decrements before formatting, so an exam_time of 120 shows 119 seconds after
                    // the first tick.
                    mEndTime = mEndTime - 1;
                    tvExamTimeTask.setText("考试倒计时：" + TimeTools.getCountTimeByLongNew(mEndTime * 1000));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Holds the RxBus subscription from initData; disposed in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Wraps each picked image in a PicSelectItem and appends them after the add cell; a null or
     * empty result leaves the grid as it is.
     */
    @Override
    public void takeSuccess(TResult result) {
        if (result.getImages() != null && !result.getImages().isEmpty()) {
            List<PicSelectItem> list = new ArrayList<>();
            for (TImage image : result.getImages()) {
                list.add(new PicSelectItem(image));
            }
            mDaTiKaAdapter.appendToList(list);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        toast(msg);
    }

    @Override
    public void takeCancel() {

    }

    /**
     * Handles the two request codes; results that are not RESULT_OK or carry no data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_VIDEO_SELECT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The video picker returns its selection as a serializable List<LocalMedia> under
                // "video"; each item is appended to the grid.
                List<LocalMedia> list = (List<LocalMedia>) data.getSerializableExtra("video");
                if (list != null && !list.isEmpty()) {
                    for (LocalMedia item : list) {
                        mVideoAdapter.append(new VideoSelectItem(item));
                    }
                }
            }
        } else if (requestCode == CODE_WORK_SELECT && resultCode == Activity.RESULT_OK) {
            //作品选择返回
            if (data != null) {
                // A missing type counts as 1, which stores the vocal work; any other value stores
                // the instrumental work. The launcher icon on the matching button marks that a
                // work was picked.
                int type = data.getIntExtra("type", 1);//1音乐，2器乐
                if (type == 1) {
                    mWorkYinYue = data.getParcelableExtra("work");
                    ivBtnYinyueYinpin.setImageResource(R.mipmap.ic_launcher);
                } else {
                    mWorkQiYue = data.getParcelableExtra("work");
                    ivBtnQiyueYinpin.setImageResource(R.mipmap.ic_launcher);
                }
            }
        }
    }

    /**
     * Works picked for the vocal and instrumental slots; their ids go to setUserExam, or 0 when
     * none is picked.
     */
    private MyWorkBean mWorkYinYue;
    private MyWorkBean mWorkQiYue;


    /**
     * Current stream player; mPlayeEnd is true before the first play and after a stop or error,
     * which makes the play button start a new stream instead of toggling pause.
     */
    private MP3RadioStreamPlayer mMusicPlayer;
    private boolean mPlayeEnd = true;

    /**
     * Plays the exam's music URL from the start, releasing any earlier player first; returns
     * quietly when no info or music URL is loaded.
     */
    private void play() {
        if (mExamApplyInfo == null || StringUtils.isEmpty(mExamApplyInfo.getMusic())) {
            return;
        }
        if (mMusicPlayer != null) {
            mMusicPlayer.stop();
            mMusicPlayer.release();
            mMusicPlayer = null;
        }
        mMusicPlayer = new MP3RadioStreamPlayer();
        mMusicPlayer.setUrlString(this, true, mExamApplyInfo.getMusic());
        // The delegate drives the UI state: started sets the seek bar range and enables it,
        // stopped and error mark playback ended, and buffering disables the controls until
        // playback starts.
        mMusicPlayer.setDelegate(new MP3RadioStreamDelegate() {
            @Override
            public void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer player) {
                LogUtils.e(TAG, "onRadioPlayerPlaybackStarted");

                // The UI changes are posted with runOnUiThread because the views must be updated
                // on the main thread.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPlayeEnd = false;
                        ivBtnPlay.setEnabled(true);
                        ivBtnPlay.setImageResource(R.mipmap.cd_bofang2);
                        // The seek bar range uses the player's duration, in the same units as
                        // getCurPosition and seekTo.
                        seekBarPlayProgress.setMax((int) player.getDuration());
                        seekBarPlayProgress.setEnabled(true);
                    }
                });
            }

            @Override
            public void onRadioPlayerStopped(MP3RadioStreamPlayer player) {
                LogUtils.e(TAG, "onRadioPlayerStopped");

                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPlayeEnd = true;
                        ivBtnPlay.setEnabled(true);
                        seekBarPlayProgress.setEnabled(false);
                        ivBtnPlay.setImageResource(R.mipmap.cd_zanting2);
                    }
                });
            }

            @Override
            public void onRadioPlayerError(MP3RadioStreamPlayer player) {
                LogUtils.e(TAG, "onRadioPlayerError");

                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPlayeEnd = true;
                        ivBtnPlay.setEnabled(true);
                        seekBarPlayProgress.setEnabled(false);
                        ivBtnPlay.setImageResource(R.mipmap.cd_bofang2);
                    }
                });
            }

            @Override
            public void onRadioPlayerBuffering(MP3RadioStreamPlayer player) {
                LogUtils.e(TAG, "onRadioPlayerBuffering");

                mPlayeEnd = false;
                ivBtnPlay.setEnabled(false);
                seekBarPlayProgress.setEnabled(false);
            }
        });
        // An IOException from play is only printed, and the buttons keep their current state.
        try {
            mMusicPlayer.play();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels both timers so no more ticks fire, stops and releases the player, and disposes the
     * RxBus subscription.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mExamCloseTimer != null) {
            mExamCloseTimer.cancel();
            mExamCloseTimer = null;
        }
        if (mMusicPlayer != null) {
            mMusicPlayer.stop();
            mMusicPlayer.release();
            mMusicPlayer = null;
        }
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }
}
