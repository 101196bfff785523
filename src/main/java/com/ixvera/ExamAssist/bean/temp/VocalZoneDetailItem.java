/*
 * Holds one GetInfoBean for a detail row; the only constructor takes it, and the setter can
 * replace it.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.GetInfoBean;

/**
 * 音乐详情
 */
public class VocalZoneDetailItem {

    private GetInfoBean infoBean;

    public VocalZoneDetailItem(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public GetInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(GetInfoBean infoBean) {
        this.infoBean = infoBean;
    }
}
