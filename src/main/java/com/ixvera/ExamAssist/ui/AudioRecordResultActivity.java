/*
 * Lets the user play back a recording over its background track, pick a sound effect, then save or
 * share the mixed result. The flow runs in stages. initData decodes the MP3 to WAV on a worker
 * thread, then decodeAudio's success callback starts the PCM-to-WAV conversion. Once both flags
 * are set, judgePrepare loads both files into their AudioPlayers and judgePlay starts them. Saving
 * mixes the two WAVs on a thread, converts the mix to MP3, and uploads it. The upload chains
 * getOssSign, then mp3, then callbackLocalInterface, and mSharePlatform decides whether a share
 * follows or the scoring center opens.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.eldedex.umeng.widget.ShareMorePlatformPopupWindow;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AudioChangJingAdapter;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.AudioChangJingBean;
import com.ixvera.ExamAssist.bean.resp.SysVoucherBean;
import com.ixvera.ExamAssist.config.SystemDir;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.record.service.AudioTaskHandler;
import com.ixvera.ExamAssist.record.utils.AudioEncodeUtil1;
import com.ixvera.ExamAssist.record.utils.DecodeEngine;
import com.ixvera.ExamAssist.record.utils.DecodeOperateInterface;
import com.ixvera.ExamAssist.record.utils.LogUtil;
import com.ixvera.ExamAssist.record.utils.ToastUtil;
import com.ixvera.ExamAssist.widget.MyGridView;
import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.FileUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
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

/**
 * Two AudioPlayers run side by side: mMediaPlayer plays the decoded background WAV and
 * mRecordPlayer plays the recording WAV. Each player has its own Equalizer and PresetReverb, bound
 * to that player's audio session.
 */
public class AudioRecordResultActivity extends BaseActivity {

    public static final String TAG = "AudioRecordResultActivity";
    /**
     * Message codes for mHandler. judgePrepare posts TRANSCODING_COMPLETE one second after handing
     * both files to the players, and the handler then calls judgePlay.
     */
    public static final int TRANSCODING_COMPLETE = 0;

    public static final int TRANSCODING_FAILED = 1;
    /**
     * Both WAV paths are built from the title text when decoding starts. saveMixMusic reads them
     * afterwards, so they must not change between decoding and saving.
     */
    String mBgWavPath = "";
    String mRecordWavPath = "";
    String mBgMp3Path = "";
    String mRecordPcmPath = "";
    /**
     * Both flags must be true before judgePrepare, judgePlay or saveMixMusic does anything. The
     * background flag is set in decodeAudio's success callback and the record flag after the
     * PCM-to-WAV conversion.
     */
    boolean mIsBgDecodeSuccess = false;
    boolean mIsRecordDecodeSuccess = false;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.llyt_rensheng_voice)
    LinearLayout llytRenshengVoice;
    @BindView(R.id.llyt_banzou_voice)
    LinearLayout llytBanzouVoice;
    @BindView(R.id.llyt_button)
    LinearLayout llytButton;
    @BindView(R.id.mgv_list)
    MyGridView mgvList;
    @BindView(R.id.rlyt_share)
    RelativeLayout rlytShare;
    @BindView(R.id.rlyt_save_record)
    RelativeLayout rlytSaveRecord;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_save_record)
    TextView tvSaveRecord;
    @BindView(R.id.seek_bar_rensheng)
    AppCompatSeekBar seekBarRensheng;
    @BindView(R.id.seek_bar_banzou)
    AppCompatSeekBar seekBarBanzou;
    private String mStrTitle;
    private List<AudioChangJingBean> mAudioChangJingBeanList;
    private Equalizer mEqualizer;
    private Equalizer mRecordEqualizer;
    private PresetReverb mPresetReverb;
    private PresetReverb mRecordPresetReverb;
    AudioPlayer mMediaPlayer;
    AudioPlayer mRecordPlayer;
    private AudioChangJingAdapter mAudioChangJingAdapter;
    /**
     * Share target picked in the share popup. A null value means save only. callbackLocalInterface
     * reads it after the upload to choose between sharing and opening the scoring center.
     */
    private SHARE_MEDIA mSharePlatform;
    /**
     * Created as an activity field, so it is bound to the main thread's looper and judgePlay runs
     * on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TRANSCODING_COMPLETE:
                    LogUtil.e("解码是否成功：" + mIsBgDecodeSuccess);
                    judgePlay();
                    break;
                case TRANSCODING_FAILED:
                    toast("转码失败");
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_record_result;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return false;
    }

    /**
     * Position of the last tapped effect item, from 0 to 3. mp3 sends it as the "type" parameter,
     * so the server learns which effect was chosen.
     */
    private int mMp3Type = 0;

    //四种音效的EQ配置
    private int [] mVoiceEffect1 ={1700,1700,1300,1700,1600};
    private int [] mVoiceEffect2 = {1900,1800,2500,2000,2000};
    private int [] mVoiceEffect3 = {1600,2000,2200,2000,1600};
    private int [] mVoiceEffect4 ={2500,1800,2800,1800,2600};
    /**
     * Maps an effect item's grid position to its five-band curve. Each value is added to the
     * equalizer's minimum band level, so it acts as an offset above the lowest level, in
     * millibels.
     */
    private Map<Integer,int[]> mSelectEffect = new HashMap<>();


    @Override
    protected void initData() {
        // The map must be filled before setupEqualizer and the item listener read from it. Both
        // look up positions 0 to 3 directly.
        mSelectEffect.put(0,mVoiceEffect1);
        mSelectEffect.put(1,mVoiceEffect2);
        mSelectEffect.put(2,mVoiceEffect3);
        mSelectEffect.put(3,mVoiceEffect4);

        // Registering here lets ActivityManagerUtils.clear(), called after a successful save or
        // share, close this page along with the rest of the stack.
        ActivityManagerUtils.addOneActivity(this);
        mStrTitle = getIntent().getStringExtra("title");
        mRecordPcmPath = getIntent().getStringExtra("recordFilePath");
        mBgMp3Path = getIntent().getStringExtra("mp3FilePath");
        // The title text becomes part of every derived file name: the two decoded WAVs and the
        // final MP3. So it is set before initBgMp3ToWav builds its path.
        tvTitle.setText(mStrTitle.trim());
        tvTitle.getText().toString().trim().replace(" ", "");
        mAudioChangJingAdapter = new AudioChangJingAdapter(mContext);
        mgvList.setAdapter(mAudioChangJingAdapter);
        mAudioChangJingAdapter.appendToList(mAudioChangJingBeanList);

        // On a missing or empty path the method returns early. No decoding runs, no players or
        // equalizers are created, and the item listener is not set.
        if (TextUtils.isEmpty(mBgMp3Path)||!new File(mBgMp3Path).exists()){
            Toast.makeText(mContext,"文件不存在",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mRecordPcmPath)||!new File(mRecordPcmPath).exists()){
            Toast.makeText(mContext,"文件不存在",Toast.LENGTH_SHORT).show();
            return;
        }
        // Tapping an effect item first applies the item's id as an equalizer preset on both
        // players, then overwrites the bands with that position's custom curve. The custom curve
        // therefore decides the final band levels.
        mAudioChangJingAdapter.setOnButtonClickListener(new AudioChangJingAdapter.OnButtonClickListener() {
            @Override
            public void onClickItem(AudioChangJingBean dataBean, int Position) {

                LogUtils.e("TAG","dataBean="+ JSONUtils.toJsonString(dataBean));
                mEqualizer.usePreset(dataBean.getChangjingId());
                mRecordEqualizer.usePreset(dataBean.getChangjingId());
                //自己的EQ
                int[] mEffect = mSelectEffect.get(Position);
                for (int i = 0; i < mEffect.length; i++) {
                    // If the band range starts at -1500, the value 1700 sets the band to 200 mB.
                    // The same offset goes to both equalizers, so music and voice get the same
                    // curve.
                    mEqualizer.setBandLevel((short) i, (short) (mEffect[i] + mEqualizer.getBandLevelRange()[0]));
                    mRecordEqualizer.setBandLevel((short)i,(short)(mEffect[i]+mRecordEqualizer.getBandLevelRange()[0]));
                }

                mMp3Type = Position;
            }
        });

        // Decoding starts on its own thread and the rest of setup continues at once. initPlayer
        // must run before setupEqualizer and setupPresetReverb, because both read the players'
        // MediaPlayer session ids.
        initBgMp3ToWav();

        initPlayer();
        initListener();
        //音效设置
        setupEqualizer();
        setupPresetReverb();
        // Fills the grid with the four effect items whose positions index mSelectEffect and become
        // mMp3Type.
        initChangJingData();
    }

    @OnClick({R.id.rlyt_back, R.id.rlyt_share, R.id.rlyt_save_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;

            case R.id.rlyt_share://分享作品
                openMoreSharePop();
                break;
            case R.id.rlyt_save_record://直接使用作品
                saveMixMusic();
                break;
        }

    }

    /**
     * 均衡器设置
     */
    private void setupEqualizer() {
        // Priority 0 is used, and the effect is bound to the background player's session, so it
        // changes only that player's output. The saved mix is built from the WAV files, not from
        // this playback.
        mEqualizer = new Equalizer(0, mMediaPlayer.getMediaPlayer().getAudioSessionId());
        mEqualizer.setEnabled(true);

        mRecordEqualizer = new Equalizer(0,mRecordPlayer.getMediaPlayer().getAudioSessionId());
        mRecordEqualizer.setEnabled(true);

        // Starts both players on curve 0, which matches the first grid item, the default mMp3Type
        // of 0.
        int[] mVoiceEffect = mSelectEffect.get(0);
        //音乐和录音各用一个均衡器
        for (int i = 0; i < mVoiceEffect.length; i++) {
            mEqualizer.setBandLevel((short)i,(short)(mVoiceEffect[i]+mEqualizer.getBandLevelRange()[0]));
            mRecordEqualizer.setBandLevel((short)i,(short)(mVoiceEffect[i]+mRecordEqualizer.getBandLevelRange()[0]));

        }
    }

    /**
     * presetReverb混响设置
     */
    private void setupPresetReverb() {
        // The reverbs are only enabled here; no preset is chosen in this method.
        mPresetReverb = new PresetReverb(0, mMediaPlayer.getMediaPlayer().getAudioSessionId());
        mPresetReverb.setEnabled(true);

        mRecordPresetReverb = new PresetReverb(0,mRecordPlayer.getMediaPlayer().getAudioSessionId());
        mRecordPresetReverb.setEnabled(true);
    }


    /**
     * Runs only after the background decode has succeeded, because decodeAudio's success callback
     * calls it. The conversion is therefore sequential: background first, then the recording.
     */
    private void initPCMToWav() {
        final String srcPCM = mRecordPcmPath;
        LogUtil.e("srcPCM=======" + srcPCM);
        // The "record_decode.wav" suffix keeps this file apart from the background's
        // "_decode.wav", which shares the same folder and title prefix.
        mRecordWavPath = SystemDir.DIR_AUDIO_FILE + "/" + tvTitle.getText().toString() + "record_decode.wav";
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The WAV header is written for 44100 Hz, 1 channel, 16-bit samples. The raw PCM
                // must already be in that format or playback and mixing will misread it.
                AudioEncodeUtil1.convertPcm2Wav(srcPCM, mRecordWavPath, 44100, 1, 16);

                mIsRecordDecodeSuccess = true;
                // The dialog and judgePrepare touch views and players, so they are posted back to
                // the UI thread rather than run on this worker.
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

    private void initPlayer() {
        // The handlers only log when message 0 arrives. Nothing restarts or stops the other player
        // when one finishes.
        mMediaPlayer = new AudioPlayer(mContext, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    LogUtils.e(TAG, "播放完成监听");
                }
            }
        });

        mRecordPlayer = new AudioPlayer(mContext, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    LogUtils.e(TAG, "播放完成监听");
                }
            }
        });
    }
    private void initListener(){

        // Volume changes are applied only while the player reports playing. A check that throws
        // counts as not playing. saveMixMusic reads the bar's progress directly, so a move made
        // while stopped still affects the saved mix.
        seekBarBanzou.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                boolean playing=false;
                try {
                    playing=mMediaPlayer.isPlaying();
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(playing) {
                    mMediaPlayer.setVolume(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBarRensheng.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                boolean playing=false;
                try {
                    playing=mRecordPlayer.isPlaying();
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(playing) {
                    mRecordPlayer.setVolume(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initBgMp3ToWav() {

        // Output path is the audio folder plus the title plus "_decode.wav". decodeAudio deletes
        // any existing file at that path before writing.
        mBgWavPath = SystemDir.DIR_AUDIO_FILE + "/" + tvTitle.getText().toString() + "_decode.wav";
        // The dialog stays up across both conversions. initPCMToWav dismisses it on success and
        // decodeAudio's failure callback dismisses it on error.
        WaitDialog.show(this, "正在解析...").setCancelable(true);
        new Thread() {
            @Override
            public void run() {
                super.run();
                decodeAudio(mBgMp3Path, mBgWavPath);
            }
        }.start();
    }

    private void judgePrepare() {
        // A conversion that ends after the page closed prepares and starts nothing.
        if (mIsBgDecodeSuccess && mIsRecordDecodeSuccess && !isDestroyed()) {
            WaitDialog.dismiss();
            preparePlayer(mBgWavPath);
            prepareRecordPlayer(mRecordWavPath);

            // The one-second delay gives playUrl time to load both files before judgePlay starts
            // them. onDestroy removes this message if the page closes first.
            mHandler.sendEmptyMessageDelayed(TRANSCODING_COMPLETE, 1000);
        }
    }

    /**
     * Starts both players back to back so the voice and background begin together. Any exception
     * from play shows the same "not ready" toast as the flag check.
     */
    private void judgePlay() {
        if (mIsBgDecodeSuccess && mIsRecordDecodeSuccess) {
            try {
                mMediaPlayer.play();
                mRecordPlayer.play();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("歌曲没有准备好，请关闭页面重新进入");
            }
        } else {
            ToastUtil.showToast("歌曲没有准备好，请关闭页面重新进入");
        }
    }

    private void preparePlayer(String path) {
        try {
            // Both players start at volume 60 regardless of where the seek bars sit. The bars take
            // over only when moved during playback.
            mMediaPlayer.setVolume(60);
            mMediaPlayer.playUrl(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void prepareRecordPlayer(String path) {
        try {
            mRecordPlayer.setVolume(60);
            mRecordPlayer.playUrl(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Items are added in a fixed order, so positions 0 to 3 line up with the four entries of
     * mSelectEffect. The third constructor argument is the id that the click listener passes to
     * usePreset.
     */
    private void initChangJingData() {
        mAudioChangJingBeanList = new ArrayList<>();
        AudioChangJingBean mYuanSheng = new AudioChangJingBean("原声", R.mipmap.yuansheng, PresetReverb.PRESET_NONE);
        mAudioChangJingBeanList.add(mYuanSheng);
        AudioChangJingBean mKaoChang = new AudioChangJingBean("考场", R.mipmap.kaochang, PresetReverb.PRESET_MEDIUMROOM);
        mAudioChangJingBeanList.add(mKaoChang);
        AudioChangJingBean mLuYinPeng = new AudioChangJingBean("录音棚", R.mipmap.luyinpeng, PresetReverb.PRESET_MEDIUMHALL);
        mAudioChangJingBeanList.add(mLuYinPeng);
        AudioChangJingBean yinYueJu = new AudioChangJingBean("音乐厅", R.mipmap.yuansheng, PresetReverb.PRESET_PLATE);
        mAudioChangJingBeanList.add(yinYueJu);
        mAudioChangJingAdapter.appendToList(mAudioChangJingBeanList);
    }

    @Override
    public void onBackPressed() {
        // finish runs only from the OK button. Dismissing or cancelling the dialog keeps the page
        // and its players as they are.
        MessageDialog.show(mContext, "放弃保存", "当前录音还没有保存，确定要放弃录制吗？", "确定", "取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        finish();
                        return false;
                    }
                });

    }

    /**
     * Each platform button only records mSharePlatform and then starts the same save pipeline. The
     * actual share happens in callbackLocalInterface once the upload has produced a URL.
     */
    private void openMoreSharePop() {
        ShareMorePlatformPopupWindow popupWindow = new ShareMorePlatformPopupWindow(mContext);
        popupWindow.setListener(new ShareMorePlatformPopupWindow.OnButtonClickListener() {
            @Override
            public void OnClickPengYouQuan() {
                mSharePlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
                saveMixMusic();
            }

            @Override
            public void OnClickQQ() {
                mSharePlatform = SHARE_MEDIA.QQ;
                saveMixMusic();
            }

            @Override
            public void OnClickKongJian() {
                mSharePlatform = SHARE_MEDIA.QZONE;
                saveMixMusic();
            }

            @Override
            public void OnClickYinYueQuan() {
                //音乐圈
                mSharePlatform = SHARE_MEDIA.MORE;
                // MORE is not handed to the share SDK; callbackLocalInterface routes it to
                // shareToCircle instead.
                saveMixMusic();
            }

            @Override
            public void OnClickWeiXin() {
                mSharePlatform = SHARE_MEDIA.WEIXIN;
                saveMixMusic();
            }
        });
        popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * When the circle post succeeds, the app opens the scoring center with TYPE_SHENG_YUE and
     * clears the activity stack.
     */
    private void shareToCircle(String mFileUrl) {
        // Sends the uploaded file URL, the original title and a fixed type of 1 as a JSON body.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_SHARE_CIRCLE)
                .addParam("file_url", mFileUrl)
                .addParam("title", mStrTitle)
                .addParam("type", 1)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast("分享成功");
                        HomeScoringCenterActivity.startWithType(mContext, HomeScoringCenterActivity.TYPE_SHENG_YUE);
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
     * The uploaded URL is used both as the music source and as the card's target link, and the
     * title serves as title, description and text.
     */
    private void shareToPlatform(SHARE_MEDIA sharePlatform, String mFileUrl) {
        UMusic uMusic = new UMusic(mFileUrl);
        uMusic.setTitle(tvTitle.getText().toString());
        uMusic.setDescription(tvTitle.getText().toString());
        uMusic.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
        uMusic.setmTargetUrl(mFileUrl);
        new ShareAction(mContext)
                .setPlatform(sharePlatform)
                .withMedia(uMusic)
                .withText(tvTitle.getText().toString())
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }


                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        toast("分享成功");
                        HomeScoringCenterActivity.startWithType(mContext, HomeScoringCenterActivity.TYPE_SHENG_YUE);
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
                })
                .share();
        //重置为空
        mSharePlatform = null;
    }

    /**
     * Mixing needs both decoded WAVs, so nothing happens until both flags are set. The seek bar
     * positions become mix volumes. When the recording is shorter than the background, the
     * background is first cut to the recording's length so the mix ends with the voice.
     */
    private void saveMixMusic() {
        if (mIsBgDecodeSuccess && mIsRecordDecodeSuccess) {
            // For example, progress 30 on a bar with max 100 gives a mix volume of 0.3.
            float volumeAudio1 = seekBarBanzou.getProgress() * 1.0f / seekBarBanzou.getMax();
            float volumeAudio2 = seekBarRensheng.getProgress() * 1.0f / seekBarRensheng.getMax();

            // Durations come from the loaded players in milliseconds, so saving relies on
            // judgePrepare having loaded both files.
            long length1 = mMediaPlayer.getDuration();
            final  long length2 = mRecordPlayer.getDuration();
            LogUtils.e(TAG, "length2====" + length2);
            if (length2 < length1) {
                WaitDialog.show(mContext, "正在处理视频...");

                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        AudioTaskHandler audioTaskHandler1 = new AudioTaskHandler();
                        //裁剪背景音乐
                        String cutPath = audioTaskHandler1.cutAudio(mBgWavPath, 0.0f, (float) (length2 / 1000), false);
                        LogUtils.e(TAG, cutPath);
                        LogUtils.e(TAG, "是否存在目录" + new File(cutPath).exists());

                        // An empty cut path ends the thread here, with no mix, conversion or
                        // upload.
                        if (!TextUtils.isEmpty(cutPath)) {
                            AudioTaskHandler audioTaskHandler = new AudioTaskHandler();
                            String outMixPath = audioTaskHandler.mixAudio(cutPath, mRecordWavPath, volumeAudio1, volumeAudio2, false, true);
                            Mp3Converter.init(44100, 2, 0, 44100, 96, 7);
                            // The MP3 goes into the mix's folder as title plus "_out_last.mp3".
                            // getOssSign looks for that name under SystemDir.DIR_AUDIO_FILE, so
                            // the upload finds it only when mixAudio writes into that folder.
                            String outMp3paht =  new File(outMixPath).getParent() +"/"+tvTitle.getText().toString() + "_out_last.mp3";
                            LogUtils.e(TAG, "outMp3paht====" + outMp3paht);
                            Mp3Converter.convertMp3(outMixPath, outMp3paht);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The upload chain starts from the UI thread because the HTTP
                                    // client is given mContext and its callbacks update dialogs
                                    // and toasts.
                                    getOssSign();
                                }
                            });
                        }

                    }
                }.start();
            } else {
                // When the recording is as long as the background or longer, the full background
                // WAV is mixed without cutting.
                WaitDialog.show(mContext, "正在处理视频...");

                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        AudioTaskHandler audioTaskHandler = new AudioTaskHandler();
                        String outMixPath = audioTaskHandler.mixAudio(mBgWavPath, mRecordWavPath, volumeAudio1, volumeAudio2, false, true);
                        Mp3Converter.init(44100, 2, 0, 44100, 96, 7);
                        String outMp3paht =  new File(outMixPath).getParent() +"/"+tvTitle.getText().toString() + "_out_last.mp3";
                        Mp3Converter.convertMp3(outMixPath, outMp3paht);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getOssSign();
                            }
                        });
                    }
                }.start();

            }


        }
    }


    /**
     * The callbacks arrive from the decode engine. Success and failure are posted to the UI
     * thread, where the flag is set and the recording conversion is chained.
     */
    private void decodeAudio(String mp3Path, final String outPath) {
        final File file = new File(mp3Path);

        // An old file at the output path is removed first, so a repeated visit with the same title
        // starts from an empty file.
        if (FileUtils.checkFileExist(outPath)) {
            FileUtils.deleteFile(outPath);
        }
        File decodeFile = new File(outPath);
        // The parent folder is created if needed, because the engine writes straight to outPath.
        FileUtils.confirmFolderExist(decodeFile.getParent());

        DecodeEngine.getInstance().convertMusicFileToWaveFile(mp3Path, outPath, new DecodeOperateInterface() {
            @Override
            public void updateDecodeProgress(int percent) {
                LogUtil.e(String.format("解码文件：%s，进度：%d", file.getName(), percent) + "%");
            }

            @Override
            public void decodeSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is set on the UI thread before initPCMToWav, so judgePrepare
                        // later sees it as true.
                        mIsBgDecodeSuccess = true;
                        initPCMToWav();
                    }
                });
            }

            @Override
            public void decodeFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WaitDialog.dismiss();
                        toast("解码失败");
                    }
                });

            }
        });
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages keeps a delayed TRANSCODING_COMPLETE from calling judgePlay on
        // players that are about to stop.
        mHandler.removeCallbacksAndMessages(null);
        if (mRecordPlayer != null) {
            mRecordPlayer.stop();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    /**
     * Uploads the mixed MP3 as a multipart POST. The "img_url" field of the response is taken as
     * the stored file's address and passed to mp3. Each failure path dismisses the wait dialog.
     */
    private void getOssSign() {

        createFileName(tvTitle.getText().toString() + "_out_last.mp3");
        String filepath = SystemDir.DIR_AUDIO_FILE + "/" + tvTitle.getText().toString() + "_out_last.mp3";
        LogUtil.e("TAG", "filePath=" + filepath);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPLOAD_MP3_FILE)
                .addFile("file", System.currentTimeMillis() + "_out_last.mp3", new File(filepath))
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {


                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data)) {
                            WaitDialog.dismiss();
                            toast("请求失败！");
                        } else {
                            String img_url = "";

                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // A missing, null or unparsable "img_url" leaves img_url as an
                                // empty string, and that empty value is still passed on to mp3.
                                if (jsonObject.has("img_url")&&!jsonObject.isNull("img_url")){
                                    img_url = jsonObject.getString("img_url");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mp3(tvTitle.getText().toString(),img_url);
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
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        WaitDialog.dismiss();
                        toast("上传失败，请检查网络");
                    }
                });

    }

    /**
     * Uploads the same MP3 with temporary credentials from the given voucher into its bucket under
     * a name built by createFileName. On success it registers the stored key through
     * callbackLocalInterface; on failure it only logs.
     */
    private void addWorks(SysVoucherBean data) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken());
        OSSClient oss = new OSSClient(getApplicationContext(), data.getDomain(), credentialProvider);
        //文件完整路径
        String aliFileName = createFileName(tvTitle.getText().toString() + "_out_last.mp3");
        String filePath = SystemDir.DIR_AUDIO_FILE + "/" + tvTitle.getText().toString() + "_out_last.mp3";
        PutObjectRequest put = new PutObjectRequest(data.getBucket(), aliFileName, filePath);

        // 直接上传Progress回调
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
                // The object key, not a full URL, is what gets registered as the file address
                // here.
                callbackLocalInterface(tvTitle.getText().toString(), aliFileName);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                WaitDialog.dismiss();
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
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
     * For example, title "Song" at time 1000 gives "audio/1000_Song_out_last.mp3" on a platform
     * whose separator is "/".
     */
    private String createFileName(String name) {
        return "audio" + File.separator + System.currentTimeMillis() + "_" + name;
    }

    /**
     * Sends the uploaded URL and the selected effect index. The response body itself is treated as
     * the processed file's URL and passed on, with title, to callbackLocalInterface.
     */
    private void mp3(String title, String mp3Url) {

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MP3_HECHENG)
                .addParam("url", mp3Url)
                .addParam("type", ""+mMp3Type)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data)) {
                            WaitDialog.dismiss();
                            toast("请求失败！");
                        } else {
                            callbackLocalInterface(title, data);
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

    private void callbackLocalInterface(String title, String fileUrl) {

        // Registers the finished work with the title, the file URL and fixed type values sent as a
        // JSON body. It is the last step of the save chain.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_ADD_WORKS)
                .addParam("title", title)
                .addParam("url_type", "1")
                .addParam("file_url", fileUrl)
                .addParam("type", "1");
        builder.addParam("musical_Instruments_type","4");
        builder.json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(data)) {
                            toast("请求失败！");
                        } else {
                            toast("上传成功！");
                            // With a share target set, the work is shared using the server URL.
                            // Without one, the app opens the scoring center and clears the
                            // activity stack.
                            if (mSharePlatform != null) {
                                if (mSharePlatform == SHARE_MEDIA.MORE) {
                                    shareToCircle(fileUrl);
                                    // shareToCircle does not reset the target itself, so it is
                                    // cleared here. shareToPlatform resets it after launching the
                                    // share.
                                    mSharePlatform = null;
                                } else {
                                    shareToPlatform(mSharePlatform, fileUrl);
                                }
                            } else {
                                HomeScoringCenterActivity.startWithType(mContext, HomeScoringCenterActivity.TYPE_SHENG_YUE);
                                ActivityManagerUtils.clear();
                            }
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK, so platform apps that return through
        // onActivityResult reach the UMShareListener in shareToPlatform.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
