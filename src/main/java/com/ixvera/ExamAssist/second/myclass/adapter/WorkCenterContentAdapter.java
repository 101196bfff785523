/*
 * Shows a list of submitted works, each rendered as audio, video or a photo grid depending on its
 * type, and lets their owner delete them through an HTTP call. All rows share one MP3 stream
 * player. mSelectIndex records which row owns it, and mPlayEnd, mCurrProgress, mMaxProgress and
 * mSteep carry playback state between the player callbacks, a one-second timer and each rebind.
 * Most player events end in notifyDataSetChanged, which calls setContent on every visible row so
 * the play icon and seek bar follow the shared state. Strings posted on the RxBus stop or tear
 * down playback from outside the adapter.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.BaseRecyclerViewHolder;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.second.myclass.bean.WorkCenterContentBean;
import com.ixvera.ExamAssist.ui.H5LookVideoActivity;
import com.ixvera.ExamAssist.widget.CustomImageView05;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.piterwilson.audio.MP3RadioStreamDelegate;
import com.piterwilson.audio.MP3RadioStreamPlayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class WorkCenterContentAdapter extends AFinalRecyclerViewAdapter<WorkCenterContentBean> {

    /**
     * Tag for the player delegate's log lines.
     */
    private static final String TAG = "ShiChangXiaoKaoListAdap";
    /**
     * The single player for all rows; null when nothing has been started or after a stop, and
     * replaced on every play call.
     */
    private MP3RadioStreamPlayer mMusicPlayer;
    /**
     * Adapter position of the row whose play button was tapped last; -1 means none, so at first
     * every row shows a disabled, empty seek bar.
     */
    private int mSelectIndex = -1;
    /**
     * Holds the timer most recently scheduled by setContent; destroyPlayer cancels the one held
     * here.
     */
    private Timer mTimer;
    /**
     * mSeekBarTouch is true while the user drags a seek bar, so timer ticks do not move the thumb
     * under the finger. mPlayEnd is true when no stream is playing or paused: at start, after a
     * stop, an error or a release.
     */
    private boolean mSeekBarTouch = false, mPlayEnd = true;
    /**
     * Both are in seek-bar units, not player time units; they become player time when multiplied
     * by mSteep.
     */
    private int mMaxProgress = 10000, mCurrProgress = 0;
    /**
     * Player time units per seek-bar unit; 1.0 unless the duration does not fit in an int.
     */
    private double mSteep = 1.0;
    /**
     * Subscription handle from the RxBus observer, kept so "destroyPlay" can end it.
     */
    private Disposable mDisposable;

    public WorkCenterContentAdapter(Activity context) {
        super(context);
        // Listens on the shared RxBus for plain string commands. "destroyPlay", sent when the
        // screen is destroyed, also cancels the timer and ends the subscription, while "stopPlay"
        // only releases the player and marks playback as ended.
        RxBus.getInstance().toObservable(String.class).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(String strings) {
                // Disposing after teardown means no later command reaches this adapter.
                if ("destroyPlay".equals(strings)) {
                    //销毁播放
                    destroyPlayer();
                    mDisposable.dispose();
                } else if ("stopPlay".equals(strings)) {
                    stopPlay();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach false lets the row use the parent's layout params without
        // being added twice.
        return new WorkContentViewHolder(m_Inflater.inflate(R.layout.item_workcenter_content, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        WorkContentViewHolder viewHolder = (WorkContentViewHolder) holder;
        // Position is passed on because the play, seek and delete listeners built in setContent
        // capture it.
        viewHolder.setContent(getItem(position), position);
    }

    /**
     * 删除作品
     * <p>
     * 参数： id
     *
     * @param position 删除成功后从列表中移除的位置
     */
    private void deleteMember(String id, int position) {
        // Sends the id as a JSON parameter; the callbacks run against m_Activity, which is also
        // where the toasts appear.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_WORK_DELETE)
                .addParam("id", id + "")
                .json().build().enqueue(m_Activity, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                ToastUtils.show(m_Activity, message);
                // Removes by the position captured when the row was bound; the full refresh then
                // rebinds every row, so listeners capture the shifted positions.
                getList().remove(position);
                notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(m_Activity, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(m_Activity, "网络异常，请稍后再试...");
            }
        });
    }

    /**
     * Full teardown: unlike stopPlay it also cancels the held timer, and it leaves mCurrProgress
     * untouched.
     */
    public void destroyPlayer() {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mMusicPlayer != null) {
            mMusicPlayer.stop();
            mMusicPlayer.release();
            mMusicPlayer = null;
        }
        mPlayEnd = true;
    }

    /**
     * Releases only the player; the timer keeps ticking but does nothing while mPlayEnd is true,
     * and progress restarts from zero.
     */
    public void stopPlay(){
        if (mMusicPlayer != null) {
            mMusicPlayer.stop();
            mMusicPlayer.release();
            mMusicPlayer = null;
        }
        mCurrProgress = 0;
        mPlayEnd = true;
    }

    /**
     * An empty URL does nothing; otherwise any previous stream is released first, so only one
     * plays at a time.
     */
    private void play(String joinUrl){
        if(!TextUtils.isEmpty(joinUrl)){
            if (mMusicPlayer != null) {
                mMusicPlayer.stop();
                mMusicPlayer.release();
                mMusicPlayer = null;
            }
            mMusicPlayer = new MP3RadioStreamPlayer();
            // These callbacks hand their UI work to runOnUiThread, so state read by the timer and
            // setContent is mostly changed on the main thread.
            mMusicPlayer.setDelegate(new MP3RadioStreamDelegate() {
                @Override
                public void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer streamPlayer) {
                    LogUtils.e(TAG, "onRadioPlayerPlaybackStarted");
                    WaitDialog.dismiss();
                    m_Activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The player may have been released between the callback and this
                            // runnable, for example by a stopPlay that arrived in between.
                            if (mMusicPlayer == null) return;
                            mPlayEnd = false;
                            long duration = mMusicPlayer.getDuration();
                            // 时长超出int范围时按比例缩放进度
                            if (duration > Integer.MAX_VALUE) {
                                mMaxProgress = 10000;
                                mSteep = duration / 10000.0;
                            } else {
                                mMaxProgress = (int) duration;
                                mSteep = 1.0;
                            }

                            // Rebinding lets the selected row pick up the new maximum and the
                            // pause icon.
                            notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onRadioPlayerStopped(MP3RadioStreamPlayer streamPlayer) {
                    LogUtils.e(TAG, "onRadioPlayerStopped");
                    m_Activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Marks the end so the next tap on this row restarts from zero instead
                            // of toggling pause.
                            mPlayEnd = true;
                            notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onRadioPlayerError(MP3RadioStreamPlayer streamPlayer) {
                    LogUtils.e(TAG, "onRadioPlayerError");
                    WaitDialog.dismiss();
                    m_Activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(m_Context, "音频文件已损坏");
                            // On error, mPlayEnd is set true, so the next tap on the same row
                            // calls play again instead of taking the pause/resume branch.
                            mPlayEnd = true;

                            notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onRadioPlayerBuffering(MP3RadioStreamPlayer streamPlayer) {
                    LogUtils.e(TAG, "onRadioPlayerBuffering");
                    // Set from the player's callback thread, so a tap during buffering already
                    // takes the pause/resume branch.
                    mPlayEnd = false;

                }
            });
            mMusicPlayer.setUrlString(m_Activity, true, joinUrl);
            try {
                // An IOException here is only printed.
                mMusicPlayer.play();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Row holder; its fields are filled by the binding class when the constructor calls
     * ButterKnife.bind.
     */
    protected class WorkContentViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_voice_time)
        TextView tvVoiceTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.iv_btn_play)
        ImageView ivBtnPlay;
        @BindView(R.id.seek_bar_play_progress)
        AppCompatSeekBar seekBarPlayProgress;
        @BindView(R.id.llyt_music_play)
        LinearLayout llytMusicPlay;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.llyt_voice)
        LinearLayout llytVoice;
        @BindView(R.id.rlv_photo)
        CustomRecyclerView rlvPhoto;
        @BindView(R.id.iv_video)
        CustomImageView05 ivVideo;
        @BindView(R.id.iv_start)
        ImageView ivStart;
        @BindView(R.id.rlyt_video)
        RelativeLayout rlytVideo;
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public WorkContentViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        /**
         * Rebuilds every part of the row on each bind, because recycled holders keep whatever the
         * previous item set.
         */
        private void setContent(WorkCenterContentBean bean, int position){
            // A new three-column grid and photo adapter are made for each bind.
            final GridLayoutManager layoutManager = new GridLayoutManager(m_Activity, 3);
            rlvPhoto.setLayoutManager(layoutManager);
            PhotoShowAdapter adapter = new PhotoShowAdapter(m_Activity);
            rlvPhoto.setAdapter(adapter);

            // String concatenation turns each value, null included, into text for setText.
            tvName.setText(bean.getNickname() + "");
            tvType.setText(bean.getJob_title() + "");

            ImageUtils.getPic(bean.getHead_img(), ivHeader, m_Activity, R.mipmap.ic_launcher);
            tvVoiceTime.setText(bean.getJob_time() + "");
            // The delete icon shows when the stored user id equals the item's user id as text; a
            // user type of 1 then forces it visible regardless.
            if( MusicPalaceApplication.mPreferenceProvider.getUId().equals(bean.getUser_id() + ""))
                ivDelete.setVisibility(View.VISIBLE);
            else ivDelete.setVisibility(View.GONE);
            //用户类型为1时也可以删除作品
            if(MusicPalaceApplication.mPreferenceProvider.getUserType() == 1)
                ivDelete.setVisibility(View.VISIBLE);
            // Type 1 shows the audio bar, 2 a video thumbnail and 3 a photo grid; any other value
            // changes no visibility, so the row keeps what its previous binding set.
            if(bean.getType() == 1){ //音频  bean.getJob()
                rlytVideo.setVisibility(View.GONE);
                rlvPhoto.setVisibility(View.GONE);
                llytVoice.setVisibility(View.VISIBLE);

            }else if(bean.getType() == 2){ //视频
                rlytVideo.setVisibility(View.VISIBLE);
                rlvPhoto.setVisibility(View.GONE);
                llytVoice.setVisibility(View.GONE);
                // The thumbnail URL is the video URL with a snapshot query appended;
                // R.mipmap.zhanwei is shown as the fallback image.
                ImageUtils.getPic(bean.getJob()+"?x-oss-process=video/snapshot,t_10000,m_fast", ivVideo, m_Activity, R.mipmap.zhanwei);
            }else if(bean.getType() == 3){ //图片
                rlytVideo.setVisibility(View.GONE);
                rlvPhoto.setVisibility(View.VISIBLE);
                llytVoice.setVisibility(View.GONE);
                // The job field holds comma-separated photo URLs; copying into an ArrayList gives
                // the adapter a resizable list.
                List<String> photos = new ArrayList<>(Arrays.asList(bean.getJob().split(",")));
                adapter.refreshList(photos);
            }
            ivVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //浏览视频
                    Intent intentLookVideo = new Intent(m_Activity, H5LookVideoActivity.class);
                    intentLookVideo.putExtra("videoUrl", bean.getJob()+"");
                    m_Activity.startActivity(intentLookVideo);
                }
            });
            // Each bind schedules a new timer that ticks every second after a one-second delay and
            // hops to the UI thread; only the row whose position equals mSelectIndex is updated,
            // and only while the user is not dragging.
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    m_Activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //这个if判断来区分当前是否只暂停操作,并且有progress更新时才调用seekbar的设置方法
                            if (!mPlayEnd && mMusicPlayer != null) {
                                // With mSteep 1.0 a player position of 90,000 becomes progress
                                // 90,000; with mSteep 500,000 a position of 2,500,000,000 becomes
                                // 5000.
                                mCurrProgress = (int) (mMusicPlayer.getCurPosition() / mSteep);
                                // Requiring progress above zero keeps the bar unchanged until
                                // playback has actually advanced.
                                if (mCurrProgress > 0 && !mSeekBarTouch && position == mSelectIndex) {
                                    seekBarPlayProgress.setEnabled(true);
                                    seekBarPlayProgress.setMax(mMaxProgress);
                                    seekBarPlayProgress.setProgress(mCurrProgress);
                                }
                            }
                        }
                    });
                }
            }, 1000, 1000);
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
                    // Converts back to player time: progress 5000 with mSteep 500,000 seeks to
                    // 2,500,000,000; while mPlayEnd is true the drag is not applied.
                    mSeekBarTouch = false;
                    if (!mPlayEnd) {
                        mCurrProgress = seekBarPlayProgress.getProgress();
                        mMusicPlayer.seekTo((long) (mCurrProgress * mSteep));
                    }
                }
            });

            // The selected row shows play when paused or ended and pause while playing; every
            // other row gets the play icon and a disabled bar with maximum 0.
            if(mSelectIndex == position){
                // 显示暂停
                if(!mPlayEnd){
                    if(mMusicPlayer.isPause()){
                        ivBtnPlay.setImageResource(R.mipmap.cd_bofang);
                    }else {
                        ivBtnPlay.setImageResource(R.mipmap.cd_zanting);
                    }
                }else {
                    ivBtnPlay.setImageResource(R.mipmap.cd_bofang);
                }

                seekBarPlayProgress.setEnabled(true);
                seekBarPlayProgress.setMax(mMaxProgress);
                seekBarPlayProgress.setProgress(mCurrProgress);
            }else {
                ivBtnPlay.setImageResource(R.mipmap.cd_bofang);

                seekBarPlayProgress.setEnabled(false);
                seekBarPlayProgress.setMax(0);
                seekBarPlayProgress.setProgress(0);
            }

            ivBtnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same row and ended restarts from zero; same row and active toggles pause; a
                    // different row becomes selected and starts its own stream, which releases the
                    // previous one inside play.
                    if(mSelectIndex == position){
                        if(mPlayEnd){//结束时，再次点击，重新播放
                            mCurrProgress = 0;
                            WaitDialog.show((AppCompatActivity) m_Activity, "请稍候...");
                            play(bean.getJob());
                        }else { //暂停或继续播放
                            if (mMusicPlayer.isPause()) {
                                mPlayEnd = false;
                                mMusicPlayer.setPause(false);
                            } else {
                                mPlayEnd = false;
                                mMusicPlayer.setPause(true);
                            }
                            // Rebinds so the icon switches between play and pause.
                            notifyDataSetChanged();
                        }
                    }else {
                        mCurrProgress = 0;
                        mSelectIndex = position;
                        WaitDialog.show((AppCompatActivity) m_Activity, "请稍候...");
                        play(bean.getJob());
                    }
                }
            });

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion happens only after the user confirms in this dialog.
                    MessageDialog.show((AppCompatActivity) m_Activity, "温馨提示", "您确定要删除吗？",
                            "确定", "取消").setOnOkButtonClickListener(
                            new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // Passes the item's id as text, together with the position to
                                    // remove once the server confirms.
                                    deleteMember(bean.getId() + "", position);
                                    return false;
                                }
                            });
                }
            });
        }
    }
}
