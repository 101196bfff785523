/*
 * Represents either a footer row or a row that holds a GetInfoBean; isFooter tells them apart, and
 * the bean constructor leaves it false.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.GetInfoBean;

/**
 * 新闻
 */
public class NewsItem {
    private boolean isFooter;//是否为底部
    //条目
    private GetInfoBean infoBean;

    /**
     * Sets only the flag, so infoBean stays null for this kind of row.
     */
    public NewsItem(boolean isFooter) {
        this.isFooter = isFooter;
    }

    public NewsItem(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public void setFooter(boolean footer) {
        isFooter = footer;
    }

    public GetInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }
}
