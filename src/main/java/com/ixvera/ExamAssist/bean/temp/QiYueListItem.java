/*
 * Holds one GetInfoBean for a row of a list; the single constructor requires it, and the setter
 * replaces it.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.GetInfoBean;

/**
 * 签约列表
 */
public class QiYueListItem {

    private GetInfoBean infoBean;

    public GetInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public QiYueListItem(GetInfoBean infoBean) {

        this.infoBean = infoBean;
    }

}
