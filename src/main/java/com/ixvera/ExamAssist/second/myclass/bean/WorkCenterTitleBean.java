/*
 * Groups a title with a list of WorkCenterContentBean entries under zuoye; show is the only
 * mutable field, changed through setShow.
 */
package com.ixvera.ExamAssist.second.myclass.bean;

import java.util.List;

public class WorkCenterTitleBean {

    private String title;
    private boolean show;
    /**
     * Null when not populated; getZuoye returns this same list reference.
     */
    private List<WorkCenterContentBean> zuoye;

    public String getTitle() {
        return title;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<WorkCenterContentBean> getZuoye() {
        return zuoye;
    }
}
