/*
 * Represents one row of a grouped exam list: either a header built from hasMore and groupName, or
 * an entry that holds an ExamBean. isHeader tells them apart, and only the two-argument
 * constructor sets it true.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.ExamBean;

/**
 * 考试中心
 */
public class ExamCenterItem {
    //头部
    private boolean isHeader;
    private boolean hasMore;//是否有更多
    private String groupName;//标题
    //条目
    private ExamBean infoBean;

    public ExamCenterItem(boolean hasMore, String groupName) {
        this.isHeader = true;
        this.hasMore = hasMore;
        this.groupName = groupName;
    }

    /**
     * Leaves every field at its default, so the row reads as a non-header with a null ExamBean
     * until the setters fill it.
     */
    public ExamCenterItem() {

    }

    public ExamCenterItem(ExamBean infoBean) {
        this.infoBean = infoBean;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public ExamBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(ExamBean infoBean) {
        this.infoBean = infoBean;
    }
}
