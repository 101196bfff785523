/*
 * Represents one row of a grouped video list: either a header that carries a category id, pid and
 * title, or an entry that holds a GetInfoBean plus an isVervocal flag. Each constructor sets
 * isHeader for its own kind and leaves the other kind's fields at their defaults.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.GetInfoBean;

/**
 * 同声传译
 */
public class VideoItem01 {

    private boolean isHeader = false;//标题
    private int id;//分类id
    private int pid;//分类pid
    private String title;//标题
    //条目
    private GetInfoBean infoBean;
    /**
     * Only the entry constructor sets this; header rows keep it false.
     */
    private boolean isVervocal;

    public VideoItem01(int id, int pid, String title) {
        this.isHeader = true;
        this.id = id;
        this.pid = pid;
        this.title = title;
    }

    /**
     * Entry rows keep id and pid at 0 and title null, so isHeader is what separates them from
     * header rows.
     */
    public VideoItem01(GetInfoBean infoBean,boolean isVervocal) {
        this.isHeader = false;
        this.infoBean = infoBean;
        this.isVervocal=isVervocal;

    }

    public boolean isVervocal() {
        return isVervocal;
    }

    public void setVervocal(boolean vervocal) {
        isVervocal = vervocal;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public GetInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }
}
