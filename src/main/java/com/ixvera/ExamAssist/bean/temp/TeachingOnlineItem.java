/*
 * Models a row that is either a header or a GetInfoBean entry; isHeader is true only when the
 * boolean constructor is given true.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.GetInfoBean;

/**
 * 在线课堂
 */
public class TeachingOnlineItem {

    private boolean isHeader;
    private GetInfoBean infoBean;

    /**
     * Leaves isHeader false and infoBean null, so the row is neither a header nor a filled entry
     * until the setters run.
     */
    public TeachingOnlineItem() {

    }

    public TeachingOnlineItem(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public TeachingOnlineItem(boolean isHeader) {
        this.isHeader = isHeader;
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
