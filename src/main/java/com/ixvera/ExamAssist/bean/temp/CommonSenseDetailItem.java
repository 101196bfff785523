/*
 * Holds one MusicBean for a row of a detail list; the constructor and the setter both write this
 * same single field.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.MusicBean;

public class CommonSenseDetailItem {

    private MusicBean music;

    public CommonSenseDetailItem(MusicBean music) {
        this.music = music;
    }

    public MusicBean getMusic() {
        return music;
    }

    public void setMusic(MusicBean music) {
        this.music = music;
    }
}
