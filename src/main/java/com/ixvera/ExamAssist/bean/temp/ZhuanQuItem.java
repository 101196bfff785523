/*
 * Represents either a header row or a row that holds a VideoBean; isHeader is true only if the
 * boolean constructor is given true.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.VideoBean;

/**
 * 展区
 */
public class ZhuanQuItem {

    private boolean isHeader;
    private VideoBean videoBean;

    /**
     * Starts as a non-header with a null VideoBean until the setters fill it.
     */
    public ZhuanQuItem() {

    }

    public ZhuanQuItem(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public ZhuanQuItem(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }
}
