package com.ixvera.ExamAssist.bean;

/**
 * Read-only exam center entry with an id, title, logo string and a sign-up status code whose
 * values are listed on the field.
 */
public class ExamCenterSignBean {

    private int id;
    private String title;
    private String logo;
    private int status;//0未报名 1审核中 2已报名

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public int getStatus() {
        return status;
    }
}
