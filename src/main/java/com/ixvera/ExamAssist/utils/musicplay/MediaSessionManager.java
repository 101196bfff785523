/*
 * Bridges the music service to an Android media session, so system media buttons and transport
 * controls can drive playback. The constructor builds and activates the session at once. Play,
 * pause, next and previous callbacks go straight to the owning MusicPlayService. That service
 * reports state and track details back through updatePlaybackState and updateLocMsg. release must
 * be the last call, because a released session cannot be used again.
 */
package com.ixvera.ExamAssist.utils.musicplay;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.ixvera.commoncore.utils.LogUtils;

public class MediaSessionManager {

	private final static String TAG = "MediaSessionManager";

	private MediaSessionCompat mMediaSession;
	private PlaybackStateCompat.Builder stateBuilder;
	private MusicPlayService musicPlayService;


	public MediaSessionManager(MusicPlayService musicPlayService) {
		this.musicPlayService = musicPlayService;
		initSession();
	}


	/**
	 * 初始化媒体控制组件
	 */
	public void initSession() {
		try {
				// updatePlaybackState and release rely on this block having completed; a failure
				// here is only logged.
				mMediaSession = new MediaSessionCompat(musicPlayService, TAG);
				mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
				stateBuilder = new PlaybackStateCompat.Builder().setActions(
						PlaybackStateCompat.ACTION_PLAY |
								PlaybackStateCompat.ACTION_PLAY_PAUSE |
								PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
				);
				mMediaSession.setPlaybackState(stateBuilder.build());
				// sessionCb is a field initializer, which Java runs before the constructor body,
				// so it is already set when the constructor calls initSession.
				mMediaSession.setCallback(sessionCb);
				mMediaSession.setActive(true);
		} catch (Exception e) {
			LogUtils.e(TAG, e.getLocalizedMessage());
		}
	}
	/**
	 * 设置媒体控制事件发生时的回调
	 */
	private MediaSessionCompat.Callback sessionCb = new MediaSessionCompat.Callback() {
		@Override
		public void onPlay() {
			super.onPlay();
			musicPlayService.handleStartPlay();
		}

		@Override
		public void onPause() {
			super.onPause();
			musicPlayService.handlePausePlay();
		}


		@Override
		public void onSkipToNext() {
			super.onSkipToNext();
			musicPlayService.handleNextPlay();
		}

		@Override
		public void onSkipToPrevious() {
			super.onSkipToPrevious();
			musicPlayService.handlePrePlay();
		}


	};

	/**
	 * 更新播放状态，在播放暂停时及时更新
	 */
	public void updatePlaybackState(int state) {
		// Any state other than paused, including the idle value 0, is reported as playing. The
		// position comes from the service's static player, and speed 1 means normal rate.
		int playbackState = (state == MusicPlayService.PLAY_STATE_PAUSED ? PlaybackStateCompat.STATE_PAUSED
				: PlaybackStateCompat.STATE_PLAYING);
		stateBuilder.setState(playbackState, MusicPlayService.mMusicPlayer.getCurPosition(), 1);
		mMediaSession.setPlaybackState(stateBuilder.build());
	}

	public void updateLocMsg() {
		try {
			MediaMetadataCompat.Builder meta = new MediaMetadataCompat.Builder();
			// Both entries read the current track from MusicUtils. If reading it throws, the
			// exception is caught and only logged, and the session keeps its previous metadata.
			meta.putString(MediaMetadataCompat.METADATA_KEY_TITLE, MusicUtils.getInstance().getCurrPlayMusic().getTitle());
			meta.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, MusicUtils.getInstance().getCurrPlayMusic().getMusic());
			mMediaSession.setMetadata(meta.build());
		} catch (Exception e) {
			LogUtils.e(TAG, e.getLocalizedMessage());
		}
	}
	/**
	 * 销毁时清理资源
	 */
	public void release() {
		// The callback is detached first so that no button event reaches the service while the
		// session is being torn down.
		mMediaSession.setCallback(null);
		mMediaSession.setActive(false);
		mMediaSession.release();
	}
}
