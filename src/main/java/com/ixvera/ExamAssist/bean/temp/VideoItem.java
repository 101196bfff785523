/*
 * One row of a video list: a category header or an entry wrapping a GetInfoBean. Header rows set
 * id, pid and title and leave infoBean null. Entry rows set only infoBean, so getId returns 0 and
 * getTitle returns null for them; isHeader tells the two kinds apart.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.GetInfoBean;

/**
 * 视频列表：分类标题行或视频条目
 */
public class VideoItem {

    private boolean isHeader;
    private int id;//分类id
    private int pid;//分类pid
    private String title;
    private GetInfoBean infoBean;

    public VideoItem(int id, int pid, String title) {
        this.isHeader = true;
        this.id = id;
        this.pid = pid;
        this.title = title;
    }

    public VideoItem(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public GetInfoBean getInfoBean() {
        return infoBean;
    }
}
