/*
 * Screen shown after a recording. It converts the raw PCM file named by the "recordFilePath" extra
 * to a WAV on a background thread, then plays it back through an Equalizer and PresetReverb bound
 * to the player's audio session, while the user picks a scene and an instrument type. Saving or
 * sharing runs a fixed chain: saveMusic encodes the WAV to MP3 off the UI thread, getOssSign
 * uploads it, mp3 asks the server to combine it with the chosen scene type, and
 * callbackLocalInterface registers the work and then shares it or returns to the works list. The
 * steps pass state through fields: mIsRecordDecodeSuccess gates playback and saving, mMp3Type and
 * mMusicType carry the user's picks, and mSharePlatform decides what follows registration. The
 * wait dialog opened in saveMusic is closed by the last request or by the step that fails.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.eldedex.umeng.widget.ShareMorePlatformPopupWindow;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AudioChangJingAdapter;
import com.ixvera.ExamAssist.adapter.AudioYueQiAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.AudioChangJingBean;
import com.ixvera.ExamAssist.bean.resp.SysVoucherBean;
import com.ixvera.ExamAssist.config.SystemDir;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.record.utils.AudioEncodeUtil1;
import com.ixvera.ExamAssist.record.utils.LogUtil;
import com.ixvera.ExamAssist.record.utils.ToastUtil;
import com.ixvera.ExamAssist.widget.MyGridView;
import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.shuyu.waveview.AudioPlayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMusic;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jaygoo.library.converter.Mp3Converter;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class QiYueRecordResultActivity extends BaseActivity {
    /**
     * What values mHandler handles; judgePrepare posts TRANSCODING_COMPLETE to start playback.
     */
    public static final int TRANSCODING_COMPLETE = 0;
    public static final int TRANSCODING_FAILED = 1;
    public static final String TAG = "AudioRecordResultActivity";
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.edt_input_title)
    EditText edtInputTitle;
    @BindView(R.id.mgv_list)
    MyGridView mgvList;
    @BindView(R.id.mgv_qy_fl_list)
    MyGridView mgvQyFlList;
    @BindView(R.id.tv_save_record)
    TextView tvSaveRecord;
    @BindView(R.id.rlyt_save_record)
    RelativeLayout rlytSaveRecord;
    @BindView(R.id.rlyt_share)
    RelativeLayout rlytShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.llyt_button)
    LinearLayout llytButton;


    /**
     * Created in initPlayer. Its MediaPlayer's audio session is where the equalizer and reverb
     * attach, so it must exist before setupEqualizer and setupPresetReverb run.
     */
    AudioPlayer mRecordPlayer;


    /**
     * Scene list, filled by initChangJingData. Each bean's id is an Equalizer preset index, while
     * its list position picks a band table from mSelectEffect.
     */
    List<AudioChangJingBean> mAudioChangJingBeanList;
    /**
     * Instrument list, built by initYueQiData before its adapter is created in initData.
     */
    List<AudioChangJingBean> mAudioYueQiBeanList;
    AudioChangJingAdapter mAudioChangJingAdapter;
    AudioYueQiAdapter mAudioYueQiAdapter;
    /**
     * Set by the share popup before saveMusic starts the chain, and read in callbackLocalInterface
     * once the work is registered. Null means save only; SHARE_MEDIA.MORE means post to the in-app
     * circle through shareToCircle.
     */
    private SHARE_MEDIA mSharePlatform;
    /**
     * Instrument type sent to the server as musical_Instruments_type. It starts at "1" and is
     * replaced by the type string the instrument adapter passes on click.
     */
    private String mMusicType = "1";

    private Equalizer mRecordEqualizer;
    private PresetReverb mPresetReverb;

    /**
     * Target of the PCM-to-WAV conversion, named from the current time in initPCMToWav. saveMusic
     * also reads it as the source for the MP3.
     */
    String mRecordWavPath = "";
    /**
     * Raw recording path from the starting intent. initData sets up audio only if this names an
     * existing file.
     */
    String mRecordPcmPath = "";

    /**
     * Set by the conversion thread once convertPcm2Wav returns. judgePrepare, judgePlay and
     * saveMusic do nothing useful until it is true.
     */
    boolean mIsRecordDecodeSuccess = false;

    /**
     * Built while the activity is constructed on the main thread, so its messages, and therefore
     * judgePlay, run there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TRANSCODING_COMPLETE:
                    judgePlay();
                    break;
                case TRANSCODING_FAILED:
                    toast("转码失败");
                    break;
            }
        }
    };


    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return false;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qiyue_record_result;
    }

    /**
     * Stops playback so audio does not keep playing after the page closes, and drops a pending
     * start.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (mRecordPlayer != null) {
            mRecordPlayer.stop();
        }
    }

    /**
     * Position 0–3 of the chosen scene, sent as the "type" parameter in mp3(). The default 0
     * matches the band table setupEqualizer applies first.
     */
    private int mMp3Type = 0;

    /**
     * Order matters here. The band tables enter mSelectEffect before any click can read them.
     * initPCMToWav starts its thread before initPlayer runs, but its result is posted to the main
     * thread, so it runs only after initData returns and the player exists.
     */
    @Override
    protected void initData() {
        mSelectEffect.put(0, mVoiceEffect1);
        mSelectEffect.put(1, mVoiceEffect2);
        mSelectEffect.put(2, mVoiceEffect3);
        mSelectEffect.put(3, mVoiceEffect4);
        // Registers this screen with ActivityManagerUtils, whose clear() is called after a
        // successful save or share.
        ActivityManagerUtils.addOneActivity(this);

        mRecordPcmPath = getIntent().getStringExtra("recordFilePath");


        tvTitle.setText("录音");
        initYueQiData();

        mAudioChangJingAdapter = new AudioChangJingAdapter(mContext);
        mgvList.setAdapter(mAudioChangJingAdapter);
        mAudioChangJingAdapter.setOnButtonClickListener(new AudioChangJingAdapter.OnButtonClickListener() {
            @Override
            public void onClickItem(AudioChangJingBean bean, int position) {


                // Selects the device preset from the bean's id (0, 2, 4 or 5 for the four scenes).
                // The loop below then overwrites each band level with the custom table, so the
                // table sets the final band values.
                mRecordEqualizer.usePreset(bean.getChangjingId());

                // Table values are offsets above the lowest allowed level. With a range minimum of
                // -1500 mB, the value 1700 becomes 200 mB. Index i is used as the band number, so
                // the five entries go to bands 0 to 4.
                int[] mVoiceEffect = mSelectEffect.get(position);
                for (int i = 0; i < mVoiceEffect.length; i++) {
                    mRecordEqualizer.setBandLevel((short) (i), (short) (mVoiceEffect[i] + mRecordEqualizer.getBandLevelRange()[0]));
                }

                mMp3Type = position;


            }
        });
        // The scene beans are not created yet at this point; initChangJingData builds the list and
        // appends it later.
        mAudioChangJingAdapter.appendToList(mAudioChangJingBeanList);


        mAudioYueQiAdapter = new AudioYueQiAdapter(mContext);
        mAudioYueQiAdapter.setOnButtonClickListener(new AudioYueQiAdapter.OnButtonClickListener() {
            @Override
            public void onClickItem(AudioChangJingBean bean, String type) {
                mMusicType = type;
            }
        });
        mgvQyFlList.setAdapter(mAudioYueQiAdapter);
        mAudioYueQiAdapter.appendToList(mAudioYueQiBeanList);


        // Playback, effects and the scene list are set up only for an existing recording.
        // Otherwise only a toast appears, mRecordPlayer stays null (which onDestroy checks), and
        // saveMusic stays blocked by mIsRecordDecodeSuccess.
        if (!TextUtils.isEmpty(mRecordPcmPath) && new File(mRecordPcmPath).exists()) {
            initPCMToWav();
            initPlayer();
            setupEqualizer();
            setupPresetReverb();
            initChangJingData();
        } else {
            Toast.makeText(mContext, "文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One band table per scene position, each holding five offsets that are added to the
     * equalizer's minimum band level; see the scene click handler in initData.
     */
    private Map<Integer, int[]> mSelectEffect = new HashMap<>();
    private int[] mVoiceEffect1 = {1700, 1700, 1300, 1700, 1600};
    private int[] mVoiceEffect2 = {1900, 1800, 2500, 2000, 2000};
    private int[] mVoiceEffect3 = {1600, 2000, 2200, 2000, 1600};
    private int[] mVoiceEffect4 = {2500, 1800, 2800, 1800, 2600};

    /**
     * Binds an Equalizer at priority 0 to the player's audio session and applies table 0 without
     * choosing a preset. It needs mRecordPlayer from initPlayer.
     */
    private void setupEqualizer() {
        mRecordEqualizer = new Equalizer(0, mRecordPlayer.getMediaPlayer().getAudioSessionId());
        mRecordEqualizer.setEnabled(true);

        int[] mVoiceEffect = mSelectEffect.get(0);
        for (int i = 0; i < mVoiceEffect.length; i++) {
            mRecordEqualizer.setBandLevel((short) (i), (short) (mVoiceEffect[i] + mRecordEqualizer.getBandLevelRange()[0]));
        }
    }

    /**
     * Creates and enables a PresetReverb on the same audio session; no preset is selected here.
     */
    private void setupPresetReverb() {
        //设置混响效果
        mPresetReverb = new PresetReverb(0, mRecordPlayer.getMediaPlayer().getAudioSessionId());
        mPresetReverb.setEnabled(true);

    }

    /**
     * Converts the recording, read as 44100 Hz mono 16-bit PCM, to a WAV under
     * SystemDir.DIR_AUDIO_FILE on a plain thread. It then moves to the main thread to prepare
     * playback. Cancelling the dialog does not stop the thread.
     */
    private void initPCMToWav() {
        WaitDialog.show(this, "正在解析...").setCancelable(true);
        final String srcPCM = mRecordPcmPath;
        LogUtil.e("srcPCM=======" + srcPCM);
        // The millisecond count is joined straight to the suffix, for example
        // <dir>/123record_decode.wav.
        mRecordWavPath = SystemDir.DIR_AUDIO_FILE + "/" + System.currentTimeMillis() + "record_decode.wav";
        new Thread() {
            @Override
            public void run() {
                super.run();
                AudioEncodeUtil1.convertPcm2Wav(srcPCM, mRecordWavPath, 44100, 1, 16);
                mIsRecordDecodeSuccess = true;
                // Dialog and player calls belong on the main thread, so the rest is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WaitDialog.dismiss();
                        judgePrepare();
                    }
                });
            }
        }.start();
    }

    /**
     * Creates the player with a handler that only logs message 0 as playback finished.
     */
    private void initPlayer() {
        mRecordPlayer = new AudioPlayer(mContext, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    //监听播放完成
                    LogUtils.e(TAG, "播放完成监听");
                }
            }
        });
    }

    /**
     * Gives the WAV to the player, then schedules TRANSCODING_COMPLETE one second later so
     * judgePlay starts playback. Both steps run on the main thread.
     */
    private void judgePrepare() {
        // A conversion that ends after the page closed prepares and starts nothing.
        if (mIsRecordDecodeSuccess && !isDestroyed()) {
            WaitDialog.dismiss();
            prepareRecordPlayer(mRecordWavPath);
            mHandler.sendEmptyMessageDelayed(TRANSCODING_COMPLETE, 1000);
        }
    }

    /**
     * Starts playback once the conversion has finished. If play() throws, the exception is caught
     * and the user sees the same reopen-the-page prompt as when the conversion never finished.
     */
    private void judgePlay() {
        if (mIsRecordDecodeSuccess) {
            try {
                mRecordPlayer.play();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("歌曲没有准备好，请关闭页面重新进入");
            }
        } else {
            ToastUtil.showToast("歌曲没有准备好，请关闭页面重新进入");
        }
    }

    /**
     * Sets the volume to 100 and passes the path to playUrl. Any exception is only printed, and
     * the delayed judgePlay still runs afterwards.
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
     * @desc： 初始化场景数据
     */
    private void initChangJingData() {
        // Builds four scenes. The short argument is the Equalizer preset index used by the click
        // handler, while the list position 0–3 picks the band table and mMp3Type. This runs only
        // when the recording exists.
        mAudioChangJingBeanList = new ArrayList<>();
        AudioChangJingBean bean1 = new AudioChangJingBean("原声", R.mipmap.yuansheng, (short) 0);
        mAudioChangJingBeanList.add(bean1);
        AudioChangJingBean bean2 = new AudioChangJingBean("考场", R.mipmap.kaochang, (short) 2);
        mAudioChangJingBeanList.add(bean2);
        AudioChangJingBean bean3 = new AudioChangJingBean("录音棚", R.mipmap.luyinpeng, (short) 4);
        mAudioChangJingBeanList.add(bean3);
        AudioChangJingBean bean4 = new AudioChangJingBean("音乐厅", R.mipmap.yuansheng, (short) 5);
        mAudioChangJingBeanList.add(bean4);
        mAudioChangJingAdapter.appendToList(mAudioChangJingBeanList);
    }

    /**
     * @desc： 初始化乐器数据
     */
    private void initYueQiData() {
        // Runs before the instrument adapter is created in initData, so the list exists when it is
        // appended.
        mAudioYueQiBeanList = new ArrayList<>();
        AudioChangJingBean bean1 = new AudioChangJingBean("钢琴", R.mipmap.yuansheng);
        mAudioYueQiBeanList.add(bean1);
        AudioChangJingBean bean2 = new AudioChangJingBean("古筝", R.mipmap.kaochang);
        mAudioYueQiBeanList.add(bean2);
        AudioChangJingBean bean3 = new AudioChangJingBean("管弦", R.mipmap.luyinpeng);
        mAudioYueQiBeanList.add(bean3);
        AudioChangJingBean bean4 = new AudioChangJingBean("其他", R.mipmap.yuansheng);
        mAudioYueQiBeanList.add(bean4);
    }

    /**
     * Save needs a non-empty trimmed title. When mSharePlatform is unset, saving ends by opening
     * the works list.
     */
    @OnClick({R.id.rlyt_back, R.id.rlyt_save_record, R.id.rlyt_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                finish();
                break;
            case R.id.rlyt_save_record:
                //保存
                String title = edtInputTitle.getText().toString().trim();
                if (StringUtils.isEmpty(title)) {
                    toast("请输入标题");
                    return;
                }
                saveMusic(title);
                break;
            case R.id.rlyt_share:
                openMoreSharePop();
                break;
        }
    }

    /**
     * Checks the title first, then shows the platform popup at the bottom of the window. Each
     * choice records its platform and starts the same save chain; the share itself happens only
     * after callbackLocalInterface registers the work. The music-circle choice maps to
     * SHARE_MEDIA.MORE, which shareToCircle handles in-app instead of the share SDK.
     */
    private void openMoreSharePop() {
        String title = edtInputTitle.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            toast("请输入标题");
            return;
        }
        ShareMorePlatformPopupWindow shareMorePlatformPopupWindow = new ShareMorePlatformPopupWindow(mContext);
        shareMorePlatformPopupWindow.setListener(new ShareMorePlatformPopupWindow.OnButtonClickListener() {
            @Override
            public void OnClickPengYouQuan() {
                mSharePlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
                saveMusic(title);
            }

            @Override
            public void OnClickQQ() {
                mSharePlatform = SHARE_MEDIA.QQ;
                saveMusic(title);
            }

            @Override
            public void OnClickKongJian() {
                mSharePlatform = SHARE_MEDIA.QZONE;
                saveMusic(title);
            }

            @Override
            public void OnClickYinYueQuan() {
                mSharePlatform = SHARE_MEDIA.MORE;
                saveMusic(title);
            }

            @Override
            public void OnClickWeiXin() {
                mSharePlatform = SHARE_MEDIA.WEIXIN;
                saveMusic(title);
            }
        });
        shareMorePlatformPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }

    /**
     * Posts the registered file URL and the user's title, with type 1, to the in-app circle
     * endpoint, and opens the works list on success. Network failures are only logged and show no
     * toast.
     */
    private void shareToCircle(String url, String title) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_SHARE_CIRCLE)
                .addParam("file_url", url)
                .addParam("title", title)
                .addParam("type", 1)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        toast("分享成功");
                        // Opens the works list for TYPE_QI_YUE before clearing the stack, so
                        // something is still left on screen.
                        HomeScoringCenterActivity.startWithType(mContext, HomeScoringCenterActivity.TYPE_QI_YUE);
                        ActivityManagerUtils.clear();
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
     * Shares the uploaded audio as a UMusic card that links to its URL and uses the app icon as
     * thumbnail. The share text comes from tvTitle, the page title, not from the title the user
     * typed.
     */
    private void shareToPlatform(SHARE_MEDIA platform, String url, String title) {
        UMusic music = new UMusic(url);
        music.setTitle(title);
        music.setDescription(title);
        music.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
        music.setmTargetUrl(url);
        new ShareAction(mContext).setPlatform(platform).withMedia(music).withText(tvTitle.getText().toString())
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        toast("分享成功");
                        HomeScoringCenterActivity.startWithType(mContext, HomeScoringCenterActivity.TYPE_QI_YUE);
                        ActivityManagerUtils.clear();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        toast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        toast("分享取消");
                    }
                }).share();
        // Cleared as soon as share() is issued, without waiting for the listener, so a later plain
        // save leads to the works list.
        mSharePlatform = null;
    }


    /**
     * Returns without action if the conversion has not finished. Otherwise it encodes the WAV to
     * MP3 next to it on a worker thread and continues with getOssSign on the main thread. The MP3
     * is made from the unprocessed WAV: the equalizer and reverb shape only playback, and the
     * chosen scene reaches the server only as mMp3Type.
     */
    private void saveMusic(String title) {
        if (mIsRecordDecodeSuccess) {
            LogUtils.e(TAG, "length2====" + mRecordPlayer.getDuration());
            WaitDialog.show(mContext, "正在处理视频...");
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    LogUtils.e(TAG, mRecordWavPath);
                    LogUtils.e(TAG, "是否存在目录" + new File(mRecordWavPath).exists());
                    if (!TextUtils.isEmpty(mRecordWavPath)) {
                        Mp3Converter.init(44100, 1, 0, 44100, 96, 7);//conver wav to mp3
                        // For /x/123record_decode.wav this gives /x/<now>_out_last.mp3 in the same
                        // directory.
                        String outMp3paht = new File(mRecordWavPath).getParent() + "/" + System.currentTimeMillis() + "_out_last.mp3";
                        LogUtils.e(TAG, "outMp3paht====" + outMp3paht);
                        Mp3Converter.convertMp3(mRecordWavPath, outMp3paht);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getOssSign(outMp3paht, title);
                            }
                        });
                    }
                }
            }.start();

        }
    }

    /**
     * Uploads the MP3 as a multipart "file" part to UPLOAD_MP3_FILE under a fresh millisecond
     * name. It reads "img_url" from the JSON reply as the uploaded file's URL and passes it to
     * mp3(). A missing or null field, or a parse error, leaves the URL empty, and mp3() is still
     * called.
     */
    private void getOssSign(String filePath, String title) {


        String fileName = createFileName(tvTitle.getText().toString() + "_out_last.mp3");


        //最终的mp3文件路径
        String outMp3paht = SystemDir.DIR_AUDIO_FILE + "/" + tvTitle.getText().toString() + "_out_last.mp3";


        LogUtil.e("TAG", "name=" + System.currentTimeMillis());
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPLOAD_MP3_FILE)
                .addFile("file", System.currentTimeMillis() + "_out_last.mp3", new File(filePath))
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // An empty body ends the chain here and closes the dialog.
                        if (StringUtils.isEmpty(response)) {
                            WaitDialog.dismiss();
                            toast("请求失败！");
                            return;
                        }
                        String imgUrl = "";
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("img_url") && !jsonObject.isNull("img_url")) {
                                imgUrl = jsonObject.getString("img_url");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mp3(title, imgUrl);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        WaitDialog.dismiss();
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        WaitDialog.dismiss();
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });

    }


    /**
     * Uploads a file directly to object storage using the temporary credentials in voucherBean,
     * then registers it through callbackLocalInterface with the object key as the file URL.
     * Failures close the dialog and are only logged.
     */
    private void addWorks(SysVoucherBean voucherBean, String filePath, String title) {

        OSSStsTokenCredentialProvider ossStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(voucherBean.getAccessKeyId(), voucherBean.getAccessKeySecret(), voucherBean.getSecurityToken());
        OSSClient oss = new OSSClient(getApplicationContext(), voucherBean.getDomain(), ossStsTokenCredentialProvider);
        // The key is built from the path starting at its last "/1", so the file name must begin
        // with 1, as the millisecond names from saveMusic do. For example, .../123_out_last.mp3
        // gives audio/<now>_/123_out_last.mp3.
        String fileName = createFileName(filePath.substring(filePath.lastIndexOf("/1")));
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(voucherBean.getBucket(), fileName, filePath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.e(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                WaitDialog.dismiss();
                LogUtils.e(TAG, "UploadSuccess");
                LogUtils.e(TAG, result.getETag());
                LogUtils.e(TAG, result.getRequestId());
                callbackLocalInterface(title, fileName);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                WaitDialog.dismiss();
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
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

    /**
     * Builds a time-prefixed key under audio/; the name a.mp3 at 123 ms gives audio/123_a.mp3.
     */
    private String createFileName(String name) {
        return "audio" + File.separator + System.currentTimeMillis() + "_" + name;
    }

    /**
     * 上传后的mp3合成
     *
     * @param fileUrl
     */
    private void mp3(String title, String fileUrl) {
        // Sends the uploaded URL and the scene index to MP3_HECHENG. The reply body is taken as
        // the URL of the resulting file and registered through callbackLocalInterface. On success
        // the dialog stays open until that last request ends.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MP3_HECHENG)
                .addParam("url", fileUrl)
                .addParam("type", mMp3Type + "")
                .json();
        builder.build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String response, String msg) {
                if (StringUtils.isEmpty(response)) {
                    WaitDialog.dismiss();
                    toast("请求失败！");
                    return;
                }
                callbackLocalInterface(title, response);
            }

            @Override
            public void onError(int code, String msg) {
                WaitDialog.dismiss();
                LogUtils.e(TAG, msg);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                WaitDialog.dismiss();
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    /**
     * Registers the work with its title, URL, url_type 1, type 2 and the instrument type, then
     * picks the ending from mSharePlatform. MORE posts to the in-app circle, another platform
     * opens the share SDK, and null opens the works list for TYPE_QI_YUE and clears the registered
     * activities.
     */
    private void callbackLocalInterface(String title, String fileUrl) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_ADD_WORKS)
                .addParam("title", title)
                .addParam("file_url", fileUrl)
                .addParam("url_type", "1")
                .addParam("type", 2 + "");
        builder.addParam("musical_Instruments_type", mMusicType + "");
        builder.json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String response, String msg) {
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response)) {
                    toast("请求失败！");
                    return;
                }
                toast("上传成功！");

                if (mSharePlatform != null) {
                    if (mSharePlatform == SHARE_MEDIA.MORE) {
                        shareToCircle(fileUrl, title);
                        // Reset here because shareToCircle leaves the field alone, whereas
                        // shareToPlatform clears it itself.
                        mSharePlatform = null;
                    } else {
                        shareToPlatform(mSharePlatform, fileUrl, title);
                    }
                } else {
                    HomeScoringCenterActivity.startWithType(mContext, HomeScoringCenterActivity.TYPE_QI_YUE);
                    ActivityManagerUtils.clear();
                }
            }

            @Override
            public void onError(int code, String msg) {
                WaitDialog.dismiss();
                LogUtils.e(TAG, msg);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                WaitDialog.dismiss();
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    /**
     * Passes activity results on to the share SDK, so platform screens it opened can report to the
     * listener set in shareToPlatform.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
