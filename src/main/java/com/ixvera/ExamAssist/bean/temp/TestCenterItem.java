/*
 * Holds one GetInfoBean for a list row; the no-argument constructor leaves it null until
 * setInfoBean provides one.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.GetInfoBean;

/**
 * 实训中心
 */
public class TestCenterItem {

    private GetInfoBean infoBean;

    public TestCenterItem() {

    }

    public TestCenterItem(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public GetInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }

}
