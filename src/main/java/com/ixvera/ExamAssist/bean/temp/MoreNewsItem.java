/*
 * Carries one GetInfoBean for a single row; it is given at construction and can be swapped out
 * with the setter.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.GetInfoBean;

/**
 * 更多新闻
 */
public class MoreNewsItem {

    private GetInfoBean infoBean;

    public MoreNewsItem(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public GetInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }
}
