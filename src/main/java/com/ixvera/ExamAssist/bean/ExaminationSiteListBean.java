package com.ixvera.ExamAssist.bean;

/**
 * One exam site choice: a numeric id and its display name.
 */
public class ExaminationSiteListBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
