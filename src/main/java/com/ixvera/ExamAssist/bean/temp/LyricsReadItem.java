/*
 * Holds one GetInfoBean for a row; the only constructor takes it, and the setter can replace it
 * later.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.GetInfoBean;

/**
 * 考试中心——歌词试唱
 */
public class LyricsReadItem {

    private GetInfoBean infoBean;

    public LyricsReadItem( GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public GetInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }
}
