package com.ixvera.ExamAssist.bean;

/**
 * Read-only exam detail record holding a title, image, details text and a status code, with the
 * money and add_money amounts kept as strings rather than numbers.
 */
public class ExaminationDetailsBean {

    private String title;
    private String money;
    private String add_money;
    private String image;
    private String details;
    private int status;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getAdd_money() {
        return add_money;
    }

    public String getImage() {
        return image;
    }

    public String getDetails() {
        return details;
    }

    public int getStatus() {
        return status;
    }
}
