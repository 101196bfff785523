/*
 * Pairs a category id and tab name with the courses listed under it. The constructor keeps the
 * given list itself, not a copy, so later changes to that list show through getLstData.
 */
package com.ixvera.ExamAssist.bean.temp;

import java.util.List;

/**
 * 名师课堂的分类标签，带着该分类下的课程
 */
public class ClassTabItem {
    private int id;//分类id
    private String tabName;
    private List<TeachingOnlineItem> lstData;

    public ClassTabItem(int id, String tabName, List<TeachingOnlineItem> lstData) {
        this.id = id;
        this.tabName = tabName;
        this.lstData = lstData;
    }

    public int getId() {
        return id;
    }

    public String getTabName() {
        return tabName;
    }

    public List<TeachingOnlineItem> getLstData() {
        return lstData;
    }
}
