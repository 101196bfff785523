/*
 * Models a row that is either a header or a GetInfoBean entry; isHeader is true only when the
 * boolean constructor is passed true.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.GetInfoBean;

/**
 * 实训专区
 */
public class TestSpecialItem {

    private boolean isHeader;
    private GetInfoBean infoBean;

    /**
     * Starts as a non-header with a null infoBean until the setters fill it.
     */
    public TestSpecialItem() {

    }

    public TestSpecialItem(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public TestSpecialItem(GetInfoBean infoBean) {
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
