/*
 * Holds one GetInfoBean for a row; an item built empty keeps infoBean null until setInfoBean is
 * called or the second constructor supplies one.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.GetInfoBean;

/**
 * 试唱考试
 */
public class SightSingingExamItem {

    private GetInfoBean infoBean;

    public SightSingingExamItem() {

    }

    public SightSingingExamItem(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public GetInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }
}
