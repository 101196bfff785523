package com.ixvera.ExamAssist.bean;

/**
 * Read-only exam list entry holding an id, title and logo, with the creation time kept as an
 * unparsed string.
 */
public class ExamListBean {

    private int id;
    private String title;
    private String logo;
    private String create_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getCreate_time() {
        return create_time;
    }
}
