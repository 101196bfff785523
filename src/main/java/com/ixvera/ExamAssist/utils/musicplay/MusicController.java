/*
 * Starts playback in two steps: it stores the chosen URL as the current track in MusicUtils, then
 * sends an action intent to MusicPlayService.
 */
package com.ixvera.ExamAssist.utils.musicplay;

import android.content.Intent;

import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.bean.resp.MusicBean;

/**
 * 通过 MusicPlayService 播放音乐：设置当前音乐，再以 action 启动服务
 */
public class MusicController {

    public static void startPlay(String url) {
        play(url, "MUSIC_ACTICON_START_PLAY");
    }

    public static void resetStartPlay(String url) {
        play(url, "MUSIC_ACTICON_RESET_START_PLAY");
    }

    private static void play(String url, String action) {
        // The track is stored before startService so that it is already in place when the service
        // receives the intent.
        MusicUtils.getInstance().setCurrPlayMusic(new MusicBean(url, ""));
        Intent intent = new Intent(MusicPalaceApplication.getInstance(), MusicPlayService.class);
        intent.setAction(action);
        MusicPalaceApplication.getInstance().startService(intent);
    }
}
