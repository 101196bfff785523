/*
 * Represents either a header row or a row that holds a GetInfoBean; the boolean constructor sets
 * only the flag, and the bean constructor leaves isHeader false.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.GetInfoBean;

/**
 * 音乐
 */
public class MusicItem {
    private boolean isHeader;
    private GetInfoBean infoBean;

    public MusicItem(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public MusicItem(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public GetInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }
}
