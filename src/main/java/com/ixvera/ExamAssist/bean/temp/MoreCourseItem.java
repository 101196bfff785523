/*
 * Holds one GetInfoBean for a list row; the no-argument constructor leaves it null until
 * setInfoBean supplies one.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.GetInfoBean;

/**
 * 更多课程
 */
public class MoreCourseItem {

    private GetInfoBean infoBean;

    public MoreCourseItem() {

    }

    public MoreCourseItem(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public GetInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }
}
