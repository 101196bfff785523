/*
 * Category label with an id, a title and a selected flag; only the flag changes after
 * construction.
 */
package com.ixvera.ExamAssist.bean;

/**
 * 打分/排名页的分类标签
 */
public class CateBean {

    private int id;
    private String title;
    private boolean select;

    public CateBean(int id, String title, boolean select) {
        this.id = id;
        this.title = title;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Setting one item selected does not clear the others, so any single-selection rule must be
     * kept by the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
