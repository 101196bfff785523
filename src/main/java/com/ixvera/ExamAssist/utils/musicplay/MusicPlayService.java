/*
 * Plays MP3 streams as a started, unbound service, driven by intent actions and by media-session
 * callbacks from MediaSessionManager. curPlayState and resetMusic decide what handleStartPlay
 * does. From normal it loads and starts the current MusicUtils track, recreating the player first
 * if resetMusic is set; from paused it resumes; while playing it does nothing. The player reports
 * the actual start through its delegate. Only then is the state set to playing, the one-second
 * progress timer started and the media session updated. The player and the service instance are
 * static, so other classes can reach them directly, as MediaSessionManager does to read the
 * position.
 */
package com.ixvera.ExamAssist.utils.musicplay;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.ixvera.commoncore.utils.LogUtils;
import com.piterwilson.audio.MP3RadioStreamDelegate;
import com.piterwilson.audio.MP3RadioStreamPlayer;

/**
 * 音乐播放服务
 */
public class MusicPlayService extends Service {

	private static final String TAG = "MusicPlayService";
	private MediaSessionManager mediaSessionManager;
	public static MP3RadioStreamPlayer mMusicPlayer;
	public static MusicPlayService musicPlayService;
	/**
	 * 播放状态
	 */
	public int curPlayState = PLAT_STATE_NORAML;
	/**
	 * 0 means idle or freshly reset, before any start has been reported. 1 is set only by
	 * realStartPlay and 2 only by handlePausePlay.
	 */
	public static final int PLAT_STATE_NORAML = 0x000;
	public static final int PLAY_STATE_PLAYING = 0x001;
	public static final int PLAY_STATE_PAUSED = 0x002;

	/**
	 * When true, the next start from the normal state releases and recreates the player instead of
	 * reusing it. Next, previous and reset set it, and it is cleared after each such start.
	 */
	private boolean resetMusic;
	/**
	 * Created while the service is created on the main thread, so the progress runnable runs on
	 * the main looper.
	 */
	private Handler refreshTimeHandler = new Handler();

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service cannot be bound and is controlled only through start
		// intents and the media session.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		musicPlayService = this;
		// The session manager is built before the player so that it already exists when the
		// delegate's start callback reaches realStartPlay.
		mediaSessionManager = new MediaSessionManager(this);
		initMediaPlayer();
	}

	private void initMediaPlayer() {
		LogUtils.e(TAG, "initMediaPlayer");
		// Resetting both values matters because resetStartPlay calls this in the middle of a
		// start; handleStartPlay then clears resetMusic again afterwards.
		resetMusic = false;
		curPlayState = PLAT_STATE_NORAML;
		mMusicPlayer = new MP3RadioStreamPlayer();
		mMusicPlayer.setDelegate(new MP3RadioStreamDelegate() {
			@Override
			public void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer player) {
				// The playing state is set from this callback rather than right after play(), so
				// curPlayState stays normal until the player reports that playback has started.
				LogUtils.e(TAG, "onRadioPlayerPlaybackStarted");
				//播放开始
				realStartPlay();
			}

			@Override
			public void onRadioPlayerStopped(MP3RadioStreamPlayer player) {
				//播放停止
				LogUtils.e(TAG, "onRadioPlayerStopped");
			}

			@Override
			public void onRadioPlayerError(MP3RadioStreamPlayer player) {
				LogUtils.e(TAG, "onRadioPlayerError");
				//出错
			}

			@Override
			public void onRadioPlayerBuffering(MP3RadioStreamPlayer player) {
				LogUtils.e(TAG, "onRadioPlayerBuffering");
				//正在缓冲
			}
		});
	}


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleIntent(intent);
		// The return value comes from the base Service, so its default restart behaviour applies.
		return super.onStartCommand(intent, flags, startId);
	}

	private void startPlay() {
		LogUtils.e(TAG, "startPlay");
		try {
			if (mMusicPlayer != null) {
				// The stream URL is the current track's music value from MusicUtils. A missing
				// track throws inside the try and is only logged, which leaves the state normal.
				mMusicPlayer.setUrlString(this, false, MusicUtils.getInstance().getCurrPlayMusic().getMusic());
				mMusicPlayer.play();
			}
		} catch (Exception e) {
			LogUtils.e(TAG, e.getLocalizedMessage());
		}
	}

	private void handleIntent(Intent intent) {
		// Null intents, intents without an action and unknown actions are ignored. Start and
		// continue both go through handleStartPlay, which chooses what to do from the current
		// state.
		if (intent == null || intent.getAction() == null)
			return;
		String action = intent.getAction();
		switch (action) {
			case "MUSIC_ACTICON_START_PLAY"://播放
				handleStartPlay();
				break;
			case "MUSIC_ACTICON_PAUSE_PLAY"://暂停
				handlePausePlay();
				break;
			case "MUSIC_ACTICON_CONTINUE_PLAY"://继续播放
				handleStartPlay();
				break;
			case "MUSIC_ACTICON_RESET_START_PLAY":
				handleResetAndStartPlay();
				break;
			case "MUSIC_ACTICON_PLAY_PRE":
				handlePrePlay();
				break;
			case "MUSIC_ACTICON_PLAY_NEXT":
				handleNextPlay();
				break;
		}
	}

	/**
	 * 下一曲
	 */
	public void handleNextPlay() {
		LogUtils.e(TAG, "handleNextPlay");
		try {
			//标识停止本次播放，进行下一曲的播放
			resetMusic = true;
			// Next, previous and reset all do the same thing: force the normal state so that
			// handleStartPlay takes the reset path. The track is whatever MusicUtils reports as
			// current; none of these methods selects a different one.
			curPlayState = PLAT_STATE_NORAML;
			handleStartPlay();
		} catch (Exception e) {
			LogUtils.e(TAG, e.getLocalizedMessage());
		}

	}

	/**
	 * 上一曲
	 */
	public void handlePrePlay() {
		LogUtils.e(TAG, "handlePrePlay");
		try {
			//标识停止本次播放，进行上一曲的播放
			resetMusic = true;
			curPlayState = PLAT_STATE_NORAML;
			handleStartPlay();
		} catch (Exception e) {
			LogUtils.e(TAG, e.getLocalizedMessage());
		}
	}

	/**
	 * 下一曲或者上一曲  重播切换上或者下一首
	 */
	public void handleResetAndStartPlay() {
		LogUtils.e(TAG, "handleResetAndStartPlay");
		try {
			resetMusic = true;
			curPlayState = PLAT_STATE_NORAML;
			handleStartPlay();
		} catch (Exception e) {
			LogUtils.e(TAG, e.getLocalizedMessage());
		}
	}

	/**
	 * 先释放当前音乐，重新开始进行加载
	 */
	private void resetStartPlay() {
		LogUtils.e(TAG, "resetStartPlay");
		try {
			if (mMusicPlayer != null) {
				// The old player is released and a new one built with a fresh delegate. That also
				// sets resetMusic false and the state normal before startPlay loads the track.
				mMusicPlayer.release();
				initMediaPlayer();
				startPlay();
			}
		} catch (Exception e) {
			LogUtils.e(TAG, e.getLocalizedMessage());
		}

	}

	/**
	 * 真正开始播放音乐
	 */
	private void realStartPlay() {
		LogUtils.e(TAG, "realStartPlay");
		// This runs both for a fresh start (from the delegate) and for resuming from pause. Each
		// time it unpauses the player, marks it playing, starts the progress timer and pushes
		// state and track details to the media session.
		try {
			//开始播放
			mMusicPlayer.setPause(false);
			//设置当前播放状态
			curPlayState = PLAY_STATE_PLAYING;
			//刷新当前播放时间
			refreshTimeTask();
			//更新播放状态到通知栏，便于编辑播放音乐
			mediaSessionManager.updatePlaybackState(curPlayState);
			//在通知栏显示当前播放音乐信息
			mediaSessionManager.updateLocMsg();
		} catch (Exception e) {
			LogUtils.e(TAG, e.getLocalizedMessage());
		}
	}

	/**
	 * 开始准备播放-任何状态
	 */
	public void handleStartPlay() {
		LogUtils.e(TAG, "handleStartPlay");
		try {
			// Example: after a pause, a later play lands in the paused case and resumes without
			// reloading. After next, the state is normal with resetMusic true, so the player is
			// rebuilt.
			switch (curPlayState) {
				case PLAT_STATE_NORAML://播放完整条流程
					if (resetMusic) {
						//先释放当前音乐 然后进行重做
						resetStartPlay();
					} else {
						//需要进行播放
						startPlay();
					}
					// Cleared after either path, so a later start from the normal state reuses the
					// player.
					resetMusic = false;
					break;
				case PLAY_STATE_PLAYING://播放中-不处理
					break;
				case PLAY_STATE_PAUSED://暂停-直接播放
					continuePlay();
					break;
			}
		} catch (Exception e) {
			LogUtils.e(TAG, e.getLocalizedMessage());
		}

	}

	/**
	 * 暂停播放
	 */
	public void handlePausePlay() {
		LogUtils.e(TAG, "handlePausePlay");
		try {
			// Only a playing state is paused. Calls while idle or already paused change nothing
			// and leave the session untouched.
			if (curPlayState == PLAY_STATE_PLAYING && mMusicPlayer != null) {
				mMusicPlayer.setPause(true);
				curPlayState = PLAY_STATE_PAUSED;
				mediaSessionManager.updatePlaybackState(curPlayState);
			}
		} catch (Exception e) {
			LogUtils.e(TAG, e.getLocalizedMessage());
		}
	}

	/**
	 * 继续播放
	 */
	private void continuePlay() {
		LogUtils.e(TAG, "continuePlay");
		try {
			// Resumes the existing player without reloading the stream, because realStartPlay only
			// clears the pause flag.
			if (curPlayState == PLAY_STATE_PAUSED && mMusicPlayer != null) {
				//直接进行音乐播放
				realStartPlay();
			}
		} catch (Exception e) {
			LogUtils.e(TAG, e.getLocalizedMessage());
		}
	}

	/**
	 * 定时刷新当前播放进度
	 */
	private void refreshTimeTask() {
		LogUtils.e(TAG, "refreshTimeTask");
		try {
			refreshTimeHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The chain stops itself at the first tick where the state is no longer
					// playing; a later realStartPlay starts a new chain.
					if (curPlayState == PLAY_STATE_PLAYING) {
						//计算当前音乐播放时间
						mMusicPlayer.getCurPosition();
						refreshTimeHandler.postDelayed(this, 1000);
					}
				}
			}, 1000L);
		} catch (Exception e) {
			LogUtils.e(TAG, e.getLocalizedMessage());
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pending ticks are removed before the player is released, so no queued runnable runs
		// against the released player.
		refreshTimeHandler.removeCallbacksAndMessages(null);
		if (mMusicPlayer != null) {
			mMusicPlayer.release();
			mMusicPlayer = null;
		}
		refreshTimeHandler = null;
		mediaSessionManager.release();
	}
}
