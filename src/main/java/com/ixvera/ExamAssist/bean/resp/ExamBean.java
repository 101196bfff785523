package com.ixvera.ExamAssist.bean.resp;

/**
 * Base exam item with an id, title, image and ctime string; ExamCircleBean.DataBean extends it
 * without adding fields.
 */
public class ExamBean {

    private int id;
    private String title;
    private String image;
    private String ctime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCtime() {
        return ctime;
    }
}
