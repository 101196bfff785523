/*
 * Process-wide holder for one current MusicBean; each set replaces the previous one, and get
 * returns null until something has been set.
 */
package com.ixvera.ExamAssist.utils.musicplay;

import com.ixvera.ExamAssist.bean.resp.MusicBean;

/**
 * 保存当前要播放的音乐，供播放服务与媒体会话读取
 */
public class MusicUtils {

    private static MusicUtils sInstance;
    private MusicBean mCurrPlayMusic;

    public static synchronized MusicUtils getInstance() {
        if (sInstance == null) {
            sInstance = new MusicUtils();
        }
        return sInstance;
    }

    public MusicBean getCurrPlayMusic() {
        return mCurrPlayMusic;
    }

    public void setCurrPlayMusic(MusicBean music) {
        mCurrPlayMusic = music;
    }
}
