package com.ixvera.ExamAssist.bean;

/**
 * Read-only exam listing entry with an id, title, image and creation time, click and count_num
 * numbers, an is_open flag and a status code.
 */
public class ExaminationDynamicListBean {

    private int id;
    private String title;
    private String image;
    private String create_time;
    private int click;
    private int count_num;
    private int is_open;
    /**
     * Unlike is_open and status, is_sign is a string, so compare it as text rather than as a
     * number.
     */
    private String is_sign;
    private int status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getClick() {
        return click;
    }

    public int getCount_num() {
        return count_num;
    }

    public int getIs_open() {
        return is_open;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public int getStatus() {
        return status;
    }
}
